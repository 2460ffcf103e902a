/*
 * Decides whether a transaction can be used as it is. If its source or destination address is
 * empty, or its fee matches BigInteger.ZERO, the first wallet emission and the address info for
 * its hash are combined by TransactionEnricher and the result is passed to TransactionRefresher.
 * Otherwise the transaction is emitted unchanged through ConstantTransactionCallable.
 */
package app.doge.history;

import app.wallet.model2.DogeTransaction;
import java.math.BigInteger;
import r0.s.c.j;

public final class TransactionPreparer<T, R> implements o0.b.d0.j {
    public final SendDependencies dependencies;

    public TransactionPreparer(SendDependencies sendDependencies) {
        this.dependencies = sendDependencies;
    }

    @Override
    public final Object apply(Object obj) {
        DogeTransaction transaction = (DogeTransaction) obj;
        j.e(transaction, "transaction");
        return (transaction.addressFrom.length() == 0 || transaction.addressTo.length() == 0 || j.a(transaction.fee, BigInteger.ZERO)) ? io.reactivex.Single.zip(this.dependencies.getDogeWalletUseCase.getWallet().firstOrError(), this.dependencies.dogeGateway.getAddressInfo(transaction.hash), new TransactionEnricher(this, transaction)).flatMap(new TransactionRefresher(this)) : io.reactivex.Single.fromCallable(new ConstantTransactionCallable(transaction));
    }
}
