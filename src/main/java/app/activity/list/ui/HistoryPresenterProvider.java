package app.activity.list.ui;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding for ActivityFragment.
 */
public class HistoryPresenterProvider extends PresenterBinder<ActivityFragment> {
    public class PresenterBinding extends PresenterField {
        /**
         * Writes into the fragment's presenter field. Anything other than a HistoryPresenter fails
         * the cast.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((ActivityFragment) target).presenter = (HistoryPresenter) presenter;
        }

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, HistoryPresenter.class);
        }

        /**
         * Builds a new HistoryPresenter on every call.
         */
        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            return new HistoryPresenter();
        }
    }

    @Override
    public List<PresenterField<ActivityFragment>> getPresenterFields() {
        List<PresenterField<ActivityFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
