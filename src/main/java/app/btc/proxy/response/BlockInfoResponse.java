/*
 * Gson target for the block info reply. It declares its own error and status fields instead of
 * extending ApiResponse, so it has no isSuccess. The null initializers are only defaults: Gson
 * sets the final fields by reflection. Because null is not a constant expression, the getters
 * return the parsed values. Height is a BigInteger, so parsing puts no size limit on it.
 */
package app.btc.proxy.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public final class BlockInfoResponse {
    @SerializedName(value = "data")
    private final BlockInfo data = null;
    @SerializedName(value = "error")
    private final String error = null;
    @SerializedName(value = "status")
    private final String status = null;

    public static final class BlockInfo {
        @SerializedName(value = "time")
        private final Long time = null;
        @SerializedName(value = "height")
        private final BigInteger height = null;
        @SerializedName(value = "hash")
        private final String hash = null;

        public final BigInteger getHeight() {
            return this.height;
        }
    }

    public final BlockInfo getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
