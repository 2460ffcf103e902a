/*
 * Creates the AmountPresenter for a SendAmountFragment from the fragment's arguments and stores it
 * in the fragment's presenter field. a() returns one binding, tagged "presenter" with
 * PresenterType.LOCAL, whose b() builds the presenter and whose a() assigns it back.
 */
package app.send.address.view;

import android.os.Parcelable;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.ElbeVik;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AmountFragmentPresenterBinder extends g<SendAmountFragment> {
    @Override
    public List<a<SendAmountFragment>> a() {
        List<a<SendAmountFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends a<SendAmountFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, AmountPresenter.class);
        }

        @Override
        public void a(SendAmountFragment target, d presenter) {
            target.presenter = (AmountPresenter) presenter;
        }

        @Override
        public d b(SendAmountFragment target) {
            // requireArguments throws when the fragment has no arguments, and "token" and
            // "value_info" are cast without a type check.
            Parcelable parcelable = target.requireArguments().getParcelable("token");
            r0.s.c.j.c(parcelable);
            ElbeVik token = (ElbeVik) parcelable;
            parcelable = target.requireArguments().getParcelable("value_info");
            r0.s.c.j.c(parcelable);
            FieldValueInfo valueInfo = (FieldValueInfo) parcelable;
            // "initial_data" may be absent, which leaves null here, and then AmountPresenter.d()
            // fills the fields from valueInfo instead.
            InitialSendData initialData = target.requireArguments().getParcelable("initial_data");
            return new AmountPresenter(token, valueInfo, initialData);
        }
    }
}
