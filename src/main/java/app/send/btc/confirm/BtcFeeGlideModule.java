package app.send.btc.confirm;

import b.c.a.l.a;

/**
 * Each call to a() returns a new FeeView.
 */
public class BtcFeeGlideModule extends com.arellomobile.mvp.ViewStateProvider {
    @Override // b.c.a.j
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new FeeEventBroadcaster();
    }
}
