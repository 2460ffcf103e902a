package app.wallet.list;

/**
 * Lets an action be passed to Handler methods that take a Runnable.
 */
public final class InvokeRunnable implements Runnable {

    public final r0.s.b.a action;

    public InvokeRunnable(r0.s.b.a action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        r0.s.c.j.d(action.invoke(), "invoke(...)");
    }
}
