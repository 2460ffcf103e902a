/*
 * Backs the promo code screen. The constructor fills the base presenter's shared services from the
 * app component. It also builds a WalletDeps from the repository and the exchange gateway, and
 * isPromoCodeValidUseCase then uses that to look up a code.
 */
package app.settings.promo;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.exchange.transactions.WalletDeps;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class PromoCodesPresenter extends BasePresenter<PromoCodesView> {
    public WalletDeps promoCodeUseCase;

    public PromoCodesPresenter() {
        super();

        AppComponent appComponent = (AppComponent) App.getAppComponent();

        // resolved from the component, but not kept
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        analytics = appComponent.analyticsProvider.get();
        repository = appComponent.provideRepository();
        resources = appComponent.resourcesProvider.get();
        router = appComponent.routerProvider.get();

        promoCodeUseCase = new WalletDeps(appComponent.provideRepository(), appComponent.exchangeGatewayProvider.get());
    }

    /** The promo code's state at the exchange service, asked for under the user's id. */
    public io.reactivex.Single<app.exchange2.ExchangePromo> isPromoCodeValidUseCase(String promoCode) {
        // The user id Single comes first and the gateway lookup is chained in flatMap, so the
        // lookup starts only once an id is emitted; an error from either step ends the returned
        // Single with that error.
        return promoCodeUseCase.userIdUseCase.invoke()
                .flatMap(userId -> promoCodeUseCase.exchangeGateway.getTransaction(userId, promoCode));
    }
}
