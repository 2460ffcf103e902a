/*
 * Sends a transaction's raw form to the API's pushTx endpoint and returns a Single of the
 * resulting transaction id; BroadcastResponseMapper turns a failed response into a
 * BroadcastException error.
 */
package app.brilenor.tx.build;

import app.btc.api.BtcApi;
import app.btc.api.request.PushTxRequest;
import app.royale.transaction.BtcvTransaction;
import io.reactivex.Single;

public final class BtcvTxBroadcaster {
    public final BtcApi btcvApiService;

    public BtcvTxBroadcaster(BtcApi btcvApiService) {
        r0.s.c.j.e(btcvApiService, "btcvApiService");
        this.btcvApiService = btcvApiService;
    }

    public final Single<String> broadcast(BtcvTransaction transaction) {
        r0.s.c.j.e(transaction, "transaction");
        // The request carries transaction.raw as a string; the mapper also keeps the transaction
        // so it can fall back to its hash.
        Single result = btcvApiService.pushTx(new PushTxRequest(transaction.raw.toString())).map(new BroadcastResponseMapper<>(transaction));
        r0.s.c.j.d(result, "btcvApiService.pushTx(Pu\u2026          }\n            }");
        return result;
    }

    /**
     * Extends Throwable directly, so it is a checked exception, which is why
     * BroadcastResponseMapper throws it without declaring it.
     */
    public static final class BroadcastException extends Throwable {
        public BroadcastException(String message) {
            super(message);
        }
    }
}
