/*
 * Handles the result of the send-limit check that SendAmountPresenter.confirm starts. On true it
 * opens the confirm view with the stored pendingConfirmation; on false it sets notAvailable and
 * sends the user to PIN confirmation.
 */
package app.send.amount;

import app.send.model.ConfirmData;

import io.reactivex.functions.Consumer;

import r0.s.c.j;

public final class AvailabilityConsumer<T> implements Consumer<Boolean> {
    public final SendAmountPresenter presenter;

    public AvailabilityConsumer(SendAmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean available) {
        ((SendAmountView) presenter.C).hideLoading();
        j.d(available, "available");
        // Unboxing throws if the value is null. A true result with no pending confirmation ends
        // here with only the loading hidden.
        if (available) {
            ConfirmData confirmData = presenter.pendingConfirmation;
            if (confirmData != null) {
                ((SendAmountView) presenter.C).showConfirmView(confirmData);
                return;
            }
            return;
        }
        presenter.notAvailable = true;
        ((SendAmountView) presenter.C).confirmSendWithPin();
    }
}
