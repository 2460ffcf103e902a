/*
 * Decides per transaction whether extra detail is needed. A transaction missing either address, or
 * with a zero fee, is enriched by zipping the first wallet emission with getTransactionDetails
 * through TransactionEnricher and is then saved by TransactionFetcher. Any other transaction is
 * re-emitted unchanged through ConstantTransactionCallable without touching the gateway.
 */
package app.bitcoin.send;

import app.wallet.model2.BtcTransaction;
import r0.s.c.j;

import java.math.BigInteger;

public final class TransactionSyncer<T, R> implements o0.b.d0.j {
    public final SendDependencies dependencies;

    public TransactionSyncer(SendDependencies sendDependencies) {
        this.dependencies = sendDependencies;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        BtcTransaction btcTransaction = (BtcTransaction) obj;
        j.e(btcTransaction, "transaction");
        // Load details only when addresses or fee are still missing
        if ((btcTransaction.addressFrom.length() == 0) || (btcTransaction.addressTo.length() == 0) || j.a(btcTransaction.fee, BigInteger.ZERO)) {
            // Both sources must succeed: an error from the wallet stream or from
            // getTransactionDetails fails the zip and skips the save.
            return io.reactivex.Single.zip(this.dependencies.getBtcWalletUseCase.execute(btcTransaction.addressType).firstOrError(), this.dependencies.btcGateway.getTransactionDetails(btcTransaction.hash), new TransactionEnricher<>(this, btcTransaction)).flatMap(new TransactionFetcher<>(this));
        }
        return io.reactivex.Single.fromCallable(new ConstantTransactionCallable<>(btcTransaction));
    }
}
