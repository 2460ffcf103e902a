/*
 * Returns a new PromoCodesViewState on every view-state request.
 */
package app.exchange.promo;

import com.arellomobile.mvp.ViewStateProvider;

public class PromoCodesPresenterFactory extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new PromoCodesViewState();
    }

}
