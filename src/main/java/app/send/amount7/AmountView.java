package app.send.amount7;

/**
 * The ETH token amount screen's handler of a failed gas price load (another version's
 * AmountView.Callback): the retry of its error dialogs (unnamed.OuterRefreshFunction) loads the fee
 * again through the presenter it was made by.
 */
public final class AmountView {

    public abstract static class Callback implements io.reactivex.functions.Consumer<Throwable> {
        public final ConfirmPresenter presenter;

        public Callback(ConfirmPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
