package app.promocard;

import app.di2.f;
import app.di2.j;

public class PromoCardComponentFactory extends j {

    /**
     * Builds a new PromoCardViewImpl on every call, so no instance is shared.
     */
    @Override
    public b.c.a.l.a<? extends f> a() {
        return new PromoCardViewImpl();
    }

}
