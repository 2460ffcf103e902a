/*
 * Presents the details screen for one MarketRate fixed at construction. d() fills the view from
 * that rate at once, starts a ticker details fetch and tracks an open event. The fetch result
 * reaches the view on the main thread through showItems, which stores the list and passes on a
 * rebuilt copy. findAsset combines an asset lookup with the ETH accounts to create a Coin wallet,
 * and c() clears and disposes outstanding subscriptions.
 */
package app.market.ratedetails;

import android.os.Bundle;

import app.asset.AssetBySymbolFinder;
import app.asset.AssetUseCaseHolder;
import app.asset.GetAssetsUseCase;
import app.base.presenter.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.market.model.RateDetailsState;
import app.market.model2.Holding;
import app.market.model2.MarketRate;
import app.market.watchlist.FirstDetailMapper;
import app.market.watchlist.RatesGatewayHolder;
import app.market.watchlist.usecase.MarketConfigHolder;
import app.market.watchlist.usecase.SendConfigHolder;
import app.prefs.PrefsHolder;
import app.wallet.eth.WalletAccountsCombiner;
import app.wallet.model2.Asset;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.model3.EthAccount;
import app.wallet.usecase.AssetWalletFactory;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import kotlin.NoWhenBranchMatchedException;

public final class RateDetailsPresenter
    extends BasePresenter<RateDetailsView>
{
    /**
     * Holds the last list passed to showItems, so it matches whichever of loading, details or
     * empty was shown most recently.
     */
    public List<? extends RateDetailsState> rateDetailsItems;
    public final MarketRate marketRate;
    public MarketConfigHolder rateUpdatesUseCase;
    public SendConfigHolder rateStreamUseCase;
    public RatesGatewayHolder getRateDetailsUseCase;
    public AssetUseCaseHolder findAssetUseCase;
    public AssetWalletFactory insertWalletUseCase;
    public WalletAccountsCombiner getEthAccountsUseCase;
    public WalletSyncManager syncManager;
    /**
     * c() disposes this separately when it is non-null, apart from the disposables container.
     */
    public io.reactivex.disposables.Disposable disposable;


    public RateDetailsPresenter(MarketRate marketRate) {
        super();
        this.marketRate = marketRate;
        // Dependencies come from the app component, so App's component must be ready before the
        // presenter is built; marketGateway.get() is called once for each holder.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        this.localStorage = appComponent.localStorage.get();
        this.appStorage = appComponent.appStorage.get();
        this.insertWalletUseCase = appComponent.provideContactUseCase();
        this.findAssetUseCase = new AssetUseCaseHolder(appComponent.provideCurrencyUseCase());
        this.getEthAccountsUseCase = appComponent.provideEthGateway();
        this.rateUpdatesUseCase = new MarketConfigHolder(appComponent.marketGateway.get(), appComponent.settingsRepository.get());
        this.rateStreamUseCase = new SendConfigHolder(appComponent.marketGateway.get(), appComponent.settingsRepository.get());
        this.getRateDetailsUseCase = new RatesGatewayHolder(appComponent.marketGateway.get());
        this.syncManager = appComponent.walletSyncManager.get();
    }

    @Override
    public void c() {
        // Clears the container that loadRateDetails adds its subscription to, then disposes the
        // separate disposable when one is set.
        this.disposables.clear();
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            AppExtensionsKt.disposeIfNotDisposed(disposable);
        }
    }

    @Override
    public void d() {
        // These calls use only the MarketRate, so the chart, favorite flag, rate and button
        // visibility appear before any network result.
        this.view.showChartView(this.marketRate.ticker);
        this.view.showFavorite(this.marketRate.favorite);
        this.view.showRate(this.marketRate);
        this.view.setButtonBuyVisible(this.marketRate.availableForBuy);
        this.view.setButtonExchangeVisible(this.marketRate.availableForExchange);
        this.loadRateDetails();
        // The open event carries the ticker under the coin key.
        Bundle bundle = new Bundle();
        bundle.putString("coin", this.marketRate.ticker);
        this.getAnalytics().track("market_coin_card_open", bundle);
    }

    /**
     * Each source contributes only its first emission; if either completes empty, firstOrError
     * makes the returned Single fail with NoSuchElementException before the zip function runs.
     */
    public final Single<Coin> findAsset(String ticker) {
        AssetUseCaseHolder useCase = findAssetUseCase;
        // The mapped value is read below as an Optional, and a null value field in it is treated
        // as no matching asset.
        io.reactivex.Flowable assets = GetAssetsUseCase.getAssetsDefault(useCase.getAssetsUseCase, false, 1).map(new AssetBySymbolFinder<>(ticker));
        Single assetSingle = assets.firstOrError();
        WalletAccountsCombiner accountsCombiner = getEthAccountsUseCase;
        Single accountsSingle = accountsCombiner.invoke().firstOrError();
        // Creates a wallet for the asset on the first ETH account, or fails when either is missing
        return Single.zip(assetSingle, accountsSingle, new io.reactivex.functions.BiFunction() {

            @Override
            public Object apply(Object assetValue, Object accountsValue) {
                Optional asset = (Optional) assetValue;
                List ethAccounts = (List) accountsValue;
                Single<Coin> result;
                // Example: an asset is found but ethAccounts is empty, so the result is an error
                // Single carrying an IllegalArgumentException instead of a wallet.
                if (asset.value != null && !ethAccounts.isEmpty()) {
                    AssetWalletFactory insertWalletUseCase = RateDetailsPresenter.this.insertWalletUseCase;
                    result = insertWalletUseCase.createWallet((Asset) asset.value, ((EthAccount) r0.n.g.j(ethAccounts)).accountIndex, ((EthAccount) r0.n.g.j(ethAccounts)).alias);
                } else {
                        IllegalArgumentException exception = new IllegalArgumentException();
                        java.util.concurrent.Callable error = io.reactivex.internal.functions.Functions.justCallable(exception);
                        result = Single.error(error);
                }
                return result;
            }
        }).flatMap(single -> (Single<Coin>) single);
    }

    public final void loadRateDetails() {
        // The loading entry appears at once; every list this method builds keeps Failed as the
        // second entry, after loading, details or empty.
        showItems(r0.n.g.t(new RateDetailsState[]{RateDetailsState.Loading.INSTANCE, RateDetailsState.Failed.INSTANCE}));
        RatesGatewayHolder holder = this.getRateDetailsUseCase;
        String ticker = this.marketRate.ticker;
        List<String> singletonListOf = AppExtensionsKt.singletonListOf(ticker);
        // observeOn puts both callbacks on the Android main thread, which they need because they
        // call showItems and, through it, the view.
        io.reactivex.disposables.Disposable rateDisposable = holder.marketGateway.fetchTickerDetails(singletonListOf).map(FirstDetailMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Holding>() {

            @Override
            public void accept(Holding details) {
                RateDetailsPresenter presenter = RateDetailsPresenter.this;
                RateDetailsState[] states = new RateDetailsState[2];
                MarketRate rate = presenter.marketRate;
                // The details entry pairs the presenter's own rate with the fetched holding and
                // takes the place of the loading entry.
                states[0] = new RateDetailsState.Details(rate, details);
                states[1] = RateDetailsState.Failed.INSTANCE;
                presenter.showItems(r0.n.g.t(states));
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                Throwable t = th;
                t.printStackTrace();
                // On error, empty replaces loading and Failed stays second; the stack trace is
                // printed and no retry is made.
                RateDetailsPresenter.this.showItems(r0.n.g.t(new RateDetailsState[]{RateDetailsState.Empty.INSTANCE, RateDetailsState.Failed.INSTANCE}));
            }
        });
        AppExtensionsKt.addToComposite(rateDisposable, this.disposables);
    }

    /**
     * The field keeps the list as given, while the view gets a new ArrayList whose capacity comes
     * from sizeOrDefault(items, 10).
     */
    public final void showItems(List<? extends RateDetailsState> items) {
        this.rateDetailsItems = items;
        RateDetailsView view = this.view;
        Iterator iterator = items.iterator();
        ArrayList items2 = new ArrayList<RateDetailsState>(AppExtensionsKt.sizeOrDefault(items, 10));
        // Details entries are copied; the other known states pass through unchanged
        while (iterator.hasNext()) {
            RateDetailsState state = (RateDetailsState) iterator.next();
            if ((state instanceof RateDetailsState.Details)) {
                    RateDetailsState.Details details = (RateDetailsState.Details) state;
                    MarketRate marketRate = details.marketRate;
                    Holding rateDetails = details.rateDetails;
                    // The view's list therefore holds different Details objects from
                    // rateDetailsItems, while the Loading, Failed and Empty instances are shared.
                    RateDetailsState.Details newDetail = new RateDetailsState.Details(marketRate, rateDetails);
                    state = newDetail;
            } else if (!(state instanceof RateDetailsState.Loading) && !(state instanceof RateDetailsState.Failed)) {
                if (!(state instanceof RateDetailsState.Empty)) {
                        // A state of any other subtype throws NoWhenBranchMatchedException, so a
                        // new RateDetailsState subtype has to be handled here before it can be
                        // shown.
                        throw new NoWhenBranchMatchedException();
                }
            }
            items2.add(state);
        }
        view.showRateDetails(items2);
    }
}
