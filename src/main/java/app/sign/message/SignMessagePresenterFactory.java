/*
 * Builds and injects the presenter for SignMessageFragment. a() returns a single provider: its b
 * method creates a SignMessagePresenter from the fragment's "message" argument, and its a method
 * stores that presenter in the fragment's presenter field.
 */
package app.sign.message;

import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SignMessagePresenterFactory extends b.c.a.g<SignMessageFragment> {
    public SignMessagePresenterFactory() {
    }

    @Override
    public List<b.c.a.k.a<SignMessageFragment>> a() {
        // The capacity of 1 matches the one provider added.
        ArrayList<b.c.a.k.a<SignMessageFragment>> binders = new ArrayList<>(1);
        binders.add(new SignMessagePresenterFactory.SignMessagePresenterProvider());
        return binders;
    }

    public class SignMessagePresenterProvider extends b.c.a.k.a {
        public SignMessagePresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, SignMessagePresenter.class);
        }

        @Override
        public void a(Object parent, b.c.a.d presenter) {
            SignMessageFragment fragment = (SignMessageFragment)parent;
            fragment.presenter = (SignMessagePresenter)presenter;
        }

        @Override
        public b.c.a.d b(Object parent) {
            SignMessageFragment fragment = (SignMessageFragment) parent;
            Bundle arguments = fragment.getArguments();
            b.j.b.a.a message = null;
            if(arguments != null) {
                message = (b.j.b.a.a)arguments.getParcelable("message");
            }

            // Missing arguments and a missing "message" parcelable both end here as an
            // IllegalArgumentException, so the fragment must be created with that argument.
            if(message == null) {
                throw new IllegalArgumentException();
            } else {
                return new SignMessagePresenter(message);
            }
        }
    }
}
