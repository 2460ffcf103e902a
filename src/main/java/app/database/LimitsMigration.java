package app.database;

public final class LimitsMigration extends l0.t.r.a {
    public LimitsMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // l0.t.r.a
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        // The key is type alone, so there is one row per type; deleting a credential deletes its
        // limit rows.
        database.l("CREATE TABLE limits (type TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, limit_usd TEXT NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        database.l("CREATE INDEX index_limits_id_credential ON limits (id_credential)");
    }
}
