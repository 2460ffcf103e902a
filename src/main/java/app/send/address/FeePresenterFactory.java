package app.send.address;

/**
 * Returns a new SendAddressViewState on every call.
 */
public class FeePresenterFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new SendAddressViewState();
    }

}
