/*
 * Immutable body for postFavorites. The constructor takes the list as tickers, and Gson writes it
 * under favorites beside wallet_id, in the list's own order.
 */
package app.wallet.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import r0.s.c.j;

public final class FavoritesRequest {
    @SerializedName("wallet_id")
    private final String walletId;

    @SerializedName("favorites")
    private final List<String> favorites;

    public FavoritesRequest(String walletId, List<String> tickers) {
        j.e(walletId, "walletId");
        j.e(tickers, "tickers");
        this.walletId = walletId;
        this.favorites = tickers;
    }
}
