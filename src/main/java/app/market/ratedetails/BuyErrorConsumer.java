package app.market.ratedetails;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler that prints the stack trace and changes nothing else.
 */
public final class BuyErrorConsumer implements o0.b.d0.d<Throwable> {
    public static final BuyErrorConsumer INSTANCE = new BuyErrorConsumer();

    @Override
    public final void c(Throwable obj) {
        obj.printStackTrace();
    }
}
