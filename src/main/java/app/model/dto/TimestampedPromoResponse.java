/*
 * Adds a JSON timestamp, with no getter, to the base response fields.
 */
package app.model.dto;

import com.google.gson.annotations.SerializedName;

public final class TimestampedPromoResponse extends BaseResponse {
    @SerializedName("timestamp")
    private long timestamp;
}
