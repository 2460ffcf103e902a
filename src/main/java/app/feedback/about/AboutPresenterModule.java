package app.feedback.about;

import com.dordeza.android.presentation.screens.settings.about.AboutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares one binding for AboutActivity: the "presenter" field gets a new FeedbackPresenter.
 */
public class AboutPresenterModule extends com.arellomobile.mvp.PresenterBinder<AboutActivity> {

    public class FeedbackPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public FeedbackPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, FeedbackPresenter.class);
        }

        /**
         * Writes the supplied presenter into AboutActivity.presenter, so the supplied object must
         * be a FeedbackPresenter.
         */
        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((AboutActivity) target).presenter = (FeedbackPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return new FeedbackPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AboutActivity>> getPresenterFields() {
        // A capacity of 1 matches the single binding added.
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<AboutActivity>> list = new ArrayList(1);
        list.add(new FeedbackPresenterBinding());
        return list;
    }
}
