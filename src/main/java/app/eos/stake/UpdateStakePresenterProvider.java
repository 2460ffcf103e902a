package app.eos.stake;

import app.eos.model2.EosAccountResources;

import com.dordeza.android.presentation.screens.settings.eos.stake_cpu_net.UpdateStakeScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UpdateStakePresenterProvider extends com.arellomobile.mvp.PresenterBinder<UpdateStakeScreen> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<UpdateStakeScreen>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<UpdateStakeScreen>> bindings = new ArrayList<>(1);
        bindings.add(new UpdateStakePresenterBinding());
        return bindings;
    }

    /**
     * Builds the presenter for the "presenter" field of UpdateStakeScreen, taking its input from
     * the launching intent.
     */
    public class UpdateStakePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<UpdateStakeScreen> {
        public UpdateStakePresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, UpdateStakePresenter.class);
        }

        @Override
        public void bind(UpdateStakeScreen target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (UpdateStakePresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(UpdateStakeScreen target) {
            // This key must match the one used to start the screen; otherwise the lookup returns
            // null.
            EosAccountResources args = target.getIntent().getParcelableExtra("args account resources");

            // Throws NullPointerException at once rather than build a presenter with no account
            // data.
            Objects.requireNonNull(args);
            return new UpdateStakePresenter(args);
        }
    }
}
