package app.model.tx;

import b.i.d.u.c;

import r0.s.c.j;

/**
 * Every field starts non-null: empty strings, except nonce, which starts as "0".
 */
public final class TransactionParams {
    /**
     * Each field is keyed by the name in its annotation, which matches the field name.
     */
    @c(value = "gasLimit")
    private String gasLimit = "";

    @c(value = "gasPrice")
    private String gasPrice = "";

    @c(value = "gas")
    private String gas = "";

    @c(value = "to")
    private String to = "";

    @c(value = "value")
    private String value = "";

    @c(value = "from")
    private String from = "";

    @c(value = "data")
    private String data = "";

    @c(value = "nonce")
    private String nonce = "0";

    public String getData() {
        return data;
    }

    public String getGas() {
        return gas;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public String getTo() {
        return to;
    }

    public String getValue() {
        return value;
    }

    /**
     * Only gasLimit, gasPrice and value have setters in this class.
     */
    public final void setGasLimit(String gasLimit) {
        j.e(gasLimit, "<set-?>");
        this.gasLimit = gasLimit;
    }

    public final void setGasPrice(String gasPrice) {
        j.e(gasPrice, "<set-?>");
        this.gasPrice = gasPrice;
    }

    public final void setValue(String value) {
        j.e(value, "<set-?>");
        this.value = value;
    }
}
