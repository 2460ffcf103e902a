package app.database;

public final class FiatCurrencyClearMigration extends l0.t.r.a {

    public FiatCurrencyClearMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        // Only the rows are removed; the fiat_currencies table itself stays.
        database.l("DELETE FROM fiat_currencies");
    }
}
