/*
 * Turns a WalletInfo into a Completable that stores the wallet's transaction history and then its
 * balance. The address strings of both lists go to BchTransactionBuilder, which runs only when the
 * Completable is subscribed. Its result is saved through TransactionsMapper.
 */
package app.bch.transaction;

import app.util.Extensions;
import app.wallet.model3.BchAddress;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public final class WalletInfoMapper implements Function<WalletInfoLoader.WalletInfo, Completable> {
    public final WalletInfoLoader loader;

    @Override
    public Completable apply(WalletInfoLoader.WalletInfo info) {
        WalletInfoLoader loader = this.loader;
        BigInteger blockHeight = info.blockHeight;
        List<BchAddress> inAddresses = info.addresses.inAddresses;
        ArrayList<String> inAddressIds = new ArrayList<>(Extensions.collectionSizeOrDefault(inAddresses, 10));
        for (BchAddress address : inAddresses) {
            inAddressIds.add(address.address);
        }
        List<BchAddress> outAddresses = info.addresses.outAddresses;
        ArrayList<String> outAddressIds = new ArrayList<>(Extensions.collectionSizeOrDefault(outAddresses, 10));
        for (BchAddress address : outAddresses) {
            outAddressIds.add(address.address);
        }
        BchTransactionBuilder bchTransactionBuilder =
                new BchTransactionBuilder(inAddressIds, outAddressIds, info.transactions, blockHeight);
        Completable bchTxCompletable =
                new SingleFromCallable<>(bchTransactionBuilder).flatMapCompletable(new TransactionsMapper(loader));
        // andThen starts the balance save only after the transactions are saved. A failed
        // transaction save ends the chain with that error, while a failed balance save is
        // swallowed and the Completable still completes.
        return bchTxCompletable.andThen(this.loader.bchGateway.saveBalance(info.balance).onErrorComplete());
    }

    public WalletInfoMapper(WalletInfoLoader loader) {
        this.loader = loader;
    }
}
