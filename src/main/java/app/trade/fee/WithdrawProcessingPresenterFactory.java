package app.trade.fee;

/**
 * Supplies the PaymentViewDispatcher used as the view state for this screen.
 */
public class WithdrawProcessingPresenterFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new PaymentViewDispatcher();
    }
}
