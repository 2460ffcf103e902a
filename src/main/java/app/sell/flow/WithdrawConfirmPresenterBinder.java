package app.sell.flow;

/**
 * a() returns a new ViewDispatcher on each call.
 */
public class WithdrawConfirmPresenterBinder extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ViewDispatcher();
    }
}
