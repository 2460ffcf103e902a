/*
 * Sends a BTC transaction through the proxy API. The raw transaction text goes into a TxRequest
 * with method "pushtx", and PushResultMapper turns the response into either the transaction hash
 * or a PushFailedException error.
 */
package app.bitcoin.send;

import app.btc.proxy.BtcProxyApi;
import app.btc.proxy.request.TxRequest;
import app.wallet.tx.model.BtcSendRequest;

public final class TransactionPusher {
    public final BtcProxyApi apiService;

    public TransactionPusher(BtcProxyApi btcApiService) {
        r0.s.c.j.e(btcApiService, "btcApiService");
        apiService = btcApiService;
    }

    public final io.reactivex.Single<String> pushTransaction(BtcSendRequest transaction) {
        r0.s.c.j.e(transaction, "transaction");
        String rawTx = transaction.raw.toString();
        r0.s.c.j.b(rawTx, "raw.toString()");
        TxRequest request = new TxRequest(rawTx);
        request.setMethod("pushtx");
        io.reactivex.Single result = apiService.sendTransaction(request).map(
                new PushResultMapper<>(transaction)
        );
        r0.s.c.j.d(result, "btcApiService.pushTx(req\u2026          }\n            }");
        return result;
    }

    /**
     * Extends Throwable directly, so code that catches only Exception will not catch it.
     */
    public static final class PushFailedException extends Throwable {
        public PushFailedException(String message) {
            super(message);
        }
    }
}
