/*
 * Carries the JSON body sent when a sell order is marked done: the amount, wallet, order id, the
 * tx value and a mode, each written under its SerializedName key.
 */
package app.sell.request;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class SellDoneRequest {

	@SerializedName("digital_amount")
	private final BigDecimal digitalAmount;

	@SerializedName("wallet_id")
	private final String walletId;

	@SerializedName("order_id")
	private final String orderId;

	@SerializedName("tx")
	private final String tx;

	@SerializedName("mode")
	private final String mode;

	/**
	 * Stores the values without checks; with Gson's default settings, a null argument leaves its
	 * key out of the JSON.
	 */
	public SellDoneRequest(BigDecimal digitalAmount, String walletId, String orderId, String tx, String mode) {
		this.digitalAmount = digitalAmount;
		this.walletId = walletId;
		this.orderId = orderId;
		this.tx = tx;
		this.mode = mode;
	}
}
