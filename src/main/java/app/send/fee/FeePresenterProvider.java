package app.send.fee;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies the one binding that puts a FeePresenter into the presenter field of
 * FeeSelectionFragment.
 */
public class FeePresenterProvider extends PresenterBinder<FeeSelectionFragment> {
    @Override
    public List<PresenterField<FeeSelectionFragment>> getPresenterFields() {
        ArrayList<PresenterField<FeeSelectionFragment>> bindings = new ArrayList<>(1);
        bindings.add(new FeePresenterProvider.PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, FeePresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((FeeSelectionFragment) target).presenter = (FeePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            FeeSelectionFragment fragment = (FeeSelectionFragment) target;
            // Every call builds a new FeePresenter, and the fragment argument does not affect it.
            return new FeePresenter();
        }
    }
}
