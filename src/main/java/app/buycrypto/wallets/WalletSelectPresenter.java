/*
 * Presenter for the wallet picker: it keeps the full list passed in, filters it by the current
 * query for the view, and turns a chosen entry into a wallet selection that closes the view. The
 * constructor takes its dependencies from the application component. search stores the query,
 * updates the clear button, the no-result message and the list, and logs non-empty queries.
 * Picking an added wallet selects it at once. Picking an asset first creates its wallet
 * asynchronously, requests a sync for it, and then selects it on the main thread.
 */
package app.buycrypto.wallets;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.buy.model.ListItem;
import app.di.AppComponent;
import app.base.mvp.BasePresenter;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.Coin;
import app.wallet.usecase.AssetWalletFactory;

import common.util.text.helpers.LayoutInflaterHelper;

import com.dordeza.android.App;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/** Handles search and groups, shows found entries. Allows user to select wallet */
public final class WalletSelectPresenter extends BasePresenter<SearchView> {

    public AssetWalletFactory insertWalletByAsset;
    public WalletSyncManager syncManager;
    /**
     * Full unfiltered list from the fragment arguments; every filter pass starts from it, never
     * from an earlier result.
     */
    public final List<ListItem> items;
    public boolean searchActive;
    /**
     * Last query given to search; it starts empty so the first attach shows every item.
     */
    public String query;

    public WalletSelectPresenter(List<? extends ListItem> items) {
        this.items = (List<ListItem>) items;

        AppComponent appComponent = ((AppComponent) App.getAppComponent());
        appComponent.prefsProvider.get();
        this.schedulers = appComponent.schedulerProvider.get();
        this.resources = appComponent.provideResourceProvider();
        this.prefsHolder = appComponent.settingsProvider.get();
        this.errorHandler = appComponent.errorHandlerProvider.get();
        this.insertWalletByAsset = appComponent.provideContactUseCase();
        this.syncManager = appComponent.syncManagerProvider.get();
        this.query = "";
    }

    /**
     * The initial empty query matches every item, so the first attach shows the full list without
     * touching the clear button or the no-result message.
     */
    @Override
    public void onFirstViewAttach() {
        this.view.showWallets(
            this.filterWallets(this.items, this.query)
        );
    }

    /**
     * Keeps, in their original order, the items whose name or short name contains the query,
     * ignoring case; for example, the query "btc" keeps a group whose short name is "BTC". An
     * empty query keeps everything, and an unknown subtype throws.
     */
    public final List<ListItem> filterWallets(List<? extends ListItem> allWallets, String query) {
        List<ListItem> filteredWallets = new ArrayList<ListItem>();
        for (ListItem item : allWallets) {
            boolean matches;
            if (item instanceof ListItem.WalletGroup) {
                matches = StringsKt.contains(((ListItem.WalletGroup) item).getName(), query, true) || StringsKt.contains(((ListItem.WalletGroup) item).getShortName(), query, true);
            } else if (item instanceof ListItem.WalletItem.AddedWallet) {
                matches = StringsKt.contains(((ListItem.WalletItem.AddedWallet) item).getWallet().getName(), query, true) || StringsKt.contains(((ListItem.WalletItem.AddedWallet) item).getWallet().getShortName(), query, true);
            } else if (item instanceof ListItem.WalletItem.NotAddedWallet) {
                matches = StringsKt.contains(((ListItem.WalletItem.NotAddedWallet) item).getAsset().name, query, true) || StringsKt.contains(((ListItem.WalletItem.NotAddedWallet) item).getAsset().shortName, query, true);
            } else {
                throw new NoWhenBranchMatchedException();
            }

            if (matches) {
                filteredWallets.add(item);
            }
        }
        return filteredWallets;
    }

    /**
     * The clear button and no-result message follow the query and its result: "xyz" with no
     * matches shows both, while the empty query from SearchClearAction hides the button and, since
     * everything matches, the message too.
     */
    public final void search(String query) {
        this.query = query;

        List<ListItem> wallets = this.filterWallets(this.items, query);
        this.view.showClearSearchButton(query.length() > 0);
        this.view.showNoSearchResultMessage(wallets.isEmpty());
        this.view.showWallets(wallets);

        // Only non-empty queries are logged, with the query under "coin".
        boolean fromSearch = (query.length() > 0);
        if (fromSearch) {
            analytics.track("buy_crypto_change_search", LayoutInflaterHelper.createBundle("coin", query));
        }
    }

    /**
     * Takes only WalletItem, so a group never reaches these branches; both branches log the same
     * event with the coin's short name.
     */
    public final void onWalletSelected(final ListItem.WalletItem item) {
        // An added wallet already exists, so it is selected and the view closes right away.
        if (item instanceof ListItem.WalletItem.AddedWallet) {
            this.view.selectWallet(((ListItem.WalletItem.AddedWallet) item).getWallet());
            this.view.closeView();
            Bundle data = new Bundle();
            data.putString("coin", ((ListItem.WalletItem.AddedWallet) item).getWallet().getShortName());
            this.analytics.track("buy_crypto_changed", data);
            return;
        }
        if (item instanceof ListItem.WalletItem.NotAddedWallet) {
            // Creates the wallet from the asset, account index and account name; the result is
            // moved to the main thread so the view calls below run there.
            Disposable subscription = this.insertWalletByAsset.createWallet(
                ((ListItem.WalletItem.NotAddedWallet) item).getAsset(), ((ListItem.WalletItem.NotAddedWallet) item).getAccountIndex(), ((ListItem.WalletItem.NotAddedWallet) item).getAccountName()
            ).compose(ObserveOnTransformer.INSTANCE).subscribe(new Consumer<Coin>() {
                @Override
                public void accept(Coin wallet) {
                    // A sync for just the new wallet is requested before it is selected and the
                    // view is closed.
                    WalletSyncManager walletSyncManager = syncManager;

                    WalletSyncManager.SyncRequestBuilder syncRequest = new WalletSyncManager.SyncRequestBuilder();
                    syncRequest.addWallets(AppExtensionsKt.singletonListOf(wallet));
                    WalletSyncManager.SyncRequestBuilder.SyncRequest syncRequestResult = new WalletSyncManager.SyncRequestBuilder.SyncRequest(syncRequest);
                    walletSyncManager.requestSync(syncRequestResult);

                    view.selectWallet(wallet);
                    view.closeView();
                    Bundle data = new Bundle();
                    data.putString("coin", ((ListItem.WalletItem.NotAddedWallet) item).getAsset().shortName);
                    analytics.track("buy_crypto_changed", data);
                }
            }, ErrorLogger.INSTANCE);
            // On failure only a stack trace is printed, so the view stays open with nothing
            // selected; adding the subscription to the composite lets it be disposed with the
            // others.
            AppExtensionsKt.addToComposite(subscription, this.compositeDisposable);
        }
    }
}
