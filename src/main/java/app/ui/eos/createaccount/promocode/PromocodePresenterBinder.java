/*
 * Supplies Moxy with the one presenter binding that CreateAccountScreen needs. The outer a returns
 * a list holding a single PresenterBinding, which builds a PromocodePresenter in b and stores it
 * on the screen in a.
 */
package app.ui.eos.createaccount.promocode;

import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.eos.create_account.CreateAccountScreen;

import java.util.ArrayList;
import java.util.List;

// Creates the screen's local presenter and injects it into the "presenter" field.
public class PromocodePresenterBinder extends b.c.a.g<CreateAccountScreen> {

    @Override
    public List<a<CreateAccountScreen>> a() {
        // A capacity of 1 fits the single binding added next.
        ArrayList<a<CreateAccountScreen>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PromocodePresenterBinder.PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends a {

        public PresenterBinding() {
            // Describes the target field by its name "presenter", PresenterType.LOCAL and
            // PromocodePresenter.class.
            super("presenter", PresenterType.LOCAL, null, PromocodePresenter.class);
        }

        @Override
        public b.c.a.d b(Object delegate) {
            CreateAccountScreen screen = (CreateAccountScreen) delegate;
            return new PromocodePresenter();
        }

        @Override
        public void a(Object delegate, b.c.a.d presenter) {
            CreateAccountScreen screen = (CreateAccountScreen) delegate;
            // The cast throws ClassCastException if the presenter passed in is not a
            // PromocodePresenter.
            screen.presenter = (PromocodePresenter) presenter;
        }
    }
}
