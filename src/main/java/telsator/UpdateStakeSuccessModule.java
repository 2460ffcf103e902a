package telsator;

import com.dordeza.android.presentation.screens.settings.eos.eos_stake_success.UpdateStakeSuccessfulScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({
        "rawtypes"
})
public class UpdateStakeSuccessModule extends com.arellomobile.mvp.PresenterBinder<UpdateStakeSuccessfulScreen> {

    // Binds TelsaTorPresenter to the screen's presenter field; the module's list holds only this
    // binding.
    public class UpdateStakePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public UpdateStakePresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, TelsaTorPresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((UpdateStakeSuccessfulScreen) target).presenter = (TelsaTorPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            // A null target throws NullPointerException here, before any presenter is created.
            Objects.requireNonNull((UpdateStakeSuccessfulScreen) target);
            return new TelsaTorPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<UpdateStakeSuccessfulScreen>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<UpdateStakeSuccessfulScreen>> arrayList = new ArrayList<>(1);
        arrayList.add(new UpdateStakePresenterBinding());
        return arrayList;
    }
}
