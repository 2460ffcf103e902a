package app.transfer.validation;

import app.model.tx.option.BlockTag;
import app.price.repository.WalletRepository;
import app.wallet.model3.XdcWallet;
import app.wallet.result.ActionResult;
import app.wallet.xdc.mapping.XdcStore;

import java.util.Arrays;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Refreshes one XDC wallet, as the other coins' syncs do (no file held it; TransferFactory makes it
 * from the XDC store and the price repository): the fiat price, the node's block height and the
 * wallet's balance, the explorer's transactions, then the last sync time. A failed step is the
 * wallet's failure.
 */
public final class XdcWalletSyncer {
    public final XdcStore activityGateway;
    public final WalletRepository balanceGateway;

    public XdcWalletSyncer(XdcStore activityGateway, WalletRepository balanceGateway) {
        this.activityGateway = activityGateway;
        this.balanceGateway = balanceGateway;
    }

    public Single<ActionResult> syncWallet(XdcWallet wallet) {
        Completable price = balanceGateway.getFiatRate(wallet.getShortName()).flatMapCompletable(rate -> balanceGateway.saveFiatRate(rate).onErrorComplete());
        // the block height first: the transactions' confirmations are counted from the wallet's
        Completable transactions = activityGateway.getXdcBalance().flatMapCompletable(height -> {
            wallet.blockHeight = height;
            return activityGateway.saveTransferValue(height).andThen(activityGateway.getXdcTransactions2(wallet))
                    .flatMapCompletable(activityGateway::saveTransactions);
        });
        Completable balance = activityGateway.getTokenBalance(BlockTag.LATEST, wallet.address)
                .flatMapCompletable(value -> activityGateway.saveFee(wallet.accountIndex, value));
        return Completable.mergeDelayError(Arrays.asList(price, balance, transactions))
                .andThen(activityGateway.deleteXdcBefore(wallet.accountIndex, System.currentTimeMillis()).onErrorComplete())
                .toSingleDefault((ActionResult) new ActionResult.WalletSuccess(wallet, null))
                .onErrorReturn(error -> new ActionResult.WalletFailure(wallet, error));
    }
}
