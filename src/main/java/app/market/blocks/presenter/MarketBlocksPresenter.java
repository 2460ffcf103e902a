package app.market.blocks.presenter;

import com.dordeza.android.App;

import app.analytics.AnalyticsTracker;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.market.blocks.BlockDiffMapper;
import app.market.blocks.BlockDiffSource;
import app.market.blocks.BlockPairCombiner;
import app.market.blocks.GetMarketBlocksUseCase;
import app.market.blocks.KnownBlockFilter;
import app.market.model.RatesLoadState;
import app.market.model2.HomeSection;
import app.prefs.PrefsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import o0.b.e0.e.b.v;
import o0.b.w;

/**
 * Presenter for the market blocks list. It combines the stored block stream with a loading-state
 * subject and renders each pair, so a state change alone also updates the screen.
 */
public final class MarketBlocksPresenter extends BasePresenter<MarketBlocksView> {
    public o0.b.b0.c syncDisposable;
    public GetMarketBlocksUseCase getMarketBlocksUseCase;
    public BlockDiffSource syncMarketBlocksUseCase;
    public final o0.b.g0.a<ViewState.LoadingState> loadingStateSubject;
    /**
     * Last state the view subscription saw. BlocksLoadedConsumer writes it; loadBlocks only pushes
     * to the subject.
     */
    public ViewState.LoadingState loadingState = ViewState.LoadingState.IDLE;

    public MarketBlocksPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        this.router = appComponent.router.get();
        this.ratesUseCase = appComponent.provideRatesUseCase();
        this.eventBus = appComponent.eventBus.get();
        this.cache = appComponent.cache.get();
        this.getMarketBlocksUseCase = new GetMarketBlocksUseCase(appComponent.marketGateway.get());
        this.syncMarketBlocksUseCase = new BlockDiffSource(appComponent.marketGateway.get());
        o0.b.g0.a<ViewState.LoadingState> subject = new o0.b.g0.a<>();
        this.loadingStateSubject = subject;
    }

    @Override
    public void a(b.c.a.f view) {
        super.a((MarketBlocksView) view);
        GetMarketBlocksUseCase useCase = this.getMarketBlocksUseCase;
        // Blocks pass KnownBlockFilter before rendering. BlocksLoadedConsumer throws
        // IllegalArgumentException for any HomeSection it has no list item for.
        o0.b.g blocks = useCase.marketGateway.getBlocks().p(KnownBlockFilter.INSTANCE);
        // BlocksTransformer runs before BlocksLoadedConsumer, so view calls happen after
        // observeOnMainObservable.
        o0.b.b0.c subscription = o0.b.g.f(blocks, this.loadingStateSubject, BlocksStateCombiner.INSTANCE).m(100L, TimeUnit.MILLISECONDS).l(BlocksTransformer.INSTANCE).r(new BlocksLoadedConsumer<>(this), o0.b.e0.b.a.e, o0.b.e0.b.a.c, v.INSTANCE);
        // The subscription goes into viewDisposables, so it lives only as long as this view
        // binding.
        AnalyticsTracker.AppExtensionsKt.addTo(subscription, this.viewDisposables);
    }

    @Override
    public void b(b.c.a.f view) {
        MarketBlocksView marketBlocksView = (MarketBlocksView) view;
        super.b(marketBlocksView);
        // Pushes IDLE here so a later subscription does not pair blocks with a leftover LOADING or
        // ERROR.
        this.loadingStateSubject.c(ViewState.LoadingState.IDLE);
    }

    @Override
    public void c() {
        // syncDisposable stays null until loadBlocks has run once, so the null check is needed.
        this.disposables.d();
        o0.b.b0.c disposable = this.syncDisposable;
        if (disposable != null) {
            AnalyticsTracker.AppExtensionsKt.disposeIfNotDisposed(disposable);
        }
    }

    @Override
    public void d() {
        // The list goes through showBlocks first, so the view gets a Loading row before the sync
        // starts.
        showBlocks(r0.n.i.y);
        loadBlocks();
    }

    public final void showBlocks(List<? extends RatesLoadState> homeBlocks) {
        MarketBlocksView marketBlocksView = (MarketBlocksView) C;
        // The copy is cast to ArrayList to insert Loading at index 0. If r0.n.g.L returns any
        // other List type, this throws ClassCastException.
        List list = r0.n.g.L(homeBlocks);
        ((ArrayList) list).add(0, RatesLoadState.Loading.INSTANCE);
        marketBlocksView.showMarketBlocks(list);
    }

    public final void loadBlocks() {
        // LOADING is pushed before the sync so the consumer can show the spinner when no blocks
        // are stored yet.
        this.loadingStateSubject.c(ViewState.LoadingState.LOADING);
        ((MarketBlocksView) C).hideError();
        // Cancels any sync still running, so two syncs never both write the loading state.
        o0.b.b0.c disposable = this.syncDisposable;
        if (disposable != null) {
            disposable.j();
        }
        BlockDiffSource source = this.syncMarketBlocksUseCase;
        // Pairs the block diffs with the stored blocks through BlockPairCombiner and hands the
        // pair to BlockDiffMapper. Rendering still comes from getBlocks in the view subscription,
        // not from here.
        o0.b.b_2 syncCompletable = w.x(source.marketGateway.getBlockDiffs(), source.marketGateway.getBlocks().n(), BlockPairCombiner.INSTANCE).h(new BlockDiffMapper<>(source));
        // Success pushes IDLE and failure pushes ERROR. Both paths hide sync progress.
        this.syncDisposable = syncCompletable.j(o0.b.a0.a.a.a()).n(new o0.b.d0.a() {
                    @Override
                    public final void run() {
                        MarketBlocksPresenter.this.loadingStateSubject.c(ViewState.LoadingState.IDLE);
                        ((MarketBlocksView) MarketBlocksPresenter.this.C).hideSyncProgress();
                    }
                }, new o0.b.d0.d() {
                    @Override
                    public void c(Object error) {
                        ((Throwable) error).printStackTrace();
                        // With no blocks, ERROR shows the full network error with retry. With
                        // blocks already shown, it only shows a toast.
                        MarketBlocksPresenter.this.loadingStateSubject.c(ViewState.LoadingState.ERROR);
                        ((MarketBlocksView) MarketBlocksPresenter.this.C).hideSyncProgress();
                    }
                });
    }

    /**
     * One render input: the visible sections plus the loading state. BlocksStateCombiner builds
     * it.
     */
    public static final class ViewState {
        public final List<HomeSection> blocks;
        public final LoadingState loadingState;

        public ViewState(List<? extends HomeSection> blocks, LoadingState loadingState) {
            // The list is stored as passed, not copied.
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
