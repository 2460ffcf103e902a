/*
 * Registers one presenter binding for SendAmountFragment. The binding, tagged "presenter" with
 * LOCAL type, builds a ConfirmPresenter from the fragment's arguments and injects the resulting
 * instance into the fragment's presenter field.
 */
package app.send.amount7;

import android.os.Parcelable;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.EthToken;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ConfirmPresenterFactory extends b.c.a.g<SendAmountFragment> {

    @Override
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        ArrayList<b.c.a.k.a<SendAmountFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends b.c.a.k.a<SendAmountFragment> {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, ConfirmPresenter.class);
        }

        @Override
        public void a(SendAmountFragment target, b.c.a.d presenter) {
            // The instance handed back is the one built by the method below, so the cast holds.
            target.presenter = (ConfirmPresenter) presenter;
        }

        // Builds the presenter from the fragment arguments
        @Override
        public b.c.a.d b(SendAmountFragment target) {
            Parcelable parcelable = target.requireArguments().getParcelable("token");
            Intrinsics.checkNotNull(parcelable);
            EthToken token = (EthToken) parcelable;
            parcelable = target.requireArguments().getParcelable("value_info");
            Intrinsics.checkNotNull(parcelable);
            FieldValueInfo valueInfo = (FieldValueInfo) parcelable;
            InitialSendData initialData = target.requireArguments().getParcelable("initial_data");
            return new ConfirmPresenter(token, valueInfo, initialData);
        }
    }
}
