/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted to an Android Handler;
 * each run calls invoke on it.
 */
package app.wallet.list;

public final class InvokeRunnable implements Runnable {

    public final kotlin.jvm.functions.Function0 action;

    public InvokeRunnable(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        r0.s.c.j.d(action.invoke(), "invoke(...)");
    }
}
