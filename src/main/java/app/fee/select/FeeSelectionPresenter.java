/*
 * Drives fee selection: on first attach it marks the option given by feeLevel, then starts Rx
 * chains that price fees in fiat and push the results to the view on the main thread. calculateFee
 * is the shared step: it works out the fee for a rate, from the maximum send amount or from an
 * estimate for amount, and converts it to fiat as a TotalFee. Each subscription is kept in the
 * presenter's disposables. selectedFeePerByte holds the rate last set by the level-3 path, typed
 * custom text or FeeSelectedHandler.
 */
package app.fee.select;

import app.client.core.ui.base.mvp.BasePresenter;
import app.bitcoin.send.BitcoinAmountCalculator;
import app.di.AppComponent;
import app.fee.btc.BtcFee;
import app.portfolio.fiat.BtcConverter;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.BtcWallet;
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

public final class FeeSelectionPresenter extends BasePresenter<FeeView> {
    /**
     * Options are looked up by level: 1 drives the regular view calls, 2 the fast ones and 3 the
     * custom ones.
     */
    public final List<BtcFee> feeOptions;
    public final int feeLevel;
    public final BigDecimal amount;
    public final boolean sendAll;
    public final BtcWallet btcWallet;

    /**
     * Last selected fee per byte; 0 when the custom text did not parse as an int.
     */
    public int selectedFeePerByte;
    public BtcConverter convertBtcToFiatUseCase;
    public BitcoinAmountCalculator calculateBtcFee;

    public FeeSelectionPresenter(List<BtcFee> feeList, int level, BigDecimal amount, boolean sendAll, BtcWallet btcWallet) {
        super();

        this.feeOptions = feeList;
        this.feeLevel = level;
        this.amount = amount;
        this.sendAll = sendAll;
        this.btcWallet = btcWallet;

        // Dependencies come from the app-wide component, so it must exist before this constructor
        // runs; calculateFee relies on the converter and fee calculator set here.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        appComponent.analyticsProvider.get();
        this.errorHandler = appComponent.errorHandlerProvider.get();
        this.preferences = appComponent.getPreferences();
        this.router = appComponent.routerProvider.get();
        this.resourceManager = appComponent.resourceManagerProvider.get();
        this.convertBtcToFiatUseCase = appComponent.getConvertBtcToFiatUseCase();
        this.calculateBtcFee = appComponent.getCalculateBtcFee();
    }

    @Override
    public void onFirstViewAttach() {
        // A feeLevel other than 1, 2 or 3 selects nothing, but the pricing below still runs.
        switch (this.feeLevel) {
            case 1:
                this.viewState.selectRegularFee();
                break;
            case 2:
                this.viewState.selectFastFee();
                break;
            case 3:
                // Level 3 needs a level-3 entry in feeOptions; without one, onFirstViewAttach
                // throws NoSuchElementException. The custom rate is then priced by passing it back
                // through onCustomFeeChanged as text.
                BtcFee btcFee = this.feeOptions.stream()
                        .filter(btcFee1 -> btcFee1.level == 3).findFirst()
                        .orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate."));
                this.selectedFeePerByte = btcFee.feePerByte;
                this.viewState.showCustomFeeOption(btcFee);
                this.onCustomFeeChanged(String.valueOf(btcFee.feePerByte));
                break;
        }

        // One satoshi in BTC: String.valueOf(1E08) is 1.0E8, and 1 divided by 100000000 under
        // DECIMAL64 gives exactly 1E-8.
        BigDecimal oneSatoshiInBtc = BigDecimal.ONE
                .divide(new BigDecimal(String.valueOf(1E08)), MathContext.DECIMAL64);

        FeeAmountUpdater<?> amountConsumer =
                new FeeAmountUpdater<>(this);
        // The fiat price of one satoshi is what FeeAmountUpdater scales by each option's rate;
        // observeOn keeps the view calls on the main thread. With ON_ERROR_MISSING, a failure is
        // not shown in the view but goes to RxJava's global error handler.
        Disposable amountDisposable = this.convertBtcToFiatUseCase
                .convert(oneSatoshiInBtc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(amountConsumer, Functions.ON_ERROR_MISSING);
        this.addDisposable(amountDisposable);

        // Regular and fast totals are computed only for levels present in the list. Each chain
        // feeds its own consumer, so the two view rows update independently.
        BtcFee regularFee = this.feeOptions.stream()
                .filter(btcFee -> btcFee.level == 1).findFirst().orElse(null);
        if (regularFee != null) {
            FeeFiatDisplayer<?> regularTotalConsumer =
                    new FeeFiatDisplayer<>(this);
            Disposable regularDisposable = this.calculateFee(regularFee.feePerByte, this.btcWallet)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(regularTotalConsumer, Functions.ON_ERROR_MISSING);
            AppExtensionsKt.addTo(regularDisposable, this.compositeDisposable);
        }

        BtcFee fastFee = this.feeOptions.stream()
                .filter(fee -> fee.level == 2).findFirst().orElse(null);
        if (fastFee != null) {
            FeeFiatUpdater<?> fastTotalConsumer =
                    new FeeFiatUpdater<>(this);
            Disposable fastDisposable = this.calculateFee(fastFee.feePerByte, this.btcWallet)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fastTotalConsumer, Functions.ON_ERROR_MISSING);
            AppExtensionsKt.addTo(fastDisposable, this.compositeDisposable);
        }
    }

    /**
     * The rate and wallet are parameters, while amount and sendAll come from the presenter. With
     * sendAll, the fee is the second value of computeMaxAmount; otherwise it is estimateFee for
     * amount. The fee is computed at once on the calling thread, and only the fiat conversion
     * waits for subscription.
     */
    public final Single<TotalFee> calculateFee(
            int feePerByte,
            BtcWallet btcWallet) {
        BigDecimal feeInBtc;
        if (this.sendAll) {
            feeInBtc = (BigDecimal) this.calculateBtcFee
                    .computeMaxAmount(feePerByte, btcWallet).getSecond();
        } else {
            feeInBtc = this.calculateBtcFee
                    .estimateFee(this.amount, feePerByte, btcWallet);
        }
        return convertBtcToFiatUseCase
                .convert(feeInBtc)
                .map(new FeeTotalMapper<>(feeInBtc));
    }

    /**
     * Any text that is not a valid int, such as 12a or a value above Integer.MAX_VALUE, sets the
     * rate to 0 instead of failing, and that 0 is still priced and shown. Each call starts a new
     * subscription without disposing the previous one.
     */
    public final void onCustomFeeChanged(String value) {
        int feePerByte = 0;
        try {
            feePerByte = Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }
        this.selectedFeePerByte = feePerByte;
        Disposable disposable = this.calculateFee(selectedFeePerByte, this.btcWallet)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(totalFee -> this.viewState.showTotalFee(
                        ((TotalFee) totalFee).feeInCurrency,
                        ((TotalFee) totalFee).feeInFiat,
                        ((TotalFee) totalFee).fiatName),
                        Functions.ON_ERROR_MISSING);
        AppExtensionsKt.addTo(disposable, this.compositeDisposable);
    }

    /**
     * Holds the fee in the wallet currency, its fiat value and the fiat name, as built by
     * FeeTotalMapper.
     */
    public static final class TotalFee {
        public final BigDecimal feeInCurrency;
        public final BigDecimal feeInFiat;
        public final String fiatName;

        public TotalFee(BigDecimal feeInCurrency, BigDecimal feeInFiat, String fiatName) {
            this.feeInCurrency = feeInCurrency;
            this.feeInFiat = feeInFiat;
            this.fiatName = fiatName;
        }

        @Override
        public boolean equals(Object o) {
            // The same instance is equal at once; otherwise only another TotalFee whose three
            // fields all match under j.a counts as equal.
            if (this != o) {
                if (o instanceof TotalFee) {
                    TotalFee other = (TotalFee) o;
                    if (j.a(this.feeInCurrency, other.feeInCurrency) && j.a(this.feeInFiat, other.feeInFiat) && j.a(this.fiatName, other.fiatName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields count as 0, and the multiplier 31 combines the fields in order, so a
            // TotalFee whose fields are all null hashes to 0.
            int result = (this.feeInCurrency != null) ? this.feeInCurrency.hashCode() : 0;
            result = (31 * result) + ((this.feeInFiat != null) ? this.feeInFiat.hashCode() : 0);
            return (31 * result) + ((this.fiatName != null) ? this.fiatName.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "TotalFee(feeInCurrency=" + this.feeInCurrency + ", feeInFiat=" + this.feeInFiat + ", fiatName=" + this.fiatName + ")";
        }
    }
}
