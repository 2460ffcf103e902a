package common.math;

import java.math.BigDecimal;
import java.math.BigInteger;

import common.util.text.helpers.LayoutInflaterHelper;

/** The number helpers that the BTC wallet mapper calls under this name: LayoutInflaterHelper's. */
public final class BigNumbers {
    private BigNumbers() {
    }

    public static BigDecimal scaleAndMultiply(BigDecimal base, int power, BigDecimal amount, BigDecimal rate) {
        return LayoutInflaterHelper.divideByPowerAndMultiply(base, power, amount, rate);
    }

    public static BigInteger toBigInteger(long value, String message) {
        return LayoutInflaterHelper.toBigInteger(value, message);
    }
}
