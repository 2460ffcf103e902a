package app.exchange.promo;

import com.dordeza.android.App;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.exchange2.ExchangePromo;
import app.base.mvp.BasePresenter;

import r0.s.c.j;

public final class PromoCodesPresenter extends BasePresenter<PromoCodesView> {

    public final ExchangePromo exchangePromo;

    /**
     * exchangePromo is required, and the binder passes the one from the dialog arguments. Services
     * come from the app component, so App must be initialised first.
     */
    public PromoCodesPresenter(ExchangePromo exchangePromo) {
        super();
        j.e(exchangePromo, "exchangePromo");

        this.exchangePromo = exchangePromo;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        AnalyticsTracker analyticsTracker = appComponent.analyticsTrackerProvider.get();
    }

    @Override
    public void d() {
        view.showPromoCodeInfo(this.exchangePromo);
    }
}
