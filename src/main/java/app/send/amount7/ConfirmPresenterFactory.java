package app.send.amount7;

import android.os.Parcelable;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.EthToken;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Supplies the single presenter binding for SendAmountFragment.
 */
public class ConfirmPresenterFactory extends PresenterBinder<SendAmountFragment> {

    @Override
    public List<PresenterField<SendAmountFragment>> getPresenterFields() {
        // Capacity 1 matches the one binding added below.
        ArrayList<PresenterField<SendAmountFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<SendAmountFragment> {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, ConfirmPresenter.class);
        }

        @Override
        public void bind(SendAmountFragment target, MvpPresenter presenter) {
            // The cast holds only while b below returns a ConfirmPresenter.
            target.presenter = (ConfirmPresenter) presenter;
        }

        // Builds the presenter from the fragment arguments
        @Override
        public MvpPresenter providePresenter(SendAmountFragment target) {
            // "token" and "value_info" must be present, since checkNotNull throws if either is
            // missing; "initial_data" may be null.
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
