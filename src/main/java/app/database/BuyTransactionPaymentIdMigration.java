package app.database;

/**
 * Existing buy rows are deleted rather than given a payment id.
 */
public final class BuyTransactionPaymentIdMigration extends l0.t.r.a {
    public BuyTransactionPaymentIdMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // l0.t.r.a
    public void a(l0.v.a.b_2 database) {
        database.l("DELETE FROM buy_transactions");
        // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given.
        database.l("ALTER TABLE buy_transactions ADD COLUMN payment_id TEXT NOT NULL DEFAULT ''");
    }
}
