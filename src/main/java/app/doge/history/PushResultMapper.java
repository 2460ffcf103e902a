/*
 * Turns a broadcast reply into a transaction hash for DogeBroadcastService. On success it returns
 * the hash from the reply data, or the locally built transaction's hash when the data or its hash
 * is null. On failure it throws DogeApiException with the reply's error text, and RxJava's map
 * passes that to the Single as an error.
 */
package app.doge.history;

import app.doge.tx.model.RawTransaction;
import app.network.doge.response.TxHashResponse;

import io.reactivex.functions.Function;

public final class PushResultMapper<T, R> implements Function<TxHashResponse, String> {
    public final /* synthetic */ RawTransaction $transaction;

    public PushResultMapper(RawTransaction rawTransaction) {
        this.$transaction = rawTransaction;
    }

    @Override
    public final String apply(TxHashResponse txHashResponse) {
        if (txHashResponse.isSuccess()) {
            TxHashResponse.TxHashData data = txHashResponse.getData();
            String hash = data != null ? data.getHash() : null;
            if (hash != null) {
                return hash;
            }
            return this.$transaction.hash.toString();
        }
        throw PushResultMapper.<RuntimeException>sneakyThrow(new DogeBroadcastService.DogeApiException(txHashResponse.getError()));
    }

    // DogeApiException extends Throwable, which apply() cannot declare
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
