/*
 * Drives the fee selection dialog. It preselects the starting option, shows per-byte fiat prices
 * and computes total fees for the regular, fast and custom rates. Each total comes from
 * calculateFee, which asks the fee calculator for a BTCV fee and converts it to fiat. The Rx
 * results are observed on the Android main thread, pushed to viewState, and their subscriptions
 * are added to the presenter's disposables.
 */
package app.fee.list.dialog;

import app.analytics.AppExtensionsKt;
import app.client.core.ui.base.mvp.BasePresenter;
import app.brilenor.tx.build.BtcvFeeCalculator;
import app.di.AppComponent;
import app.fee.btcv.BtcvFee;
import app.portfolio.fiat.BtcvConverter;
import app.prefs.PrefsHolder;
import app.wallet.model3.BtcvWallet;
import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Single;
import r0.s.c.j;
import io.reactivex.disposables.Disposable;

public final class SendFeePresenter extends BasePresenter<FeeSelectView> {

  /**
   * Options are looked up by level: 1 regular, 2 fast, 3 custom. Only the first match per level is
   * used.
   */
  public final List<BtcvFee> feeList;
  public final int feeLevel;
  public final BigDecimal amount;
  public final boolean sendAll;
  public final BtcvWallet btcvWallet;

  public BtcvFeeCalculator calculateBtcvFee;
  public BtcvConverter convertBtcvToFiatUseCase;
  /**
   * Holds the last rate chosen. It becomes 0 when typed text is not a valid long.
   */
  public long feePerByte;

  /**
   * Apart from the five arguments, every collaborator is pulled from the application component
   * here.
   */
  public SendFeePresenter(List<BtcvFee> feeList, int selectedLevel, BigDecimal amount, boolean sendAll,
      BtcvWallet wallet) {
    j.e(feeList, "feeList");
    j.e(amount, "amount");
    j.e(wallet, "btcvWallet");

    this.feeList = feeList;
    this.feeLevel = selectedLevel;
    this.amount = amount;
    this.sendAll = sendAll;
    this.btcvWallet = wallet;

    AppComponent appComponent = (AppComponent) App.getAppComponent();
    PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
    resourceGateway = appComponent.resourceGatewayProvider.get();
    analytics = appComponent.provideAnalyticsTracker();
    storage = appComponent.storageProvider.get();
    logger = appComponent.loggerProvider.get();

    convertBtcvToFiatUseCase = new BtcvConverter(appComponent.priceGatewayProvider.get());
    calculateBtcvFee = appComponent.provideBtcvFeeCalculator();
  }

  @Override
  public void onFirstViewAttach() {
    // Levels 1 and 2 only mark an option as selected. Level 3 needs a level-3 fee in the list. Any
    // other level selects nothing, but prices and totals below are still loaded.
    switch (feeLevel) {
      case 1:
        viewState.selectRegularFee();
        break;
      case 2:
        viewState.selectFastFee();
        break;
      case 3:
        BtcvFee customFee = null;
        for (BtcvFee fee : feeList) {
          if (fee.level == 3) {
            customFee = fee;
            break;
          }
        }
        if (customFee == null) {
          // A selected level of 3 with no level-3 fee makes the first attach fail with this
          // exception.
          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        feePerByte = customFee.feePerByte;
        viewState.showCustomFeeOption(customFee);
        // The long is passed as a String so that the custom total goes through the same parsing
        // and calculation path as typed input.
        setFeePerByte(String.valueOf(customFee.feePerByte));
        break;
    }

    // String.valueOf gives "1.0E8", which BigDecimal reads as 100000000. The quotient is
    // 0.00000001 BTC, one satoshi, and FeeRatesUpdater scales that price by each rate.
    BigDecimal oneSatoshiInBtc = BigDecimal.ONE.divide(new BigDecimal(String.valueOf(100_000_000.0d)), MathContext.DECIMAL64);
    // Functions.ON_ERROR_MISSING leaves errors unhandled here, so they go to RxJava's global error
    // handler.
    Disposable exchangeRateDisposable = convertBtcvToFiatUseCase.convert(oneSatoshiInBtc)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FeeRatesUpdater<>(this), Functions.ON_ERROR_MISSING);
    addDisposable(exchangeRateDisposable);

    BtcvFee regularFee = null;
    for (BtcvFee fee : feeList) {
      if (fee.level == 1) {
        regularFee = fee;
        break;
      }
    }
    // The regular total is computed only when a level-1 fee exists; the fast total below follows
    // the same rule with level 2.
    if (regularFee != null) {
      Disposable regularFeeDisposable = calculateFee(regularFee.feePerByte, btcvWallet)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new FeeDisplayUpdater<>(this), Functions.ON_ERROR_MISSING);
      AppExtensionsKt.addToComposite(regularFeeDisposable, compositeDisposable);
    }
    BtcvFee fastFee = null;
    for (BtcvFee fee : feeList) {
      if (fee.level == 2) {
        fastFee = fee;
        break;
      }
    }
    if (fastFee != null) {
      Disposable fastFeeDisposable = calculateFee(fastFee.feePerByte, btcvWallet)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new FeeFiatUpdater<>(this), Functions.ON_ERROR_MISSING);
      AppExtensionsKt.addToComposite(fastFeeDisposable, compositeDisposable);
    }
  }

  /**
   * The BTCV fee is computed synchronously on the calling thread when this method runs; only the
   * fiat conversion is inside the returned Single. With sendAll set, the fee is the second element
   * of calculateAmounts and the amount field is not used. Otherwise the fee is computed for the
   * amount field.
   */
  public final Single<TotalFee> calculateFee(long feePerByte, BtcvWallet btcvWallet) {
    BigDecimal feeInBtc;

    if (sendAll) {
      feeInBtc = (BigDecimal) calculateBtcvFee.calculateAmounts(feePerByte, btcvWallet).getSecond();
    } else {
      feeInBtc = calculateBtcvFee.calculateFee(amount, feePerByte, btcvWallet);
    }

    return convertBtcvToFiatUseCase.convert(feeInBtc)
        .map(new TotalFeeMapper<>(feeInBtc));
  }

  /**
   * Parses the typed rate and shows the resulting total. Empty, non-numeric or overflowing text
   * becomes 0: for example "12a" and "" both yield a rate of 0. Each call adds a new subscription
   * to the composite.
   */
  public final void setFeePerByte(String string) {
    j.e(string, "value");
    long feePerByte;
    try {
      feePerByte = Long.parseLong(string);
    } catch (NumberFormatException e) {
      feePerByte = 0;
    }
    this.feePerByte = feePerByte;
    Disposable feeDisposable = calculateFee(feePerByte, btcvWallet)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(it -> viewState.showTotalFee(it.feeInCurrency, it.feeInFiat, it.fiatName), Functions.ON_ERROR_MISSING);
    AppExtensionsKt.addToComposite(feeDisposable, compositeDisposable);
  }

  /**
   * Holds one fee computation's result as a value: the fee in BTCV, its fiat value and the fiat
   * name.
   */
  public static final class TotalFee {

    public final BigDecimal feeInCurrency;
    public final BigDecimal feeInFiat;
    public final String fiatName;

    public TotalFee(BigDecimal feeInCurrency, BigDecimal feeInFiat, String fiatName) {
      j.e(feeInCurrency, "feeInCurrency");
      j.e(feeInFiat, "feeInFiat");
      j.e(fiatName, "fiatName");
      this.feeInCurrency = feeInCurrency;
      this.feeInFiat = feeInFiat;
      this.fiatName = fiatName;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj instanceof TotalFee) {
        TotalFee other = (TotalFee) obj;
        // BigDecimal.equals compares scale too, so fees of 1.0 and 1.00 make two TotalFee objects
        // unequal.
        return j.a(this.feeInCurrency, other.feeInCurrency)
            && j.a(this.feeInFiat, other.feeInFiat)
            && j.a(this.fiatName, other.fiatName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      BigDecimal left = this.feeInCurrency;
      BigDecimal right = this.feeInFiat;
      String name = this.fiatName;
      // Combines the three field hashes with the usual multiplier of 31, counting a null field as
      // 0.
      return (((((left != null ? left.hashCode() : 0) * 31)
          + (right != null ? right.hashCode() : 0)) * 31)
          + (name != null ? name.hashCode() : 0));
    }

    @Override
    public String toString() {
      return new StringBuilder("TotalFee(feeInCurrency=")
          .append(feeInCurrency).append(", feeInFiat=").append(feeInFiat).append(", fiatName=")
          .append(fiatName).append(")").toString();
    }
  }
}
