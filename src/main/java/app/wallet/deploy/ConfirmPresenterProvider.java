package app.wallet.deploy;

public class ConfirmPresenterProvider extends b.c.a.j {
    /**
     * Each call returns a new ConfirmPresenter, so no presenter state is shared between calls.
     */
    @Override // b.c.a.j
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ConfirmPresenter();
    }
}
