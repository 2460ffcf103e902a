package app.send.amount;

import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;

/**
 * hideErrorMessage takes a follow-up action to run after the message is hidden.
 */
public interface SendAmountCallbacks {
    void showConfirmation(ConfirmData data);

    void showState(FieldValueInfo state);

    void showErrorMessage(String text);

    void hideErrorMessage(kotlin.jvm.functions.Function0<kotlin.Unit> onHidden);

    /** The QR scanner, whose code is the address to send the coin to. */
    void openQrScanner(String coin);

    /** An error that the user can retry (a failed load). */
    void showRetryError(kotlin.jvm.functions.Function0<kotlin.Unit> retry);
}
