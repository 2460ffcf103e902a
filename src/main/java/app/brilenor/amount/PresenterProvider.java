/*
 * Creates the BtcvAmountPresenter for SendAmountFragment and injects it, registered under the tag
 * "presenter" with type LOCAL. b builds the presenter from the fragment's arguments: wallet and
 * value_info must be present, or requireNonNull throws a NullPointerException, while a missing
 * initial_data becomes null. a stores the presenter in the fragment's presenter field.
 */
package app.brilenor.amount;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BtcvWallet;

import java.util.Objects;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class PresenterProvider extends b.c.a.k.a {

    public PresenterProvider() {
        super("presenter", PresenterType.LOCAL, null, BtcvAmountPresenter.class);
    }

    @Override
    public b.c.a.d b(Object client) {
        Fragment fragment = (SendAmountFragment) client;
        Parcelable parcel = fragment.requireArguments().getParcelable("wallet");
        Objects.requireNonNull(parcel);
        BtcvWallet wallet = (BtcvWallet) parcel;
        parcel = fragment.requireArguments().getParcelable("value_info");
        Objects.requireNonNull(parcel);
        FieldValueInfo valueInfo = (FieldValueInfo) parcel;
        InitialSendData initialData = (InitialSendData) fragment.requireArguments().getParcelable("initial_data");
        return new BtcvAmountPresenter(wallet, valueInfo, initialData);
    }

    @Override
    public void a(Object client, b.c.a.d presenter) {
        ((SendAmountFragment) client).presenter = (BtcvAmountPresenter) presenter;
    }
}
