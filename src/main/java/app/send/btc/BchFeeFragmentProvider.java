/*
 * Creates the fragment's presenter and injects it. The one binding is registered as a local
 * presenter: it builds a BchFeePresenter from the fragment's arguments and stores it in the
 * fragment's presenter field.
 */
package app.send.btc;

import java.util.ArrayList;
import java.util.List;

import app.fee.bch.BchFee;
import app.send.mode.SendMode;

import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

public class BchFeeFragmentProvider extends g<BchFeeFragment> {

    @Override
    public List<a<BchFeeFragment>> a() {
        List<a<BchFeeFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, BchFeePresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((BchFeeFragment) target).presenter = (BchFeePresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            // requireArguments throws when the fragment has no arguments. A missing "theme" gives
            // a null mode, which the presenter treats like SEND. A missing "fee_list" leaves the
            // options null, so no first fee is applied.
            BchFeeFragment fragment = (BchFeeFragment) target;
            SendMode transactionType = (SendMode) fragment.requireArguments().getSerializable("theme");
            List<BchFee> feeOptions = fragment.requireArguments().getParcelableArrayList("fee_list");
            return new BchFeePresenter(transactionType, feeOptions);
        }
    }
}
