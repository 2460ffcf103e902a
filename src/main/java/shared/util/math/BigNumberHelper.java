package shared.util.math;

import java.math.BigDecimal;
import java.math.BigInteger;

import common.util.text.helpers.LayoutInflaterHelper;

/** The number helpers that the BCH transaction mapper calls under this name: LayoutInflaterHelper's. */
public final class BigNumberHelper {
    private BigNumberHelper() {
    }

    public static BigDecimal divideByPowerAndMultiply(BigDecimal base, int power, BigDecimal amount, BigDecimal rate) {
        return LayoutInflaterHelper.divideByPowerAndMultiply(base, power, amount, rate);
    }

    public static BigInteger longToBigInteger(long value, String message) {
        return LayoutInflaterHelper.toBigInteger(value, message);
    }
}
