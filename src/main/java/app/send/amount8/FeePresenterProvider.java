/*
 * Registers one presenter field of SendAmountFragment. Its factory builds a FeePresenter from the
 * fragment's arguments, under the keys that FeeArgsWriter fills, and writes the presenter back
 * into the fragment's presenter field.
 */
package app.send.amount8;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.base.BaseLayoutFragment;
import app.wallet.model3.XdcWallet;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;

import java.util.ArrayList;
import java.util.List;

public class FeePresenterProvider extends b.c.a.g<SendAmountFragment> {

    @Override
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        // Capacity 1 matches the one factory added.
        ArrayList<b.c.a.k.a<SendAmountFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new FeePresenterFactory());
        return arrayList;
    }

    public class FeePresenterFactory extends b.c.a.k.a {

        public FeePresenterFactory() {
            // Tag presenter, PresenterType.LOCAL, and FeePresenter as the presenter class.
            super("presenter", PresenterType.LOCAL, null, FeePresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((SendAmountFragment) target).presenter = (FeePresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            BaseLayoutFragment fragment = (SendAmountFragment) target;
            // wallet and value_info are expected to be present. initial_data may be absent:
            // casting the resulting null gives null initial data, which FeePresenter accepts.
            Parcelable walletParcelable = fragment.getRequiredArguments().getParcelable("wallet");
            r0.s.c.j.c(walletParcelable);
            XdcWallet wallet = (XdcWallet) walletParcelable;
            Parcelable valueInfoParcelable = fragment.getRequiredArguments().getParcelable("value_info");
            r0.s.c.j.c(valueInfoParcelable);
            FieldValueInfo valueInfo = (FieldValueInfo) valueInfoParcelable;
            InitialSendData initialData = (InitialSendData) fragment.getRequiredArguments().getParcelable("initial_data");

            return new FeePresenter(wallet, valueInfo, initialData);
        }
    }
}
