/*
 * Second stage of a wallet sync. It keeps only transactions with a value above zero, stores them
 * with insertTokens, and waits for the first emission of the token gateway's transaction stream.
 * It then passes the full, unfiltered list and the wallet to SyncTransactionsMapper.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.wallet.model2.EthTransaction;
import app.wallet.model3.EthWallet;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public final class FundedAccountSaver<T, R> implements o0.b.d0.j {
    public final EthWalletSynchronizer.WalletSyncCallback callback;

    public FundedAccountSaver(EthWalletSynchronizer.WalletSyncCallback walletSyncCallback) {
        this.callback = walletSyncCallback;
    }

    @Override
    public Object apply(Object obj) {
        return apply((List<EthTransaction>) obj);
    }

    public final io.reactivex.Completable apply(List<EthTransaction> list) {
        r0.s.c.j.e(list, "it");
        EthWalletSynchronizer ethWalletSynchronizer = this.callback.synchronizer;
        EthWallet ethWallet = this.callback.ethWallet;
        WalletApi walletApi = ethWalletSynchronizer.ethereumGateway;
        ArrayList<EthTransaction> arrayList = new ArrayList<>();
        for (EthTransaction transaction : list) {
            // Strictly positive values only: from values 0, 5 and -1, just the 5 is kept.
            if (transaction.value.compareTo(BigInteger.ZERO) > 0) {
                arrayList.add(transaction);
            }
        }
        // firstOrError fails with NoSuchElementException if the stream completes without emitting.
        return walletApi.insertTokens(arrayList)
                .andThen(ethWalletSynchronizer.getEthTokensUseCase.ethereumTokenGateway.observeTransactions().firstOrError())
                .flatMapCompletable(new SyncTransactionsMapper<>(ethWalletSynchronizer, list, ethWallet));
    }
}
