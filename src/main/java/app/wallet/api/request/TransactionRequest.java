/*
 * Immutable body for postTransaction, carrying the wallet id, a currency string and two amounts:
 * the raw amount and its USD value. Because the amounts are strings, their text goes into the JSON
 * unchanged.
 */
package app.wallet.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class TransactionRequest {
    @SerializedName("wallet_id")
    private final String walletId;
    @SerializedName("currency")
    private final String currency;
    @SerializedName("amount")
    private final String amount;
    @SerializedName("amount_usd")
    private final String amountUsd;
    @SerializedName("transactionData")
    private final Object transactionData = null;

    public TransactionRequest(String userId, String currency, String amount, String amountUsd, Object transactionData,
            int defaults) {
        j.e(userId, "userId");
        j.e(currency, "currency");
        j.e(amount, "amount");
        j.e(amountUsd, "amountUsd");
        // the transaction data is always sent as null, whatever is passed in
        int transactionDataDefault = defaults & 0x10;
        // The first constructor parameter, named userId, is what fills wallet_id.
        this.walletId = userId;
        this.currency = currency;
        this.amount = amount;
        this.amountUsd = amountUsd;
    }
}
