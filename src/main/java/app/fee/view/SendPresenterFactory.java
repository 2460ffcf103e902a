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

/**
 * Builds the one presenter for SendAmountFragment and injects it into the fragment's presenter
 * field.
 */
public class SendPresenterFactory extends PresenterBinder<SendAmountFragment> {

    @Override
    public List<PresenterField<SendAmountFragment>> getPresenterFields() {
        ArrayList<PresenterField<SendAmountFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterProvider());
        return presenters;
    }

    public class PresenterProvider extends PresenterField<SendAmountFragment> {

        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, SendPresenter.class);
        }

        @Override
        public void bind(SendAmountFragment delegateMvpView, MvpPresenter presenter) {
            delegateMvpView.presenter = (SendPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SendAmountFragment delegateMvpView) {
            Fragment fragment = delegateMvpView;
            Parcelable parcelable = fragment.requireArguments()
                    .getParcelable("wallet");
            r0.s.c.j.c(parcelable);
            BtcWallet btcWallet = (BtcWallet) parcelable;
            parcelable = fragment.requireArguments()
                    .getParcelable("value_info");
            r0.s.c.j.c(parcelable);
            FieldValueInfo valueInfo = (FieldValueInfo) parcelable;
            InitialSendData initialData = (InitialSendData) fragment.requireArguments()
                    .getParcelable("initial_data");
            return new SendPresenter(btcWallet, valueInfo, initialData);
        }
    }
}
