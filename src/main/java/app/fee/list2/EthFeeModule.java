package app.fee.list2;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

public class EthFeeModule extends j {

    /**
     * Supplies FeeListViewState as this screen's view state.
     */
    @Override
    public a<? extends f> a() {
        return new FeeListViewState();
    }
}
