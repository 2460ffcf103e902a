package app.send.amount6;

public class ConfirmPresenterFactory extends b.c.a.j {
    /**
     * Each call returns a new AddressViewState.
     */
    @Override // b.c.a.j
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new AddressViewState();
    }
}
