package app.send.btc.confirm;

import b.c.a.l.a;

/**
 * Each call to getViewState() returns a new FeeView.
 */
public class BtcFeeGlideModule extends com.arellomobile.mvp.ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new FeeEventBroadcaster();
    }
}
