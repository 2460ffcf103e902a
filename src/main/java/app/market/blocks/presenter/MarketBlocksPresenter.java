/*
 * Runs the market blocks screen by combining the gateway's saved-coin stream, mapped through
 * KnownBlockFilter, with a processor of loading states into ViewState objects that
 * BlocksLoadedConsumer renders. attachView starts that pipeline and detachView disposes it.
 * loadBlocks runs one sync at a time and pushes its outcome into the processor, which the same
 * pipeline then renders. c disposes this.disposables and any running sync.
 */
package app.market.blocks.presenter;

import com.dordeza.android.App;

import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.market.blocks.BlockDiffMapper;
import app.market.blocks.BlockDiffSource;
import app.market.blocks.BlockPairCombiner;
import app.market.blocks.BlockRepository;
import app.market.blocks.KnownBlockFilter;
import app.market.model.RatesLoadState;
import app.market.model2.HomeSection;
import app.prefs.PrefsHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import kotlin.collections.EmptyList;

public final class MarketBlocksPresenter extends BasePresenter<MarketBlocksView> {
    /**
     * Handle of the sync started by loadBlocks, kept so that a new loadBlocks call can dispose the
     * previous sync first and so that c can release it.
     */
    public Disposable syncDisposable;
    private Disposable viewSubscription;
    public BlockRepository getMarketBlocksUseCase;
    public BlockDiffSource syncMarketBlocksUseCase;
    /**
     * Created with no initial value, so the combineLatest in attachView emits nothing until
     * loadBlocks or detachView pushes a state; a saved-coin list on its own renders nothing.
     */
    public final BehaviorProcessor<ViewState.LoadingState> loadingStateSubject;
    public ViewState.LoadingState loadingState = ViewState.LoadingState.IDLE;

    public MarketBlocksPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        this.router = appComponent.router.get();
        this.eventBus = appComponent.rxEventBus.get();
        this.getMarketBlocksUseCase = new BlockRepository(appComponent.marketGateway.get());
        this.syncMarketBlocksUseCase = new BlockDiffSource(appComponent.marketGateway.get());
        BehaviorProcessor<ViewState.LoadingState> subject = BehaviorProcessor.create();
        this.loadingStateSubject = subject;
    }

    @Override
    public void attachView(com.arellomobile.mvp.MvpView view) {
        super.attachView((MarketBlocksView) view);
        BlockRepository useCase = this.getMarketBlocksUseCase;
        Flowable blocks = useCase.marketGateway.observeSavedCoins().map(KnownBlockFilter.INSTANCE);
        // debounce(100 ms) lets only the last ViewState of a burst through: LOADING, then IDLE
        // pushed 40 ms later, reach the consumer as one IDLE state.
        Disposable subscription = Flowable.combineLatest(blocks, this.loadingStateSubject, BlocksStateCombiner.INSTANCE).debounce(100L, TimeUnit.MILLISECONDS).compose(BlocksTransformer.INSTANCE).subscribe(new BlocksLoadedConsumer<>(this));
        // The subscription is disposed in detachView, so it lives only as long as this view
        // binding.
        this.viewSubscription = subscription;
        AppExtensionsKt.addTo(subscription, this.disposables);
    }

    @Override
    public void detachView(com.arellomobile.mvp.MvpView view) {
        MarketBlocksView marketBlocksView = (MarketBlocksView) view;
        super.detachView(marketBlocksView);
        if (this.viewSubscription != null) {
            this.viewSubscription.dispose();
        }
        // A BehaviorProcessor replays its latest value, so leaving IDLE here makes the next
        // attachView start from IDLE rather than a stale LOADING or ERROR; the subscription
        // disposed just above does not receive it.
        this.loadingStateSubject.onNext(ViewState.LoadingState.IDLE);
    }

    @Override
    public void c() {
        this.disposables.dispose();
        Disposable disposable = this.syncDisposable;
        if (disposable != null) {
            AppExtensionsKt.disposeIfNotDisposed(disposable);
        }
    }

    @Override
    public void d() {
        showBlocks(EmptyList.INSTANCE);
        loadBlocks();
    }

    public final void showBlocks(List<? extends RatesLoadState> homeBlocks) {
        MarketBlocksView marketBlocksView = (MarketBlocksView) C;
        // The result is cast to ArrayList and Loading is put at index 0, ahead of every block row.
        List list = r0.n.g.L(homeBlocks);
        ((ArrayList) list).add(0, RatesLoadState.Loading.INSTANCE);
        marketBlocksView.showMarketBlocks(list);
    }

    public final void loadBlocks() {
        // LOADING goes out before the sync starts, so while it runs with an empty list the
        // consumer shows the spinner.
        this.loadingStateSubject.onNext(ViewState.LoadingState.LOADING);
        ((MarketBlocksView) C).hideError();
        Disposable disposable = this.syncDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        BlockDiffSource source = this.syncMarketBlocksUseCase;
        // Pairs the one-shot fetchSavedCoins result with the first value of the saved-coin stream
        // through BlockPairCombiner, then runs BlockDiffMapper on the pair via flatMapCompletable;
        // an error from any step reaches the error consumer below.
        Completable syncCompletable = Single.zip(source.marketGateway.fetchSavedCoins(), source.marketGateway.observeSavedCoins().firstOrError(), BlockPairCombiner.INSTANCE).flatMapCompletable(new BlockDiffMapper<>(source));
        // Both outcomes run on the main thread and both hide the sync progress; completion pushes
        // IDLE, failure pushes ERROR, and the combined stream then renders the matching indicator.
        this.syncDisposable = syncCompletable.observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        MarketBlocksPresenter.this.loadingStateSubject.onNext(ViewState.LoadingState.IDLE);
                        ((MarketBlocksView) MarketBlocksPresenter.this.C).hideSyncProgress();
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object error) {
                        ((Throwable) error).printStackTrace();
                        MarketBlocksPresenter.this.loadingStateSubject.onNext(ViewState.LoadingState.ERROR);
                        ((MarketBlocksView) MarketBlocksPresenter.this.C).hideSyncProgress();
                    }
                });
    }

    /**
     * Snapshot of one combined emission with final fields; the block list is stored as given.
     */
    public static final class ViewState {
        public final List<HomeSection> blocks;
        public final LoadingState loadingState;

        public ViewState(List<? extends HomeSection> blocks, LoadingState loadingState) {
            this.blocks = (List<HomeSection>) blocks;
            this.loadingState = loadingState;
        }

        public enum LoadingState {
            IDLE,
            LOADING,
            ERROR
        }
    }
}
