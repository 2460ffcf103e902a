package common.shared.util.outline;

import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Number helpers of LayoutInflaterHelper under the name that the Dogecoin history mapper calls. */
public final class Outline {
    private Outline() {
    }

    /** amount / base^power * rate. */
    public static BigDecimal scaleDownAndMultiply(BigDecimal base, int power, BigDecimal amount, BigDecimal rate) {
        return LayoutInflaterHelper.divideByPowerAndMultiply(base, power, amount, rate);
    }

    public static BigInteger toBigInteger(long value, String message) {
        return LayoutInflaterHelper.toBigInteger(value, message);
    }
}
