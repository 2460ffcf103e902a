/*
 * Holds the JSON body that creates a sell order from an earlier quote. It carries the wallet, the
 * quote id, the currency pair and both amounts, a refund address, a mode, a return URL and three
 * network fee values. Gson writes each field under its SerializedName key, and writes the
 * BigDecimal and BigInteger values as JSON numbers.
 */
package app.sell.request;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class SellOrderCreateRequest {

	@SerializedName("wallet_id")
	private final String walletId;

	@SerializedName("quote_id")
	private final String quoteId;

	@SerializedName("digital_currency")
	private final String digitalCurrency;

	@SerializedName("fiat_currency")
	private final String fiatCurrency;

	@SerializedName("digital_amount")
	private final BigDecimal digitalAmount;

	@SerializedName("fiat_amount")
	private final BigDecimal fiatAmount;

	@SerializedName("refund_address")
	private final String refundAddress;

	@SerializedName("mode")
	private final String mode;

	@SerializedName("return_url")
	private final String returnUrl;

	/**
	 * These three fee values are whole numbers kept as BigInteger, so large values are sent
	 * without rounding or overflow.
	 */
	@SerializedName("fee_per_byte")
	private final BigInteger feePerByte;

	@SerializedName("gas_price")
	private final BigInteger gasPrice;

	@SerializedName("gas_limit")
	private final BigInteger gasLimit;

	/**
	 * Takes the twelve values in field order and stores them unchecked, so callers must pass
	 * arguments in exactly this order.
	 */
	public SellOrderCreateRequest(String walletId, String quoteId, String digitalCurrency, String fiatCurrency,
			BigDecimal digitalAmount, BigDecimal fiatAmount, String refundAddress, String mode, String returnUrl,
			BigInteger feePerByte, BigInteger gasPrice, BigInteger gasLimit) {
		this.walletId = walletId;
		this.quoteId = quoteId;
		this.digitalCurrency = digitalCurrency;
		this.fiatCurrency = fiatCurrency;
		this.digitalAmount = digitalAmount;
		this.fiatAmount = fiatAmount;
		this.refundAddress = refundAddress;
		this.mode = mode;
		// the given return URL is sent as is
		this.returnUrl = returnUrl;
		this.feePerByte = feePerByte;
		this.gasPrice = gasPrice;
		this.gasLimit = gasLimit;
	}
}
