/*
 * A base response whose data field carries promo availability flags, plus a timestamp that has no
 * getter.
 */
package app.model.dto;

import com.google.gson.annotations.SerializedName;

public final class PromoResponse extends BaseResponse {
    @SerializedName("data")
    private PromoResponseData data;
    @SerializedName("timestamp")
    private long timestamp;

    public final PromoResponseData getData() {
        return this.data;
    }
}
