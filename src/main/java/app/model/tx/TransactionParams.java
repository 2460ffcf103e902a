/*
 * Gson-mapped container for transaction fields held as strings, each bound to a JSON key through
 * @SerializedName. Every field starts as "" except nonce, which starts as "0". Gson uses the
 * no-argument constructor when one exists, so keys missing from the JSON keep these defaults.
 */
package app.model.tx;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class TransactionParams {
    @SerializedName(value = "gasLimit")
    private String gasLimit = "";

    @SerializedName(value = "gasPrice")
    private String gasPrice = "";

    @SerializedName(value = "gas")
    private String gas = "";

    @SerializedName(value = "to")
    private String to = "";

    @SerializedName(value = "value")
    private String value = "";

    @SerializedName(value = "from")
    private String from = "";

    @SerializedName(value = "data")
    private String data = "";

    @SerializedName(value = "nonce")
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
     * The class offers setters only for gasLimit, gasPrice and value; the other fields are filled
     * by Gson or keep their defaults.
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
