/*
 * An Action whose run does nothing; INSTANCE is a shared instance to reuse.
 */
package app.limits;

import io.reactivex.functions.Action;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
