package app.network.doge.request;

import b.i.d.u.c;

/**
 * Body for broadcastTransaction; data holds the raw transaction as a string.
 */
public final class RawTransactionRequest extends RpcRequest {
    @c("data")
    private final String data;

    public RawTransactionRequest(String data) {
        super();
        this.data = data;
    }
}
