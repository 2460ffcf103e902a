/*
 * Tells the Moxy framework how to create AmountPresenter for SendAmountFragment and where to
 * inject it. The presenter is built from the fragment's argument bundle, using the keys that
 * ArgumentsWriter writes.
 */
package app.send.amount4;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BnbWallet;

import b.c.a.d;
import b.c.a.g;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class AmountPresenterProvider extends g<SendAmountFragment> {
    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            // Bound to the fragment field named "presenter" with LOCAL scope, so each fragment
            // gets its own instance.
            super("presenter", PresenterType.LOCAL, null, AmountPresenter.class);
        }

        @Override
        public d b(Object obj) {
            // "wallet" and "value_info" are checked right after reading. "initial_data" may be
            // absent and then arrives as null, a case AmountPresenter handles.
            BnbWallet bnbWallet = (BnbWallet) ((SendAmountFragment) obj).requireArguments().getParcelable("wallet");
            j.c(bnbWallet);
            FieldValueInfo fieldValueInfo = (FieldValueInfo) ((SendAmountFragment) obj).requireArguments().getParcelable("value_info");
            j.c(fieldValueInfo);
            return new AmountPresenter(bnbWallet, fieldValueInfo, (InitialSendData) ((SendAmountFragment) obj).requireArguments().getParcelable("initial_data"));
        }

        @Override
        public void a(Object instance, d presenter) {
            ((SendAmountFragment) instance).presenter = (AmountPresenter) presenter;
        }
    }

    @Override
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        // The list holds one binding because the fragment has one presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
