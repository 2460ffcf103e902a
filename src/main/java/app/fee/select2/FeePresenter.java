/*
 * Drives a fee-selection view from a list of fee options, a chosen level, an amount, a send-all
 * flag and a wallet: it marks the chosen option and shows fiat prices and total fees.
 * onFirstViewAttach selects the level, then starts one conversion of a tiny fixed amount (handled
 * by FeeRateConsumer) and totals for the first level 1 and level 2 entries (handled by
 * FeeInfoConsumer and FiatFeeConsumer). calculateFee builds every total: the fee calculator gives
 * a fee amount, DogeConverter turns it into a fiat pair, and TotalFeeMapper wraps both as
 * TotalFee. applyFeeValue recomputes the custom total each time a per-byte value is entered. All
 * results are observed on the Android main thread before reaching the view.
 */
package app.fee.select2;

import app.analytics.AppExtensionsKt;
import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.doge.history.DogeFeeCalculator;
import app.fee.doge.DogeFee;
import app.portfolio.fiat.DogeConverter;
import app.prefs.PrefsHolder;
import app.wallet.model3.DogeWallet;

import com.dordeza.android.App;

import common.util.text.helpers.LayoutInflaterHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class FeePresenter extends BasePresenter<FeeView> {

    /**
     * Turns a coin amount into a Single of (fiat value, fiat name) pairs, as read by
     * FeeRateConsumer and TotalFeeMapper; set in the constructor, and if null each use throws
     * UninitializedPropertyAccessException.
     */
    public DogeConverter convertUseCase;
    public DogeFeeCalculator calculateFeeUseCase;

    /**
     * Per-byte rate of the current custom choice; written by the level 3 start-up, applyFeeValue
     * and FeeSelectionHandler, and 0 when the typed value was not a valid long.
     */
    public long selectedFeePerByte;

    /**
     * Latest custom-total subscription; disposing it on the next applyFeeValue call stops an
     * older, slower result from overwriting a newer one on the view.
     */
    private Disposable customFeeDisposable;

    public final List<DogeFee> feeList;
    public final int selectedLevel;
    public final BigDecimal amount;
    public final boolean sendAll;
    public final DogeWallet wallet;

    @Override
    public void onFirstViewAttach() {
        // Levels 1 and 2 select the regular or fast option; level 3 shows the custom fee and
        // starts its total; any other value selects nothing but still runs the price lookups
        // below.
        int i = selectedLevel;
        if (i == 1) {
            presenter.selectRegularFee();
        } else if (i == 2) {
            presenter.selectFastFee();
        } else if (i == 3) {
            // the custom fee (level 3) has to be in the list
            Iterator<DogeFee> iterator = feeList.iterator();
            DogeFee fee;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                fee = iterator.next();
            } while (fee.level != 3);
            // Stored before applyFeeValue, which parses the same number back from its string and
            // sets the field again.
            selectedFeePerByte = fee.feePerByte;
            presenter.showCustomFeeOption(fee);
            applyFeeValue(String.valueOf(fee.feePerByte));
        }

        // 1 divided by 1E8 to 16 significant digits is 0.00000001; FeeRateConsumer multiplies the
        // fiat value of this amount by each option's feePerByte, e.g. 0.0000004 times 250 gives
        // 0.0001.
        BigDecimal oneSatoshiInBtc = BigDecimal.ONE.divide(new BigDecimal(String.valueOf(1E08)), MathContext.DECIMAL64);
        DogeConverter dogeConverter = this.convertUseCase;
        if (dogeConverter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("convertDogeToFiatUseCase");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(oneSatoshiInBtc, "oneSatoshiInBtc");
        // Errors are not handled here; ON_ERROR_MISSING passes them to RxJavaPlugins as unhandled.
        Disposable convertDisposable = dogeConverter.convert(oneSatoshiInBtc).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeRateConsumer<>(this), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(convertDisposable, "convertDogeToFiatUseCase…          }\n            }");
        addDisposable(convertDisposable);

        // Only the first level 1 entry is used; with none, no regular total is requested or shown.
        DogeFee fee = null;
        for (DogeFee dogeFee : feeList) {
            if (dogeFee.level == 1) {
                fee = dogeFee;
                break;
            }
        }
        if (fee != null) {
            Disposable regularTotalDisposable = calculateFee(fee.feePerByte, this.wallet).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeInfoConsumer<>(this), Functions.ON_ERROR_MISSING);
            Intrinsics.checkNotNullExpressionValue(regularTotalDisposable, "calculateFee(fee.feePerB…nFiat, result.fiatName) }");
            AppExtensionsKt.addToComposite(regularTotalDisposable, this.compositeDisposable);
        }

        // Same lookup for the first level 2 entry, whose total FiatFeeConsumer shows as the fast
        // fee.
        DogeFee fastFee = null;
        for (DogeFee dogeFee2 : feeList) {
            if (dogeFee2.level == 2) {
                fastFee = dogeFee2;
                break;
            }
        }
        if (fastFee != null) {
            Disposable fastTotalDisposable = calculateFee(fastFee.feePerByte, this.wallet).observeOn(AndroidSchedulers.mainThread()).subscribe(new FiatFeeConsumer<>(this), Functions.ON_ERROR_MISSING);
            Intrinsics.checkNotNullExpressionValue(fastTotalDisposable, "calculateFee(fee.feePerB…nFiat, result.fiatName) }");
            AppExtensionsKt.addToComposite(fastTotalDisposable, this.compositeDisposable);
        }
    }

    /**
     * The fee amount is computed at once on the calling thread, before anything subscribes; the
     * returned Single then converts it and emits a TotalFee holding both the amount and its fiat
     * value.
     */
    public final Single<TotalFee> calculateFee(long feePerByte, DogeWallet wallet) {
        BigDecimal feeInBtc;
        // With sendAll the amount field is ignored: the fee is the second element of the pair from
        // maxSpendableAndFee for this rate and wallet.
        if (sendAll) {
            DogeFeeCalculator dogeFeeCalculator2 = calculateFeeUseCase;
            if (dogeFeeCalculator2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calculateDogeFee");
                throw null;
            }
            feeInBtc = (BigDecimal) dogeFeeCalculator2.maxSpendableAndFee(feePerByte, wallet).getSecond();
        } else {
            DogeFeeCalculator dogeFeeCalculator3 = calculateFeeUseCase;
            if (dogeFeeCalculator3 != null) {
                feeInBtc = dogeFeeCalculator3.calculateFee(amount, feePerByte, wallet);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("calculateDogeFee");
                throw null;
            }
        }
        DogeConverter dogeConverter2 = convertUseCase;
        if (dogeConverter2 != null) {
            Intrinsics.checkNotNullExpressionValue(feeInBtc, "feeInBtc");
            Single totalFee = dogeConverter2.convert(feeInBtc).map(new TotalFeeMapper<>(feeInBtc));
            Intrinsics.checkNotNullExpressionValue(totalFee, "convertDogeToFiatUseCase…c, it.first, it.second) }");
            return totalFee;
        }
        Intrinsics.throwUninitializedPropertyAccessException("convertDogeToFiatUseCase");
        throw null;
    }

    /**
     * Takes the text of a custom per-byte value; empty, non-numeric or out-of-range text such as
     * "abc" or "99999999999999999999" becomes 0, and the total for a 0 rate is still calculated
     * and shown.
     */
    public final void applyFeeValue(String value) {
        long it;
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            it = Long.parseLong(value);
        } catch (NumberFormatException unused) {
            it = 0;
        }
        selectedFeePerByte = it;
        // Each call cancels the previous custom calculation and adds its own subscription to the
        // composite, so they are all disposed with the presenter.
        if (customFeeDisposable != null) {
            customFeeDisposable.dispose();
        }
        // Unlike the regular and fast totals, which show only the fiat part, the custom result
        // passes the unconverted amount, its fiat value and the fiat name to showTotalFee.
        Disposable disposable = calculateFee(selectedFeePerByte, this.wallet).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                TotalFee totalFee = (TotalFee) o;
                FeePresenter.this.presenter.showTotalFee(totalFee.feeInCurrency, totalFee.feeInFiat, totalFee.fiatName);
            }
        }, Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "calculateFee(feePerByte,…e.fiatName)\n            }");
        AppExtensionsKt.addToComposite(disposable, this.compositeDisposable);
        customFeeDisposable = disposable;
    }

    /**
     * Throws on a null list, amount or wallet; the converter and fee calculator come from the
     * application-wide AppComponent rather than from the caller.
     */
    public FeePresenter(List<DogeFee> list, int i, BigDecimal bigDecimal, boolean z, DogeWallet dogeWallet) {
        Intrinsics.checkNotNullParameter(list, "feeList");
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(dogeWallet, "dogeWallet");
        this.feeList = list;
        this.selectedLevel = i;
        this.amount = bigDecimal;
        this.sendAll = z;
        this.wallet = dogeWallet;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.resourceGateway = appComponent.resourceGatewayProvider.get();
        this.convertUseCase = new DogeConverter(appComponent.priceGatewayProvider.get());
        this.calculateFeeUseCase = appComponent.provideDogeFeeCalculator();
    }

    /**
     * Result of calculateFee: feeInCurrency is the fee before conversion, while feeInFiat and
     * fiatName come from the converter's pair; equality compares all three fields.
     */
    public static final class TotalFee {

        public final BigDecimal feeInCurrency;
        public final BigDecimal feeInFiat;
        public final String fiatName;

        public TotalFee(BigDecimal bigDecimal, BigDecimal bigDecimal2, String str) {
            Intrinsics.checkNotNullParameter(bigDecimal, "feeInCurrency");
            Intrinsics.checkNotNullParameter(bigDecimal2, "feeInFiat");
            Intrinsics.checkNotNullParameter(str, "fiatName");
            this.feeInCurrency = bigDecimal;
            this.feeInFiat = bigDecimal2;
            this.fiatName = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TotalFee) {
                    TotalFee total = (TotalFee) obj;
                    if (Intrinsics.areEqual(this.feeInCurrency, total.feeInCurrency) && Intrinsics.areEqual(this.feeInFiat, total.feeInFiat) && Intrinsics.areEqual(this.fiatName, total.fiatName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            BigDecimal bigDecimal = this.feeInCurrency;
            // Combines the field hashes as (a*31 + b)*31 + c, using 0 for a null field, so objects
            // that are equal hash alike.
            int hashCode = (bigDecimal != null ? bigDecimal.hashCode() : 0) * 31;
            BigDecimal bigDecimal2 = this.feeInFiat;
            int hashCode2 = (hashCode + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31;
            String str = this.fiatName;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            // Produces text such as TotalFee(feeInCurrency=0.0023, feeInFiat=0.15, fiatName=USD).
            StringBuilder builder = LayoutInflaterHelper.newBuilder("TotalFee(feeInCurrency=");
            builder.append(this.feeInCurrency);
            builder.append(", feeInFiat=");
            builder.append(this.feeInFiat);
            builder.append(", fiatName=");
            return LayoutInflaterHelper.appendAndBuild(builder, this.fiatName, ")");
        }
    }
}
