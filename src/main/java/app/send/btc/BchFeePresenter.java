/*
 * Keeps the BCH fee selection and its fiat value for a FeeListView. The constructor takes its
 * dependencies from the app component and sets defaults: level 1, zero amounts and a BchFee(0, 3)
 * custom entry. On first attach it chooses a theme from the SendMode and subscribes to a
 * combineLatest of the currency flow and amountProcessor. Changes from that stream go through
 * FeeChangeConsumer into updateFiatAmount. Any initial fee list is then applied through
 * setFeeOptions. Each attach also reads the currency once and refreshes the fiat value the same
 * way.
 */
package app.send.btc;

import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.fee.bch.BchFee;
import app.portfolio.fiat.BchConverter;
import app.portfolio.fiat.CurrencySource;
import app.prefs.PrefsHolder;
import app.send.mode.SendMode;
import app.wallet.model2.FiatCurrency;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;
import com.arellomobile.mvp.MvpView;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.processors.PublishProcessor;

public final class BchFeePresenter extends BasePresenter {

    /**
     * Amounts pushed here feed the fiat update stream. A PublishProcessor drops any value pushed
     * before onFirstViewAttach subscribes.
     */
    public final PublishProcessor<BigDecimal> amountProcessor;
    public BigDecimal amount;
    public CurrencySource getSelectedFiatCurrency;
    public BchConverter convertBchToFiat;

    public BchFee selectedFee;
    /**
     * The last amount passed to updateFiatAmount. FeeChangeConsumer checks it, together with
     * fiatName, to skip repeated pairs.
     */
    public BigDecimal feeAmount;
    public String fiatName;
    /**
     * Comes from the fragment arguments or from setFeeOptions. While it is null, tapping the row
     * opens no picker.
     */
    public List<BchFee> feeOptions;
    public boolean useCustomFee;
    public final SendMode transactionType;
    /**
     * The level of the chosen fee: 1 regular, 2 fast, 3 custom. It starts at 1.
     */
    public int selectedFeeLevel;

    /**
     * Stores the amount and the currency before converting, so later repeats are skipped. A zero
     * amount clears the view with no conversion. Any other amount is converted, delivered on the
     * main thread to FeeSatConsumer, and its subscription is added to the presenter's disposables.
     */
    public static final void updateFiatAmount(BchFeePresenter presenter, BigDecimal feeAmount, FiatCurrency currency) {
        presenter.feeAmount = feeAmount;
        presenter.fiatName = currency.shortName;
        if (feeAmount.compareTo(BigDecimal.ZERO) == 0) {
            ((FeeListView) presenter.view).clearValues(currency.shortName);
            return;
        }

        BchConverter converter = presenter.convertBchToFiat;
        if (converter != null) {
            Disposable disposable = converter.convert(feeAmount).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeeSatConsumer(presenter, feeAmount, currency), Functions.ON_ERROR_MISSING);
            j.d(disposable, "convertBchToFiatUseCase(\u2026rtName)\n                }");
            presenter.addDisposable(disposable);
            return;
        }
        j.k("convertBchToFiatUseCase");
        throw null;
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView((FeeListView) view);

        CurrencySource currencySource = getSelectedFiatCurrency;
        if (currencySource != null) {
            Disposable disposable = currencySource.getCurrency().firstOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(new FiatCurrencyConsumer(this), Functions.ON_ERROR_MISSING);
            j.d(disposable, "getSelectedFiatCurrencyU\u2026e(mFeeAmount, currency) }");
            addViewDisposable(disposable);
            return;
        }
        j.k("getSelectedFiatCurrencyUseCase");
        throw null;
    }

    @Override
    public void onFirstViewAttach() {
        // A null mode gets the send theme, as SEND does. Modes other than these, EXCHANGE and
        // WITHDRAW get no theme call.
        SendMode mode = this.transactionType;
        if (mode != null && mode != SendMode.SEND) {
            if (mode == SendMode.EXCHANGE) {
                ((FeeListView) this.view).showExchangeTheme();
            } else if (mode == SendMode.WITHDRAW) {
                ((FeeListView) this.view).showWithdrawTheme();
            }
        } else {
            ((FeeListView) this.view).showSendTheme();
        }

        CurrencySource currencySource = this.getSelectedFiatCurrency;
        if (currencySource != null) {
            Flowable currencyFlow = currencySource.getCurrency();

            // Under backpressure only the newest amount is kept. combineLatest emits nothing until
            // both flows have a value, so no fiat update happens before setFeeOptions pushes the
            // first amount.
            Flowable amountFlow = this.amountProcessor.onBackpressureLatest();

            Disposable disposable = Flowable.combineLatest(currencyFlow, amountFlow, CurrencyFeePairer.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeeChangeConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);

            j.d(disposable, "Flowable.combineLatest(\n\u2026          }\n            }");
            addDisposable(disposable);
            List<BchFee> feeOptions = this.feeOptions;
            if (feeOptions != null) {
                setFeeOptions(feeOptions);
                return;
            }
            return;
        } else {
            j.k("getSelectedFiatCurrencyUseCase");
            throw null;
        }
    }

    /**
     * Replaces the options, resets the amount stream to zero and announces the option that matches
     * selectedFeeLevel.
     */
    public final void setFeeOptions(List<BchFee> feeOptions) {
        j.e(feeOptions, "feeList");
        this.feeOptions = feeOptions;

        // Pushing zero lets combineLatest emit. Unless FeeChangeConsumer skips it as a repeat, the
        // zero reaches updateFiatAmount, which clears the view.
        this.amountProcessor.onNext(BigDecimal.ZERO);

        // Scans for the first option whose level equals selectedFeeLevel. If none matches, the
        // host is not told. With options at levels 1, 2 and 3 and a stored level of 2, the level 2
        // option is emitted.
        Iterator<BchFee> iterator = feeOptions.iterator();
        BchFee selectedFee = null;
        while (true) {
            if (iterator.hasNext()) {
                selectedFee = iterator.next();
                if (selectedFee.level == this.selectedFeeLevel) {
                    break;
                }
            } else {
                selectedFee = null;
                break;
            }
        }

        BchFee selectedFee2 = selectedFee;
        if (selectedFee2 != null) {
            ((FeeListView) this.view).emitFeeSelectedEvent(selectedFee2);
        }

        // The label follows the stored level even when no option matched it.
        int selectedFeeLevel = this.selectedFeeLevel;

        if (selectedFeeLevel != 1) {
            if (selectedFeeLevel != 2) {
                if (selectedFeeLevel == 3) {
                    ((FeeListView) this.view).showCustomFee();
                }
            } else {
                ((FeeListView) this.view).showFastFee();
            }
        } else {
            ((FeeListView) this.view).showRegularFee();
        }
    }

    public BchFeePresenter(SendMode sendMode, List<BchFee> list) {
        this.transactionType = sendMode;
        this.feeOptions = list;
        Object obj = App.getAppComponent();
        AppComponent appComponent = (AppComponent) obj;

        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.store = appComponent.storeProvider.get();
        this.router = appComponent.provideRouter();
        this.cache = appComponent.cacheProvider.get();
        this.errorHandler = appComponent.errorHandlerProvider.get();
        this.getSelectedFiatCurrency = appComponent.provideSettingsUseCase();
        this.convertBchToFiat = new BchConverter(appComponent.priceGatewayProvider.get());
        // The custom entry appended to the picker list until a custom pick replaces it.
        this.selectedFee = new BchFee(0, 3);
        this.selectedFeeLevel = 1;
        BigDecimal zero = BigDecimal.ZERO;
        this.amount = zero;
        this.feeAmount = zero;
        this.fiatName = "";
        PublishProcessor<BigDecimal> processor = PublishProcessor.create();
        j.d(processor, "PublishProcessor.create<BigDecimal>()");
        this.amountProcessor = processor;
    }
}
