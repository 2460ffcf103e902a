package app.login.wizard;

import com.dordeza.android.presentation.screens.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenterModule extends com.arellomobile.mvp.PresenterBinder<LoginActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LoginActivity>> getPresenterFields() {
        // Capacity 1 because exactly one binding is added.
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<LoginActivity>> container = new ArrayList<>(1);
        container.add(new LoginPresenterBinding());
        return container;
    }

    public class LoginPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public LoginPresenterBinding() {
            // "presenter" names the LoginActivity field that a(...) fills in below.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object input) {
            LoginActivity target = (LoginActivity) input;
            return new LoginPresenter();
        }

        @Override
        public void bind(Object input, com.arellomobile.mvp.MvpPresenter presenter) {
            LoginActivity target = (LoginActivity) input;
            // The cast only succeeds if b(...) produced this presenter, which it always does here.
            target.presenter = (LoginPresenter) presenter;
        }
    }
}
