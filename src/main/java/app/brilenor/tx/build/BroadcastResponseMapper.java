/*
 * Turns a push-transaction response into the id of the broadcast transaction, or throws
 * BroadcastException when the response reports failure.
 */
package app.brilenor.tx.build;

import app.btc.api.response.TxIdResponse;
import app.royale.transaction.BtcvTransaction;

public final class BroadcastResponseMapper<T, R> implements o0.b.d0.j {
    public final BtcvTransaction transaction;

    public BroadcastResponseMapper(BtcvTransaction btcvTransaction) {
        this.transaction = btcvTransaction;
    }

    @Override
    public Object apply(Object o) {
        TxIdResponse txIdResponse = (TxIdResponse) o;
        r0.s.c.j.e(txIdResponse, "response");
        if (!txIdResponse.isSuccess()) {
            throw sneakyThrow(new BtcvTxBroadcaster.BroadcastException(txIdResponse.getError()));
        }
        String data = txIdResponse.getData();
        // A successful response with null data falls back to the local transaction hash, so
        // success still yields an id string.
        return data == null ? transaction.hash.toString() : data;
    }

    // BroadcastException is a checked Throwable that apply() does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception escapes without a throws
        // clause; the method never returns normally.
        throw (T) thrown;
    }
}
