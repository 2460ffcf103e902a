package app.database;

public final class BtcWalletColumnsMigration extends l0.t.r.a {
    public BtcWalletColumnsMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // l0.t.r.a
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        // SQLite needs a default to add a NOT NULL column; existing rows get 0, 0 and ''.
        database.l("ALTER TABLE btc_wallets ADD COLUMN in_index INTEGER NOT NULL DEFAULT 0");
        database.l("ALTER TABLE btc_wallets ADD COLUMN out_index INTEGER NOT NULL DEFAULT 0");
        database.l("ALTER TABLE btc_wallets ADD COLUMN description TEXT NOT NULL DEFAULT ''");
    }
}
