/*
 * Pairs a wallet id with a payin hash, which Gson writes under wallet_id and payinHash. Both
 * arguments go to j.e before they are stored.
 */
package exchange.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class PayinHashRequest {

    @SerializedName("wallet_id") private final String walletId;
    @SerializedName("payinHash") private final String payinHash;

    public PayinHashRequest(String walletId, String payInHash) {
        j.e(walletId, "walletId");
        j.e(payInHash, "payInHash");
        this.walletId = walletId;
        this.payinHash = payInHash;
    }
}
