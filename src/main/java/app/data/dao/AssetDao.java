/*
 * Declares asset storage: clear, insertAll and a filtered search stream are abstract, and
 * replaceAll clears and then inserts the given list, in that order.
 */
package app.data.dao;

import io.reactivex.Flowable;

import app.wallet.keys.Asset;

import java.util.List;

public abstract class AssetDao {

    public abstract void clear();

    public abstract Flowable<List<Asset>> search(String str, String str2, String str3);

    public abstract void insertAll(List<Asset> list);

    // Drops all stored assets and stores the given ones.
    public void replaceAll(List<Asset> list) {
        r0.s.c.j.e(list, "assets");
        clear();
        insertAll(list);
    }
}
