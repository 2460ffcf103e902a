/*
 * Prints the stack trace of the Throwable it is given, through one shared INSTANCE, with no other
 * effect.
 */
package app.market.ratedetails;

import io.reactivex.functions.Consumer;

public final class RateErrorConsumer
    implements Consumer<Throwable> {
    public static final RateErrorConsumer INSTANCE = new RateErrorConsumer();

    @Override
    public final void accept(Throwable obj) {
        obj.printStackTrace();
    }
}
