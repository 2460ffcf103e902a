/*
 * Wraps an AssetDao and a list as an Rx Action whose run replaces all stored assets with that
 * list, on the thread that runs it.
 */
package app.data.dao;

import java.util.List;

public final class InsertAssetsTask implements io.reactivex.functions.Action {
    public final AssetDao dao;
    public final List assets;

    public InsertAssetsTask(AssetDao assetDao, List list) {
        this.dao = assetDao;
        this.assets = list;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.dao.replaceAll(this.assets);
    }
}
