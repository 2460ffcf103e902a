/*
 * Backs the main wallets screen: the constructor pulls its dependencies from the app's Dagger
 * component, onFirstViewAttach sends the user id to analytics, raises the launch count and starts
 * the user-config load, and getDefaultWallet and syncWallets read the first wallet list from
 * getAllWalletsUseCase with the same (true, false) arguments. The consumer classes in this package
 * take the presenter and drive its viewState.
 */
package app.main.core;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.wallet.core.di.component.DaggerAppComponent;
import app.domain.IncrementNumberOfLaunchesUseCase;
import app.domain.usecase.IsRateUsMessageNeededUseCase;
import app.domain.usecase.SetRateUsMessageNeededUseCase;
import app.domain.usecase.WalletSyncManager;
import app.config.sync.UserConfigLoader;
import app.config.sync.SyncUseCases;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.promo.card.PromoGatewayHolder;
import app.prompt.upgrade.PreferenceHolder;
import app.prompt.upgrade.PromptEligibility;
import app.ton.briverix.GatewayHolder;
import app.wallet.usecase.WalletAggregator;
import app.wallet.usecase.WalletsUseCase;
import app.inactivewallet.InactiveWalletsPresenter;
import app.history.FlagSource;

import com.dordeza.android.App;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class WalletsPresenter extends BasePresenter<MainView> {
  /**
   * Fixed at construction and read only by syncWallets, where it allows the forced branch.
   */
  public final boolean forceOnlineSync;

  /**
   * These dependency fields are assigned once in the constructor, but being public and non-final
   * they can be replaced by any code holding the presenter.
   */
  public IncrementNumberOfLaunchesUseCase incrementNumberOfLaunchesUseCase;
  public SyncUseCases fetchConfigUseCase;
  public WalletsUseCase getAllWalletsUseCase;
  public WalletAggregator getStakeUseCase;
  public GatewayHolder walletStatsUseCase;
  public PromoGatewayHolder walletCacheUseCase;
  public InactiveWalletsPresenter walletBalanceUseCase;
  public PromptEligibility promptEligibility;
  public PreferenceHolder preferenceHolder;
  public SetRateUsMessageNeededUseCase walletMigrationUseCase;
  public IsRateUsMessageNeededUseCase walletSyncUseCase;
  public FlagSource walletsCache;
  public WalletSyncManager syncManager;
  public app.credential.UserIdSource getUserId;

  public WalletsPresenter(boolean forceOnlineSync) {
    this.forceOnlineSync = forceOnlineSync;
    // The cast exposes the provider fields used below; App's component must already exist and be a
    // DaggerAppComponent, or construction throws.
    DaggerAppComponent component = (DaggerAppComponent) App.getAppComponent();
    component.storageProvider.get();
    getUserId = component.getUserIdUseCase();
    incrementNumberOfLaunchesUseCase = new IncrementNumberOfLaunchesUseCase(component.preferencesProvider.get());
    // SyncUseCases gets its own getUserIdUseCase() result, separate from the getUserId field, and
    // the config load reads the user id through that copy.
    fetchConfigUseCase = new SyncUseCases(component.getAllWalletsUseCase(), component.configRepository(),
        component.getUserIdUseCase(), component.getAssetsUseCase(), component.limitRepository(), component.walletSendService(),
        component.walletRemover(), component.currencyListSource(), component.priceRepository(), component.walletApi(),
        component.sendDependencies(), component.walletObserver(), component.fiatRatesLoader(), component.marketGateway(),
        component.resourceGateway.get());
    getAllWalletsUseCase = component.getAllWalletsUseCase();
    getStakeUseCase = component.walletAggregator();
    walletStatsUseCase = new GatewayHolder(component.statsApiProvider.get());
    walletCacheUseCase = new PromoGatewayHolder(component.promoGatewayProvider.get());
    walletBalanceUseCase = new InactiveWalletsPresenter(component.inactiveWalletsRepository());
    promptEligibility = component.promptEligibility();
    preferenceHolder = new PreferenceHolder(component.promptPreferencesProvider.get());
    walletMigrationUseCase = new SetRateUsMessageNeededUseCase(component.preferencesProvider.get());
    walletSyncUseCase = new IsRateUsMessageNeededUseCase(component.preferencesProvider.get());
    walletsCache = component.walletsCacheProvider.get();
    syncManager = component.syncManagerProvider.get();
  }

  @Override public void onFirstViewAttach() {
    // On a user-id error StackTracePrinter gets the Throwable and setUserId is not called.
    addDisposable(getUserId.invoke()
        .compose(UserIdTransformer.INSTANCE)
        .subscribe(new UserIdConsumer<>(this),
            StackTracePrinter.INSTANCE));

    IncrementNumberOfLaunchesUseCase launchCounter = incrementNumberOfLaunchesUseCase;
    // Read, add one, write back: a stored count of 4 becomes 5 each time this method runs.
    launchCounter.preferences.setLaunchCount(launchCounter.preferences.getLaunchCount() + 1);

    CompositeDisposable disposables = compositeDisposable;

    // The flag goes up before the config load is built; WalletsCacheResetAction, given this
    // presenter, runs when that load ends.
    walletsCache.setFlag(true);
    SyncUseCases fetchConfig = fetchConfigUseCase;
    // Nothing runs yet: the user id is fetched and UserConfigLoader invoked with it only once the
    // chain is subscribed below.
    Completable fetchConfigCompletable = fetchConfig.getUserIdUseCase.invoke()
        .flatMapCompletable(new UserConfigLoader<>(fetchConfig));
    // doFinally fires after completion, after an error or on disposal, so the end-of-load action
    // runs on every exit path; addTo puts the subscription in compositeDisposable.
    AppExtensionsKt.addTo(fetchConfigCompletable
        .compose(ResultTransformer.INSTANCE)
        .doFinally(new WalletsCacheResetAction(this))
        .subscribe(EmptyAction.INSTANCE, ErrorLogger.INSTANCE), disposables);
  }

  /**
   * Cold Single: nothing loads until subscribed; firstOrError keeps only the first wallet list and
   * fails with NoSuchElementException if the source completes empty.
   */
  public final Single<Optional<Coin>> getDefaultWallet() {
    Single<Optional<Coin>> single = getAllWalletsUseCase.getWallets(true, false)
        .firstOrError()
        .map(WalletSelector.INSTANCE);

    return single;
  }

  /**
   * Reads the first wallet list, switches to the Android main thread and requests a sync; on
   * failure LoadErrorLogger prints the error and no sync is requested.
   */
  public final void syncWallets() {
    Disposable disposable = getAllWalletsUseCase.getWallets(true, false)
        .firstOrError()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(wallets -> {
          // Forced sync: wallet data is loaded too when no wallet has been updated yet
          if (forceOnlineSync && (wallets.isEmpty() || wallets.stream().allMatch(w -> !w.hasLastUpdated()))) {
            // With forceOnlineSync true and wallets [A, B] where neither hasLastUpdated,
            // setWallets gets true; if A has a last update, the else branch runs.
            WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
            builder.setWallets(wallets, true);
            builder.promo = true;
            builder.exchange = true;
            builder.buy = true;
            builder.fiat = true;
            builder.push = true;
            builder.pushAddresses = true;
            syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
          } else {
            // Both branches set the same six flags and differ only in the second argument of
            // setWallets.
            WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
            builder.setWallets(wallets, false);
            builder.exchange = true;
            builder.buy = true;
            builder.fiat = true;
            builder.promo = true;
            builder.push = true;
            builder.pushAddresses = true;
            syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
          }
        }, LoadErrorLogger.INSTANCE);

    addDisposable(disposable);
  }
}
