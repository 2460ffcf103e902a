/*
 * Wires MileTroPresenter into MileTroActivity: a() returns the bindings, and
 * MileTroPresenterBinding both creates the presenter and stores it in the activity's presenter
 * field.
 */
package miletro;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies MileTroActivity's presenter bindings; the list always holds exactly one.
 */
@SuppressWarnings({
        "rawtypes"
})
public class MileTroPresenterFactory extends b.c.a.g<MileTroActivity> {

    @Override
    public List<b.c.a.k.a<MileTroActivity>> a() {
        // A new list is built on each call, sized for the one binding added below.
        List<b.c.a.k.a<MileTroActivity>> bindings = new ArrayList<>(1);

        bindings.add(new MileTroPresenterBinding());
        return bindings;
    }

    public class MileTroPresenterBinding extends b.c.a.k.a {
        public MileTroPresenterBinding() {
            // The string "presenter" matches the activity field that a writes; PresenterType.LOCAL
            // and the null argument go straight to the superclass.
            super("presenter", PresenterType.LOCAL, null, MileTroPresenter.class);
        }

        /**
         * Casts both sides, so the target must be an MileTroActivity.
         */
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((MileTroActivity) target).presenter = (MileTroPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            // Ignores target and returns a new MileTroPresenter on each call, so the presenter's
            // constructor does all dependency lookup.
            return new MileTroPresenter();
        }


    }
}
