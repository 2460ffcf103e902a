package app.wallet.sell;

/**
 * a() returns a new AmountViewState on every call, never a shared one.
 */
public class WithdrawAmountPresenterFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new AmountViewState();
    }
}
