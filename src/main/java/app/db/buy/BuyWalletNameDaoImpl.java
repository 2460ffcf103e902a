package app.db.buy;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import l0.t.f;
import l0.t.j;
import l0.t.l;
import l0.t.n;
import l0.t.p;

import o0.b.g;

import app.buy.transactions.BuyWalletName;

public final class BuyWalletNameDaoImpl extends BuyWalletNameDao {
    public final j db;
    public final p deleteAdapter;
    public final f<BuyWalletName> insertionAdapter;

    @Override
    public void replaceAll(List<BuyWalletName> rates) {
        db.a();
        db.g();
        try {
            r0.s.c.j.e(rates, "rates");
            deleteAll();
            insertAll(rates);
            db.k();
        } finally {
            db.h();
        }
    }

    public BuyWalletNameDaoImpl(final j db) {
        this.db = db;
        insertionAdapter = new f<BuyWalletName>(db) {
            @Override
            public String c() {
                // Conflicting rows are ignored, so where the list repeats a key the first row wins
                // and later ones are dropped.
                return "INSERT OR IGNORE INTO `buy_wallet_names` (`ticker`,`id_credential`) VALUES (?,?)";
            }

            @Override
            public void e(l0.v.a.f statement, BuyWalletName value) {
                if (value.getTicker() == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, value.getTicker());
                }
                statement.E(2, value.getCredentialId());
            }
        };
        deleteAdapter = new p(db) {
            @Override
            public String c() {
                return "DELETE FROM buy_wallet_names";
            }
        };
    }

    @Override
    public g<List<BuyWalletName>> getAll() {
        final l query = l.h("SELECT `buy_wallet_names`.`ticker` AS `ticker`, `buy_wallet_names`.`id_credential` AS `id_credential` FROM buy_wallet_names", 0);
        return n.a(db, false, new String[]{"buy_wallet_names"}, new Callable<List<BuyWalletName>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<BuyWalletName> call() throws Exception {
                Cursor cursor = l0.t.s.b_2.a(db, query, false, null);
                try {
                    int tickerIndex = l0.s.a.i(cursor, "ticker");
                    int credentialIdIndex = l0.s.a.i(cursor, "id_credential");
                    List<BuyWalletName> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BuyWalletName buyWalletName = new BuyWalletName(cursor.isNull(tickerIndex) ? null : cursor.getString(tickerIndex), cursor.getInt(credentialIdIndex));
                        list.add(buyWalletName);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insertAll(List<BuyWalletName> rates) {
        // This runs its own a()/g() … k()/h() bracket, so replaceAll nests inside one bracket when
        // it calls this.
        db.b();
        db.a();
        db.g();
        try {
            insertionAdapter.f(rates);
            db.k();
        } finally {
            db.h();
        }
    }

    @Override
    public void deleteAll() {
        db.b();
        // The statement is acquired before the bracket. It is handed back with d() after h(), even
        // when the delete throws.
        l0.v.a.f acquire = deleteAdapter.a();
        db.a();
        db.g();
        try {
            acquire.o();
            db.k();
        } finally {
            db.h();
            deleteAdapter.d(acquire);
        }
    }
}
