/*
 * Presenter of the main wallet screen that pushes the fiat total balance, sync progress and backup
 * prompts to its WalletHomeView. Method a merges the selected fiat currency, all wallets and all
 * stakes into one TotalBalanceWrapper stream that TotalBalanceConsumer sums, and routes sync
 * states to SyncProgressConsumer or, on stream error, ErrorConsumer; both subscriptions join the
 * inherited disposables. Method d sets the balance field's visibility and may show the backup
 * tutorial, recording that in isBackupTutorialShown, which a reads to hold back the backup
 * message. All dependencies come from the app component in the constructor.
 */
package app.wallet.home;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import com.arellomobile.mvp.MvpView;

import app.backup.BackupReminderHolder;
import app.backup.BackupUseCases;
import app.backup.IsBackupTutorialNeededUseCase;
import app.base.mvp.BasePresenter;
import app.device.usecase.GeneralResetUseCase;
import app.device.usecase.GeneralStatusUseCase;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.portfolio.fiat.CurrencySource;
import app.prompt.upgrade.PromptEligibility;
import app.ton.briverix.StakeRepository;
import app.util.Extensions;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.Coin;
import app.wallet.stake.Stake;
import app.wallet.usecase.WalletsUseCase;

import com.dordeza.android.App;

import io.reactivex.internal.functions.Functions;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;

public final class MainWalletPresenter extends BasePresenter<WalletHomeView> {

  public BackupUseCases isBackupMassageNeededUseCase;

  public IsBackupTutorialNeededUseCase isBackupTutorialNeededUseCase;

  public BackupReminderHolder setBackupTutorialNeededUseCase;

  public PromptEligibility isNeedWhatIsNewUseCase;

  public WalletSyncManager syncManager;

  public WalletsUseCase getAllWalletsUseCase;

  public CurrencySource getSelectedFiatCurrencyUseCase;

  public StakeRepository getAllInvestsUseCase;
  /**
   * Set only in d when the tutorial is shown; while true, a skips the backup message.
   */
  public boolean isBackupTutorialShown;
  public GeneralResetUseCase balanceDisplayUseCase;
  public GeneralStatusUseCase isTotalBalanceHiddenUseCase;

  @Override
  public void a(MvpView view) {
    super.a((WalletHomeView) view);

    /**
     * Все кошельки. Вместе с их балансом.
     */
    Flowable totalBalanceFlow = Flowable.combineLatest(
        getSelectedFiatCurrencyUseCase.getCurrency(),
        WalletsUseCase.getWallets$default(getAllWalletsUseCase, false, false, 1),
        getAllInvestsUseCase.loadStakes(),
        WalletsCombiner.COMBINER).debounce(200L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread());

    // combineLatest above emits only after each of the three sources has emitted once, then on
    // every later emission; debounce keeps only the last value of a burst, e.g. currency and
    // wallets changing 50 ms apart yield one wrapper 200 ms after the second change.
    Action onComplete = Functions.EMPTY_ACTION;
    RequestMax requestMax = RequestMax.INSTANCE;
    // Both subscriptions are added to disposables through addTo rather than kept in fields.
    Extensions.Functions.addTo(
        totalBalanceFlow.subscribe(new TotalBalanceConsumer<>(this), Functions.ON_ERROR_MISSING, onComplete, requestMax),
        disposables);

    /**
     * Information messages that can be displayed -
     */
    Extensions.Functions.addTo(
        syncManager.observeSyncState().observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SyncProgressConsumer<>(this), new ErrorConsumer<>(this), onComplete, requestMax),
        disposables);

		// The backup message needs all three: backup needed, no tutorial pending per the nested
		// check, and no tutorial shown by d in this presenter.
		if (isBackupMassageNeededUseCase.isBackupNeededUseCase.isBackupNeeded()
				&& !isBackupMassageNeededUseCase.isBackupTutorialNeededUseCase.isTutorialNeeded()
				&& !isBackupTutorialShown) {
			WalletHomeView walletHomeView = (WalletHomeView)this.C;
			walletHomeView.showBackupMessage();
		}
  }

  /**
   * Chooses the balance field's state from isTotalBalanceHiddenUseCase: active hides it, inactive
   * shows it.
   */
  @Override
  public void d() {

		if (isTotalBalanceHiddenUseCase.isActive()) {
			WalletHomeView walletHomeView = (WalletHomeView)this.C;
			walletHomeView.hideTotalBalanceField(false);
		} else {
			WalletHomeView walletHomeView = (WalletHomeView)this.C;
			walletHomeView.showTotalBalanceField(false);
		}

		// The tutorial waits while the what's-new prompt is due; when shown, the flag and the
		// skipped preference are set before the view call.
		if (isBackupTutorialNeededUseCase.isTutorialNeeded() && !isNeedWhatIsNewUseCase.shouldShowPrompt()) {
			isBackupTutorialShown = true;
			isBackupTutorialNeededUseCase.generalGateway.setBackupTutorialSkipped(true);
			WalletHomeView walletHomeView = (WalletHomeView)this.C;
			walletHomeView.showBackupTutorial();
		}
  }

  /**
   * IoC
   */
  public MainWalletPresenter() {
    // Fills inherited fields and this presenter's use cases from the app component, with no
    // arguments taken from the caller.
    AppComponent component = (AppComponent) App.getAppComponent();
    router = component.routerProvider.get();
    errorHandler = component.provideErrorHandler();
    resourceManager = component.resourceManagerProvider.get();
    analytics = component.analyticsProvider.get();
    syncManager = component.syncManagerProvider.get();
    getAllWalletsUseCase = component.provideRefreshUseCase();
    getAllInvestsUseCase = component.provideNonceUseCase();
    getSelectedFiatCurrencyUseCase = component.provideSettingsUseCase();
    isTotalBalanceHiddenUseCase = new GeneralStatusUseCase(component.preferenceStore.get());
    balanceDisplayUseCase = new GeneralResetUseCase(component.preferenceStore.get());
    // Two IsBackupTutorialNeededUseCase objects are built from the same inputs: one nested in
    // BackupUseCases for a, one held directly for d.
    isBackupMassageNeededUseCase = new BackupUseCases(component.provideRatesUseCase(),
        new IsBackupTutorialNeededUseCase(component.provideRatesUseCase(), component.preferencesProvider.get()));
    isBackupTutorialNeededUseCase = new IsBackupTutorialNeededUseCase(component.provideRatesUseCase(),
        component.preferencesProvider.get());
    setBackupTutorialNeededUseCase = new BackupReminderHolder(component.preferenceStore.get());
    isNeedWhatIsNewUseCase = component.promptEligibility();
  }

  /**
   * Holder of one combined emission: selected fiat currency, wallet list and stake list, with
   * value equality over all three.
   */
  public static final class TotalBalanceWrapper {

    public final FiatCurrency fiat;
    public final List<Coin> wallets;
    public final List<Stake> stakes;

    public TotalBalanceWrapper(FiatCurrency fiat, List<? extends Coin> wallets,
                               List<Stake> stakes) {
      j.e(fiat, "fiat");
      j.e(wallets, "wallets");
      j.e(stakes, "stakes");
      this.fiat = fiat;
      this.wallets = (List<Coin>) wallets;
      this.stakes = stakes;
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof TotalBalanceWrapper) {
          TotalBalanceWrapper that = (TotalBalanceWrapper) other;
          return j.a(this.fiat, that.fiat) &&
            j.a(this.wallets, that.wallets) &&
            j.a(this.stakes, that.stakes);
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Combines field hashes as (fiat*31 + wallets)*31 + stakes with null as 0; hashes 1, 2 and 3
     * give (31+2)*31+3 = 1026.
     */
    public int hashCode() {
      FiatCurrency fiat = this.fiat;
      int result = (fiat != null ? fiat.hashCode() : 0) * 31;
      List<Coin> wallets = this.wallets;
      result = (result + (wallets != null ? wallets.hashCode() : 0)) * 31;
      List<Stake> stakes = this.stakes;
      return result + (stakes != null ? stakes.hashCode() : 0);
    }

    public String toString() {
      return "SomethingWrapperForTotalBalance(fiat=" +
         this.fiat +
        ", wallets=" +
        this.wallets +
        ", stakes=" +
        this.stakes +
        ")";
    }
  }
}
