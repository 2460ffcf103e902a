package app.fee.list2;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EthFeeModule extends j {

    /**
     * Supplies FeeListViewState as this screen's view state.
     */
    @Override
    public MvpViewState<? extends f> a() {
        return new FeeListViewState();
    }
}
