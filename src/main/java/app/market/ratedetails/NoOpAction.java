/*
 * An RxJava Action that does nothing when run, shared as one INSTANCE.
 */
package app.market.ratedetails;

import io.reactivex.functions.Action;

public final class NoOpAction
    implements io.reactivex.functions.Action
{
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
