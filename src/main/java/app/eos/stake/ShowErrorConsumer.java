/*
 * Reports a failed stake update on the presenter's view: it prints the stack trace, hides the
 * loading indicator, then shows a toast.
 */
package app.eos.stake;

import com.dordeza.android.R;

import io.reactivex.functions.Consumer;

/**
 * Shows the error in the view
 */
public final class ShowErrorConsumer<T> implements Consumer<Throwable> {

    public final UpdateStakePresenter presenter;

    @Override
    public void accept(Throwable throwable) {
       throwable.printStackTrace();

       presenter.view.hideLoading();
       String message = throwable.getMessage();
       // A null message falls back to the unknown-error string resource, so a toast is shown in
       // both cases.
       if (message != null) {
           presenter.view.showToastText(message);
       } else {
           presenter.view.showToastRes(R.string.activity_send_unknown_error);
       }
    }

    public ShowErrorConsumer(UpdateStakePresenter presenter) {
        this.presenter = presenter;
    }
}
