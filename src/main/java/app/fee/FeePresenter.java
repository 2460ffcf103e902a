/*
 * Drives the fee selection screen from a list of BchFee entries, a preset priority, the amount to
 * send and a send-all flag, turning per-byte rates into totals in both the coin and a fiat
 * currency. On first attach it preselects an option, then starts three conversions whose results
 * FeeRateConsumer, FeeDisplayConsumer and FiatFeeConsumer show on the main thread. calculateFee is
 * the shared path: rate to coin fee via FeeCalculator, coin to fiat via BchConverter, wrapped in
 * TotalFee.
 */
package app.fee;

import com.dordeza.android.App;

import app.di.AppComponent;
import app.client.core.ui.base.mvp.BasePresenter;
import app.bch.transaction.FeeCalculator;
import app.analytics.AppExtensionsKt;
import app.fee.bch.BchFee;
import app.portfolio.fiat.BchConverter;
import app.prefs.PrefsHolder;
import common.util.text.helpers.LayoutInflaterHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class FeePresenter extends BasePresenter<FeeView> {
    public BchConverter bchToFiatConverter;
    public FeeCalculator bchFeeCalculator;
    /**
     * Rate most recently applied: set by the custom preselection, by each typed value in
     * onFeePerByteInput, and by FeeItemSelector.
     */
    public int feePerByte;
    public final List<BchFee> feeList;
    /**
     * Which option opens selected: 1 regular, 2 fast, 3 custom; any other value preselects
     * nothing.
     */
    public final int priority;
    public final BigDecimal amount;
    public final boolean sendAll;

    public FeePresenter(List<BchFee> feeList, int priority, BigDecimal amount, boolean sendAll) {
        super();
        r0.s.c.j.e(feeList, "feeList");
        r0.s.c.j.e(amount, "amount");
        this.feeList = feeList;
        this.priority = priority;
        this.amount = amount;
        this.sendAll = sendAll;
        // The remaining dependencies are pulled from the application component rather than passed
        // in; bchToFiatConverter wraps the price gateway.
        AppComponent appComponent = (AppComponent) App.getAppComponent();

        PrefsHolder prefs = appComponent.prefsHolderProvider.get();
        resourceGateway = appComponent.settingsRepositoryProvider.get();
        walletRepository = appComponent.provideWalletRepository();
        feeRepository = appComponent.feeRepositoryProvider.get();
        analytics = appComponent.fiatRepositoryProvider.get();
        bchToFiatConverter = new BchConverter(appComponent.priceGatewayProvider.get());
        bchFeeCalculator = appComponent.providerBchFeeCalculator();
    }

    @Override
    public void onFirstViewAttach() {
        BchFee bchFee;
        BchFee bchFee2;
        int i = this.priority;
        if (i != 1) {
            if (i != 2) {
                // Priority 3 requires a level 3 fee in the list; without one,
                // NoSuchElementException is thrown and the rest of this method never runs.
                if (i == 3) {
                    BchFee fee;
                    Iterator<BchFee> it4 = this.feeList.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        BchFee next = it4.next();
                        if (next.level == 3) {
                            fee = next;
                            break;
                        }
                    }
                    this.feePerByte = fee.feePerByte;
                    view.showCustomFeeOption(fee);
                    // Feeding the rate back through onFeePerByteInput computes and shows the
                    // custom total at once, as if the user had typed it.
                    onFeePerByteInput(String.valueOf(fee.feePerByte));
                }
            } else {
                view.selectFastFee();
            }
        } else {
            view.selectRegularFee();
        }
        // 1 divided by 100000000 is exactly 0.00000001, one satoshi in coin; its fiat price lets
        // FeeRateConsumer price each rate by multiplication alone.
        BigDecimal oneSatoshiInBch = BigDecimal.ONE.divide(new BigDecimal("100000000"), MathContext.DECIMAL64);
        BchConverter convertRateOfBchToFiatUseCase = this.bchToFiatConverter;
        if (convertRateOfBchToFiatUseCase != null) {
            r0.s.c.j.d(oneSatoshiInBch, "oneSatoshiInBch");
            Disposable disposable = convertRateOfBchToFiatUseCase.convert(oneSatoshiInBch).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeRateConsumer<>(this), Functions.ON_ERROR_MISSING);
            r0.s.c.j.d(disposable, "convertBchToFiatUseCase(\u2026          }\n            }");
            addDisposable(disposable);
        } else {
            // A null converter never reaches the subscription; this branch ends by throwing.
            r0.s.c.j.k("convertBchToFiatUseCase");
            throw null;
        }
        // Unlike priority 3, a missing level 1 or level 2 fee is skipped silently and its total is
        // never shown.
        Iterator<BchFee> it5 = this.feeList.iterator();
        while (true) {
            if (!it5.hasNext()) {
                bchFee = null;
                break;
            }
            BchFee next2 = it5.next();
            if (next2.level == 1) {
                bchFee = next2;
                break;
            }
        }
        if (bchFee != null) {
            BchFee fee2 = bchFee;
            Disposable disposable2 = calculateFee(fee2.feePerByte).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeDisplayConsumer<>(this), Functions.ON_ERROR_MISSING);
            r0.s.c.j.d(disposable2, "calculateFee(fee.feePerB\u2026nFiat, result.fiatName) }");
            AppExtensionsKt.addToComposite(disposable2, this.disposables);
        }
        Iterator<BchFee> it6 = this.feeList.iterator();
        while (true) {
            if (!it6.hasNext()) {
                bchFee2 = null;
                break;
            }
            BchFee next3 = it6.next();
            if (next3.level == 2) {
                bchFee2 = next3;
                break;
            }
        }
        if (bchFee2 != null) {
            BchFee fee3 = bchFee2;
            // The level 2 total goes to FiatFeeConsumer and the level 1 total above to
            // FeeDisplayConsumer, so the two rows fill independently.
            Disposable disposable3 = calculateFee(fee3.feePerByte).observeOn(AndroidSchedulers.mainThread()).subscribe(new FiatFeeConsumer<>(this), Functions.ON_ERROR_MISSING);
            r0.s.c.j.d(disposable3, "calculateFee(fee.feePerB\u2026nFiat, result.fiatName) }");
            AppExtensionsKt.addToComposite(disposable3, this.disposables);
        }
    }

    /**
     * Returns a Single yielding the fee for the given rate in coin and fiat; the coin fee is
     * computed here when called, and only the fiat conversion goes through the Single.
     */
    public final Single<TotalFee> calculateFee(int feePerByte) {
        BigDecimal feeInBtc;
        // With send-all, the fee is the second element of computeMaxSend's result pair, and amount
        // is ignored.
        if (this.sendAll) {
            FeeCalculator calculator = this.bchFeeCalculator;
            if (calculator == null) {
                r0.s.c.j.k("calculateBchFee");
                throw null;
            }
            feeInBtc = (BigDecimal) calculator.computeMaxSend(feePerByte).getSecond();
        } else {
            FeeCalculator calculator = this.bchFeeCalculator;
            if (calculator == null) {
                r0.s.c.j.k("calculateBchFee");
                throw null;
            }
            feeInBtc = calculator.calculateFee(this.amount, feePerByte);
        }

        BchConverter convertRateOfBchToFiatUseCase = this.bchToFiatConverter;
        if (convertRateOfBchToFiatUseCase == null) {
            r0.s.c.j.k("convertBchToFiatUseCase");
            throw null;
        }

        r0.s.c.j.d(feeInBtc, "feeInBtc");

        // TotalFeeMapper captures the coin fee and pairs it with the converter's (fiat amount,
        // fiat name) result.
        Single single = convertRateOfBchToFiatUseCase.convert(feeInBtc).map(new TotalFeeMapper<>(feeInBtc));

        r0.s.c.j.d(single, "convertBchToFiatUseCase(\u2026c, it.first, it.second) }");

        return single;
    }

    /**
     * Handles a rate typed by the user: stores it in feePerByte and shows the recalculated total
     * in coin and fiat.
     */
    public final void onFeePerByteInput(String value) {
        r0.s.c.j.e(value, "value");
        // Text that is not a decimal int becomes 0: "" and "12a" give 0, as does "99999999999",
        // which overflows int; "15" gives 15 and "-3" stays -3.
        int fee = 0;
        try {
            fee = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }

        // Stored before the asynchronous calculation, so feePerByte matches the input even while
        // the conversion is pending or if it fails.
        this.feePerByte = fee;
        // Unlike the per-option consumers, this shows the coin amount too, via showTotalFee; each
        // call adds a new subscription to disposables.
        Disposable disposable = calculateFee(fee).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                TotalFee fee = (TotalFee) obj;
                FeePresenter.this.view.showTotalFee(fee.feeInCurrency, fee.feeInFiat, fee.fiatName);
            }
        }, Functions.ON_ERROR_MISSING);
        r0.s.c.j.d(disposable, "calculateFee(feePerByte)\u2026e.fiatName)\n            }");
        AppExtensionsKt.addToComposite(disposable, this.disposables);
    }

    /**
     * Value holder for one fee: the amount in coin, the same amount in fiat, and the fiat
     * currency's name.
     */
    public static final class TotalFee {
        public final BigDecimal feeInCurrency;
        public final BigDecimal feeInFiat;
        public final String fiatName;

        public TotalFee(BigDecimal feeInCurrency, BigDecimal feeInFiat, String fiatName) {
            r0.s.c.j.e(feeInCurrency, "feeInCurrency");
            r0.s.c.j.e(feeInFiat, "feeInFiat");
            r0.s.c.j.e(fiatName, "fiatName");
            this.feeInCurrency = feeInCurrency;
            this.feeInFiat = feeInFiat;
            this.fiatName = fiatName;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TotalFee) {
                    TotalFee other = (TotalFee) o;
                    if (r0.s.c.j.a(this.feeInCurrency, other.feeInCurrency) && r0.s.c.j.a(this.feeInFiat, other.feeInFiat) && r0.s.c.j.a(this.fiatName, other.fiatName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BigDecimal bigDecimal = this.feeInCurrency;
            // Combines the three hashes as (h1 * 31 + h2) * 31 + h3, with 0 for any null field.
            int result = (bigDecimal != null ? bigDecimal.hashCode() : 0) * 31;
            BigDecimal bigDecimal2 = this.feeInFiat;
            result = (result + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31;
            String str = this.fiatName;
            return result + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Built in field order, each value after its name, passing the fiat name and the
            // closing parenthesis to endBuilder last.
            StringBuilder sb = LayoutInflaterHelper.startBuilder("TotalFee(feeInCurrency=");
            sb.append(this.feeInCurrency);
            sb.append(", feeInFiat=");
            sb.append(this.feeInFiat);
            sb.append(", fiatName=");
            return LayoutInflaterHelper.endBuilder(sb, this.fiatName, ")");
        }
    }
}
