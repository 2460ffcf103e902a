/*
 * Maps the proxy's push response to the hash of the sent transaction. Any status other than
 * "success" throws PushFailedException with the response's error text. That type extends Throwable
 * rather than Exception, so it is rethrown through sneakyThrow, which means apply needs no throws
 * clause, and the Single fails with it.
 */
package app.bitcoin.send;

import app.btc.proxy.response.ApiResponse;
import app.wallet.tx.model.BtcSendRequest;

public final class PushResultMapper<T, R> implements o0.b.d0.j {
    public final BtcSendRequest transaction;

    @Override
    public Object apply(Object o) {
        try {
            ApiResponse response = (ApiResponse) o;
            r0.s.c.j.e(response, "response");
            if (!r0.s.c.j.a(response.getStatus(), "success")) {
                throw new TransactionPusher.PushFailedException(response.getError());
            }
            return transaction.hash.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PushResultMapper(BtcSendRequest transaction) {
        this.transaction = transaction;
    }

    // Rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
