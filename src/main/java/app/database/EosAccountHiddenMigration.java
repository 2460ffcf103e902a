package app.database;

public final class EosAccountHiddenMigration extends l0.t.r.a {

    public EosAccountHiddenMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        // Existing accounts get is_hidden 0 through the column default.
        database.l("ALTER TABLE eos_accounts ADD COLUMN is_hidden INTEGER NOT NULL DEFAULT 0");
    }
}
