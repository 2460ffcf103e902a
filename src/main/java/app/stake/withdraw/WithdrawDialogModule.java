/*
 * Returns a new WithdrawDialogView, which adds no members of its own, from each getViewState call.
 */
package app.stake.withdraw;

import com.arellomobile.mvp.ViewStateProvider;

public class WithdrawDialogModule extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return (b.c.a.l.a<? extends b.c.a.f>) (b.c.a.l.a) new WithdrawDialogView();
    }
}
