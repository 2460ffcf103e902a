/*
 * Decides which gas fee the fee row shows and converts it into the user's fiat currency. Fee
 * choices are pushed into feeSubject, which onFirstViewAttach combines with the currency stream so
 * that each new fee or currency runs convertAndShowFee. attachView also converts the current fee
 * once with the first currency it gets. selectedLevel decides which fee is current: 0 means the
 * optimal fee in meldaNex and 1 means the custom fee in selectedFee. Zero fees skip conversion and
 * clear the view.
 */
package app.fee.list2;

import android.os.Bundle;

import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.fee.gas2.GasFee;
import app.portfolio.fiat.CurrencySource;
import app.portfolio.fiat.EverPriceSource;
import app.send.mode.SendMode;
import app.wallet.model2.FiatCurrency;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import r0.s.c.j;
import com.arellomobile.mvp.MvpView;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.processors.PublishProcessor;

/**
 * Calculate fees in selected currency
 */
public final class EthFeePresenter extends BasePresenter {

    /**
     * May be null, in which case onFirstViewAttach applies the send theme.
     */
    public final SendMode type;
    /**
     * The optimal fee passed in through the arguments, or null when none was given. When it is
     * null, level 0 has no fee to convert and the dialog list holds only selectedFee.
     */
    public GasFee meldaNex;
    public final String coin;

    public CurrencySource selectedFiatCurrencyUseCase;  // Provides the FIAT currency selected by user
    public EverPriceSource convertXdcToFiatUseCase;  // Coin to FIAT conversion implementation

    public GasFee selectedFee;  // Custom fee selected by user; a zero fee until one is chosen
    /**
     * Stays 0 until onFeeSelected sets it, so at the start FiatCurrencyConsumer converts the
     * optimal fee.
     */
    public int selectedLevel;


    /**
     * Carries each fee to be shown. A PublishProcessor does not replay, so fees pushed before
     * onFirstViewAttach subscribes are never seen.
     */
    public final PublishProcessor<GasFee> feeSubject;


    public EthFeePresenter(SendMode type, GasFee meldaNex, final String coin) {
        super();
        j.e(coin, "coin");
        this.type = type;
        this.meldaNex = meldaNex;
        this.coin = coin;

        // Dependency injection

        AppComponent appComponent = (AppComponent) App.getAppComponent();

        appComponent.prefsHolderProvider.get();
        this.analytics = appComponent.analyticsProvider.get();
        this.remoteConfig = appComponent.provideRemoteConfig();
        this.gson = appComponent.gsonProvider.get();
        this.appResources = appComponent.appResourcesProvider.get();

        this.selectedFiatCurrencyUseCase = appComponent.provideSettingsUseCase();
        this.convertXdcToFiatUseCase = new EverPriceSource(appComponent.walletRepositoryProvider.get());
        this.selectedFee = new GasFee(BigInteger.ZERO, BigInteger.ZERO, 1);

        // Emits every fee selected by the user
        PublishProcessor<GasFee> processor = PublishProcessor.create();
        j.d(processor, "PublishProcessor.create<XdcFee>()");
        this.feeSubject = processor;
    }

    @Override
    public void attachView(MvpView feeView) {
        super.attachView((FeeListView) feeView);

        // Runs on every view attach. It takes only the first currency emission and re-shows the
        // current fee in that currency. The subscription goes through addViewDisposable, unlike
        // the combined stream, which uses addDisposable.
        CurrencySource currencyUseCase = this.selectedFiatCurrencyUseCase;
        if (currencyUseCase == null) {
            j.k("getSelectedFiatCurrencyUseCase");
        }

        Disposable disposable = currencyUseCase.getCurrency().firstOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(new FiatCurrencyConsumer(this), Functions.ON_ERROR_MISSING);
        j.d(disposable, "getSelectedFiatCurrencyU\u2026          }\n            }");
        addViewDisposable(disposable);
    }

    // Applies the theme and subscribes to fee and currency updates
    @Override
    public void onFirstViewAttach() {
        SendMode sendMode = this.type;
        FeeListView feeView;
        // A SendMode other than the three listed cases applies no theme; a null mode falls back to
        // the send theme.
        if (sendMode != null) {
            switch(sendMode) {
                case SEND:
                    ((FeeListView) this.view).showSendTheme();
                    break;
                case WITHDRAW:
                    feeView = (FeeListView) this.view;
                    feeView.showWithdrawTheme();
                    break;
                case EXCHANGE:
                    feeView = (FeeListView) this.view;
                    feeView.showExchangeTheme();
                    break;
            }
        } else {
            ((FeeListView) this.view).showSendTheme();
        }

        CurrencySource currencyUseCase = this.selectedFiatCurrencyUseCase;
        if (currencyUseCase == null) {
            j.k("getSelectedFiatCurrencyUseCase");
        }

        // combineLatest waits for one currency and one fee, then emits a pair whenever either one
        // changes. onBackpressureLatest keeps only the newest fee if fees arrive faster than they
        // are handled. For example, after a currency and fee A, a currency change re-converts A
        // without a new fee.
        Disposable disposable = Flowable.combineLatest(currencyUseCase.getCurrency(), this.feeSubject.onBackpressureLatest(), CurrencyFeePairer.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new CurrencyFeeConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        j.d(disposable, "Flowable.combineLatest(\n\u2026ount.first)\n            }");
        addDisposable(disposable);
        // The order matters: the stream is subscribed first so that this onNext, the first fee it
        // sees, is not lost. The same fee is also reported to the host as the initial selection.
        GasFee fee = this.meldaNex;
        if (fee != null) {
            j.e(fee, "meldaNex");
            this.meldaNex = fee;
            this.feeSubject.onNext(fee);
            ((FeeListView) this.view).emitFeeSelected(fee);
        }
    }

    public final void onFeeSelected(GasFee xdcFee) {
        j.e(xdcFee, "xdcFee");
        ((FeeListView) this.view).emitFeeSelected(xdcFee);
        Bundle bundle;
        // Level 0 resets selectedFee to the zero fee the constructor starts with, so a later
        // dialog lists that zero fee again as the second entry. Level 1 keeps the chosen fee. Any
        // other level changes neither the field nor the label, but still updates selectedLevel and
        // the stream.
        switch(xdcFee.level) {
            case 0:
                this.selectedFee = new GasFee(BigInteger.ZERO, BigInteger.ZERO, 1);
                ((FeeListView) this.view).showMeldaNex();
                bundle = new Bundle();
                bundle.putString("coin", coin);
                this.getAnalytics().track("send_fee_optimal", bundle);

                break;
            case 1:
                this.selectedFee = xdcFee;
                ((FeeListView) this.view).showCustomFee();
                bundle = new Bundle();
                bundle.putString("coin", coin);
                this.getAnalytics().track("send_fee_custom", bundle);
        }

        this.selectedLevel = xdcFee.level;
        this.feeSubject.onNext(xdcFee);
    }

    public final void requestCurrentFee() {
        // With an optimal fee the list is [optimal, selected]; without one it is only [selected],
        // so the positions shift by one between the two cases.
        ArrayList feeList = new ArrayList();
        GasFee optimal = this.meldaNex;
        if (optimal != null) {
            feeList.add(optimal);
        }

        feeList.add(this.selectedFee);
        ((FeeListView) this.view).showFeeList(feeList, this.selectedLevel, coin);
        Bundle bundle = new Bundle();
        bundle.putString("coin", coin);
        this.getAnalytics().track("send_fee", bundle);

    }

    public static final void convertAndShowFee(final EthFeePresenter presenter, final GasFee fee, final FiatCurrency currency) {
        final BigDecimal feeInXdc = fee.getFeeInEth();
        // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not equal
        // ZERO. A zero fee clears the view and starts no conversion.
        if (feeInXdc.compareTo(BigDecimal.ZERO) == 0) {
            ((FeeListView) presenter.view).clearValues(currency.shortName);
        } else {
            EverPriceSource useCase = presenter.convertXdcToFiatUseCase;
            if (useCase == null) {
                j.k("convertXdcToFiatUseCase");
            }

            // The conversion result is delivered on the main thread to FeeConvertedConsumer, which
            // also keeps the coin amount and currency for display. Each call adds one more
            // disposable to the presenter.
            Disposable disposable = useCase.invoke(feeInXdc).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeConvertedConsumer(presenter, feeInXdc, currency), Functions.ON_ERROR_MISSING);
            j.d(disposable, "convertXdcToFiatUseCase(\u2026st, currency.shortName) }");
            presenter.addDisposable(disposable);
        }
    }
}
