/*
 * Supplies a fresh SendAmountViewState on each getViewState call, which then carries the
 * presenter's view commands.
 */
package app.send.amount;

import b.c.a.f;
import com.arellomobile.mvp.ViewStateProvider;
import b.c.a.l.a;

public class SendAmountPresenterFactory extends ViewStateProvider {
    @Override
    public a<? extends f> getViewState() {
        return new SendAmountViewState();
    }
}
