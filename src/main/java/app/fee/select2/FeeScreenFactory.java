/*
 * Supplies the MVP view state for the fee screen, creating a new FeeSelectBroadcaster on every
 * call.
 */
package app.fee.select2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeScreenFactory extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new FeeSelectBroadcaster();
    }
}
