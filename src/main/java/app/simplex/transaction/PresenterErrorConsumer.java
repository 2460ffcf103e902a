/*
 * Error handler for the zipped lookup in TransactionPresenter.updateExchangeDetails; it only
 * prints the stack trace.
 */
package app.simplex.transaction;

public final class PresenterErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final PresenterErrorConsumer INSTANCE = new PresenterErrorConsumer();

    public PresenterErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        // The failure is swallowed here, so the view keeps whatever it showed before the lookup
        // failed.
        throwable.printStackTrace();
    }
}
