/*
 * Wraps the wallet id that SellApi.fetchOrderInfo sends as its JSON body, under the wallet_id key.
 */
package app.sell.request;

import com.google.gson.annotations.SerializedName;

public final class SellOrderInfoRequest {

	@SerializedName("wallet_id")
	private final String walletId;

	public SellOrderInfoRequest(String walletId) {
		this.walletId = walletId;
	}
}
