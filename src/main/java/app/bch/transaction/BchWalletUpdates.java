/*
 * Wraps a TransactionRepository and exposes one stream of optional BCH wallet values.
 */
package app.bch.transaction;

import app.bch.wallet.repository.TransactionRepository;
import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;

public final class BchWalletUpdates {
    public final TransactionRepository bchGateway;

    public BchWalletUpdates(TransactionRepository bchGateway) {
        r0.s.c.j.e(bchGateway, "bchGateway");
        this.bchGateway = bchGateway;
    }

    /**
     * Returns the repository's observeUnspentOutputs Flowable as is, so subscription, threading
     * and errors all come from that stream.
     */
    public final io.reactivex.Flowable<Optional<BchWallet>> observeWallet() {
        return bchGateway.observeUnspentOutputs();
    }
}
