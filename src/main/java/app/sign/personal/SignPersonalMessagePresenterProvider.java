package app.sign.personal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds exactly one presenter field, "presenter", for SignPersonalMessageFragment.
 */
public class SignPersonalMessagePresenterProvider extends com.arellomobile.mvp.PresenterBinder<SignPersonalMessageFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SignPersonalMessageFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFactory());
        return arrayList;
    }

    public class PresenterFactory extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterFactory() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SignPersonalMessagePresenter.class);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            ((SignPersonalMessageFragment) obj).presenter = (SignPersonalMessagePresenter) mvpPresenter;
        }

        /**
         * The fragment must carry a "message" parcelable in its arguments. Missing arguments or a
         * missing message throw IllegalArgumentException, and no presenter is created.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object obj) {
            Bundle arguments = ((SignPersonalMessageFragment) obj).getArguments();
            if (arguments != null) {
                b.j.b.a.a<String> message = (b.j.b.a.a) arguments.getParcelable("message");
                if (message != null) {
                    return new SignPersonalMessagePresenter(message);
                }
                throw new IllegalArgumentException();
            }
            throw new IllegalArgumentException();
        }
    }
}
