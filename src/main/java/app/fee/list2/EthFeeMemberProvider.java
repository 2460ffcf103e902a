/*
 * Supplies EthFeeFragment's presenter through a single member spec. The spec builds an
 * EthFeePresenter from the fragment's arguments and writes the built instance into the fragment's
 * presenter field.
 */
package app.fee.list2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.fee.gas2.GasFee;
import app.send.mode.SendMode;
import b.c.a.k.a;
import b.c.a.d;
import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;
import r0.s.c.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter factory for EthFeeFragment
 */
public class EthFeeMemberProvider extends g<EthFeeFragment> {

    @Override
    public List<a<EthFeeFragment>> a() {
        List<a<EthFeeFragment>> memberSpecs = new ArrayList<>(1);
        memberSpecs.add(new PresenterField());
        return memberSpecs;
    }

    public class PresenterField extends a {

        public PresenterField() {
            super("presenter", PresenterType.LOCAL, null, EthFeePresenter.class);
        }

        @Override
        public void a(Object receiver, d presenter) {
            ((EthFeeFragment) receiver).presenter = (EthFeePresenter) presenter;
        }

        @Override
        public d b(Object receiver) {
            // The arguments are read again for each value. A missing theme or optimal fee reaches
            // the presenter as null. There a null theme falls back to the send theme, and a null
            // optimal fee is skipped both on first attach and in the fee list.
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
