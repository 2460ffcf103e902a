package app.send.amount;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call builds a new SendAmountViewState, so view states are never shared.
 */
public class SendAmountPresenterFactory extends j {
    @Override
    public MvpViewState<? extends f> a() {
        return new SendAmountViewState();
    }
}
