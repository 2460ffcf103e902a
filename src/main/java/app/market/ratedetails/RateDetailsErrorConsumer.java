/*
 * Prints the stack trace of each Throwable passed to it; the single INSTANCE is reused instead of
 * creating new objects.
 */
package app.market.ratedetails;

import io.reactivex.functions.Consumer;

public final class RateDetailsErrorConsumer
    implements Consumer<Throwable>
{
    public static final RateDetailsErrorConsumer INSTANCE = new RateDetailsErrorConsumer();

    @Override
    public final void accept(Throwable obj) {
        obj.printStackTrace();
    }
}
