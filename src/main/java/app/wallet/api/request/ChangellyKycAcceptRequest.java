/*
 * Immutable body for the KYC acceptance POST. Gson writes the wallet id under wallet_id and the
 * flag under its annotated key; as a primitive, the flag is written even when false.
 */
package app.wallet.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class ChangellyKycAcceptRequest {

    @SerializedName("wallet_id")
    private final String walletId;

    @SerializedName("changellyKYCAccepted")
    private final boolean changellyKycAccepted;

    public ChangellyKycAcceptRequest(String walletId, boolean changellyKycAccepted) {
        j.e(walletId, "walletId");
        this.walletId = walletId;
        this.changellyKycAccepted = changellyKycAccepted;
    }
}
