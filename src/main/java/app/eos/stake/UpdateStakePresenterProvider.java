/*
 * Binds one local presenter to UpdateStakeScreen: the list from a() holds a single binding, which
 * builds an UpdateStakePresenter from the screen's launching intent and writes it into the
 * screen's presenter field.
 */
package app.eos.stake;

import app.eos.model2.EosAccountResources;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.eos.stake_cpu_net.UpdateStakeScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UpdateStakePresenterProvider extends b.c.a.g<UpdateStakeScreen> {

    @Override
    public List<b.c.a.k.a<UpdateStakeScreen>> a() {
        List<b.c.a.k.a<UpdateStakeScreen>> bindings = new ArrayList<>(1);
        bindings.add(new UpdateStakePresenterBinding());
        return bindings;
    }

    public class UpdateStakePresenterBinding extends b.c.a.k.a<UpdateStakeScreen> {
        public UpdateStakePresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, UpdateStakePresenter.class);
        }

        @Override
        public void a(UpdateStakeScreen target, b.c.a.d presenter) {
            target.presenter = (UpdateStakePresenter) presenter;
        }

        @Override
        public b.c.a.d b(UpdateStakeScreen target) {
            EosAccountResources args = target.getIntent().getParcelableExtra("args account resources");

            // The account resources must arrive as the "args account resources" parcelable extra;
            // if it is absent, requireNonNull throws NullPointerException and no presenter is
            // created.
            Objects.requireNonNull(args);
            return new UpdateStakePresenter(args);
        }
    }
}
