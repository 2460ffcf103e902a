package app.simplex.transaction;

public final class PresenterErrorConsumer<T> implements o0.b.d0.d<Throwable> {
    public static final PresenterErrorConsumer INSTANCE = new PresenterErrorConsumer();

    public PresenterErrorConsumer() {
    }

    /**
     * Errors from the exchange-details zip are only printed, and the view is left unchanged.
     */
    @Override
    public void c(Throwable throwable) {
        throwable.printStackTrace();
    }
}
