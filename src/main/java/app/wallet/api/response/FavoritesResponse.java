package app.wallet.api.response;

import b.i.d.u.c;

import java.util.Collections;
import java.util.List;

public final class FavoritesResponse {

    @c("status")
    private final String status = null;

    @c("timestamp")
    private final Long timestamp = null;

    @c("error")
    private final String error = null;

    /**
     * Starts as null, so check getData before reading favorites.
     */
    @c("data")
    private final FavoritesData data = null;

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

        @c("favorites")
        private final List<String> favorites;

        /**
         * Collections.emptyList is immutable. Adding to the returned list throws
         * UnsupportedOperationException, so copy it first.
         */
        public FavoritesData() {
            this.favorites = Collections.emptyList();
        }

        public List<String> getFavorites() {
            return favorites;
        }
    }
}
