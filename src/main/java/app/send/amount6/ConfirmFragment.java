/*
 * Builds the list of presenter bindings for SendAmountFragment; it has one binding.
 * PresenterBinding creates a SendConfirmPresenter from the fragment's arguments. The "wallet" and
 * "value_info" arguments are required, and "initial_data" is optional. The binding also assigns
 * that presenter to the fragment's presenter field.
 */
package app.send.amount6;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.EosWallet;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class ConfirmFragment extends b.c.a.g<SendAmountFragment> {

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            // Registers the binding under the tag "presenter" with PresenterType.LOCAL for the
            // SendConfirmPresenter class.
            super("presenter", PresenterType.LOCAL, null, SendConfirmPresenter.class);
        }

        @Override // b.c.a.k.a
        public void a(Object target, b.c.a.d presenter) {
            ((SendAmountFragment) target).presenter = (SendConfirmPresenter) presenter;
        }

        @Override // b.c.a.k.a
        public b.c.a.d b(Object target) {
            Fragment fragment = (SendAmountFragment) target;
            // requireArguments throws IllegalStateException when the fragment has no arguments
            // bundle, so the fragment must be created with one.
            Parcelable parcelable = fragment.requireArguments().getParcelable("wallet");
            j.c(parcelable);
            EosWallet eosWallet = (EosWallet) parcelable;
            Parcelable parcelable2 = fragment.requireArguments().getParcelable("value_info");
            j.c(parcelable2);
            FieldValueInfo fieldValueInfo = (FieldValueInfo) parcelable2;
            // "initial_data" is not checked, so it may be missing and arrives as null;
            // SendConfirmPresenter.d() then fills the amount from valueInfo instead.
            return new SendConfirmPresenter(eosWallet, fieldValueInfo, (InitialSendData) fragment.requireArguments().getParcelable("initial_data"));
        }
    }

    @Override // b.c.a.g
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        // The capacity is 1 because exactly one binding is added.
        ArrayList<b.c.a.k.a<SendAmountFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
