/*
 * Presents market rates in one of two tabs, top five or watchlist, by combining a stream of rate
 * lists with that tab's loading state and rendering an error, an empty message, placeholder rows
 * or the list. The sync methods push Loading, then Loaded or Failed, into a BehaviorProcessor per
 * tab and mirror each value into a field that the guards read. attachView selects the remembered
 * tab and subscribes to it. refresh starts both syncs. onDestroy disposes every subscription.
 */
package app.market.rates

import app.analytics.disposeIfNotDisposed
import app.analytics.observeOnMainFlowable
import app.base.BasePresenter
import app.market.model.RateFilter
import app.market.model.RatesListItem
import app.market.model2.MarketRate
import app.market.watchlist.GatewayHolder
import app.market.watchlist.MarketGatewayWrapper
import app.market.watchlist.usecase.MarketWatchlistFactory
import app.market.watchlist.usecase.WatchlistGatewayHolder
import com.dordeza.android.App
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MarketRatesPresenter : BasePresenter<MarketView>() {
    @Inject
    lateinit var getMarketTopFiveRatesUseCase: MarketGatewayWrapper

    @Inject
    lateinit var syncMarketTopFiveRatesUseCase: GatewayHolder

    @Inject
    lateinit var getMarketTopFiveWatchlistUseCase: WatchlistGatewayHolder

    @Inject
    lateinit var syncMarketWatchlistUseCase: MarketWatchlistFactory

    /**
     * Each job is disposed before it is replaced, so at most one of each kind is active at a time.
     */
    private var ratesLoadJob: Disposable? = null
    private var topFiveSyncJob: Disposable? = null
    private var watchlistSyncJob: Disposable? = null

    init {
        App.getAppComponent().inject(this)
    }

    /**
     * attachView reads this value, so attaching again restores the last selected tab.
     */
    @JvmField var selectedMode: RateFilter = RateFilter.TOP_5

    /**
     * These processors start without a value, and combineLatest emits only after every source has
     * emitted. Until a sync pushes a state, the chosen tab therefore renders nothing.
     */
    private val topFiveState = BehaviorProcessor.create<RatesState.LoadingState>()
    private val watchlistState = BehaviorProcessor.create<RatesState.LoadingState>()

    /**
     * These hold the last state pushed to the matching processor, so the sync guards can check it
     * synchronously.
     */
    private var topFiveLoadingState: RatesState.LoadingState = RatesState.LoadingState.IdleState()
    private var watchlistLoadingState: RatesState.LoadingState = RatesState.LoadingState.IdleState()

    /**
     * No sync is started here. Rows appear once refresh or a sync method pushes a loading state.
     */
    override fun attachView(view: com.arellomobile.mvp.MvpView) {
        super.attachView(view)
        selectMode(selectedMode)
        loadRates(selectedMode)
    }

    override fun onDestroy() {
        disposables.dispose()
        ratesLoadJob?.disposeIfNotDisposed()
        topFiveSyncJob?.disposeIfNotDisposed()
        watchlistSyncJob?.disposeIfNotDisposed()
    }

    /**
     * Both tabs are synced whatever the selected mode. Each sync skips itself while it is in
     * flight or while it is still fresh.
     */
    override fun refresh() {
        syncTopFive()
        syncWatchlist()
    }

    /**
     * chartData is copied into a new list, so the view gets a list instance of its own. Header
     * items are passed through unchanged.
     */
    private fun showRates(rates: List<RatesListItem>) {
        view.showEmptyListMessage(rates.isEmpty())
        view.showItemsList(rates.map {
            when (it) {
                is RatesListItem.Rate -> it.copy(chartData = it.chartData?.toList())
                is RatesListItem.Header -> it
            }
        })
    }

    /**
     * Any RateFilter other than TOP_5 or WATCHLIST yields an error Flowable. The 50 ms debounce
     * merges bursts into one render, for example a new rate list and a Loaded state that arrive
     * together.
     */
    fun loadRates(mode: RateFilter) {
        ratesLoadJob?.disposeIfNotDisposed()

        ratesLoadJob = when (mode) {
            RateFilter.TOP_5 -> {
                Flowable.combineLatest(
                    getMarketTopFiveRatesUseCase().map(RateMapper.toRates),
                    topFiveState,
                    RatesStateCombiner.ratesAndStateFirst
                )
            }

            RateFilter.WATCHLIST -> {
                Flowable.combineLatest(
                    getMarketTopFiveWatchlistUseCase().map(RateMapper.toWatchlist),
                    watchlistState,
                    RatesStateCombiner.ratesAndStateSecond
                )
            }

            else -> Flowable.error<RatesState>(IllegalStateException())
        }
            .debounce(50, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer)

            .subscribe { ratesState ->
                val rates = ratesState.rates
                val loadingState = ratesState.loadingState
                // Rates take priority over state: non-empty rates are shown even after a failed
                // sync. Empty rates lead to an error with retry when the sync Failed, an empty
                // message when it Loaded, and placeholders otherwise.
                when {
                    //no data, loading failed

                    rates.isEmpty() && loadingState is RatesState.LoadingState.Failed -> {
                        view.showLoadingError { refresh() }
                    }

                    //loaded, but nothing to show

                    rates.isEmpty() && loadingState is RatesState.LoadingState.Loaded -> {
                        view.hideLoadingError()
                        showRates(emptyList())
                    }

                    //no loaded data yet, shimmers

                    rates.isEmpty() -> {
                        view.hideLoadingError()
                        // These five Header rows are the shimmer placeholders. The list is
                        // non-empty, so the empty-list message stays hidden.
                        showRates(List(5) { RatesListItem.Header })
                    }

                    //loaded

                    else -> {
                        view.hideLoadingError()
                        showRates(rates)
                    }
                }
            }
    }

    /**
     * This only records the mode and updates the tab. loadRates must be called separately to
     * switch the data.
     */
    fun selectMode(mode: RateFilter) {
        selectedMode = mode
        view.selectTab(mode)
    }

    /**
     * A Loaded state from 10 s ago makes this return early. After 31 s the sync runs again. Failed
     * and Idle are never fresh, so a retry after a failure goes ahead at once.
     */
    fun syncTopFive() {
        if (topFiveLoadingState is RatesState.LoadingState.Loading) return
        if (topFiveLoadingState.isFresh()) return

        view.hideLoadingError()
        // The field is assigned inside also before onNext is called, so a second call made during
        // the request sees Loading and returns.
        topFiveState.onNext(RatesState.LoadingState.Loading().also { topFiveLoadingState = it })

        topFiveSyncJob?.disposeIfNotDisposed()
        topFiveSyncJob = syncMarketTopFiveRatesUseCase()
            .subscribe(
                { topFiveState.onNext(RatesState.LoadingState.Loaded().also { topFiveLoadingState = it }) },
                {
                    // Pushing Failed lets the subscriber in loadRates show the retry error when no
                    // rates are available.
                    it.printStackTrace()
                    topFiveState.onNext(RatesState.LoadingState.Failed().also { topFiveLoadingState = it })
                }
            )
    }

    /**
     * This mirrors syncTopFive, but uses the watchlist state, field and job.
     */
    fun syncWatchlist() {
        if (watchlistLoadingState is RatesState.LoadingState.Loading) return
        if (watchlistLoadingState.isFresh()) return

        view.hideLoadingError()
        watchlistState.onNext(RatesState.LoadingState.Loading().also { watchlistLoadingState = it })

        watchlistSyncJob?.disposeIfNotDisposed()
        watchlistSyncJob = syncMarketWatchlistUseCase()
            .subscribe(
                { watchlistState.onNext(RatesState.LoadingState.Loaded().also { watchlistLoadingState = it }) },
                {
                    it.printStackTrace()
                    watchlistState.onNext(RatesState.LoadingState.Failed().also { watchlistLoadingState = it })
                }
            )
    }

    /**
     * This only moves delivery of each RatesState onto the main thread through
     * observeOnMainFlowable.
     */
    object SchedulerTransformer : FlowableTransformer<RatesState, RatesState> {
        override fun apply(it: Flowable<RatesState>): Publisher<RatesState> {
            return it.observeOnMainFlowable()
        }
    }

    /**
     * The two mapping functions are identical. The mapping renames priceUsd, volume24hUsd and
     * marketCapUsd to price, volume24h and marketCap, and copies the other fields as they are.
     */
    object RateMapper {
        val toRates = Function<List<MarketRate>, List<RatesListItem.Rate>> { rates -> rates.map { toRate(it) } }
        val toWatchlist = Function<List<MarketRate>, List<RatesListItem.Rate>> { rates -> rates.map { toRate(it) } }

        private fun toRate(from: MarketRate): RatesListItem.Rate {
            return RatesListItem.Rate(
                name = from.name,
                ticker = from.ticker,
                logoUrl = from.logoUrl,
                totalSupply = from.totalSupply,
                maxSupply = from.maxSupply,
                marketRank = from.marketRank,
                price = from.priceUsd,
                volume24h = from.volume24hUsd,
                change1h = from.change1h,
                change24h = from.change24h,
                change7d = from.change7d,
                marketCap = from.marketCapUsd,
                selectedFiatRate = from.selectedFiatRate,
                selectedFiatName = from.selectedFiatName,
                favorite = from.favorite,
                availableForBuy = from.availableForBuy,
                availableForExchange = from.availableForExchange,
                chartData = from.chartData
            )
        }
    }

    /**
     * Both combiners build the same RatesState from the latest rate list and the latest loading
     * state.
     */
    object RatesStateCombiner {
        val ratesAndStateFirst = BiFunction<List<RatesListItem.Rate>, RatesState.LoadingState, RatesState> { news, loadingState -> RatesState(news, loadingState) }
        val ratesAndStateSecond = BiFunction<List<RatesListItem.Rate>, RatesState.LoadingState, RatesState> { news, loadingState -> RatesState(news, loadingState) }
    }

    /**
     * IdleState carries timestamp 0. The other states take the current time when they are created.
     */
    class RatesState(val rates: List<RatesListItem.Rate>, val loadingState: LoadingState) {
        sealed class LoadingState(open val timestamp: Long) {
            // a successful load stays fresh for 30 seconds
            fun isFresh(): Boolean {
                // Only Loaded can be fresh. With a timestamp of 1000 and a current time of 25000,
                // the difference is 24000 < 30000, so this returns true.
                return this is Loaded && System.currentTimeMillis() - timestamp < 30000L
            }

            class IdleState : LoadingState(0)
            class Loading(override val timestamp: Long = System.currentTimeMillis()) : LoadingState(timestamp)
            class Loaded(override val timestamp: Long = System.currentTimeMillis()) : LoadingState(timestamp)
            class Failed(override val timestamp: Long = System.currentTimeMillis()) : LoadingState(timestamp)
        }
    }
}
