package app.limits;

import io.reactivex.functions.Action;

/**
 * Completion handler that does nothing; reuse INSTANCE instead of constructing.
 */
public final class NoOpAction implements o0.b.d0.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
