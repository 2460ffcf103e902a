/*
 * Prints the stack trace of any Throwable it receives, through one shared INSTANCE.
 */
package app.market.ratedetails;

import io.reactivex.functions.Consumer;

public final class BuyErrorConsumer implements Consumer<Throwable> {
    public static final BuyErrorConsumer INSTANCE = new BuyErrorConsumer();

    @Override
    public final void accept(Throwable obj) {
        obj.printStackTrace();
    }
}
