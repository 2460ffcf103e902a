package app.stake.ui;

public class TransactionDetailFactory extends b.c.a.j {

    public TransactionDetailFactory() {
    }

    /**
     * Every call builds a new TransactionViewDelegate; nothing is cached.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new app.transactiondetails.TransactionViewDelegate();
    }
}
