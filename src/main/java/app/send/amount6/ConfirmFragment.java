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
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class ConfirmFragment extends PresenterBinder<SendAmountFragment> {

    /**
     * Creates the SendConfirmPresenter for a SendAmountFragment from that fragment's argument
     * bundle.
     */
    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SendConfirmPresenter.class);
        }

        @Override // PresenterField
        public void bind(Object target, MvpPresenter presenter) {
            ((SendAmountFragment) target).presenter = (SendConfirmPresenter) presenter;
        }

        /**
         * requireArguments throws when the fragment has no arguments. "wallet" must hold an
         * EosWallet and "value_info" a FieldValueInfo, or the casts below fail.
         */
        @Override // PresenterField
        public MvpPresenter providePresenter(Object target) {
            Fragment fragment = (SendAmountFragment) target;
            Parcelable parcelable = fragment.requireArguments().getParcelable("wallet");
            j.c(parcelable);
            EosWallet eosWallet = (EosWallet) parcelable;
            Parcelable parcelable2 = fragment.requireArguments().getParcelable("value_info");
            j.c(parcelable2);
            FieldValueInfo fieldValueInfo = (FieldValueInfo) parcelable2;
            // "initial_data" may be absent, in which case null is passed; SendConfirmPresenter.d
            // then uses valueInfo instead.
            return new SendConfirmPresenter(eosWallet, fieldValueInfo, (InitialSendData) fragment.requireArguments().getParcelable("initial_data"));
        }
    }

    /**
     * This is the only binding, so the list is sized for one entry.
     */
    @Override // PresenterBinder
    public List<PresenterField<SendAmountFragment>> getPresenterFields() {
        ArrayList<PresenterField<SendAmountFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
