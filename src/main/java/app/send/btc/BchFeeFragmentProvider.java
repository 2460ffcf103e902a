package app.send.btc;

import java.util.ArrayList;
import java.util.List;

import app.fee.bch.BchFee;
import app.send.mode.SendMode;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;

/**
 * Supplies the single presenter binding for BchFeeFragment; it builds a BchFeePresenter and stores
 * it in the fragment's presenter field.
 */
public class BchFeeFragmentProvider extends PresenterBinder<BchFeeFragment> {

    @Override
    public List<PresenterField<BchFeeFragment>> getPresenterFields() {
        List<PresenterField<BchFeeFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, BchFeePresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((BchFeeFragment) target).presenter = (BchFeePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            BchFeeFragment fragment = (BchFeeFragment) target;
            // The keys "theme" and "fee_list" must match those written into the arguments.
            // requireArguments throws if the fragment has no arguments.
            SendMode transactionType = (SendMode) fragment.requireArguments().getSerializable("theme");
            List<BchFee> feeOptions = fragment.requireArguments().getParcelableArrayList("fee_list");
            return new BchFeePresenter(transactionType, feeOptions);
        }
    }
}
