package app.exchange.promo;

/**
 * Creates the PromoCodesViewState that sits between the presenter and the dialog.
 */
public class PromoCodesPresenterFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new PromoCodesViewState();
    }

}
