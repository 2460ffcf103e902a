package app.settings.general;

import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class GeneralSettingsProvider extends com.arellomobile.mvp.PresenterBinder<GeneralSettingsActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<GeneralSettingsActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<GeneralSettingsActivity>> bindings = new ArrayList<>(1);
        bindings.add(new GeneralSettingsPresenterBinding());
        return bindings;
    }

    /**
     * Builds a GeneralSettingsPresenter for the "presenter" field of GeneralSettingsActivity.
     */
    public class GeneralSettingsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<GeneralSettingsActivity> {
        public GeneralSettingsPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, GeneralSettingsPresenter.class);
        }

        @Override
        public void a(GeneralSettingsActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws if the presenter passed in is not a GeneralSettingsPresenter.
            target.presenter = (GeneralSettingsPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter b(GeneralSettingsActivity target) {
            // Reads nothing from the activity; every input comes from the app component.
            return new GeneralSettingsPresenter();
        }
    }
}
