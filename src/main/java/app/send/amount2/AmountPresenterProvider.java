/*
 * Creates the amount screen's presenter for SendAmountFragment and binds it back into the
 * fragment. The single local binding, named "presenter", reads the fragment's arguments under the
 * keys ArgsBundler writes and builds AmountPresenter from them.
 */
package app.send.amount2;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.EthWallet;

import java.util.ArrayList;
import java.util.List;

public class AmountPresenterProvider extends b.c.a.g<SendAmountFragment> {
    @Override
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        // Holds the one binding this fragment has.
        ArrayList<b.c.a.k.a<SendAmountFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, (String)null, AmountPresenter.class);
        }

        @Override
        public void a(Object container, b.c.a.d presenter) {
            ((SendAmountFragment)container).presenter = (AmountPresenter)presenter;
        }

        @Override
        public b.c.a.d b(Object container) {
            EthWallet wallet;
            FieldValueInfo valueInfo;
            InitialSendData initialData;
            SendAmountFragment fragment = (SendAmountFragment)container;
            // wallet and value_info must be in the arguments and are checked before the cast.
            Parcelable parcelable = fragment.requireArguments().getParcelable("wallet");
            r0.s.c.j.c(parcelable);
            wallet = (EthWallet)parcelable;

            parcelable = fragment.requireArguments().getParcelable("value_info");
            r0.s.c.j.c(parcelable);
            valueInfo = (FieldValueInfo)parcelable;

            // initial_data may be absent. Then it is null, and onFirstViewAttach falls back to
            // valueInfo.
            parcelable = fragment.requireArguments().getParcelable("initial_data");
            initialData = (InitialSendData)parcelable;

            return new AmountPresenter(wallet, valueInfo, initialData);
        }
    }
}
