package app.send.amount;

import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * hideErrorMessage takes a follow-up action to run after the message is hidden.
 */
public interface SendAmountCallbacks {
    void showConfirmation(ConfirmData data);

    void showState(FieldValueInfo state);

    void showErrorMessage(String text);

    void hideErrorMessage(Function0<Unit> onHidden);
}
