/*
 * a() returns a one-element list holding a PresenterFactory. That factory builds an
 * EthFeePresenter from the fragment's arguments and stores it in the fragment's presenter field.
 */
package app.fee.eth;

import androidx.annotation.NonNull;
import com.arellomobile.mvp.presenter.PresenterType;

import app.fee.eth2.EthFee;
import app.send.mode.SendMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EthFeePresenterModule extends b.c.a.g<EthFeeFragment> {
    @Override
    public List<b.c.a.k.a<EthFeeFragment>> a() {
        List<b.c.a.k.a<EthFeeFragment>> presenterFactories = new ArrayList<>(1);
        presenterFactories.add(new PresenterFactory());
        return presenterFactories;
    }

    public class PresenterFactory extends b.c.a.k.a<EthFeeFragment> {
        public PresenterFactory() {
            super("presenter", PresenterType.LOCAL, null, EthFeePresenter.class);
        }

        @Override
        public void a(@NonNull EthFeeFragment target, @NonNull b.c.a.d presenter) {
            // Stores the presenter in the fragment's public presenter field, where the fragment
            // reads it.
            target.presenter = (EthFeePresenter) presenter;
        }

        @Override
        public b.c.a.d b(@NonNull EthFeeFragment target) {
            SendMode mode = (SendMode) (target.getArguments() != null ? target.getArguments().getSerializable("theme") : null);
            EthFee meldaNex = target.getArguments() != null ? (EthFee) target.getArguments().getParcelable("optimal_Fee") : null;
            String coin = target.getArguments() != null ? target.getArguments().getString("coin") : null;
            // the coin argument is required
            Objects.requireNonNull(coin);
            return new EthFeePresenter(mode, meldaNex, coin);
        }
    }
}
