/*
 * Pairs a wallet id with a code for Gson. Only walletId goes to j.e, so code is stored as passed,
 * null included.
 */
package exchange.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class WalletCodeRequest {

    @SerializedName("wallet_id") private final String walletId;
    @SerializedName("code") private final String code;

    public WalletCodeRequest(String walletId, String code) {
        j.e(walletId, "walletId");
        this.walletId = walletId;
        this.code = code;
    }
}
