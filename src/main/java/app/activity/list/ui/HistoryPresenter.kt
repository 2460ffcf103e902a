/*
 * Drives a transaction history screen: it takes a sync manager and a history source from the app
 * component and subscribes to both when started. Results from both subscriptions are handled on
 * the main thread. The current search text in searchQuery decides whether allItems is shown
 * directly or is first filtered by SearchPredicate, which checks transactions through
 * matchesQuery. showItems then turns any list into day-grouped rows with date headers, or into the
 * empty or no-result message, and passes them to the view.
 */
package app.activity.list.ui

import app.base.BasePresenter
import app.di.AppComponent
import app.history.TransactionSource
import app.history.entry.HistoryDateEntry
import app.history.entry.HistoryEntry
import app.history.entry.HistoryExchangeEntry
import app.history.entry.HistoryTransactionEntry
import app.wallet.model2.Transaction
import app.domain.usecase.WalletSyncManager
import com.dordeza.android.App
import io.reactivex.internal.functions.Functions
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax as v
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

class HistoryPresenter : BasePresenter<HistoryView>() {

    lateinit var syncManager: WalletSyncManager
    lateinit var historyCache: TransactionSource
    /**
     * Current search text. Empty means no filtering, and it also makes showItems pick the
     * empty-history message over the no-results message.
     */
    @JvmField var searchQuery = ""
    @JvmField var viewAttached = false
    /**
     * Full unfiltered list that setSearchQuery shows directly or filters. It starts empty.
     */
    @JvmField var allItems: List<HistoryEntry> = emptyList()

    /**
     * Dependencies are resolved from the app component during construction, so that component must
     * be ready before the presenter is created.
     */
    init {
        val component = App.getAppComponent() as AppComponent
        component.prefsHolderProvider.get()
        historyCache = component.historyCacheProvider.get()
        syncManager = component.syncManagerProvider.get()
    }

    override fun onStart() {
        super.onStart()
        // Sync state changes are delivered on the main thread to a HistoryEventConsumer bound to
        // this presenter.
        val subscribe = syncManager
            .observeSyncState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                HistoryEventConsumer<Any>(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                v.INSTANCE
            )
        addDisposable(subscribe)
        // Debounce keeps only the last history emission of any 300 ms burst. For example, three
        // updates 100 ms apart reach HistoryLoadCallback once, 300 ms after the third.
        val subscribe1 = historyCache.getAllHistory()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                HistoryLoadCallback<Any>(this),
                ErrorLogger.INSTANCE,
                Functions.EMPTY_ACTION,
                v.INSTANCE
            )
        addDisposable(subscribe1)
    }

    override fun attachView(view: HistoryView) {
        super.attachView(view)
        viewAttached = true
    }

    override fun onStop() {
        view.showHistoryLoading()
    }

    /**
     * Returns true when any searchable field contains query. A null transaction never matches, so
     * an exchange entry with one side missing can still match on its other side.
     */
    fun matchesQuery(
        transaction: Transaction?,
        query: String
    ): Boolean {
        if (transaction == null) return false
        val date = Date(transaction.date)
        // Day and month in the default locale. For example, a transaction on the fifth of March
        // formats as 05.03, so the query 05.0 matches.
        if (SimpleDateFormat("dd.MM", Locale.getDefault())
                .format(date)
                .contains(query)
        ) {
            return true
        }
        // Address, coin name and hash are lowercased with the English locale before the contains
        // check. The query itself is used as passed.
        val english = Locale.ENGLISH
        val from = transaction.addressFrom
        val lowerCase = from.toLowerCase(english)
        if (lowerCase.contains(query)) {
            return true
        }
        val to = transaction.addressTo
        val lowerCase1 = to.toLowerCase(english)
        if (lowerCase1.contains(query)) {
            return true
        }
        val coinName = transaction.coinName
        val lowerCase2 = coinName.toLowerCase(english)
        if (lowerCase2.contains(query)) {
            return true
        }
        val hash = transaction.hash
        val lowerCase3 = hash.toLowerCase(english)
        if (lowerCase3.contains(query)) {
            return true
        }
        // Amount is compared in its plain string form, without exponent notation.
        val str = transaction.amount.toPlainString()
        if (str.contains(query)) {
            return true
        }
        return false
    }

    /**
     * Filters the given entries with SearchPredicate and gathers the matches into a new ArrayList
     * via ListCollector. It then switches to the main thread through ObserveOnTransformer and
     * renders the result with showItems.
     */
    fun filterItems(
        entries: kotlin.collections.List<HistoryEntry>,
    ) {
        Objects.requireNonNull(entries, "source is null")
        val disposable = Observable.fromIterable(entries).filter(SearchPredicate()).collect(
            java.util.concurrent.Callable<MutableList<HistoryEntry>> { ArrayList() },
            ListCollector
        )
            .compose(ObserveOnTransformer)
            .subscribe(
                { result -> showItems(result) },
                Functions.ON_ERROR_MISSING
            )
        // Registered through addDisposable, like the subscriptions made in onStart.
        addDisposable(disposable)
    }

    /**
     * A null query is treated as empty. An empty query shows allItems at once, and any other query
     * goes through the asynchronous filter.
     */
    fun setSearchQuery(str: String?) {
        searchQuery = str ?: ""
        if (searchQuery.isEmpty()) {
            showItems(allItems)
        } else {
            filterItems(allItems)
        }
    }

    /**
     * Keeps every entry while the query is empty. Otherwise, transaction entries match on their
     * transaction and exchange entries match if either side matches. All other entry kinds, such
     * as date headers, are dropped.
     */
    inner class SearchPredicate() : io.reactivex.functions.Predicate<HistoryEntry> {

        override fun test(entry: HistoryEntry): Boolean {
            return if (searchQuery.isEmpty()) {
                true
            } else {
                if (entry is HistoryTransactionEntry) {
                    matchesQuery(entry.transaction, searchQuery)
                } else if (entry is HistoryExchangeEntry) {
                    matchesQuery(entry.transactionFrom, searchQuery)
                            || matchesQuery(entry.transactionTo, searchQuery)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Given entries, builds a new list in which each entry is preceded by a HistoryDateEntry for
     * its day when that day has no header yet. Given none, an empty query shows the empty-history
     * message and a non-empty query shows the no-results message.
     */
    @JvmName("showItems2")
    fun showItems(
        entries: kotlin.collections.List<HistoryEntry>
    ) {
        if (entries.isEmpty()) {
            if (searchQuery.isEmpty()) {
                view.showEmptyHistoryMessage()
                view.hideNoSearchResultMessage()
            } else {
                view.hideEmptyHistoryMessage()
                view.showNoSearchResultMessage()
            }
        } else {
            val list = arrayListOf<HistoryEntry>()
            val format = SimpleDateFormat("d MMM, yyyy", Locale.getDefault())
            for (entry in entries) {
                val dateStr = format.format(Date(entry.getSortDate()))
                // Add a date header the first time a day appears
                val found = list.firstOrNull { it is HistoryDateEntry && it.date == dateStr }
                if (found == null) {
                    list.add(HistoryDateEntry(entry.getSortDate(), dateStr))
                }
                list.add(entry)
            }
            view.let {
                it.hideNoSearchResultMessage()
                it.hideEmptyHistoryMessage()
                it.showHistory(list)
            }
        }
    }
}
