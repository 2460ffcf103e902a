/*
 * Holds the JSON body of a sell quote request: the currency pair, the wallet, a digital and a fiat
 * amount, and a mode, each written by Gson under its SerializedName key.
 */
package app.sell.request;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class SellQuoteRequest {

	@SerializedName("digital_currency")
	private final String digitalCurrency;

	@SerializedName("fiat_currency")
	private final String fiatCurrency;

	@SerializedName("wallet_id")
	private final String walletId;

	@SerializedName("digital_amount")
	private final BigDecimal digitalAmount;

	@SerializedName("fiat_amount")
	private final BigDecimal fiatAmount;

	@SerializedName("mode")
	private final String mode;

	/**
	 * Values are stored without checks or conversion, and BigDecimal keeps the exact decimal
	 * digits passed in when Gson writes them.
	 */
	public SellQuoteRequest(String digitalCurrency, String fiatCurrency, String walletId, BigDecimal digitalAmount,
			BigDecimal fiatAmount, String mode) {
		this.digitalCurrency = digitalCurrency;
		this.fiatCurrency = fiatCurrency;
		this.walletId = walletId;
		this.digitalAmount = digitalAmount;
		this.fiatAmount = fiatAmount;
		this.mode = mode;
	}
}
