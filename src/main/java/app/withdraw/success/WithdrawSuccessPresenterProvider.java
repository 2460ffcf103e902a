/*
 * Supplies a new WithdrawSuccessPresenterImpl on each getViewState call, as the success screen's
 * view state.
 */
package app.withdraw.success;

import com.arellomobile.mvp.ViewStateProvider;

public class WithdrawSuccessPresenterProvider extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new WithdrawSuccessPresenterImpl();
    }

}
