/*
 * Error callback that casts its argument to Throwable and prints its stack trace; one shared
 * instance.
 */
package app.wallet.sell;

public final class PrintErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    @Override
    public void accept(T t) {
        ((Throwable) t).printStackTrace();
    }
}
