/*
 * Handles a failed stream. It prints the throwable's stack trace, hides loading on the presenter's
 * view, and then shows exactly one toast chosen from the error's message.
 */
package app.ui.eos.createaccount.promocode;

import com.dordeza.android.R;
import io.reactivex.functions.Consumer;

public final class OrderErrorConsumer<T> implements Consumer<Throwable> {

    public final PromocodePresenter presenter;

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
        this.presenter.view.hideLoading();
        String message;
        // A null message falls back to the string-resource toast. A message that passes the check
        // against "ERRORS.ORDERSLIMIT" gets a fixed text, and any other message is shown as it is.
        if ((message = error.getMessage()) != null) {
            if (r0.s.c.j.a(message, "ERRORS.ORDERSLIMIT")) {
                this.presenter.view.showToastText("Orders limit reached");
            } else {
                this.presenter.view.showToastText(message);
            }
        } else {
            this.presenter.view.showToastRes(R.string.import_eos_activity_error);
        }

    }

    public OrderErrorConsumer(PromocodePresenter presenter) {
        this.presenter = presenter;
    }
}
