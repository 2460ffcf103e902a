/*
 * Base response plus a JSON timestamp that no getter exposes.
 */
package app.model.dto;

import com.google.gson.annotations.SerializedName;

public final class TimestampedBaseResponse extends BaseResponse {
    @SerializedName("timestamp")
    private long timestamp;
}
