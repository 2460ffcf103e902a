/*
 * Supplies the single presenter binding for SignTransactionFragment. The binding builds a
 * SignTransactionPresenter from the fragment's "message" argument and stores it in the fragment's
 * presenter field.
 */
package app.dapp.sign;

import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SignTransactionPresenterFactory extends b.c.a.g<SignTransactionFragment> {

    @Override
    public List<b.c.a.k.a<SignTransactionFragment>> a() {
        List<b.c.a.k.a<SignTransactionFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends b.c.a.k.a {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SignTransactionPresenter.class);
        }

        @Override
        public void a(Object view, b.c.a.d presenter) {
            SignTransactionFragment f = (SignTransactionFragment)view;
            // Both casts are unchecked: any other view or presenter type makes them throw
            // ClassCastException.
            f.presenter = (SignTransactionPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object f) {
            SignTransactionFragment fr = (SignTransactionFragment)f;
            Bundle arguments = fr.getArguments();
            if(arguments != null){
                b.j.b.a.a message = arguments.getParcelable("message");
                if(message != null) return new SignTransactionPresenter(message);
            }
            // Thrown when the fragment has no arguments Bundle or the Bundle has no "message"
            // parcelable. The fragment must be created with that argument before its presenter is
            // requested.
            throw new IllegalArgumentException();
        }
    }
}
