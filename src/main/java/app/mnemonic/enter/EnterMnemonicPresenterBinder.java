/*
 * Registers one presenter field for EnterMnemonicActivity. a() returns a single PresenterProvider;
 * its b creates a new EnterMnemonicPresenter, and its a stores a given presenter into the
 * activity's presenter field.
 */
package app.mnemonic.enter;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

public class EnterMnemonicPresenterBinder extends g<EnterMnemonicActivity> {

    @Override
    public List<a<EnterMnemonicActivity>> a() {
        ArrayList<a<EnterMnemonicActivity>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterProvider());
        return presenterBinders;
    }

    public class PresenterProvider extends a {
        public PresenterProvider() {
            // The tag "presenter", PresenterType.LOCAL, null and the presenter class go to the
            // superclass constructor.
            super("presenter", PresenterType.LOCAL, null, EnterMnemonicPresenter.class);
        }


        @Override
        public void a(Object mvpView, d mvpPresenter) {
            ((EnterMnemonicActivity) mvpView).presenter = (EnterMnemonicPresenter) mvpPresenter;
        }


        @Override
        public d b(Object mvpView) {
            // The view is not consulted. Each call yields a new presenter, whose constructor
            // fetches its dependencies from the app component.
            EnterMnemonicActivity target = (EnterMnemonicActivity) mvpView;

            return new EnterMnemonicPresenter();
        }
    }
}
