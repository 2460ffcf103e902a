package app.receive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.analytics.AnalyticsTracker;
import app.backup.BackupStatusHolder;
import app.backup.GeneralGatewayHolder;
import app.base.BasePresenter;
import app.device.usecase.GeneralFlagUseCase;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.wallet.model3.Coin;
import app.wallet.usecase.WalletAddressResolver;
import app.wallet.usecase.WalletSendService;
import app.wallet.usecase.WalletsUseCase;
import app.wallet.eth.NextAccountIndexUseCase;

import com.dordeza.android.App;

import java.util.List;
import java.util.concurrent.TimeUnit;

import o0.b.e0.e.b.v;

public final class ReceivePresenter extends BasePresenter<ReceiveView> {

  public Coin wallet;
  public WalletsUseCase allWalletsUseCase;
  public GeneralGatewayHolder backupNeededUseCase;
  public BackupStatusHolder walletLinkUseCase;
  public GeneralFlagUseCase settingsUseCase;
  public WalletAddressResolver addressUseCase;
  public NextAccountIndexUseCase shareUseCase;
  public WalletSendService insertWalletUseCase;

  /**
   * All dependencies come from the app component during construction, so that component must
   * already exist when the presenter is created.
   */
  public ReceivePresenter(Coin wallet) {
    this.wallet = wallet;
    AppComponent appComponent = (AppComponent) App.getAppComponent();
    PrefsHolder prefsHolder = appComponent.prefsHolder.get();
    this.appStorage = appComponent.appStorageProvider.get();
    this.localStorage = appComponent.provideLocalStorage();
    this.resourceGateway = appComponent.resourceGatewayProvider.get();
    this.lockStore = appComponent.lockStoreProvider.get();
    this.allWalletsUseCase = appComponent.getAllWalletsUseCase();
    // Both holders wrap their own get() result from generalGatewayProvider; whether they share one
    // gateway depends on that provider.
    this.backupNeededUseCase = new GeneralGatewayHolder(appComponent.generalGatewayProvider.get());
    this.walletLinkUseCase = new BackupStatusHolder(appComponent.generalGatewayProvider.get());
    this.settingsUseCase = appComponent.getGeneralFlagUseCase();
    this.addressUseCase = appComponent.getWalletAddressResolver();
    this.shareUseCase = new NextAccountIndexUseCase(appComponent.provideEthGateway());
    this.insertWalletUseCase = appComponent.getWalletSendService();
  }

  @Override
  public void d() {
    // The wallet list is mapped into a WalletsState and passed to TabsUpdater; the subscription is
    // added to disposables below.
    Disposable subscription = allWalletsUseCase.invoke(true, false)
        .p(WalletsStateMapper.INSTANCE)
        .m(100L, TimeUnit.MILLISECONDS)
        .q(AndroidSchedulers.mainThread())
        .r(new TabsUpdater<>(this), o0.b.e0.b.a.e, o0.b.e0.b.a.c, v.INSTANCE);
    AnalyticsTracker.addToComposite(subscription, disposables);
    // The intent's wallet is shown right away with isSelected false; TabsUpdater shows a wallet
    // again with true when the list arrives.
    C.showWallet(wallet, false);
    // The dialog appears only when a backup is required and has not been done yet.
    if (!(!backupNeededUseCase.generalGateway.isBackupRequired()
        || backupNeededUseCase.generalGateway.isBackedUp())) {
      C.showBackupDialog();
    }

    AnalyticsTracker.logEvent(getScreenName(), "opened_receive_screen", null, 2, null);
  }

  public static final class WalletsState {
    public final List<Coin> wallets;
    public final boolean hasMultipleBtcWallets;
    public final boolean hasMultipleEthWallets;

    public WalletsState(List<? extends Coin> wallets, boolean hasMultipleBtcWallets,
        boolean hasMultipleEthWallets) {
      // The list is stored as given, without a copy, after an unchecked cast.
      this.wallets = (List<Coin>) wallets;
      this.hasMultipleBtcWallets = hasMultipleBtcWallets;
      this.hasMultipleEthWallets = hasMultipleEthWallets;
    }
  }
}
