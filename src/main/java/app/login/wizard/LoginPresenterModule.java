/*
 * Gives the MVP library the presenter bindings for LoginActivity. The override a returns a
 * one-element list holding LoginPresenterBinding. That binding's b builds a new LoginPresenter
 * without reading the activity. Its a override casts the activity and the presenter and stores the
 * presenter in LoginActivity.presenter.
 */
package app.login.wizard;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenterModule extends b.c.a.g<LoginActivity> {
    @Override
    public List<b.c.a.k.a<LoginActivity>> a() {
        ArrayList<b.c.a.k.a<LoginActivity>> container = new ArrayList<>(1);
        container.add(new LoginPresenterBinding());
        return container;
    }

    public class LoginPresenterBinding extends b.c.a.k.a {
        public LoginPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public b.c.a.d b(Object input) {
            LoginActivity target = (LoginActivity) input;
            return new LoginPresenter();
        }

        @Override
        public void a(Object input, b.c.a.d presenter) {
            LoginActivity target = (LoginActivity) input;
            // The cast fails with ClassCastException if an object that is not a LoginPresenter is
            // passed.
            target.presenter = (LoginPresenter) presenter;
        }
    }
}
