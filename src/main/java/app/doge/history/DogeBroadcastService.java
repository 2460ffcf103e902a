/*
 * Broadcasts a signed transaction by wrapping the text form of its raw data in a
 * RawTransactionRequest with method pushTx and sending it through DogeApi. PushResultMapper turns
 * the reply into a hash string, and it is given the original RawTransaction so that transaction's
 * own hash can be returned when the reply carries none.
 */
package app.doge.history;

import app.doge.tx.model.RawTransaction;
import app.network.doge.api.DogeApi;
import app.network.doge.request.RawTransactionRequest;

import io.reactivex.Single;

public final class DogeBroadcastService {
    public final DogeApi dogeApiService;

    public static final class DogeApiException extends Throwable {
        public DogeApiException(String str) {
            super(str);
        }
    }

    public DogeBroadcastService(DogeApi dogeApiService) {
        this.dogeApiService = dogeApiService;
    }

    public final Single<String> pushTransaction(RawTransaction rawTransaction) {
        String sb = rawTransaction.raw.toString();
        RawTransactionRequest rawTransactionRequest = new RawTransactionRequest(sb);
        rawTransactionRequest.setMethod("pushTx");
        Single single = this.dogeApiService.broadcastTransaction(rawTransactionRequest).map(new PushResultMapper(rawTransaction));
        return single;
    }
}
