package app.sign.message;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds SignMessagePresenter into SignMessageFragment.presenter.
 */
public class SignMessagePresenterFactory extends com.arellomobile.mvp.PresenterBinder<SignMessageFragment> {
    public SignMessagePresenterFactory() {
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SignMessageFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<SignMessageFragment>> binders = new ArrayList<>(1);
        binders.add(new SignMessagePresenterFactory.SignMessagePresenterProvider());
        return binders;
    }

    public class SignMessagePresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {
        public SignMessagePresenterProvider() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SignMessagePresenter.class);
        }

        @Override
        public void bind(Object parent, com.arellomobile.mvp.MvpPresenter presenter) {
            SignMessageFragment fragment = (SignMessageFragment)parent;
            fragment.presenter = (SignMessagePresenter)presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object parent) {
            // Builds the presenter from the "message" parcelable in the fragment arguments. If the
            // arguments or that entry are missing, it throws IllegalArgumentException, so the
            // fragment must be created with it.
            SignMessageFragment fragment = (SignMessageFragment) parent;
            Bundle arguments = fragment.getArguments();
            b.j.b.a.a message = null;
            if(arguments != null) {
                message = (b.j.b.a.a)arguments.getParcelable("message");
            }

            if(message == null) {
                throw new IllegalArgumentException();
            } else {
                return new SignMessagePresenter(message);
            }
        }
    }
}
