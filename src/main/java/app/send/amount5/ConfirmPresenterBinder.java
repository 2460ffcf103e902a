/*
 * Connects ConfirmPresenter to SendAmountFragment. a() returns a single PresenterProvider, whose
 * b() builds a presenter from the fragment's arguments and whose a() stores a presenter in the
 * fragment's presenter field. The argument keys match those written by ArgumentsWriter.
 */
package app.send.amount5;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.TonWallet;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPresenterBinder extends g<SendAmountFragment> {
    @Override
    public List<a<SendAmountFragment>> a() {
        ArrayList<a<SendAmountFragment>> binders = new ArrayList(1);
        binders.add(new PresenterProvider());
        return binders;
    }

    public class PresenterProvider extends a<SendAmountFragment> {
        public PresenterProvider() {
            // Describes the presenter by the tag "presenter", PresenterType.LOCAL and the
            // ConfirmPresenter class.
            super("presenter", PresenterType.LOCAL, null, ConfirmPresenter.class);
        }

        @Override
        public void a(SendAmountFragment confirmScreenFragment, d amountPresenter) {
            // Casts the given instance back to ConfirmPresenter for the fragment's field.
            confirmScreenFragment.presenter = (ConfirmPresenter) amountPresenter;
        }

        @Override
        public d b(SendAmountFragment confirmScreenFragment) {
            Fragment fragment = confirmScreenFragment;
            // requireArguments() throws if the fragment has no arguments Bundle. wallet and
            // value_info are expected to be present, while a missing initial_data simply gives
            // null.
            Parcelable walletParcelable = fragment.requireArguments().getParcelable("wallet");
            TonWallet wallet = (TonWallet) walletParcelable;
            Parcelable valueInfoParcelable = fragment.requireArguments().getParcelable("value_info");
            FieldValueInfo valueInfo = (FieldValueInfo) valueInfoParcelable;
            InitialSendData initialData = (InitialSendData) fragment.requireArguments().getParcelable("initial_data");
            return new ConfirmPresenter(wallet, valueInfo, initialData);
        }
    }
}
