/*
 * Registers one presenter provider for SendAmountFragment. The provider declares a local field
 * named presenter of type SendPresenter, builds the presenter from the fragment's argument Bundle,
 * and stores it into the fragment's presenter field. The keys match those FragmentArgsWriter
 * writes: wallet and value_info are read as required values, and initial_data may be absent.
 */
package app.fee.view;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.wallet.model3.BtcWallet;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class SendPresenterFactory extends b.c.a.g<SendAmountFragment> {

    @Override
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        // Capacity 1 matches the single provider added.
        ArrayList<b.c.a.k.a<SendAmountFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterProvider());
        return presenters;
    }

    public class PresenterProvider extends b.c.a.k.a<SendAmountFragment> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, SendPresenter.class);
        }

        @Override
        public void a(SendAmountFragment delegateMvpView, b.c.a.d presenter) {
            // The object handed in is cast back to SendPresenter, the type declared in the
            // constructor.
            delegateMvpView.presenter = (SendPresenter) presenter;
        }

        @Override
        public b.c.a.d b(SendAmountFragment delegateMvpView) {
            Fragment fragment = delegateMvpView;
            // requireArguments throws if the fragment was created without an argument Bundle.
            Parcelable parcelable = fragment.requireArguments()
                    .getParcelable("wallet");
            r0.s.c.j.c(parcelable);
            BtcWallet btcWallet = (BtcWallet) parcelable;
            parcelable = fragment.requireArguments()
                    .getParcelable("value_info");
            r0.s.c.j.c(parcelable);
            FieldValueInfo valueInfo = (FieldValueInfo) parcelable;
            // A missing initial_data yields null here, and the presenter then seeds amounts from
            // valueInfo.
            InitialSendData initialData = (InitialSendData) fragment.requireArguments()
                    .getParcelable("initial_data");
            return new SendPresenter(btcWallet, valueInfo, initialData);
        }
    }
}
