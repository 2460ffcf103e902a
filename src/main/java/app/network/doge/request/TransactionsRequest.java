package app.network.doge.request;

import java.util.List;

import b.i.d.u.c;

/**
 * Body for getTransactions; hashes lists the transaction hashes to look up.
 */
public final class TransactionsRequest extends RpcRequest {
    @c("txs")
    private final List<String> hashes;

    public TransactionsRequest(List<String> hashes) {
        super();
        this.hashes = hashes;
    }
}
