/*
 * Presenter for a single promo card. The constructor keeps the card it is given, then takes the
 * router, error handler, resource manager and analytics from the application component. d() tells
 * the view which text theme to show, using the card's blackText flag.
 */
package app.promocard;

import app.base.mvp.BasePresenter;
import app.wallet.core.di.component.DaggerAppComponent;
import app.prefs.PrefsHolder;
import app.wallet.model2.PromoCard;

import com.dordeza.android.App;

import r0.s.c.j;

public final class PromoCardPresenter extends BasePresenter<PromoCardView> {

    public final PromoCard promoCard;

    public PromoCardPresenter(PromoCard promoCard) {
        j.e(promoCard, "promoCard");
        this.promoCard = promoCard;
        // Dependencies are taken from the application component
        DaggerAppComponent appComponent = (DaggerAppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        router = appComponent.routerProvider.get();
        errorHandler = appComponent.getErrorHandler();
        resourceManager = appComponent.resourceManagerProvider.get();
        analytics = appComponent.analyticsProvider.get();
    }

    @Override
    public void d() {
        // Exactly one theme command is sent: true gives black text and false gives white text.
        if (promoCard.blackText) {
            view.showBlackTextTheme();
        } else {
            view.showWhiteTextTheme();
        }
    }
}
