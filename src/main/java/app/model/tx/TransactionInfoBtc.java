/*
 * Serializable record of a Bitcoin transfer's note, value and fee. Each amount is kept both as a
 * BTC BigDecimal and as a satoshi long. The static setters take a BTC amount and fill both forms,
 * so the two forms agree only when callers go through these setters rather than writing the public
 * fields.
 */
package app.model.tx;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class TransactionInfoBtc implements Serializable {

    public String note = "";

    public long valueSatoshi;

    public long feeSatoshi;

    public BigDecimal valueBtc;

    public BigDecimal feeBtc;

    /**
     * Amounts start at BigDecimal.ZERO, so a fresh instance reports a zero value and fee, and its
     * satoshi fields default to 0.
     */
    public TransactionInfoBtc() {
        BigDecimal zero = BigDecimal.ZERO;
        j.d(zero, "BigDecimal.ZERO");
        this.valueBtc = zero;
        zero = BigDecimal.ZERO;
        j.d(zero, "BigDecimal.ZERO");
        this.feeBtc = zero;
        j.d(BigInteger.ZERO, "BigInteger.ZERO");
    }

    // stores the fee in BTC and in satoshis; rate and mask are not used
    public static void setFee(TransactionInfoBtc info, BigDecimal feeTxInBTC, Double rate, int mask) {
        j.e(feeTxInBTC, "feeTxInBTC");
        info.feeBtc = feeTxInBTC;
        // Multiplies by 10^8, and longValue drops any fractional part: 0.000000015 BTC becomes 1.5
        // and then 1 satoshi.
        info.feeSatoshi = feeTxInBTC.multiply(new BigDecimal("100000000")).longValue();
    }

    // stores the value in BTC and in satoshis; rate and mask are not used
    public static void setValue(TransactionInfoBtc info, BigDecimal valueTxInBTC, Double rate, int mask) {
        j.e(valueTxInBTC, "valueTxInBTC");
        info.valueBtc = valueTxInBTC;
        info.valueSatoshi = valueTxInBTC.multiply(new BigDecimal("100000000")).longValue();
    }

    public final void setNote(String note) {
        j.e(note, "<set-?>");
        this.note = note;
    }

    /**
     * Delegates to setFee with the same arguments.
     */
    public static void setFeeBtc(TransactionInfoBtc info, BigDecimal feeTxInBTC, Double rate, int mask) {
        setFee(info, feeTxInBTC, rate, mask);
    }

    /**
     * Delegates to setValue with the same arguments.
     */
    public static void setValueBtc(TransactionInfoBtc info, BigDecimal valueTxInBTC, Double rate, int mask) {
        setValue(info, valueTxInBTC, rate, mask);
    }
}
