/*
 * Binds TelsaTorPresenter to UpdateStakeSuccessfulScreen: a() returns a fresh one-element list
 * holding UpdateStakePresenterBinding, whose b creates a new presenter and whose a stores it in
 * the screen's presenter field.
 */
package telsator;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.eos.eos_stake_success.UpdateStakeSuccessfulScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({
        "rawtypes"
})
public class UpdateStakeSuccessModule extends b.c.a.g<UpdateStakeSuccessfulScreen> {

    // Binds TelsaTorPresenter to the screen's presenter field; the module's list holds only this
    // binding.
    public class UpdateStakePresenterBinding extends b.c.a.k.a {
        public UpdateStakePresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, TelsaTorPresenter.class);
        }

        /**
         * Both casts throw ClassCastException unless the arguments are an
         * UpdateStakeSuccessfulScreen and a TelsaTorPresenter.
         */
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((UpdateStakeSuccessfulScreen) target).presenter = (TelsaTorPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            // A null target passes the cast but fails requireNonNull with NullPointerException,
            // and a target of another type fails the cast, even though the new presenter needs
            // nothing from the target.
            Objects.requireNonNull((UpdateStakeSuccessfulScreen) target);
            return new TelsaTorPresenter();
        }
    }

    @Override
    public List<b.c.a.k.a<UpdateStakeSuccessfulScreen>> a() {
        ArrayList<b.c.a.k.a<UpdateStakeSuccessfulScreen>> arrayList = new ArrayList<>(1);
        arrayList.add(new UpdateStakePresenterBinding());
        return arrayList;
    }
}
