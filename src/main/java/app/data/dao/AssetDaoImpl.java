package app.data.dao;

import android.database.Cursor;

import app.wallet.keys.Asset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetDaoImpl extends AssetDao {
    public final l0.t.j database;
    public final l0.t.f<Asset> insertionAdapter;
    public final l0.t.p deleteAllStatement;

    public AssetDaoImpl(l0.t.j database) {
        this.database = database;
        insertionAdapter = new l0.t.f<Asset>(database) {
            @Override // l0.t.f
            public void e(l0.v.a.f statement, Asset asset) {
                // Bind indices 1 to 8 follow the column order in the INSERT text. Reordering the
                // columns means renumbering every bind.
                if (asset.getProfileEmail() == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, asset.getProfileEmail());
                }
                // Through nullif in the statement, an id of 0 is stored as NULL.
                statement.E(2, asset.getId());
                if (asset.getName() == null) {
                    statement.a0(3);
                } else {
                    statement.m(3, asset.getName());
                }
                if (asset.getShortName() == null) {
                    statement.a0(4);
                } else {
                    statement.m(4, asset.getShortName());
                }
                statement.E(5, asset.getDecimals());
                if (asset.getContract() == null) {
                    statement.a0(6);
                } else {
                    statement.m(6, asset.getContract());
                }
                if (asset.getFamily() == null) {
                    statement.a0(7);
                } else {
                    statement.m(7, asset.getFamily());
                }
                if (asset.getCategory() == null) {
                    statement.a0(8);
                } else {
                    statement.m(8, asset.getCategory());
                }
            }

            @Override // l0.t.p
            public String c() {
                // OR REPLACE overwrites a row that conflicts on a unique constraint instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `assets` (`profile_email`,`id`,`name`,`shortname`,`decimals`,`contract`,`family`,`category`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deleteAllStatement = new l0.t.p(database) {
            @Override // l0.t.p
            public String c() {
                return "DELETE FROM assets";
            }
        };
    }

    @Override
    public void replaceAll(List<Asset> list) {
        this.database.a();
        this.database.g();
        try {
            // Both clear and insertAll run between g() and k(). h() sits in finally, so it runs
            // even if either step throws, and k() is reached only when both succeed.
            AssetDaoImpl.super.replaceAll(list);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        l0.v.a.f acquire = this.deleteAllStatement.a();
        this.database.a();
        this.database.g();
        try {
            acquire.o();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteAllStatement.d(acquire);
        }
    }

    @Override
    public o0.b.g<List<Asset>> search(String str, String str2, String str3) {
        // A null argument disables its filter through "? IS NULL OR". Slot 1 is the null test, and
        // slots 2 to 4 match name, shortname or contract by substring. A "%" or "_" in the search
        // text acts as a LIKE wildcard.
        final l0.t.l query = l0.t.l.h("SELECT * FROM assets WHERE (? IS NULL OR name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' OR contract LIKE '%' || ? || '%') AND (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)", 8);
        if (str == null) {
            query.a0(1);
        } else {
            query.m(1, str);
        }
        if (str == null) {
            query.a0(2);
        } else {
            query.m(2, str);
        }
        if (str == null) {
            query.a0(3);
        } else {
            query.m(3, str);
        }
        if (str == null) {
            query.a0(4);
        } else {
            query.m(4, str);
        }
        // Family uses slots 5 and 6, and category uses slots 7 and 8. Each pair gets the same
        // value.
        if (str2 == null) {
            query.a0(5);
        } else {
            query.m(5, str2);
        }
        if (str2 == null) {
            query.a0(6);
        } else {
            query.m(6, str2);
        }
        if (str3 == null) {
            query.a0(7);
        } else {
            query.m(7, str3);
        }
        if (str3 == null) {
            query.a0(8);
        } else {
            query.m(8, str3);
        }
        return l0.t.n.a(this.database, false, new String[]{"assets"}, new Callable<List<Asset>>() {
            @Override // java.util.concurrent.Callable
            public List<Asset> call() throws Exception {
                String str;
                String str2;
                Cursor cursor = l0.t.s.b_2.a(AssetDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name because SELECT * does not fix the
                    // order in this code.
                    int i = l0.s.a.i(cursor, "profile_email");
                    int i2 = l0.s.a.i(cursor, "id");
                    int i3 = l0.s.a.i(cursor, "name");
                    int i4 = l0.s.a.i(cursor, "shortname");
                    int i5 = l0.s.a.i(cursor, "decimals");
                    int i6 = l0.s.a.i(cursor, "contract");
                    int i7 = l0.s.a.i(cursor, "family");
                    int i8 = l0.s.a.i(cursor, "category");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String str3 = null;
                        if (cursor.isNull(i)) {
                            str = null;
                        } else {
                            str = cursor.getString(i);
                        }
                        int i9 = cursor.getInt(i2);
                        if (cursor.isNull(i3)) {
                            str2 = null;
                        } else {
                            str2 = cursor.getString(i3);
                        }
                        if (!cursor.isNull(i4)) {
                            str3 = cursor.getString(i4);
                        }
                        arrayList.add(new Asset(str, i9, str2, str3, cursor.getInt(i5), cursor.isNull(i6) ? null : cursor.getString(i6), cursor.isNull(i7) ? null : cursor.getString(i7), cursor.isNull(i8) ? null : cursor.getString(i8)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // The query object is reused by every call(), so it is released only when the
                // Callable is collected, not after each read.
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List<Asset> list) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.insertionAdapter.f(list);
            this.database.k();
        } finally {
            this.database.h();
        }
    }
}
