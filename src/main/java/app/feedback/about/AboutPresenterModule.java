/*
 * Tells the MVP framework how AboutActivity gets its presenter. The list from a() holds exactly
 * one binding, tagged "presenter" and typed LOCAL. That binding builds a FeedbackPresenter with no
 * arguments and writes whatever presenter it is handed into the activity's presenter field.
 */
package app.feedback.about;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.about.AboutActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutPresenterModule extends b.c.a.g<AboutActivity> {

    public class FeedbackPresenterBinding extends b.c.a.k.a {
        public FeedbackPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, FeedbackPresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((AboutActivity) target).presenter = (FeedbackPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            return new FeedbackPresenter();
        }
    }

    @Override
    public List<b.c.a.k.a<AboutActivity>> a() {
        // Capacity 1 fits the single binding added next.
        ArrayList<b.c.a.k.a<AboutActivity>> list = new ArrayList(1);
        list.add(new FeedbackPresenterBinding());
        return list;
    }
}
