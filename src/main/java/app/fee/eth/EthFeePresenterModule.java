package app.fee.eth;

import androidx.annotation.NonNull;

import app.fee.eth2.EthFee;
import app.send.mode.SendMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class EthFeePresenterModule extends PresenterBinder<EthFeeFragment> {
    @Override
    public List<PresenterField<EthFeeFragment>> getPresenterFields() {
        // Exactly one factory is registered, so the fragment gets a single presenter, assigned to
        // its presenter field.
        List<PresenterField<EthFeeFragment>> presenterFactories = new ArrayList<>(1);
        presenterFactories.add(new PresenterFactory());
        return presenterFactories;
    }

    public class PresenterFactory extends PresenterField<EthFeeFragment> {
        public PresenterFactory() {
            super("presenter", PresenterType.LOCAL, null, EthFeePresenter.class);
        }

        @Override
        public void bind(@NonNull EthFeeFragment target, @NonNull MvpPresenter presenter) {
            target.presenter = (EthFeePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(@NonNull EthFeeFragment target) {
            // Missing arguments give a null mode and a null optimal fee. The presenter shows the
            // send theme for a null mode and then preselects no fee.
            SendMode mode = (SendMode) (target.getArguments() != null ? target.getArguments().getSerializable("theme") : null);
            EthFee meldaNex = target.getArguments() != null ? (EthFee) target.getArguments().getParcelable("optimal_Fee") : null;
            String coin = target.getArguments() != null ? target.getArguments().getString("coin") : null;
            // the coin argument is required
            Objects.requireNonNull(coin);
            return new EthFeePresenter(mode, meldaNex, coin);
        }
    }
}
