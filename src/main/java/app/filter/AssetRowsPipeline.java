/*
 * Reconciles the selected list rows with the current wallets: it flattens the selection, queues
 * creation of a wallet for each selected row that no existing wallet covers and removal of each
 * wallet no selected row covers, then runs removals before creations. apply takes the current
 * wallet list and returns the created wallets collected into one list through WalletCollector.
 */
package app.filter;

import app.accounts.list.WalletListItem;
import app.wallet.model3.Coin;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher;
import io.reactivex.internal.util.ErrorMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AssetRowsPipeline<T, R> implements Function {
    public final WalletListPresenter viewModel;

    public AssetRowsPipeline(WalletListPresenter walletListPresenter) {
        this.viewModel = walletListPresenter;
    }

    @Override
    public Object apply(Object obj) {
        List<? extends Coin> list = (List<? extends Coin>) obj;
        ArrayList<WalletListItem> items = new ArrayList<WalletListItem>();
        // Groups contribute only their checked Item children; any other selected row, including an
        // EmptyGroup, is taken as it is.
        for (WalletListItem walletListItem : this.viewModel.selectedItems) {
            if (walletListItem instanceof WalletListItem.Group) {
                for (WalletListItem walletListItem2 : ((WalletListItem.Group) walletListItem).groupItems) {
                    if ((walletListItem2 instanceof WalletListItem.Item) && ((WalletListItem.Item) walletListItem2).checked) {
                        items.add(walletListItem2);
                    }
                }
            } else {
                items.add(walletListItem);
            }
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Add wallets for selected rows that have none yet
        for (WalletListItem walletListItem3 : items) {
            // z becomes true only when the scan reaches the end without a match, meaning no
            // existing wallet covers this row and one must be created.
            boolean z = false;
            if (walletListItem3 instanceof WalletListItem.EmptyGroup) {
                Iterator<? extends Coin> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    } else if (it.next().matches(((WalletListItem.EmptyGroup) walletListItem3).asset)) {
                        break;
                    }
                }
                if (z) {
                    // Empty groups always create with account index 0 and an empty title.
                    arrayList.add(this.viewModel.tokensRepository.createWallet(((WalletListItem.EmptyGroup) walletListItem3).asset, 0, ""));
                }
            } else if (walletListItem3 instanceof WalletListItem.Item) {
                Iterator<? extends Coin> it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        z = true;
                        break;
                    }
                    Coin next = it2.next();
                    // An Item is covered only when a wallet matches its asset and
                    // getSignatureCount of that wallet equals the row's account index, e.g. an
                    // existing wallet at index 0 does not cover a row for index 1.
                    if (next.matches(((WalletListItem.Item) walletListItem3).asset) && WalletListPresenter.getSignatureCount(this.viewModel, next) == ((WalletListItem.Item) walletListItem3).accountIndex) {
                        break;
                    }
                }
                if (z) {
                    arrayList.add(this.viewModel.tokensRepository.createWallet(((WalletListItem.Item) walletListItem3).asset, ((WalletListItem.Item) walletListItem3).accountIndex, ((WalletListItem.Item) walletListItem3).title));
                }
            }
        }
        // Remove wallets that no selected row refers to
        for (Coin coin : list) {
            boolean remove = true;
            for (WalletListItem walletListItem4 : items) {
                // A wallet is kept when any selected row covers it by the same rules used for
                // creation; otherwise its removal is queued with true as the second argument.
                if ((walletListItem4 instanceof WalletListItem.EmptyGroup && coin.matches(((WalletListItem.EmptyGroup) walletListItem4).asset))
                        || ((walletListItem4 instanceof WalletListItem.Item) && coin.matches(((WalletListItem.Item) walletListItem4).asset) && ((WalletListItem.Item) walletListItem4).accountIndex == WalletListPresenter.getSignatureCount(this.viewModel, coin))) {
                    remove = false;
                    break;
                }
            }
            if (remove) {
                arrayList2.add(this.viewModel.walletsRepository.removeWallet(coin, true));
            }
        }
        // Removals run first, then the inserts one after another, collected into one list
        io.reactivex.Completable removals = io.reactivex.Completable.concat(arrayList2);
        int i = Flowable.bufferSize();
        FlowableFromIterable sVar = new FlowableFromIterable<>(arrayList);
        ObjectHelper.verifyPositive(2, "prefetch");
        // concatMap subscribes to each creation Single in turn with a prefetch of 2, so creations
        // also run in list order and not in parallel.
        Flowable fVar = sVar.concatMap(io.reactivex.internal.operators.single.SingleInternalHelper.toFlowable(), 2);
        CompletableAndThenPublisher aVar = new CompletableAndThenPublisher<>(removals, fVar);
        ArrayList arrayList3 = new ArrayList();
        // collect appends each created wallet to one list in arrival order and emits it once all
        // removals and creations finish; any failure ends the chain with that error instead.
        return aVar.collect(io.reactivex.internal.functions.Functions.justCallable(arrayList3), WalletCollector.COLLECTOR);
    }
}
