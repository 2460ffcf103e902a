package app.data.dao;

import java.util.List;

/**
 * Holds a DAO and an asset list until run() calls replaceAll.
 */
public final class InsertAssetsTask implements o0.b.d0.a {
    public final AssetDao dao;
    public final List assets;

    public InsertAssetsTask(AssetDao assetDao, List list) {
        this.dao = assetDao;
        this.assets = list;
    }

    @Override // o0.b.d0.a
    public final void run() {
        this.dao.replaceAll(this.assets);
    }
}
