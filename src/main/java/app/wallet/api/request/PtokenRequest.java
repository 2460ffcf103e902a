/*
 * Immutable body for postPtoken and sendPushToken that pairs the wallet id with a push token
 * string. Both values go through j.e before being stored.
 */
package app.wallet.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class PtokenRequest {
    @SerializedName("wallet_id")
    private final String walletId;
    @SerializedName("ptoken")
    private final String ptoken;

    public PtokenRequest(String walletId, String ptoken) {
        j.e(walletId, "walletId");
        j.e(ptoken, "token");
        this.walletId = walletId;
        this.ptoken = ptoken;
    }
}
