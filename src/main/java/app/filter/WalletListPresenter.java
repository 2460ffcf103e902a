/*
 * Drives an Android wallet-picker screen. It combines four streams (stored wallets, available
 * assets, ETH accounts and EOS wallets) into rows. It keeps the top-level groups in allItems and
 * the checked ones in selectedItems, and pushes copies of the rows to the FilterView. Search text
 * and the activeFilters set narrow allItems through applyFilters, which chains filterByQuery and
 * filterByType before showItems sends the result. reloadWallets and saveWallets each dispose the
 * subscription held in searchSubscription before storing their own. toggleFilter and
 * expandEthGroup both read allItems, so before the first emission they work on an empty list.
 */
package app.filter;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.os.Bundle;

import app.accounts.list.FilterType;
import app.accounts.list.WalletListItem;
import app.accounts.list.WalletListItem.EmptyGroup;
import app.accounts.list.WalletListItem.Group;
import app.accounts.list.WalletListItem.Button;
import app.accounts.list.WalletListItem.Item;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.eos.wallet.usecase.GetEosWalletsUseCase;
import app.asset.GetAssetsUseCase;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.prefs.PrefsHolder;
import app.util.Extensions;
import app.wallet.eth.NextAccountIndexUseCase;
import app.wallet.eth.SendEthAccountsHolder;
import app.wallet.eth.TokenRenameHolder;
import app.wallet.eth.WalletAccountsCombiner;
import app.wallet.model2.Asset;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.usecase.AssetWalletFactory;
import app.wallet.usecase.WalletRemover;
import app.wallet.usecase.WalletsUseCase;

import com.dordeza.android.App;

import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class WalletListPresenter extends BasePresenter<FilterView> {

    /**
     * Each dependency below is assigned once, in the constructor, from the application's
     * AppComponent.
     */
    public WalletSyncManager appSettings;
    public WalletRemover walletsRepository;
    public AssetWalletFactory tokensRepository;
    public WalletsUseCase getAllWalletsUseCase;
    public GetAssetsUseCase getAssetsUseCase;
    public GetEosWalletsUseCase getEosWalletsUseCase;
    public WalletAccountsCombiner getEthAccountsUseCase;
    public NextAccountIndexUseCase nextAccountIndexUseCase;
    public TokenRenameHolder walletSettings;
    public SendEthAccountsHolder ethAccountsFilter;

    /**
     * Top-level Group and EmptyGroup rows from the latest combined emission; it starts as Kotlin's
     * empty list, so filtering and lookups still run before any load.
     */
    public List<? extends WalletListItem> allItems = (List) EmptyList.INSTANCE;
    /**
     * Checked subset of allItems, rebuilt on each emission of buildWalletItems and extended by
     * expandEthGroup.
     */
    public List<? extends WalletListItem> selectedItems = (List) EmptyList.INSTANCE;
    /**
     * Search text read by applyFilters and showItems; an empty string means no text filter, and
     * reloadWallets resets it to empty.
     */
    public String searchQuery = "";
    /**
     * The subscription currently feeding the view; it is disposed before being replaced, so an
     * older stream cannot overwrite newer rows.
     */
    public Disposable searchSubscription;
    public boolean pendingUpdate;

    /**
     * Filters switched on by toggleFilter; a LinkedHashSet, so the view receives them in the order
     * they were turned on.
     */
    public final Set<FilterType> activeFilters = new LinkedHashSet<>();

    public WalletListPresenter() {

        // All collaborators come from the application's AppComponent, so the presenter can be
        // built with no arguments.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefs = appComponent.prefsHolder.get();

        this.router = appComponent.router.get();
        this.resourceManager = appComponent.getResourceManager();
        this.errorHandler = appComponent.errorHandler.get();

        this.schedulers = appComponent.schedulers.get();

        this.appSettings = appComponent.walletSyncManager.get();

        this.walletsRepository = appComponent.provideRemoveWalletUseCase();
        this.tokensRepository = appComponent.provideContactUseCase();
        this.getAllWalletsUseCase = appComponent.provideRefreshUseCase();
        this.getAssetsUseCase = appComponent.provideCurrencyUseCase();
        this.getEosWalletsUseCase = appComponent.provideTransferUseCase();
        this.getEthAccountsUseCase = appComponent.provideEthGateway();
        // Two helpers are built here instead of being taken whole from the component: one wraps
        // the ETH gateway, and the other combines the wallet repository with the send-accounts use
        // case of the wallet-list holder.
        this.nextAccountIndexUseCase = new NextAccountIndexUseCase(appComponent.provideEthGateway());
        this.walletSettings = appComponent.provideWalletListUseCase();
        this.ethAccountsFilter = new SendEthAccountsHolder(appComponent.walletRepository.get(), appComponent.provideWalletListUseCase().sendEthAccountsUseCase);
    }

    /** Moxy's first attach of the screen: the list is loaded. */
    @Override
    public void d() {
        reloadWallets();
    }

    /**
     * Makes the stored wallets match the checked rows (AssetRowsPipeline adds the missing ones and
     * removes those turned off), tells the view of the wallets added and has them synced, then
     * follows the rebuilt list in place of the previous load.
     */
    public final void saveWallets() {
        // Ends the running reload stream first, so its debounced emissions cannot replace the rows
        // produced by this save.
        if (searchSubscription != null) {
            Extensions.disposeIfNotDisposed(searchSubscription);
        }
        // firstOrError takes a single snapshot of the wallets and errors if the stream completes
        // without one; the two observeOn calls keep the sync step and the final consumer on the
        // Android main thread.
        searchSubscription = getAllWalletsUseCase.getWallets(false, true).firstOrError()
                .flatMap(new AssetRowsPipeline<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapPublisher(new SyncWalletsFunction<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletGroupsConsumer<>(this), ErrorStackTracePrinter.INSTANCE);
    }

    public void reloadWallets() {
        // Search text and filters are reset, and the view is told, before resubscribing, so the
        // filter chips and the unfiltered list agree.
        searchQuery = "";
        activeFilters.clear();

        FilterView view = viewState;
        view.selectFilters(activeFilters);

        // Read once into a local, so the null check and the dispose act on the same object.
        final Disposable currentSearchSubscription = searchSubscription;

        if (currentSearchSubscription != null) {
            Extensions.disposeIfNotDisposed(currentSearchSubscription);
        }

        // The combined list can emit in bursts as each of the four sources updates; debounce waits
        // for 300 ms of quiet and passes only the last list, so three emissions 100 ms apart yield
        // one. Errors go to StackTraceLogger, completion is ignored, and the subscriber requests
        // an unbounded count of items.
        searchSubscription = buildWalletItems()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        groups -> {
                            // Rows go straight to the view here, skipping applyFilters and the
                            // no-result flag set by showItems; query and filters were just
                            // cleared, so there is nothing to filter.
                            FilterView walletsView = viewState;
                            walletsView.showItems(groups, true);
                        },
                        StackTraceLogger.INSTANCE,
                        Functions.EMPTY_ACTION,
                        io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }

    /**
     * Emits a new list each time any of the four sources emits, once all four have emitted at
     * least once (combineLatest); as a side effect, each emission refreshes allItems and
     * selectedItems.
     */
    public final Flowable<List<WalletListItem>> buildWalletItems() {
        final Flowable walletsFlow = getAllWalletsUseCase.getWallets(false, true);
        final Flowable assetsFlow = GetAssetsUseCase.getAssetsDefault(getAssetsUseCase, false, 1);
        final Flowable ethAccountsFlow = getEthAccountsUseCase.invoke();
        final Flowable eosFlow = getEosWalletsUseCase.getWallets();
        return Flowable.combineLatest(walletsFlow, assetsFlow, ethAccountsFlow, eosFlow,
                WalletsCombiner.INSTANCE)
                .map(it -> {
                    List assetRows = (List) it;
                    ArrayList<WalletListItem> items = new ArrayList<>();
                    // Only Group and EmptyGroup rows are kept, so allItems holds top-level groups
                    // and no Item or Button rows.
                    final Iterator iterator = assetRows.iterator();
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        if (next instanceof Group || next instanceof EmptyGroup) {
                            items.add((WalletListItem) next);
                        }
                    }
                    // allItems is replaced on every emission, so later calls to toggleFilter
                    // filter the newest groups.
                    allItems = items;

                    // Only checked groups count as selected
                    ArrayList<WalletListItem> checkedItems = new ArrayList<>();
                    // A row counts only through its own checked flag; a Group that is not itself
                    // checked is left out, whatever its children hold.
                    for (WalletListItem item : items) {
                        if (item instanceof EmptyGroup && ((EmptyGroup) item).checked
                                || item instanceof Group && ((Group) item).checked) {
                            checkedItems.add(item);
                        }
                    }
                    selectedItems = checkedItems;

                    // The returned list holds copy() results, not the rows stored in allItems.
                    List<WalletListItem> clones = new ArrayList<>(Extensions.collectionSizeOrDefault(allItems, 10));
                    for (Object item : allItems) {
                        clones.add(((WalletListItem) item).copy());
                    }

                    return clones;
                });
    }

    // Single counterpart of the combined wallet list, mapped together with the given string
    public static final Single loadWalletItems(WalletListPresenter presenter, String query) {
        // Each source is cut to its first value, so the Single fires once and fails if any source
        // completes empty; zip then waits for all four.
        Single walletsSingle = presenter.getAllWalletsUseCase.getWallets(false, true).firstOrError();
        Single assetsSingle = GetAssetsUseCase.getAssetsDefault(presenter.getAssetsUseCase, false, 1).firstOrError();
        Single ethAccountsSingle = presenter.getEthAccountsUseCase.invoke().firstOrError();
        return Single.zip(walletsSingle, assetsSingle, ethAccountsSingle, presenter.getEosWalletsUseCase.getWallets().firstOrError(),
                CombineWalletsFunction.INSTANCE)
                .map(new BuildItemListFunction<>(presenter, query));
    }

    /**
     * Each call flips membership in activeFilters; only turning a filter on is reported to
     * analytics.
     */
    public final void toggleFilter(FilterType filterType) {
        if (activeFilters.contains(filterType)) {
            activeFilters.remove(filterType);
        } else {
            // The type is added before the switch, so an unmapped type stays in the set when
            // NoWhenBranchMatchedException is thrown.
            activeFilters.add(filterType);
            String filterName;
            switch (filterType) {
                case COINS: {
                    filterName = "coins";
                    break;
                }
                case ETH_TOKENS: {
                    filterName = "eth_tokens";
                    break;
                }
                case EOS_TOKENS: {
                    filterName = "eos_tokens";
                    break;
                }
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // The event add_wallets_filter_on carries the filter under the key type; for example,
            // ETH_TOKENS is sent as eth_tokens.
            Bundle bundle = new Bundle();
            bundle.putString("type", filterName);
            getAnalytics().track("add_wallets_filter_on", bundle);
        }

        FilterView view = viewState;
        view.selectFilters(activeFilters);
        // Filtering always starts from allItems, not from the previous result, so turning a filter
        // off brings back the rows it had hidden.
        List<? extends WalletListItem> filteredItems = applyFilters(allItems, searchQuery, activeFilters);
        showItems(filteredItems, true);
    }

    /**
     * Sends copies to the view, then shows the no-result message only when the list is empty and
     * there is search text; an empty list caused by filters alone is shown with no message.
     */
    public final void showItems(List<? extends WalletListItem> items, boolean display) {

        final List<WalletListItem> clonedItems = new ArrayList<>(Extensions.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            clonedItems.add(((WalletListItem) item).copy());
        }

        FilterView view = viewState;
        view.showItems(clonedItems, display);
        FilterView view1 = viewState;
        view1.showNoSearchResult(items.isEmpty() && (searchQuery.length() > 0));
    }

    /**
     * Chains text then type filtering when both apply, uses either one alone, or returns the input
     * unchanged. The branch is chosen from the presenter's activeFilters field, while filterByType
     * receives the activeFilters parameter; toggleFilter passes the field for both.
     */
    public final List<WalletListItem> applyFilters(List<? extends WalletListItem> items, String query, Set<? extends FilterType> activeFilters) {
        if (query.length() > 0 && !this.activeFilters.isEmpty()) {
            return filterByType(filterByQuery(items, query), activeFilters);
        } else if (query.length() > 0) {
            return filterByQuery(items, query);
        } else if (!this.activeFilters.isEmpty()) {
            return filterByType(items, activeFilters);
        } else {
            // With no text and no filters, the same list object is returned rather than a copy;
            // showItems copies it before display.
            return (List<WalletListItem>) items;
        }
    }

    // Keeps items whose own asset, or an account of their group, matches the query
    public final List<WalletListItem> filterByQuery(List<? extends WalletListItem> items, String query) {

        List<WalletListItem> filteredItems = new ArrayList<>();

        for (WalletListItem item : items) {

            boolean shouldAdd = false;

            // An EmptyGroup has no accounts, so only its own asset is tested.
            if (item instanceof EmptyGroup) {

                shouldAdd = matchesQuery(((EmptyGroup) item).asset, query);

            } else if (item instanceof Item) {

                // The labelled block scans items for the row whose id equals groupId, leaving
                // group set to that row, or to null when none matches.
                Object group = items;
                loop2:
                {
                    for (Object element : (Iterable) group) {
                        WalletListItem it = (WalletListItem) element;
                        if (!r0.s.c.j.a(it.getId(), ((Item) item).groupId))
                            continue;
                        group = it;
                        break loop2;
                    }
                    group = null;
                }

                // Only a parent that is a Group is searched; a missing parent or an EmptyGroup
                // parent leaves shouldAdd false, so the row is dropped.
                if (group instanceof Group) {
                    for (WalletListItem it : ((Group) group).groupItems) {
                        if ((it instanceof Item)
                                && matchesQuery(((Item) it).asset, query)) {
                            shouldAdd = true;
                            break;
                        }
                    }
                }

            } else if (item instanceof Button) {

                // Same parent lookup as for Item rows, keyed on the Button's groupId.
                Object group = items;
                loop6:
                {
                    for (Object element : (Iterable) group) {
                        WalletListItem it = (WalletListItem) element;
                        if (!r0.s.c.j.a(it.getId(), ((Button) item).groupId))
                            continue;
                        group = it;
                        break loop6;
                    }
                    group = null;
                }

                if (group instanceof Group) {
                    for (WalletListItem it : ((Group) group).groupItems) {
                        if ((it instanceof Item)
                                && matchesQuery(((Item) it).asset, query)) {
                            shouldAdd = true;
                            break;
                        }
                    }
                }

            } else if (item instanceof Group) {
                shouldAdd = false;

                // Non-Item children are skipped, and the loop stops at the first child whose asset
                // matches.
                for (WalletListItem it : ((Group) item).groupItems) {

                    if ((it instanceof Item)
                            && matchesQuery(((Item) it).asset, query)) {
                        shouldAdd = true;
                    } else {
                        continue;
                    }
                    break;
                }
            } else {
                // Any other WalletListItem subtype ends filtering with an exception instead of
                // being dropped.
                throw new kotlin.NoWhenBranchMatchedException();
            }

            if (shouldAdd) {
                filteredItems.add(item);
            }
        }

        return filteredItems;
    }

    // Keeps items whose own asset, or an account of their group, passes the active filters
    public final List<WalletListItem> filterByType(List<? extends WalletListItem> items, Set<? extends FilterType> activeFilters) {
        List<WalletListItem> filteredItems = new ArrayList<>();

        for (WalletListItem item : items) {

            boolean shouldAdd;

            // Mirrors filterByQuery with matchesFilters as the test, so a Group appears under
            // ETH_TOKENS when any of its accounts is an ETH token.
            if (item instanceof EmptyGroup) {

                shouldAdd = matchesFilters(((EmptyGroup) item).asset, activeFilters);

            } else if (item instanceof Item) {

                shouldAdd = false;

                // Parent lookup by groupId, as in filterByQuery; no parent found means the row is
                // dropped.
                Object group = items;
                loop2:
                {
                    for (Object element : (Iterable) group) {
                        WalletListItem it = (WalletListItem) element;
                        if (!r0.s.c.j.a(it.getId(), ((Item) item).groupId))
                            continue;
                        group = it;
                        break loop2;
                    }
                    group = null;
                }

                if (group instanceof Group) {
                    for (WalletListItem it : ((Group) group).groupItems) {
                        if ((it instanceof Item)
                                && matchesFilters(((Item) it).asset, activeFilters)) {
                            shouldAdd = true;
                            break;
                        }
                    }
                }

            } else if (item instanceof Button) {

                shouldAdd = false;

                Object group = items;
                loop4:
                {
                    for (Object element : (Iterable) group) {
                        WalletListItem it = (WalletListItem) element;
                        if (!r0.s.c.j.a(it.getId(), ((Button) item).groupId))
                            continue;
                        group = it;
                        break loop4;
                    }
                    group = null;
                }

                if (group instanceof Group) {
                    for (WalletListItem it : ((Group) group).groupItems) {
                        if ((it instanceof Item)
                                && matchesFilters(((Item) it).asset, activeFilters)) {
                            shouldAdd = true;
                            break;
                        }
                    }
                }

            } else if (item instanceof Group) {

                shouldAdd = false;

                for (WalletListItem it : ((Group) item).groupItems) {
                    if ((it instanceof Item)
                            && matchesFilters(((Item) it).asset, activeFilters)) {
                        shouldAdd = true;
                    } else {
                        continue;
                    }
                    break;
                }
            } else {
                // Unknown row subtypes throw here too.
                throw new kotlin.NoWhenBranchMatchedException();
            }

            if (shouldAdd) {
                filteredItems.add(item);
            }
        }

        return filteredItems;
    }

    /**
     * Several filters combine as OR: {COINS, EOS_TOKENS} accepts a WALLET asset and an EOS TOKEN
     * asset but rejects an ETH TOKEN asset. COINS also takes the UNKNOWN category, while each
     * token filter needs both the family and the TOKEN category.
     */
    public final boolean matchesFilters(Asset asset, Set<? extends FilterType> filters) {
        return (filters.contains(FilterType.COINS) && (asset.category == AccountType.WALLET || asset.category == AccountType.UNKNOWN))
                || (filters.contains(FilterType.ETH_TOKENS) && asset.family == CoinType.ETH && asset.category == AccountType.TOKEN)
                || (filters.contains(FilterType.EOS_TOKENS) && asset.family == CoinType.EOS && asset.category == AccountType.TOKEN);
    }

    /**
     * Case-insensitive substring test on name, short name or contract; for example, query ab
     * matches an asset whose short name is ABC.
     */
    public final boolean matchesQuery(Asset asset, String query) {
        return (StringsKt.contains(asset.name, query, true) || StringsKt.contains(asset.shortName, query, true)
                || StringsKt.contains(asset.contract, query, true));
    }

    /**
     * Used by expandEthGroup to find the ETH group among allItems.
     */
    public final boolean isEthGroup(WalletListItem item) {
        return item instanceof Group && ((Group) item).family == Group.Family.ETH;
    }

    // display falls back to false when bit 2 of the mask is set
    public static void showItemsWithDefault(WalletListPresenter walletListPresenter, List list, boolean display, int defaultsMask) {
        // A mask of 2 or 3 forces display to false; a mask of 0 or 1 keeps the caller's value.
        if ((defaultsMask & 2) != 0) {
            display = false;
        }
        walletListPresenter.showItems(list, display);
    }

    /**
     * Marks the ETH group, and its account with the given index, as checked, then adds the group
     * to selectedItems; nothing changes when allItems has no ETH group.
     */
    public final void expandEthGroup(int accountIndex) {
        WalletListItem ethGroup = null;
        // The first ETH group wins if allItems holds more than one.
        for (WalletListItem item : allItems) {
            if (isEthGroup(item)) {
                ethGroup = item;
                break;
            }
        }
        WalletListItem walletItem = ethGroup;
        if (walletItem != null) {
            Group group = walletItem instanceof Group ? (Group) walletItem : null;
            WalletListItem account = null;

            Iterable list;
            if (group != null) {
                list = group.groupItems;
            } else {
                list = null;
            }
            if (list != null) {
                for (Object element : list) {
                    WalletListItem it = (WalletListItem) element;
                    if ((it instanceof Item
                            && ((Item) it).accountIndex == accountIndex)) {
                        account = it;
                        break;
                    }
                }
            }

            // If no account has that index, no account is marked, but the group below is still
            // checked.
            if (account instanceof Item) {
                ((Item) account).checked = true;
            }
            // The flags change the rows held in allItems, not the copies the view already
            // received.
            if (walletItem instanceof Group) {
                ((Group) walletItem).checked = true;
            }

            // selectedItems is rebuilt with the ETH group appended, and the result is stored back.
            Collection collection = r0.n.g.L(selectedItems);
            ((ArrayList) collection).add(walletItem);
            selectedItems = (List) collection;
        }
    }

    /**
     * Bitcoin wallets yield 1 unless their address type is P2PKH, in which case they yield 0; ETH
     * wallets and tokens yield their accountIndex, so account 2 gives 2; any other coin gives 0.
     */
    public static final int getSignatureCount(WalletListPresenter walletListPresenter, Coin coin) {
        if (coin instanceof BtcWallet) {
            return ((BtcWallet) coin).getAddressType() != BtcWallet.AddressType.P2PKH ? 1 : 0;
        } else if (coin instanceof EthWallet) {
            return ((EthWallet) coin).accountIndex;
        } else {
            return coin instanceof EthToken ? ((EthToken) coin).accountIndex : 0;
        }
    }

}
