package app.fee.list2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.fee.gas2.GasFee;
import app.send.mode.SendMode;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import r0.s.c.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter factory for EthFeeFragment
 */
public class EthFeeMemberProvider extends PresenterBinder<EthFeeFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<EthFeeFragment>> getPresenterFields() {
        // Only one injected member, the presenter field.
        List<com.arellomobile.mvp.presenter.PresenterField<EthFeeFragment>> memberSpecs = new ArrayList<>(1);
        memberSpecs.add(new PresenterField());
        return memberSpecs;
    }

    public class PresenterField extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterField() {
            // The name "presenter" must match the EthFeeFragment field that a() assigns.
            super("presenter", PresenterType.LOCAL, null, EthFeePresenter.class);
        }

        @Override
        public void bind(Object receiver, MvpPresenter presenter) {
            ((EthFeeFragment) receiver).presenter = (EthFeePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object receiver) {
            Fragment fragment = (EthFeeFragment) receiver;
            Bundle bundle;

            // Transaction type from which sending coins occurs
            SendMode type = (SendMode) ((bundle = fragment.getArguments()) != null ? bundle.getSerializable(EthFeeFragment.ARG_THEME) : null);
            // Optimal fee, if one was passed
            GasFee meldaNex = (bundle = fragment.getArguments()) != null ? (GasFee) bundle.getParcelable(EthFeeFragment.ARG_OPTIMAL_FEE) : null;
            String coin = (bundle = fragment.getArguments()) != null ? bundle.getString(EthFeeFragment.ARG_COIN) : null;
            j.c(coin);
            j.d(coin, "arguments?.getString(ARG_COIN)!!");

            return new EthFeePresenter(type, meldaNex, coin);
        }
    }
}
