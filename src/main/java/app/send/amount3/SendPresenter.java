/*
 * Drives the BCH send-amount screen by keeping the amount in crypto and fiat, the chosen fee level
 * and the computed fee amount, and pushing each change to the view. onFirstViewAttach seeds the
 * amounts from initial data or the passed value, then loads the fee list. Picking the level-1 fee
 * from that list triggers calculateFee, which stores feeAmount. Wallet updates, sync events and
 * typed input all write the same fields; the wallet, sync, fee-list and send streams are observed
 * on Android's main thread before touching them.
 */
package app.send.amount3;

import io.reactivex.Single;
import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.bch.transaction.BchFeeGatewayHolder;
import app.bch.transaction.BchSendUseCase;
import app.bch.transaction.BchWalletUpdates;
import app.bch.transaction.FeeCalculator;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.fee.bch.BchFee;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BchWallet;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class SendPresenter extends BasePresenter<FeeView> {

  /**
   * Stores the arguments and takes its collaborators from the app component. The three amounts
   * start at zero, so the view and fee code have a value before any input arrives.
   */
  public SendPresenter(BchWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
    super();
    r0.s.c.j.e(wallet, "wallet");
    r0.s.c.j.e(valueInfo, "valueInfo");
    this.wallet = wallet;
    this.valueInfo = valueInfo;
    this.initialData = initialData;
    // DI
    AppComponent appComponent = (AppComponent) App.getAppComponent();
    PrefsHolder prefsHolder = appComponent.prefsProvider.get();
    this.resourceGateway = appComponent.resourceGatewayProvider.get();
    this.dispatcher = appComponent.dispatcher();
    this.cache = appComponent.cacheProvider.get();
    this.settings = appComponent.settingsProvider.get();
    this.bchWalletUseCase = appComponent.provideNetworkUseCase();
    appComponent.provideSettingsUseCase();
    this.bchFeeListUseCase = new BchFeeGatewayHolder(appComponent.dappRepository.get());
    this.bchFeeCalculator = appComponent.providerBchFeeCalculator();
    this.bchTransactionUseCase = appComponent.bchSendUseCase();
    this.syncManager = appComponent.syncManagerProvider.get();
    this.cryptoValue = BigDecimal.ZERO;
    this.fiatValue = BigDecimal.ZERO;
    this.feeAmount = BigDecimal.ZERO;
  }

  /** What the constructor keeps from the component: resources, the event dispatcher, the credentials, the app settings. */
  public app.ui.coin.drawable.ResourceProvider resourceGateway;
  public app.ui.RxEventBus dispatcher;
  public app.credential.repository.CredentialRepository cache;
  public app.ui.AppSettings settings;

  public BchWalletUpdates bchWalletUseCase;
  public BchFeeGatewayHolder bchFeeListUseCase;
  public FeeCalculator bchFeeCalculator;
  public BchSendUseCase bchTransactionUseCase;
  public WalletSyncManager syncManager;

  public BchWallet wallet;
  /**
   * Amount to send in the coin's units; fee calculation and sendClick read it.
   */
  public BigDecimal cryptoValue;
  /**
   * Usually cryptoValue times the wallet's fiat price, except when the user typed fiat, where
   * cryptoValue is derived from this value instead.
   */
  public BigDecimal fiatValue;
  /**
   * Fee from the last finished calculation; zero until one finishes.
   */
  public BigDecimal feeAmount;
  public FieldValueInfo valueInfo;
  public final InitialSendData initialData;

  /**
   * Null until loadFeeList finds a level-1 entry; every caller of calculateFee skips the
   * calculation while it is null.
   */
  public BchFee selectedFee;
  /**
   * True after loadSelectedFee starts and false after typed input; attachView passes it to
   * showFee.
   */
  public boolean isCustomFee;

  /**
   * Runs on each view attach. It subscribes to wallet updates and, when the screen began with
   * initial data and a fee is already chosen, repeats the last fee on the new view.
   */
  @Override public void attachView(com.arellomobile.mvp.MvpView eventTarget) {
    super.attachView(eventTarget);
    view.showAddressHint(wallet.getShortName());
    BchWalletUpdates getBchWalletUseCase = bchWalletUseCase;
    if (getBchWalletUseCase == null) {
      r0.s.c.j.k("getBchWalletUseCase");
      throw null;
    }
    // Updates go to WalletSelectedConsumer on the main thread, with no error handler of its own
    // and an unlimited request.
    Disposable subscribe = getBchWalletUseCase.observeWallet()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WalletSelectedConsumer<>(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            RequestMax.INSTANCE);
    r0.s.c.j.d(subscribe, "getBchWalletUseCase()\n  \u2026          }\n            }");
    AppExtensionsKt.addTo(subscribe, compositeDisposable);
    // Without a selected fee no calculation has run, so feeAmount would still be zero.
    if (initialData != null && selectedFee != null) {
      FeeView mvpView = view;
      BigDecimal bigDecimal = feeAmount;
      r0.s.c.j.d(bigDecimal, "mFeeAmount");
      BigDecimal bigDecimal2 = cryptoValue;
      r0.s.c.j.d(bigDecimal2, "mCryptoValue");
      mvpView.showFee(bigDecimal, bigDecimal2, isCustomFee);
    }
  }

  /**
   * Runs once for the first view. The sync subscription lets a finished sync recalculate the fee.
   * loadFeeList comes last because its callback computes the fee from cryptoValue, which the
   * branches below set first.
   */
  @Override public void onFirstViewAttach() {
    WalletSyncManager walletSyncManager = syncManager;
    if (walletSyncManager == null) {
      r0.s.c.j.k("syncManager");
      throw null;
    }
    Disposable subscribe = walletSyncManager.observeSyncState()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FeeRecalcConsumer<>(this), ErrorLogConsumer.INSTANCE, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    r0.s.c.j.d(subscribe, "syncManager.observeSyncP\u2026ackTrace()\n            })");
    addDisposable(subscribe);
    this.view.showTotalBalance(wallet);
    this.view.showCurrencyNames(wallet.getShortName(), wallet.getFiatName());
    InitialSendData initialSendData = this.initialData;
    // Initial data takes priority over the passed valueInfo: its amount becomes the crypto value,
    // and valueInfo is rebuilt as a crypto entry.
    if (initialSendData != null) {
      this.cryptoValue = initialSendData.amount;
      this.fiatValue = this.cryptoValue.multiply(this.wallet.getFiatPrice());
      this.valueInfo = new FieldValueInfo(this.cryptoValue, true);
      this.view.showAddress(initialSendData.address);
      FeeView mvpView = this.view;
      BigDecimal cryptoValue = this.cryptoValue;
      r0.s.c.j.d(cryptoValue, "mCryptoValue");
      FieldValueInfo valueInfo = this.valueInfo;
      mvpView.showCryptoValue(cryptoValue, valueInfo);
      FeeView mvpView2 = this.view;
      BigDecimal fiatValue = this.fiatValue;
      r0.s.c.j.d(fiatValue, "mFiatValue");
      mvpView2.showFiatValue(fiatValue, false, valueInfo);
    } else if (valueInfo.isCrypto) {
      FieldValueInfo fieldValueInfo = valueInfo;

      cryptoValue = fieldValueInfo.value;
      fiatValue = cryptoValue.multiply(wallet.getFiatPrice());

      FeeView mvpView3 = view;
      BigDecimal bigDecimal3 = cryptoValue;
      r0.s.c.j.d(bigDecimal3, "mCryptoValue");
      mvpView3.showCryptoValue(bigDecimal3, valueInfo);
      FeeView mvpView4 = view;
      BigDecimal bigDecimal4 = fiatValue;
      r0.s.c.j.d(bigDecimal4, "mFiatValue");
      mvpView4.showFiatValue(bigDecimal4, false, valueInfo);
    } else {
      FieldValueInfo fieldValueInfo = valueInfo;

      fiatValue = fieldValueInfo.value;
      // Dividing by a zero price would throw ArithmeticException, so a price of zero or below
      // leaves the crypto amount at zero.
      if (wallet.getFiatPrice().compareTo(BigDecimal.ZERO) > 0) {
        // Eight places, rounded toward negative infinity; for example, fiat 10 at price 3 gives
        // 3.33333333, never above the exact quotient.
        cryptoValue = fiatValue.divide(wallet.getFiatPrice(), 8, BigDecimal.ROUND_FLOOR);
      } else {
        cryptoValue = BigDecimal.ZERO;
      }

      FeeView mvpView5 = view;
      BigDecimal bigDecimal5 = fiatValue;
      r0.s.c.j.d(bigDecimal5, "mFiatValue");
      mvpView5.showFiatValue(bigDecimal5, true, valueInfo);
      FeeView mvpView6 = view;
      BigDecimal bigDecimal6 = cryptoValue;
      r0.s.c.j.d(bigDecimal6, "mCryptoValue");
      mvpView6.showCryptoValue(bigDecimal6, valueInfo);
    }

    loadFeeList();
  }

  /**
   * Shows the loading state and fetches the fee list. On failure, the view shows a fee error and a
   * retry that calls this method again; each call adds another subscription.
   */
  public final void loadFeeList() {
    view.showLoadingFee();
    BchFeeGatewayHolder getBchFeeListUseCase = bchFeeListUseCase;
    if (getBchFeeListUseCase == null) {
      r0.s.c.j.k("getBchFeeListUseCase");
      throw null;
    }
    Disposable subscribe = getBchFeeListUseCase.bchGateway.getWatchedAddresses()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override public void accept(Object obj) {
            List<BchFee> feeList = (List) obj;
            BchFee averageFee = null;
            // Only the first level-1 entry counts. With none, including for an empty list,
            // selectedFee becomes null, replacing any earlier choice, and no fee is computed,
            // although initFee still receives the whole list.
            for (BchFee fee : feeList) {
              if (fee.level == 1) {
                averageFee = fee;
                break;
              }
            }
            SendPresenter.this.selectedFee = averageFee;
            SendPresenter.this.view.initFee(feeList);
            if (SendPresenter.this.selectedFee != null) {
              BchFee fee = SendPresenter.this.selectedFee;
              if (fee != null) {
                BigDecimal bigDecimal = SendPresenter.this.cryptoValue;
                r0.s.c.j.d(bigDecimal, "mCryptoValue");
                SendPresenter.this.calculateFee(bigDecimal, fee.feePerByte);
              }
            }
          }
        }, new Consumer() {
          @Override public void accept(Object obj) {
            Throwable throwable = (Throwable) obj;
            view.showErrorFee();
            view.showNetworkError(new FeeListRetryAction(SendPresenter.this));
          }
        });
    r0.s.c.j.d(subscribe, "getBchFeeListUseCase()\n \u2026nitFee() }\n            })");
    addDisposable(subscribe);
  }

  /**
   * Fills in the most the wallet can send at the selected rate. It refuses while the sync manager
   * holds this wallet and does nothing without a selected fee.
   */
  public final void loadSelectedFee() {
    WalletSyncManager walletSyncManager = syncManager;
    if (walletSyncManager == null) {
      r0.s.c.j.k("syncManager");
      throw null;
    }
    // This shows the same message the send check gives for WalletExistsException.
    if (walletSyncManager.containsWallet(wallet)) {
      view.showErrorWalletSyncInProgress();
      return;
    }

    final BchFee selectedFee = this.selectedFee;
    if (selectedFee != null) {
      final int feePerByte = selectedFee.feePerByte;

      isCustomFee = true;

      CalculateFeeCallable<Object>
          calculateFeeCallable = new CalculateFeeCallable(feePerByte, this);

      // The Pair's first value becomes the amount and its second the fee; fiat is rederived and
      // valueInfo is reset to its no-argument form.
      Disposable subscribe = Single.fromCallable(calculateFeeCallable)
          .compose(SchedulersTransformer.INSTANCE)
          .subscribe(new Consumer() {
            @Override public void accept(Object it) {
              final Pair pair = (Pair) it;
              SendPresenter.this.cryptoValue = (BigDecimal) pair.getFirst();
              SendPresenter.this.fiatValue = cryptoValue.multiply(wallet.getFiatPrice());
              SendPresenter.this.feeAmount = (BigDecimal) pair.getSecond();
              SendPresenter.this.valueInfo = new FieldValueInfo();
              FeeView mvpView = SendPresenter.this.view;
              BigDecimal bigDecimal = cryptoValue;
              r0.s.c.j.d(bigDecimal, "mCryptoValue");
              mvpView.showCryptoValue(bigDecimal, SendPresenter.this.valueInfo);
              FeeView mvpView2 = SendPresenter.this.view;
              BigDecimal bigDecimal2 = fiatValue;
              r0.s.c.j.d(bigDecimal2, "mFiatValue");
              mvpView2.showFiatValue(bigDecimal2, false, SendPresenter.this.valueInfo);
              FeeView mvpView3 = SendPresenter.this.view;
              BigDecimal bigDecimal3 = feeAmount;
              r0.s.c.j.d(bigDecimal3, "mFeeAmount");
              BigDecimal bigDecimal4 = cryptoValue;
              r0.s.c.j.d(bigDecimal4, "mCryptoValue");
              mvpView3.showFee(bigDecimal3, bigDecimal4, true);
            }
          }, Functions.ON_ERROR_MISSING);
      r0.s.c.j.d(subscribe, "Single.fromCallable { ca\u2026, true)\n                }");
      addDisposable(subscribe);
    }
  }

  /**
   * Handles typed crypto text. Text that does not parse, such as abc, counts as zero instead of
   * failing.
   */
  public final void setCryptoValue(String value) {
    r0.s.c.j.e(value, "value");
    isCustomFee = false;
    BigDecimal cryptoValue = BigDecimal.ZERO;
    try {
      cryptoValue = new BigDecimal(value);
    } catch (NumberFormatException e) {
      //do nothing
    }
    // The fee uses the local parsed value, so it does not depend on the field being updated below;
    // its result reaches feeAmount later.
    BchFee selectedFee = this.selectedFee;
    if (selectedFee != null) {
      int feePerByte = selectedFee.feePerByte;
      BigDecimal bigDecimal = cryptoValue;
      r0.s.c.j.d(bigDecimal, "cryptoValue");
      calculateFee(bigDecimal, feePerByte);
    }

    this.valueInfo = new FieldValueInfo(cryptoValue, true);
    this.cryptoValue = cryptoValue;
    // Not rounded here; for example, 0.12345678 at price 300 gives 37.03703400.
    fiatValue = cryptoValue.multiply(wallet.getFiatPrice());
    FeeView feeView = view;
    BigDecimal bigDecimal = fiatValue;
    r0.s.c.j.d(bigDecimal, "mFiatValue");
    feeView.showFiatValue(bigDecimal, false, valueInfo);
  }

  /**
   * Runs the calculator for a given amount and rate. The view receives the captured amount, which
   * can differ from cryptoValue if input changed during the calculation.
   */
  public final void calculateFee(final BigDecimal amount, final int feePerByte) {
    Callable<Object> calculateFeeCallable = new Callable<Object>() {
      @Override public Object call() {
        FeeCalculator feeCalculator = bchFeeCalculator;
        if (feeCalculator != null) {
          return feeCalculator.calculateFee(amount, feePerByte);
        } else {
          r0.s.c.j.k("calculateBchFee");
          throw null;
        }
      }
    };

    // Earlier calculations are not cancelled, so each result overwrites feeAmount in the order the
    // results arrive.
    Disposable subscribe = Single.fromCallable(calculateFeeCallable)
        .compose(FeeSchedulersTransformer.INSTANCE)
        .subscribe(new Consumer() {
          @Override public void accept(Object obj) {
            BigDecimal bigDecimal = (BigDecimal) obj;
            SendPresenter.this.feeAmount = bigDecimal;
            FeeView mvpView = SendPresenter.this.view;
            r0.s.c.j.d(bigDecimal, "fee");
            mvpView.showFee(bigDecimal, amount, false);
          }
        }, Functions.ON_ERROR_MISSING);

    r0.s.c.j.d(subscribe, "Single.fromCallable {\n  \u2026lue, false)\n            }");
    addDisposable(subscribe);
  }

  /** The send: the BCH send checks on the amount, fee and address, then the confirmation, or the check's message. */
  public final void sendClick(String address) {
    // Sends feeAmount as the last finished calculation left it, or zero if none has finished.
    addDisposable(bchTransactionUseCase.send(cryptoValue, feeAmount, address)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SendConfirmRunnable(this, address), new ErrorMessageConsumer<>(this)));
  }
}
