/*
 * Adapts a no-argument Unit function to Runnable, invoking the wrapped action once per run() call.
 */
package app.ui;

import r0.s.c.j;

public final class RunnableAction implements Runnable {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public RunnableAction(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        j.d(action.invoke(), "invoke(...)");
    }
}
