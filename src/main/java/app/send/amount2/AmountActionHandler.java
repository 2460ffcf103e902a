package app.send.amount2;

/**
 * The ETH amount screen's handler of a failed gas price load: the error dialogs it opens close the
 * screen when they are dismissed (unnamed.DialogDismissAction reads {@code screen}).
 */
public abstract class AmountActionHandler implements io.reactivex.functions.Consumer<Object> {
    public final SendView screen;

    public AmountActionHandler(SendView screen) {
        this.screen = screen;
    }
}
