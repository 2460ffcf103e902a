/*
 * Parses a reply whose data field is a single string, read through getData.
 */
package app.btc.api.response;

import com.google.gson.annotations.SerializedName;

public final class TxIdResponse extends BaseResponse {
    @SerializedName("data")
    private String data;

    public final String getData() {
        return this.data;
    }
}
