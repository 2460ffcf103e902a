/*
 * Drives the receive screen for one wallet. The constructor takes its collaborators from the app
 * component. d() subscribes to the wallet list and offers the backup dialog; TabsUpdater turns
 * each WalletsState snapshot into tab and wallet updates. Click handlers fetch an address to
 * share, create the next ETH account through WalletRenamer and WalletUpdater, or open per-coin
 * address screens. Each stream switches to the main thread before it touches the view.
 */
package app.receive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.analytics.AnalyticsTracker;
import app.backup.BackupStatusHolder;
import app.backup.GeneralGatewayHolder;
import app.base.mvp.BasePresenter;
import app.device.usecase.GeneralFlagUseCase;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.wallet.model3.Coin;
import app.wallet.usecase.WalletAddressResolver;
import app.wallet.usecase.WalletSendService;
import app.wallet.usecase.WalletsUseCase;
import app.wallet.eth.NextAccountIndexUseCase;

import com.dordeza.android.App;

import io.reactivex.internal.functions.Functions;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public final class ReceivePresenter extends BasePresenter<ReceiveView> {

  /**
   * Holds the current wallet. WalletUpdater replaces it after a new ETH account is stored, and
   * TabsUpdater matches list entries against its key.
   */
  public Coin wallet;
  public WalletsUseCase allWalletsUseCase;
  public GeneralGatewayHolder backupNeededUseCase;
  public BackupStatusHolder walletLinkUseCase;
  public GeneralFlagUseCase settingsUseCase;
  public WalletAddressResolver addressUseCase;
  public NextAccountIndexUseCase shareUseCase;
  public WalletSendService insertWalletUseCase;
  /** What this presenter takes from the component beside its use cases. */
  public Object appStorage, localStorage, resourceGateway, lockStore;
  /** The app's analytics, for the screen's events. */
  public final AnalyticsTracker analytics = getAnalytics();

  public ReceivePresenter(Coin wallet) {
    this.wallet = wallet;
    AppComponent appComponent = (AppComponent) App.getAppComponent();
    PrefsHolder prefsHolder = appComponent.prefsHolder.get();
    this.appStorage = appComponent.appStorageProvider.get();
    this.localStorage = appComponent.provideLocalStorage();
    this.resourceGateway = appComponent.resourceGatewayProvider.get();
    this.lockStore = appComponent.lockStoreProvider.get();
    this.allWalletsUseCase = appComponent.getAllWalletsUseCase();
    this.backupNeededUseCase = new GeneralGatewayHolder(appComponent.generalGateway.get());
    this.walletLinkUseCase = new BackupStatusHolder(appComponent.generalGateway.get());
    this.settingsUseCase = appComponent.getGeneralFlagUseCase();
    this.addressUseCase = appComponent.getWalletAddressResolver();
    this.shareUseCase = new NextAccountIndexUseCase(appComponent.provideEthGateway());
    this.insertWalletUseCase = appComponent.getWalletSendService();
  }

  @Override
  public void d() {
    // Each wallet list becomes a WalletsState, and debounce keeps only the last list of any burst
    // within 100 ms. TabsUpdater then runs on the main thread, and RequestMax requests an
    // unbounded number of items.
    Disposable subscription = allWalletsUseCase.getWallets(true, false)
        .map(WalletsStateMapper.INSTANCE)
        .debounce(100L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TabsUpdater<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    app.analytics.AppExtensionsKt.addToComposite(subscription, disposables);
    // The given wallet is shown at once, unselected, before the first debounced list arrives and
    // TabsUpdater shows it again as selected.
    view.showWallet(wallet, false);
    // The dialog appears only when a backup is needed and the dialog has not been shown yet.
    if (!(!backupNeededUseCase.generalGateway.isBackupNeeded()
        || backupNeededUseCase.generalGateway.isBackupDialogShown())) {
      view.showBackupDialog();
    }

    app.analytics.AppExtensionsKt.logEvent(analytics, "opened_receive_screen");
  }

  /** The overlay detector saw a touch through another window: warn, unless the user switched the check off. */
  public final void checkOverlay() {
    if (settingsUseCase.isEnabled()) {
      view.showOverlayWarning();
    }
  }

  /** Shares the wallet's receive address, with its coin's short name. */
  public final void showShareScreen(Coin wallet) {
    // The address arrives on the main thread, where AddressConsumer passes it to the view; errors
    // are only printed.
    addDisposable(addressUseCase.getWalletAddress(wallet).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AddressConsumer<>(this, wallet), Throwable::printStackTrace));
  }

  /** A new receive address for an ETH wallet or token: the next account of the key chain, stored, then shown. */
  public final void handleEthClick(Coin wallet, android.view.View button) {
    // Disabling the button blocks repeat taps while an account is being created; doFinally enables
    // it again after success, error or disposal.
    button.setEnabled(false);
    String nameTemplate = button.getContext().getString(com.dordeza.android.R.string.receive_account_name);
    // The next account index goes to WalletRenamer, which names and stores the wallet; the stored
    // wallet then comes back here.
    addDisposable(shareUseCase.nextAccountIndex().flatMap(new WalletRenamer<>(this, nameTemplate, wallet))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> button.setEnabled(true))
        .subscribe(coin -> {
          // The presenter's wallet is swapped before it is shown selected, so later tab updates
          // match the new account.
          new WalletUpdater<>(this).accept(coin);
          view.showWallet((Coin) coin, true);
        }, error -> ((Throwable) error).printStackTrace()));
  }

  /**
   * The wallet's addresses (BTC, BCH, DOGE, BTCV): its screen in the settings, opened by the receive
   * screen's click action (ReceiveClickAction's cases 1, 3, 4, 5), with the address type it reads.
   */
  public final void handleBtcClick(Coin wallet, android.view.View button) {
    new unnamed.ReceiveClickAction(1, activityOf(button), wallet).invoke();
  }

  public final void handleBchClick(Coin wallet, android.view.View button) {
    new unnamed.ReceiveClickAction(3, activityOf(button), wallet).invoke();
  }

  public final void handleDogeClick(Coin wallet, android.view.View button) {
    new unnamed.ReceiveClickAction(4, activityOf(button), wallet).invoke();
  }

  public final void handleBtcvClick(Coin wallet, android.view.View button) {
    new unnamed.ReceiveClickAction(5, activityOf(button), wallet).invoke();
  }

  /** The receive screen that shows the button (its context may wrap the screen in a theme). */
  private static android.content.Context activityOf(android.view.View button) {
    // Walks base contexts until it reaches an Activity, or returns the first context that is not a
    // wrapper; a theme wrapper around the activity is unwrapped once.
    android.content.Context context = button.getContext();
    while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return context;
  }

  /**
   * Snapshot built by WalletsStateMapper: the wallet list, plus whether it holds more than one BTC
   * or more than one ETH wallet.
   */
  public static final class WalletsState {
    public final List<Coin> wallets;
    public final boolean hasMultipleBtcWallets;
    public final boolean hasMultipleEthWallets;

    public WalletsState(List<? extends Coin> wallets, boolean hasMultipleBtcWallets,
        boolean hasMultipleEthWallets) {
      // The cast is unchecked; the same list object is kept, not copied.
      this.wallets = (List<Coin>) wallets;
      this.hasMultipleBtcWallets = hasMultipleBtcWallets;
      this.hasMultipleEthWallets = hasMultipleEthWallets;
    }
  }
}
