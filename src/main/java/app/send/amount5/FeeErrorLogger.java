package app.send.amount5;

import o0.b.d0.d;

public final class FeeErrorLogger<T> implements d<Throwable> {

    /**
     * On failure feeAmount keeps its previous value, zero at first.
     */
    public static final FeeErrorLogger INSTANCE = new FeeErrorLogger();

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
    }
}
