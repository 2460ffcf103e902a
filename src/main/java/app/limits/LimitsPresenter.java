/*
 * Drives the daily-limit settings screen. It is built from a DailyLimit and a FiatCurrency, takes
 * its collaborators from the app component, and on first attach shows the USD limit and its fiat
 * equivalent. It saves limitAmount through SaveDailyLimitUseCase. During a save the view shows
 * loading, and then OnSuccessAction or OnErrorConsumer updates the view on the main thread.
 */
package app.limits;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;

import com.arellomobile.mvp.MvpView;

import com.dordeza.android.App;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

import r0.s.c.j;
import sell.limit.SaveDailyLimitUseCase;

public final class LimitsPresenter extends BasePresenter<LimitsView> {
    public final FiatCurrency currency;
    public final DailyLimit limit;
    public SaveDailyLimitUseCase sendLimitsInteractor;

    /**
     * Starts as the limit's USD value and is never changed inside this class, so an untouched
     * limit is saved unchanged.
     */
    public BigDecimal limitAmount;

    public LimitsPresenter(DailyLimit limit, FiatCurrency currency) {
        super();
        j.e(limit, "limit");
        j.e(currency, "currency");
        this.limit = limit;
        this.currency = currency;

        AppComponent appComponent = (AppComponent) App.getAppComponent();

        appComponent.prefsHolderProvider.get();
        this.router = appComponent.routerProvider.get();
        this.resourceManager = appComponent.resourceManagerProvider.get();
        this.errorHandler = appComponent.errorHandlerProvider.get();
        this.analytics = appComponent.analyticsProvider.get();

        this.sendLimitsInteractor = new SaveDailyLimitUseCase(appComponent.limitRepository.get(),
                appComponent.configLoader.get());

        this.limitAmount = limit.getLimitInUsd();
    }

    @Override
    public void attachView(MvpView eventTarget) {
        super.attachView((LimitsView) eventTarget);
        // compareTo gives 1 only for a strictly positive value: a limit of 100 calls
        // enableSendLimit, while a limit of 0 calls disableSendLimit; both calls pass false.
        if (this.limit.getLimitInUsd().compareTo(BigDecimal.ZERO) == 1) {
            ((LimitsView) this.view).enableSendLimit(false);
        } else {
            ((LimitsView) this.view).disableSendLimit(false);
        }

        // The comparison ignores case, so "usd" also hides the fiat field.
        if (StringsKt.equals(this.currency.shortName, "USD", true)) {
            ((LimitsView) this.view).hideFiatField();
        }
    }

    @Override
    public void onFirstViewAttach() {
        ((LimitsView) this.view).showLimit(this.limit.getLimitInUsd());
        LimitsView limitsView = (LimitsView) this.view;
        // The fiat amount is usdRate times the USD limit; for example, a rate of 0.9 and a limit
        // of 200 give 180.
        BigDecimal multiply = this.currency.usdRate.multiply(this.limit.getLimitInUsd());
        j.d(multiply, "this.multiply(other)");
        limitsView.showLimitFiat(multiply, this.currency.shortName);
    }

    /** Stores amountUsd as the daily send limit (zero: no limit). */
    public final io.reactivex.Completable updateSendLimitUseCase(BigDecimal amountUsd) {
        return sendLimitsInteractor.saveDailyLimit(amountUsd);
    }

    /** Save: stores the entered limit, then tells the user and closes the screen. */
    public final void saveLimitDailyAmount() {
        view.showLoading();
        // observeOn moves both callbacks to the Android main thread, where they touch the view,
        // and the subscription is handed to addDisposable.
        addDisposable(updateSendLimitUseCase(limitAmount).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OnSuccessAction(this), new OnErrorConsumer<>(this)));
    }
}
