/*
 * Ties FeePresenter to SendAmountFragment through one binding. The binding stores a presenter in
 * the fragment's presenter field and builds a new presenter from the fragment's arguments. The
 * argument keys are the ones BundleWriter writes.
 */
package app.send.address;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.DogeWallet;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class FeePresenterBinder extends b.c.a.g<SendAmountFragment> {

    @Override
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        // The list holds exactly one binding, for the fragment's single presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            // Identified by the string presenter, LOCAL type and FeePresenter's class; the third
            // argument is null.
            super("presenter", PresenterType.LOCAL, null, FeePresenter.class);
        }

        @Override
        public void a(Object obj, b.c.a.d presenter) {
            ((SendAmountFragment) obj).presenter = (FeePresenter) presenter;
        }

        /**
         * wallet and value_info are read as required and cast to their types; the fragment must
         * have arguments, or requireArguments throws.
         */
        @Override
        public b.c.a.d b(Object obj) {
            SendAmountFragment fragment = (SendAmountFragment) obj;
            Parcelable parcelable = fragment.requireArguments().getParcelable("wallet");

            j.c(parcelable);
            DogeWallet wallet = (DogeWallet) parcelable;
            parcelable = fragment.requireArguments().getParcelable("value_info");
            j.c(parcelable);
            FieldValueInfo valueInfo = (FieldValueInfo) parcelable;
            // initial_data may be absent, which gives a null initialData and the value-info path
            // in the presenter.
            InitialSendData initialData = (InitialSendData) fragment.requireArguments().getParcelable("initial_data");
            return new FeePresenter(wallet, valueInfo, initialData);
        }
    }
}
