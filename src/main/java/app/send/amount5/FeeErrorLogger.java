/*
 * Prints failures of the first fee estimate; feeAmount then keeps its earlier value, which is zero
 * if none came before.
 */
package app.send.amount5;

import io.reactivex.functions.Consumer;

public final class FeeErrorLogger<T> implements Consumer<Throwable> {

    public static final FeeErrorLogger INSTANCE = new FeeErrorLogger();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
