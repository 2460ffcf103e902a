package app.trade.fee;

import com.dordeza.android.presentation.screens.main.trade.withdraw.processing.WithdrawProcessingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import r0.s.c.j;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Registers a single binding that supplies the activity's "presenter" field.
 */
public class WithdrawProcessingInjector extends PresenterBinder<WithdrawProcessingActivity> {
    @Override
    public List<PresenterField<WithdrawProcessingActivity>> getPresenterFields() {
        List<PresenterField<WithdrawProcessingActivity>> bindings = new ArrayList<>(1);
        bindings.add(new ProcessingPresenterBinding());
        return bindings;
    }

    public class ProcessingPresenterBinding extends PresenterField<WithdrawProcessingActivity> {
        public ProcessingPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WithdrawProcessingPresenter.class);
        }

        @Override
        public void bind(WithdrawProcessingActivity target, MvpPresenter presenter) {
            WithdrawProcessingPresenter typedPresenter = (WithdrawProcessingPresenter) presenter;
            Objects.requireNonNull(target);
        }

        @Override
        public MvpPresenter providePresenter(WithdrawProcessingActivity target) {
            // The order id comes from the launching intent's "order_id" extra. getStringExtra
            // returns null when that extra is absent.
            String orderId = target.getIntent().getStringExtra("order_id");
            j.c(orderId);

            return new WithdrawProcessingPresenter(orderId);
        }
    }
}
