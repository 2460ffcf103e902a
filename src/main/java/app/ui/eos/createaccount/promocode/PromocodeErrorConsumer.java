/*
 * Turns a promocode failure into feedback on the presenter's view. Either promo-code exception
 * type shows its own message as a promocode error, and any other throwable shows a generic toast
 * resource.
 */
package app.ui.eos.createaccount.promocode;

import com.dordeza.android.R;
import elbevik.promo.PromoCodeDependencies;
import io.reactivex.functions.Consumer;

public final class PromocodeErrorConsumer<T> implements Consumer<Throwable> {
    public final PromocodePresenter presenter;

    @Override
    public final void accept(Throwable error) {
        if (error instanceof PromoCodeDependencies.PromoCodeInvalidException) {
            PromocodeView view = this.presenter.view;
            String message = error.getMessage();
            r0.s.c.j.c(message);
            view.showPromocodeError(message);
        } else if (error instanceof PromoCodeDependencies.PromoCodeLimitException) {
            PromocodeView view = this.presenter.view;
            String message = error.getMessage();
            r0.s.c.j.c(message);
            view.showPromocodeError(message);
        } else {
            this.presenter.view.showToastRes(R.string.activity_send_unknown_error);
        }

        // This runs after all three branches, so every failure, including an unknown one, also
        // shakes the promocode field.
        this.presenter.view.shakePromocode();
    }

    public PromocodeErrorConsumer(PromocodePresenter presenter) {
        this.presenter = presenter;
    }
}
