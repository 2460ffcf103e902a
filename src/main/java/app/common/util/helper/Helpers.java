package app.common.util.helper;

import java.math.BigDecimal;

import common.util.text.helpers.LayoutInflaterHelper;

/** The amount helper that the TON and XDC mappers call under this name: LayoutInflaterHelper's. */
public final class Helpers {
    private Helpers() {
    }

    /** amount / base^power * rate: a coin amount in its smallest units at a fiat rate. */
    public static BigDecimal scaleAndMultiply(BigDecimal base, int power, BigDecimal amount, BigDecimal rate) {
        return LayoutInflaterHelper.divideByPowerAndMultiply(base, power, amount, rate);
    }
}
