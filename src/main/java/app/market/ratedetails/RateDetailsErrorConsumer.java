package app.market.ratedetails;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler that only prints the stack trace; it touches no state.
 */
public final class RateDetailsErrorConsumer
    implements o0.b.d0.d<Throwable>
{
    public static final RateDetailsErrorConsumer INSTANCE = new RateDetailsErrorConsumer();

    @Override
    public final void c(Throwable obj) {
        obj.printStackTrace();
    }
}
