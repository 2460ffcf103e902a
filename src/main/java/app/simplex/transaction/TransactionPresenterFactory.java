package app.simplex.transaction;

public class TransactionPresenterFactory extends b.c.a.j {

    /**
     * Each call returns a new TransactionPresenter2, so no instance is shared.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new TransactionPresenter2();
    }
}
