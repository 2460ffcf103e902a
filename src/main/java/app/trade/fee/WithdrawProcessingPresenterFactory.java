/*
 * Supplies the payment view's state as a new PaymentViewDispatcher on every call.
 */
package app.trade.fee;

import com.arellomobile.mvp.ViewStateProvider;

public class WithdrawProcessingPresenterFactory extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new PaymentViewDispatcher();
    }
}
