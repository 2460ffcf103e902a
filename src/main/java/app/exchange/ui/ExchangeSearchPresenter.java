/*
 * Filters a fixed list of wallet entries by a case-insensitive text query and drives the search
 * screen through its SearchView state. The constructor takes its collaborators from the
 * application component, and onFirstViewAttach shows the list for the empty starting query.
 * onQueryChanged refilters allItems for each new query, updates the view and logs analytics.
 * onWalletSelected hands an added wallet straight back, or first creates one from an asset,
 * requests a sync for it and then selects it; walletType decides which analytics event names are
 * used.
 */
package app.exchange.ui;

import android.os.Bundle;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.exchange.model.WalletListItem;
import app.exchange.model.WalletRole;
import app.analytics.AppExtensionsKt;
import app.prefs.PrefsHolder;
import app.wallet.model3.Coin;
import app.wallet.usecase.AssetWalletFactory;

import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import kotlin.text.StringsKt;

public final class ExchangeSearchPresenter extends BasePresenter<SearchView> {
    /**
     * Full unfiltered entry list; the shown code only reads it, and every filter pass starts again
     * from it rather than from the previous result.
     */
    public final List<WalletListItem> allItems;
    /**
     * WALLET_FROM picks the exchange_from_* analytics events; any other role picks exchange_to_*.
     */
    public final WalletRole walletType;
    /**
     * Set in the constructor; if it is null, the not-added branch of onWalletSelected throws
     * before any wallet is created.
     */
    public AssetWalletFactory insertWalletUseCase;
    /**
     * Read when a created wallet arrives, not when creation is requested; if it is null then, the
     * callback throws before the wallet is selected.
     */
    public WalletSyncManager syncManager;
    public boolean searchEnabled;
    /**
     * Last query applied to the list; onQueryChanged compares each new query against it to skip
     * repeats.
     */
    public String currentQuery;

    public ExchangeSearchPresenter(List<? extends WalletListItem> items, WalletRole walletType) {
        super();
        // Unchecked cast of the wildcard list; the reference is stored as passed, not copied.
        this.allItems = (List<WalletListItem>) items;
        this.walletType = walletType;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.router = appComponent.routerProvider.get();
        this.analytics = appComponent.provideAnalytics();
        this.schedulers = appComponent.schedulersProvider.get();
        this.errorHandler = appComponent.errorHandlerProvider.get();
        this.insertWalletUseCase = appComponent.provideContactUseCase();
        this.syncManager = appComponent.syncManagerProvider.get();
        // An empty query is contained in every name, so the first display keeps all recognised
        // entries.
        this.currentQuery = "";
    }

    @Override
    public void onFirstViewAttach() {
        // With the empty initial query, every Group, AddedWallet, NotAddedWallet and
        // UnavailableWallet is kept, and the unavailable title is added before any trailing
        // unavailable entries.
        List<WalletListItem> filterWallets = this.filterWallets(this.allItems, this.currentQuery);
        ((SearchView) this.viewState).showWallets(filterWallets);
    }

    /**
     * Keeps entries whose name or short name contains query, ignoring case and preserving input
     * order, then inserts one UnavailableTitle before the run of UnavailableWallet entries at the
     * end.
     */
    public final List<WalletListItem> filterWallets(List<? extends WalletListItem> items, String query) {
        ArrayList source = new ArrayList();

        for (Object element : items) {
            WalletListItem item = (WalletListItem) element;
            boolean matches;
            // Each entry type exposes its names differently. For example, query "bt" matches the
            // short name "BTC" because the comparison ignores case.
            if (item instanceof WalletListItem.Group) {
                WalletListItem.Group group = (WalletListItem.Group) item;
                if (StringsKt.contains(group.name, query, true) || StringsKt.contains(group.shortName, query, true)) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else if (item instanceof WalletListItem.SelectableWallet.AddedWallet) {
                // Added wallets are matched on the wrapped wallet's names, not on fields of the
                // entry itself.
                WalletListItem.SelectableWallet.AddedWallet wallet = (WalletListItem.SelectableWallet.AddedWallet) item;
                if (StringsKt.contains(wallet.wallet.getName(), query, true) || StringsKt.contains(wallet.wallet.getShortName(), query, true)) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else if (item instanceof WalletListItem.SelectableWallet.NotAddedWallet) {
                // Not-added entries are matched on the names of the asset they would be created
                // from.
                WalletListItem.SelectableWallet.NotAddedWallet notAddedWallet = (WalletListItem.SelectableWallet.NotAddedWallet) item;
                if (StringsKt.contains(notAddedWallet.asset.name, query, true) || StringsKt.contains(notAddedWallet.asset.shortName, query, true)) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else if (item instanceof WalletListItem.UnavailableWallet) {
                WalletListItem.UnavailableWallet wallet = (WalletListItem.UnavailableWallet) item;
                if (StringsKt.contains(wallet.name, query, true) || StringsKt.contains(wallet.shortName, query, true)) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else {
                // Any other entry type is dropped, including an UnavailableTitle passed in, so the
                // output holds at most one title.
                matches = false;
            }

            if (matches) {
                source.add(element);
            }
        }

        // The result is cast to ArrayList and changed below through list. Both names refer to the
        // same object, so the inserted title is part of what is returned.
        List result = r0.n.g.L(source);

        ArrayList list = (ArrayList)result;
        ListIterator iterator = list.listIterator(list.size());

        // Find the last item that is not an unavailable wallet
        int toIndex;
        // Walks back from the end. After previous() returns the first entry that is not
        // unavailable, nextIndex() gives that entry's index. Example: [Group, AddedWallet,
        // Unavailable, Unavailable] stops at index 1, so toIndex is 1; if every entry is
        // unavailable, toIndex stays -1.
        while (true) {
            if (!iterator.hasPrevious()) {
                toIndex = -1;
                break;
            }

            if (!(iterator.previous() instanceof WalletListItem.UnavailableWallet)) {
                toIndex = iterator.nextIndex();
                break;
            }
        }

        // The title goes right before the trailing unavailable wallets, if there are any
        int unavailableTitleIndex = toIndex + 1;
        // Continuing the example, the title goes at index 2, giving [Group, AddedWallet, Title,
        // Unavailable, Unavailable], and an all-unavailable list gets it at 0. With no trailing
        // unavailable entries, toIndex is size - 1; an empty list gives 0 < 0. In both cases no
        // title is added, and unavailable entries earlier in the list never get one.
        if (unavailableTitleIndex < list.size()) {
            list.add(unavailableTitleIndex, new WalletListItem.UnavailableTitle());
        }

        return result;
    }

    /**
     * Nothing happens when the check below finds the query equal to currentQuery, so repeating the
     * same text neither refilters the list nor logs again.
     */
    public final void onQueryChanged(String query) {
        r0.s.c.j.e(query, "query");
        if (!r0.s.c.j.a(this.currentQuery, query)) {
            this.currentQuery = query;
            // Filters from allItems every time, so deleting characters widens the result again
            // instead of narrowing an earlier result.
            List wallets = this.filterWallets(this.allItems, query);
            ((SearchView) this.viewState).showCloseSearchButton(query.length() > 0);
            ((SearchView) this.viewState).showNoSearchResultMessage(wallets.isEmpty());
            ((SearchView) this.viewState).showWallets(wallets);
            // Clearing the query still refilters and updates the view but sends no analytics
            // event.
            if (query.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("search", query);

                if (this.walletType == WalletRole.WALLET_FROM) {
                    this.getAnalytics().track("exchange_from_change_search", bundle);
                } else {
                    this.getAnalytics().track("exchange_to_change_search", bundle);
                }
            }
        }
    }

    /**
     * Only the two subtypes below do anything. An added wallet is selected at once; a not-added
     * one is created first and selected only after creation succeeds.
     */
    public final void onWalletSelected(WalletListItem.SelectableWallet wallet) {
        if (wallet instanceof WalletListItem.SelectableWallet.AddedWallet) {
            Bundle bundle = new Bundle();


            // Logs the short name under coin, using the from or to event as walletType decides,
            // before the view receives the wallet and closes.
            bundle.putString("coin", ((WalletListItem.SelectableWallet.AddedWallet) wallet).wallet.getShortName());
            if (this.walletType == WalletRole.WALLET_FROM) {
                this.getAnalytics().track("exchange_from_changed", bundle);
            } else {
                this.getAnalytics().track("exchange_to_changed", bundle);
            }

            ((SearchView) this.viewState).selectWallet(((WalletListItem.SelectableWallet.AddedWallet) wallet).wallet);
            ((SearchView) this.viewState).closeView();
        } else if (wallet instanceof WalletListItem.SelectableWallet.NotAddedWallet) {
            // Copied to a local so the null check and the call see the same value.
            AssetWalletFactory useCase = this.insertWalletUseCase;
            if (useCase == null) {
                r0.s.c.j.k("insertWalletByAsset");
                throw null;
            }

            WalletListItem.SelectableWallet.NotAddedWallet wallet1 = (WalletListItem.SelectableWallet.NotAddedWallet) wallet;
            // Creation is asynchronous, and its result is moved to the Android main thread before
            // the callback touches the view. A failure only prints a stack trace, leaving the
            // screen open with nothing selected.
            io.reactivex.disposables.Disposable disposable = useCase.createWallet(wallet1.asset, wallet1.accountIndex, wallet1.accountName)
                    .compose(MainThreadTransformer.INSTANCE)
                    .subscribe(new io.reactivex.functions.Consumer() {

                        @Override
                        public void accept(Object o) {
                            Coin wallet = (Coin)o;

                            WalletSyncManager localSyncManager = syncManager;
                            if (localSyncManager == null) {
                                r0.s.c.j.k("syncManager");
                                throw null;
                            }

                            // Requests a sync for only the new wallet; this happens before
                            // analytics, selection and closing.
                            WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
                            builder.setWallets(AppExtensionsKt.singletonListOf(wallet));
                            WalletSyncManager.SyncRequestBuilder.SyncRequest request = new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder);
                            localSyncManager.requestSync(request);

                            Bundle bundle = new Bundle();

                            bundle.putString("coin", wallet.getShortName());
                            if (walletType == WalletRole.WALLET_FROM) {
                                getAnalytics().track("exchange_from_changed", bundle);
                            } else {
                                getAnalytics().track("exchange_to_changed", bundle);
                            }

                            ((SearchView) viewState).selectWallet(wallet);
                            ((SearchView) viewState).closeView();
                        }

                    }, PrintErrorConsumer.INSTANCE);

                    // The subscription is handed to addToComposite along with the presenter's
                    // disposables instead of being kept in a field.
                    AppExtensionsKt.addToComposite(disposable, disposables);
        }
    }

}
