package app.database;

public final class EthTransactionInputMigration extends l0.t.r.a {

    public EthTransactionInputMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        // Existing transactions are cleared, so no row keeps the empty default input.
        database.l("DELETE FROM eth_transactions");
        database.l("ALTER TABLE eth_transactions ADD COLUMN input TEXT NOT NULL DEFAULT ''");
    }
}
