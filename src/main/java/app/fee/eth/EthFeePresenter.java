/*
 * Holds the fee state behind the fee row: the optimal fee (meldaNex), a custom fee, and which of
 * them is selected. feeSubject carries each newly chosen fee. On first attach the presenter
 * applies a theme for the send mode. It then combines the latest fiat currency with the latest
 * fee, and each pair goes to showFiatFee. That method either clears the values or converts the ETH
 * fee to fiat asynchronously before showFee. On every attach it also reads the current currency
 * once and shows the fee for the selected level.
 */
package app.fee.eth;

import com.arellomobile.mvp.MvpView;
import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.fee.eth2.EthFee;
import app.portfolio.fiat.CurrencySource;
import app.portfolio.fiat.EthConverter;
import app.prefs.PrefsHolder;
import app.send.mode.SendMode;
import app.wallet.model2.FiatCurrency;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.math.BigInteger;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.processors.PublishProcessor;

/**
 * eth presenter
 */
public final class EthFeePresenter extends BasePresenter<FeeView> {
    public CurrencySource getSelectedFiatCurrencyUseCase;
    /**
     * 0 means the optimal fee and 1 the custom fee. It starts at 0, so FeeCurrencyConsumer uses
     * meldaNex until the dialog changes the level.
     */
    public int selectedLevel;
    /**
     * Starts as a zero fee at level 1, so the fee list always has a custom entry.
     */
    public EthFee customFee;
    /**
     * A PublishProcessor does not replay, so fees pushed before the combineLatest subscription in
     * onFirstViewAttach are lost.
     */
    public final PublishProcessor<EthFee> feeSubject;
    public EthFee meldaNex;
    public final String coin;
    public final SendMode mode;
    public EthConverter convertEthToFiatUseCase;

    public EthFeePresenter(SendMode mode, @Nullable EthFee meldaNex, @NotNull String coin) {
        this.mode = mode;
        this.meldaNex = meldaNex;
        this.coin = coin;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        this.storage = appComponent.storage.get();
        this.analyticsTracker = appComponent.provideAnalyticsTracker();
        this.remoteConfig = appComponent.remoteConfig.get();
        this.errorTracker = appComponent.errorTracker.get();
        this.getSelectedFiatCurrencyUseCase = appComponent.provideSettingsUseCase();
        this.convertEthToFiatUseCase = appComponent.provideEthConverter();
        BigInteger bigInteger = BigInteger.ZERO;
        this.customFee = new EthFee(bigInteger, bigInteger, 1);
        PublishProcessor<EthFee> processor = PublishProcessor.create();
        this.feeSubject = processor;
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        Disposable disposable = this.getSelectedFiatCurrencyUseCase.getCurrency().firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeeCurrencyConsumer<>(this), Functions.ON_ERROR_MISSING);
        addViewDisposable(disposable);
    }

    @Override
    public void onFirstViewAttach() {
        // A missing mode is treated as SEND.
        if (this.mode == null) {
            ((FeeView) view).showSendTheme();
        } else {
            switch (this.mode) {
                case SEND:
                    ((FeeView) view).showSendTheme();
                    break;
                case WITHDRAW:
                    ((FeeView) view).showWithdrawTheme();
                    break;
                case EXCHANGE:
                    ((FeeView) view).showExchangeTheme();
                    break;
            }
        }
        Flowable currencies = this.getSelectedFiatCurrencyUseCase.getCurrency();
        PublishProcessor<EthFee> processor = this.feeSubject;
        // combineLatest emits only after both the currency source and feeSubject have emitted,
        // then again on each new value from either. onBackpressureLatest keeps only the newest fee
        // if the consumer falls behind.
        Disposable disposable = Flowable.combineLatest(currencies, processor.onBackpressureLatest(), CurrencyFeeZipper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeeCombineConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        addDisposable(disposable);
        // Seeded only after the subscription above exists, so this first fee actually reaches
        // combineLatest.
        EthFee meldaNex = this.meldaNex;
        if (meldaNex != null) {
            this.meldaNex = meldaNex;
            feeSubject.onNext(meldaNex);
            ((FeeView) view).emitFeeSelected(meldaNex);
        }
    }

    /**
     * compareTo is used rather than equals so that any zero counts, whatever its scale: 0 and
     * 0.000 compare equal but are not equals. A non-zero fee is converted, and
     * FiatConversionConsumer receives the ETH amount and currency needed for showFee.
     */
    public static final void showFiatFee(EthFeePresenter ethFeePresenter, EthFee ethFee, FiatCurrency fiatCurrency) {
        BigDecimal feeInEth = ethFee.getFeeInEth();
        if (feeInEth.compareTo(BigDecimal.ZERO) == 0) {
            ((FeeView) ethFeePresenter.C).clearValues(fiatCurrency.shortName);
        } else {
            EthConverter ethConverter = ethFeePresenter.convertEthToFiatUseCase;
            Disposable disposable = ethConverter.convert(feeInEth)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((io.reactivex.functions.Consumer) new FiatConversionConsumer<>(ethFeePresenter, feeInEth, fiatCurrency), Functions.ON_ERROR_MISSING);
            ethFeePresenter.addDisposable(disposable);
        }
    }
}
