/*
 * Declares one presenter binding for WithdrawProcessingActivity, registered under the field name
 * "presenter" with type LOCAL. The binding builds a WithdrawProcessingPresenter from the order id
 * carried in the activity's launch intent.
 */
package app.trade.fee;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.main.trade.withdraw.processing.WithdrawProcessingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import r0.s.c.j;

public class WithdrawProcessingInjector extends b.c.a.g<WithdrawProcessingActivity> {
    @Override
    public List<b.c.a.k.a<WithdrawProcessingActivity>> a() {
        // Sized 1 because exactly one binding is added.
        List<b.c.a.k.a<WithdrawProcessingActivity>> bindings = new ArrayList<>(1);
        bindings.add(new ProcessingPresenterBinding());
        return bindings;
    }

    public class ProcessingPresenterBinding extends b.c.a.k.a<WithdrawProcessingActivity> {
        public ProcessingPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WithdrawProcessingPresenter.class);
        }

        @Override
        public void a(WithdrawProcessingActivity target, b.c.a.d presenter) {
            WithdrawProcessingPresenter typedPresenter = (WithdrawProcessingPresenter) presenter;
            Objects.requireNonNull(target);
        }

        @Override
        public b.c.a.d b(WithdrawProcessingActivity target) {
            // The activity must be launched with a String extra named "order_id". getStringExtra
            // returns null when that extra is absent.
            String orderId = target.getIntent().getStringExtra("order_id");
            j.c(orderId);

            return new WithdrawProcessingPresenter(orderId);
        }
    }
}
