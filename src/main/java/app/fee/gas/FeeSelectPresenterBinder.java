/*
 * Tells the presenter framework how to create and inject the single GasFeePresenter of
 * FeeDialogFragment. The binding's b method builds the presenter from the fragment's arguments,
 * and its a method stores the result in the fragment's presenter field; a() returns a list holding
 * that one binding.
 */
package app.fee.gas;

import app.fee.eth2.EthFee;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeeSelectPresenterBinder extends b.c.a.g<FeeDialogFragment> {

    public class FeeDialogPresenterBinding extends b.c.a.k.a {
        public FeeDialogPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, GasFeePresenter.class);
        }

        @Override
        public b.c.a.d b(Object target) {
            FeeDialogFragment targetX = (FeeDialogFragment)target;
            // requireArguments throws when the fragment has no arguments; fee_list and coin are
            // required, and requireNonNull throws NullPointerException if either is absent, while
            // selected_level defaults to 0.
            ArrayList<EthFee> fee_list = targetX.requireArguments().getParcelableArrayList("fee_list");
            Objects.requireNonNull(fee_list);
            int selected_level = targetX.requireArguments().getInt("selected_level", 0);
            String coin = targetX.requireArguments().getString("coin");
            Objects.requireNonNull(coin);
            return new GasFeePresenter(fee_list, selected_level, coin);
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            FeeDialogFragment target2 = (FeeDialogFragment) target;
            target2.presenter = (GasFeePresenter) presenter;
        }
    }

    @Override
    public List<b.c.a.k.a<FeeDialogFragment>> a() {
        List result = new ArrayList(1);
        result.add(new FeeDialogPresenterBinding());
        return result;
    }
}
