package app.settings.promo;

import app.di2.f;
import app.di2.j;

/**
 * Builds a new PromoCodesViewState on every call.
 */
public class PromoCodesPresenterFactory extends j {

    @Override public b.c.a.l.a<? extends f> a() {
        return new PromoCodesViewState();
    }
}
