/*
 * Reply to getFavorites: status, timestamp and error beside a data object whose favorites list
 * Gson fills from the JSON.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class FavoritesResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    @SerializedName("error")
    private final String error = null;

    @SerializedName("data")
    private final FavoritesData data = null;

    /**
     * Returns null when the reply has no data key, so callers must check it before reading
     * favorites.
     */
    public FavoritesData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public static final class FavoritesData {

        @SerializedName("favorites")
        private final List<String> favorites;

        /**
         * Gson runs this no-argument constructor first, so a data object without a favorites key
         * gives an empty immutable list instead of null.
         */
        public FavoritesData() {
            this.favorites = Collections.emptyList();
        }

        public List<String> getFavorites() {
            return favorites;
        }
    }
}
