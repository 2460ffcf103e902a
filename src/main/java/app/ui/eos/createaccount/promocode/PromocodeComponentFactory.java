package app.ui.eos.createaccount.promocode;

/**
 * Gives the screen a new PromocodeViewProxy on every call, never a shared one.
 */
public class PromocodeComponentFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new PromocodeViewProxy();
    }
}
