/*
 * Keeps the TON fee state and turns fee amounts into fiat values for a FeeListener view.
 * onFirstViewAttach styles the view by SendMode and subscribes to combineLatest of the selected
 * fiat currency and amountSubject. Each pair goes through TonFeeCurrencyConsumer to updateFee,
 * which clears the view for a zero fee or converts the fee and shows it through
 * TonFeeConvertConsumer. attachView runs the same update once, with the first currency and the
 * stored mFeeAmount. setFeeList stores the list, pushes zero into amountSubject and reports the
 * fee whose level matches feeIndex.
 */
package app.send.fee2;

import com.dordeza.android.App;

import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.wallet.model2.FiatCurrency;
import app.fee.simple.SimpleFee;
import app.wallet.model3.TonWallet;
import app.portfolio.fiat.CurrencySource;
import app.portfolio.fiat.EverConverter;
import app.client.core.ui.base.mvp.BasePresenter;
import app.send.mode.SendMode;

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

public final class TonFeePresenter extends BasePresenter {

    public BigDecimal mAmount;
    /**
     * Level of the selected fee, 1 by default; TonFeeFragment.onFeeChosen rewrites it, and
     * setFeeList searches by it.
     */
    public int feeIndex;
    /**
     * May be null; while it is, the row tap in TonFeeFragment does nothing.
     */
    public List<SimpleFee> feeList;
    public String fiatName;
    /**
     * Fee amount last passed to updateFee; attachView reuses it to refresh a newly attached view.
     */
    public BigDecimal mFeeAmount;
    public boolean sendAll;
    public EverConverter convertTonToFiatUseCase;
    public CurrencySource getSelectedFiatCurrencyUseCase;
    public final TonWallet wallet;
    public final SendMode mode;
    /**
     * A PublishProcessor does not replay, so amounts pushed before onFirstViewAttach subscribes
     * are lost; combineLatest emits nothing until both sources have emitted.
     */
    public final PublishProcessor<BigDecimal> amountSubject;

    @Override
    public void attachView(MvpView view) {
        super.attachView((FeeListener) view);

        CurrencySource currencySource = this.getSelectedFiatCurrencyUseCase;
        if (currencySource == null) {
            j.k("getSelectedFiatCurrencyUseCase");
            throw null;
        }
        // Only the first currency is taken, so this refresh runs once per attach; later currency
        // changes arrive through the combineLatest stream.
        Disposable disposable = currencySource.getCurrency().firstOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(new TonFeeAmountConsumer<>(this), Functions.ON_ERROR_MISSING);
        j.d(disposable, "getSelectedFiatCurrencyU\u2026e(mFeeAmount, currency) }");
        this.addDisposable(disposable);
    }

    @Override
    public void onFirstViewAttach() {
        SendMode currentMode = this.mode;
        // A null mode is styled like SEND.
        if (currentMode == null || currentMode == SendMode.SEND) {
            ((FeeListener) this.view).showSendTheme();
        } else if (currentMode == SendMode.EXCHANGE) {
            ((FeeListener) this.view).showExchangeTheme();
        } else if (currentMode == SendMode.WITHDRAW) {
            ((FeeListener) this.view).showWithdrawTheme();
        }

        CurrencySource currencySource = this.getSelectedFiatCurrencyUseCase;
        if (currencySource == null) {
            j.k("getSelectedFiatCurrencyUseCase");
            throw null;
        }

        Flowable currencies = currencySource.getCurrency();
        PublishProcessor<BigDecimal> amounts = this.amountSubject;
        // onBackpressureLatest keeps only the newest amount if the main thread falls behind, and
        // RequestMax requests without bound.
        Disposable subscription = Flowable.combineLatest(currencies, amounts.onBackpressureLatest(), CurrencyFeeCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TonFeeCurrencyConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        j.d(subscription, "Flowable.combineLatest(\n\u2026          }\n            }");
        this.addSubscription(subscription);
        // The order matters: setFeeList pushes zero into amountSubject, which would be lost if it
        // ran before the subscription above.
        List<SimpleFee> fees = this.feeList;
        if (fees != null) {
            this.setFeeList(fees);
        }

    }

    public final void setFeeList(List<SimpleFee> feeList) {
        j.e(feeList, "feeList");
        this.feeList = feeList;
        // Once a currency is known, this zero leads updateFee to call clearValues.
        this.amountSubject.onNext(BigDecimal.ZERO);
        Iterator<SimpleFee> iterator = feeList.iterator();

        Object found;
        // Finds the first fee whose level equals feeIndex: with feeIndex 1 and levels 0, 1 and 2
        // it picks the second fee. With no match, no event is sent.
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();
            SimpleFee candidate = (SimpleFee) found;
            if (candidate.level == this.feeIndex) {
                break;
            }
        }

        SimpleFee tonFee = (SimpleFee) found;
        if (tonFee != null) {
            ((FeeListener) this.view).emitFeeSelectedEvent(tonFee);
        }

        if (this.feeIndex == 1) {
            ((FeeListener) this.view).showMeldaNex();
        }

    }

    /**
     * mode and feeList may be null. Dependencies come from the app component, and the fee starts
     * at zero with level 1.
     */
    public TonFeePresenter(SendMode mode, List<SimpleFee> feeList, TonWallet tonWallet) {
        super();
        j.e(tonWallet, "tonWallet");

        this.mode = mode;
        this.feeList = feeList;
        this.wallet = tonWallet;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.walletRepository = appComponent.walletRepositoryProvider.get();
        this.navigator = appComponent.provideNavigator();
        this.userRepository = appComponent.userRepositoryProvider.get();
        this.resourceProvider = appComponent.resourceProviderProvider.get();
        this.getSelectedFiatCurrencyUseCase = appComponent.provideSettingsUseCase();
        this.convertTonToFiatUseCase = new EverConverter(appComponent.priceGatewayProvider.get());
        this.feeIndex = 1;
        this.mAmount = BigDecimal.ZERO;
        this.mFeeAmount = this.mAmount;
        this.fiatName = "";
        PublishProcessor<BigDecimal> processor = PublishProcessor.create();
        j.d(processor, "PublishProcessor.create<BigDecimal>()");
        this.amountSubject = processor;
    }

    /**
     * Stores the fee and the currency name before branching, so TonFeeCurrencyConsumer compares
     * later pairs with them. compareTo treats zero of any scale as zero, e.g. 0.00, which equals
     * would not. A non-zero fee is converted and then shown on the main thread by
     * TonFeeConvertConsumer.
     */
    public static final void updateFee(TonFeePresenter feePresenter, BigDecimal fee, FiatCurrency fiat) {
        feePresenter.mFeeAmount = fee;
        feePresenter.fiatName = fiat.shortName;
        if (fee.compareTo(BigDecimal.ZERO) == 0) {
            ((FeeListener) feePresenter.C).clearValues(fiat.shortName);
        } else {
            EverConverter converter = feePresenter.convertTonToFiatUseCase;
            if (converter == null) {
                j.k("convertTonToFiatUseCase");
                throw null;
            }

            Disposable disposable = converter.convert(fee)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TonFeeConvertConsumer<>(feePresenter, fee, fiat), Functions.ON_ERROR_MISSING);

            j.d(disposable, "convertTonToFiatUseCase(\u2026rtName)\n                }");
            feePresenter.addSubscription(disposable);
        }
    }
}
