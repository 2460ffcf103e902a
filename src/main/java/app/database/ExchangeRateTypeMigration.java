package app.database;

public final class ExchangeRateTypeMigration extends l0.t.r.a {

    public ExchangeRateTypeMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        database.l("DROP TABLE imported_transactions");
        // Old exchange rows are removed first, so the 'dynamic' default fills no existing rows.
        database.l("DELETE FROM exchanges");
        database.l("ALTER TABLE exchanges ADD COLUMN rate_type TEXT NOT NULL DEFAULT 'dynamic'");
    }
}
