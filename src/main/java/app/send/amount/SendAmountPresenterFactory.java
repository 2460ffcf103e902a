package app.send.amount;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import b.c.a.l.a;

/**
 * Each call builds a new SendAmountViewState, so view states are never shared.
 */
public class SendAmountPresenterFactory extends j {
    @Override
    public a<? extends f> a() {
        return new SendAmountViewState();
    }
}
