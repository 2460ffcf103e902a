package app.market.ratedetails;

import io.reactivex.functions.Action;

/**
 * Shared stateless action whose run() has no effect.
 */
public final class NoOpAction
    implements o0.b.d0.a
{
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
