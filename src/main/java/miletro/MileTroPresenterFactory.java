package miletro;

import com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies MileTroActivity's presenter bindings; the list always holds exactly one.
 */
@SuppressWarnings({
        "rawtypes"
})
public class MileTroPresenterFactory extends com.arellomobile.mvp.PresenterBinder<MileTroActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MileTroActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<MileTroActivity>> bindings = new ArrayList<>(1);

        bindings.add(new MileTroPresenterBinding());
        return bindings;
    }

    public class MileTroPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public MileTroPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, MileTroPresenter.class);
        }

        /**
         * Casts both sides, so the target must be an MileTroActivity.
         */
        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((MileTroActivity) target).presenter = (MileTroPresenter) presenter;
        }

        /**
         * Returns a new presenter on each call; the target is not read.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return new MileTroPresenter();
        }


    }
}
