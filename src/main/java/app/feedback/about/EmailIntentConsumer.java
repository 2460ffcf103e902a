/*
 * Takes each emitted value as an email Intent and hands it to the presenter's current view through
 * sendEmail. A value that is not an Intent fails the cast with ClassCastException.
 */
package app.feedback.about;

import android.content.Intent;

public final class EmailIntentConsumer<T> implements io.reactivex.functions.Consumer {

    public final FeedbackPresenter presenter;

    @Override
    public void accept(Object value) {
        Intent emailIntent = (Intent) value;

        ((FeedbackView) this.presenter.view).sendEmail(emailIntent);
    }

    public EmailIntentConsumer(FeedbackPresenter feedbackPresenter) {
        this.presenter = feedbackPresenter;
    }
}
