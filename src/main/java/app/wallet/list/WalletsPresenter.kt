/*
 * Presenter for the wallet list screen. On attach it merges wallets, the first selected promo
 * card, a flag from walletsCache, the edit-mode stream, sync state and stakes through
 * WalletListCombiner into a list of items, debounces it and hands it to the view on the main
 * thread. The last emitted list is kept in items, and listMode decides whether the whole list or a
 * single group's children are shown. setEditMode updates the view at once from flagged copies of
 * items and then pushes the new mode into the merged stream, which emits again.
 */
package app.wallet.list

import app.analytics.disposeIfNotDisposed
import app.analytics.trackEvent
import app.base.mvp.BasePresenter
import app.di.AppComponent
import app.domain.usecase.WalletSyncManager
import app.history.FlagSource
import app.promo.card.FirstCardWrapper
import app.promo.card.PromoGatewayHolder
import app.ton.briverix.StakeRepository
import app.wallet.group.Grouping
import app.wallet.group.ListItem
import app.wallet.usecase.WalletRemover
import app.wallet.usecase.WalletOperation
import app.wallet.usecase.WalletsTypeOrderUseCase
import app.wallet.usecase.WalletsUseCase
import com.arellomobile.mvp.MvpView
import com.dordeza.android.App
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class WalletsPresenter: BasePresenter<ActivityView>() {

    lateinit var getAllInvestsUseCase: StakeRepository
    lateinit var walletsPreferences: WalletRemover
    lateinit var walletsSortUseCase: WalletsTypeOrderUseCase
    lateinit var walletsFilterUseCase: WalletOperation
    lateinit var getAllWalletsUseCase: WalletsUseCase
    lateinit var walletsCache: FlagSource
    lateinit var promoCardGateway: PromoGatewayHolder
    lateinit var getPromoCardUseCase: PromoGatewayHolder
    lateinit var syncManager: WalletSyncManager

    /**
     * Every dependency is pulled from the application component when the presenter is built. The
     * two PromoGatewayHolder fields each wrap their own promoGateway.get() result, and only
     * getPromoCardUseCase is read by loadWallets.
     */
    init {
        val component = App.getAppComponent() as AppComponent
        prefsHolder = component.prefsHolder.get()
        getAllInvestsUseCase = component.provideNonceUseCase()
        getAllWalletsUseCase = component.provideRefreshUseCase()
        getPromoCardUseCase = PromoGatewayHolder(component.promoGateway.get())
        promoCardGateway = PromoGatewayHolder(component.promoGateway.get())
        walletsSortUseCase = WalletsTypeOrderUseCase(
            component.provideRefreshUseCase(),
            component.transactionRepository.get(),
            component.walletRepository.get(),
            component.cryptoRepository.get(),
            component.settingsRepository.get(),
        )
        walletsPreferences = component.provideRemoveWalletUseCase()
        walletsFilterUseCase = WalletOperation(
            component.provideRefreshUseCase(),
            component.transactionRepository.get(),
            component.walletRepository.get(),
            component.cryptoRepository.get(),
            component.dappRepository.get(),
            component.accountRepository.get(),
            component.balanceRepository.get(),
            component.settingsRepository.get(),
            component.promoGateway.get(),
            component.eosGateway.get(),
            component.tokenRepository.get(),
            component.contactRepository.get(),
            component.notificationRepository.get(),
            component.xinFinGateway.get(),
            component.elbeVikGateway.get()
        )
        walletsCache = component.flagSource.get()
        syncManager = component.walletSyncManager.get()
    }

    override fun attachView(view: MvpView?) {
        super.attachView(view)
        // Each attach starts a fresh stream, because detachView disposes the previous one.
        loadWallets()
    }

    override fun detachView(view: MvpView?) {
        super.detachView(view)
        walletsSubscription?.disposeIfNotDisposed()
    }

    override fun onDestroy() {
        // Publishing false resets edit mode for any stream still listening. The editMode flag
        // itself is left as it is.
        editModeSubject.onNext(false)
    }

    /**
     * Holds the stream started by loadWallets, so that a reload or detach can stop it.
     */
    @JvmField var walletsSubscription: Disposable? = null
    /**
     * Holds the last list emitted by the stream or built by setEditMode. displayItems falls back
     * to it when the selected group has disappeared.
     */
    @JvmField var items: List<ListItem> = emptyList()
    @JvmField var listMode: Grouping = Grouping.Flat
    @JvmField val editMode: AtomicBoolean = AtomicBoolean()
    /**
     * It starts with false, because combineLatest emits nothing until every source has produced a
     * value.
     */
    private val editModeSubject = BehaviorProcessor.createDefault(false)

    // Returns copies of all items, including the wallets inside groups.
    fun copyItems(items: List<ListItem>): List<ListItem> {
        // Each group's children are cast to RegularWallet, except TonGroup, whose children may
        // also be Stake. Any other child type throws ClassCastException. Footer and add-button
        // items are returned as they are. setEditMode changes editMode on the result, so the
        // objects already shown by the view are not touched.
        return items.map { item ->
            when (item) {
                is ListItem.WalletGroup.BtcGroup -> item.copy(
                    groupItems = item.groupItems.map { wallet ->
                        (wallet as ListItem.Wallet.RegularWallet).copy()
                    }.toMutableList()
                )
                is ListItem.WalletGroup.EthWalletGroup -> item.copy(
                    groupItems = item.groupItems.map { wallet ->
                        (wallet as ListItem.Wallet.RegularWallet).copy()
                    }.toMutableList()
                )
                is ListItem.WalletGroup.EthTokenGroup -> item.copy(
                    groupItems = item.groupItems.map { wallet ->
                        (wallet as ListItem.Wallet.RegularWallet).copy()
                    }.toMutableList()
                )
                is ListItem.WalletGroup.TonGroup -> item.copy(
                    groupItems = item.groupItems.map { wallet ->
                        (wallet as? ListItem.Wallet.RegularWallet)?.copy()
                            ?: (wallet as ListItem.Wallet.Stake).copy()
                    }.toMutableList()
                )
                is ListItem.Wallet.RegularWallet -> item.copy()
                is ListItem.Wallet.Stake -> item.copy()
                is ListItem.InactiveEos -> item.copy()
                is ListItem.Promo -> item.copy()
                is ListItem.ListFooter -> item
                is ListItem.Skeleton -> item.copy()
                is ListItem.AddButton -> item
            }
        }.toMutableList()
    }

    fun loadWallets() {
        // This drops any running stream, so repeated calls never leave two streams feeding the
        // view.
        walletsSubscription?.disposeIfNotDisposed()
        // An emission happens once all six sources have emitted, and again on any later change.
        // The 300 ms debounce collapses a burst of changes into its last list.
        walletsSubscription = Flowable.combineLatest(
            getAllWalletsUseCase.getWallets(false, false),
            getPromoCardUseCase.promoGateway.observeSelectedPromos().map(FirstCardWrapper.INSTANCE),
            walletsCache.observeFlag(),
            editModeSubject,
            syncManager.observeSyncState(),
            getAllInvestsUseCase.loadStakes(),
            WalletListCombiner<Any, Any, Any, Any, Any, Any, List<ListItem>>(this)
        )
            .debounce(300, TimeUnit.MILLISECONDS)
            // A failed source is logged and the sources are subscribed again after the debounce
            // interval, so the list keeps updating.
            .doOnError(Throwable::printStackTrace)
            .retryWhen { errors -> errors.delay(300, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newItems ->
                items = newItems
                // The toolbar action follows the editMode flag, so a refresh during editing keeps
                // the done button.
                if (editMode.get()) {
                    view.showEditModeDone()
                } else {
                    view.showManageWallets()
                }
                // The current listMode is reused, so an open group stays open across refreshes.
                displayItems(newItems, listMode)
            }, Throwable::printStackTrace)
    }

    fun setEditMode(value: Boolean) {
        // The flag is set before anything else, so a stream emission that arrives afterwards picks
        // the matching toolbar action.
        editMode.set(value)
        val listItems = copyItems(items).map { item ->
            if (item is ListItem.WalletGroup) {
                // Children of groups are flagged as well, so they show the same mode when the
                // group is opened.
                item.groupItems.forEach {
                    it.editMode = value
                }
            }
            item.editMode = value
            item
        }
        items = listItems
        if (value) {
            view.showEditModeDone()
            analytics.trackEvent("wallets_screen_edit_wallets")
        } else {
            view.showManageWallets()
            analytics.trackEvent("wallets_screen_edit_done")
        }
        // The view is updated at once, without waiting for the 300 ms debounce.
        displayItems(listItems, listMode, animateItems = true)
        // The stream emits again after the debounce and replaces items with a freshly combined
        // list.
        editModeSubject.onNext(value)
    }

    fun displayItems(items: List<ListItem>, grouping: Grouping, animateItems: Boolean = true) {
        var listItems: MutableList<ListItem> = when (grouping) {
            is Grouping.Flat -> {
                items.toMutableList()
            }
            is Grouping.Subgroup -> {
                // The group is matched by itemId, because the item objects are replaced on every
                // emission.
                val group = items.firstOrNull { it is ListItem.WalletGroup && it.itemId == grouping.group.itemId } as? ListItem.WalletGroup
                if (group == null) {
                    // The selected group is gone, fall back to the flat list
                    listMode = Grouping.Flat
                    // The stored items are redrawn, not the argument, and without animation. For
                    // example, if the open TonGroup is missing from a new emission, the flat list
                    // is shown.
                    displayItems(this.items, listMode, animateItems = false)
                    return
                } else {
                    group.groupItems.toMutableList()
                }
            }
        }
        // Extra rows are added only to a non-empty list, and only once each. For example, a group
        // of 3 wallets becomes 5 rows, ending with the add button and then the footer. An empty
        // list stays empty and turns on the empty state.
        if (listItems.isNotEmpty()) {
            if (listItems.firstOrNull { it is ListItem.AddButton } == null) {
                listItems.add(ListItem.AddButton())
            }
            if (listItems.firstOrNull { it is ListItem.ListFooter } == null) {
                listItems.add(ListItem.ListFooter())
            }
        }
        view.showItems(listItems, grouping, animateItems)
        view.setEmptyStateShown(listItems.isEmpty())
    }
}
