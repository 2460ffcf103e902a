/*
 * Holds the body of a paged transaction query. skip and limit are plain ints, written as given
 * with no range check, while transactionId and os can be replaced by their defaults through mask
 * bits 8 and 16.
 */
package exchange.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class TransactionsRequest {

    @SerializedName("wallet_id")      private final String walletId;
    @SerializedName("skip")           private final int    skip;
    @SerializedName("limit")          private final int    limit;
    @SerializedName("transaction_id") private final String transactionId;
    @SerializedName("os")             private final String os;

    public TransactionsRequest(String walletId, int skip, int limit, String transactionId, String os, int defaultsMask) {
        // mask bits mark arguments left at their defaults
        String resolvedOs = os;
        // Example: mask 24 sets transactionId to null and os to "android"; mask 0 keeps both
        // arguments as passed.
        String resolvedTransactionId = (defaultsMask & 8) != 0 ? null : transactionId;
        if ((defaultsMask & 16) != 0) {
            resolvedOs = "android";
        }
        j.e(walletId, "walletId");
        j.e(resolvedOs, "os");
        this.walletId = walletId;
        this.skip = skip;
        this.limit = limit;
        this.transactionId = resolvedTransactionId;
        this.os = resolvedOs;
    }
}
