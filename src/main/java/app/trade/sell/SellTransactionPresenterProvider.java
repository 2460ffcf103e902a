package app.trade.sell;

/**
 * Supplies a new SellTransactionViewPresenter on each call to a().
 */
public class SellTransactionPresenterProvider extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new SellTransactionViewPresenter();
    }
}
