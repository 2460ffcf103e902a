package app.feedback.about;

import android.content.Intent;

public final class EmailIntentConsumer<T> implements o0.b.d0.d {

    public final FeedbackPresenter presenter;

    @Override
    public void c(Object value) {
        // The value must be an Intent. It is handed to the presenter's current view as sendEmail.
        Intent emailIntent = (Intent) value;

        ((FeedbackView) this.presenter.view).sendEmail(emailIntent);
    }

    public EmailIntentConsumer(FeedbackPresenter feedbackPresenter) {
        this.presenter = feedbackPresenter;
    }
}
