package app.dapp.sign;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for SignTransactionFragment; the list always holds exactly one.
 */
public class SignTransactionPresenterFactory extends com.arellomobile.mvp.PresenterBinder<SignTransactionFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SignTransactionFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SignTransactionFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SignTransactionPresenter.class);
        }

        @Override
        public void bind(Object view, com.arellomobile.mvp.MvpPresenter presenter) {
            SignTransactionFragment f = (SignTransactionFragment)view;
            // Both casts throw ClassCastException if this binding is used with another view or
            // presenter type.
            f.presenter = (SignTransactionPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object f) {
            SignTransactionFragment fr = (SignTransactionFragment)f;
            Bundle arguments = fr.getArguments();
            // A presenter cannot be built without the "message" parcelable. A missing arguments
            // bundle and a null entry both end in IllegalArgumentException.
            if(arguments != null){
                b.j.b.a.a message = arguments.getParcelable("message");
                if(message != null) return new SignTransactionPresenter(message);
            }
            throw new IllegalArgumentException();
        }
    }
}
