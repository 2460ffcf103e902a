/*
 * Maps an asset's family to the display name of its block explorer by switching on the enum
 * ordinal, so the result depends on the enum's declaration order. Ordinals 0, 1, 3, 5 and 6 share
 * one explorer, and any ordinal outside 0 to 9 yields an empty string.
 */
package app.transfer;

import app.wallet.model2.Asset;

import java.util.concurrent.Callable;

public final class AssetExplorerNameCallable<V> implements Callable<String> {
    public final Asset asset;

    public AssetExplorerNameCallable(Asset asset) {
        this.asset = asset;
    }

    @Override // java.util.concurrent.Callable
    public final String call() {
        String str;
        // Keep these cases aligned with AssetTransactionUrlCallable, which switches on the same
        // ordinals to pick the matching URL host.
        switch (this.asset.family.ordinal()) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
                str = "Blockchair.com";
                break;
            case 2:
                str = "bitcoinvault.global";
                break;
            case 4:
                str = "Bloks.io";
                break;
            case 7:
                str = "binance.org";
                break;
            case 8:
                str = "Everscan.io";
                break;
            case 9:
                str = "explorer.xinfin.network";
                break;
            default:
                str = "";
                break;
        }
        return str;
    }
}
