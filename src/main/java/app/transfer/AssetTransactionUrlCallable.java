/*
 * Builds the explorer web URL for a transaction hash from the asset's family ordinal, following
 * the same ordinal-to-explorer choice as AssetExplorerNameCallable. Blockchair families fill a
 * format string that has a chain path segment and a fixed from query parameter. The other families
 * put the hash after a fixed prefix, by String.format or by StringBuilder, and both give the same
 * text. Reordering the family enum silently changes which chain a hash is linked to.
 */
package app.transfer;

import app.wallet.model2.Asset;

import java.util.Arrays;
import java.util.concurrent.Callable;

import r0.s.c.j;

public final class AssetTransactionUrlCallable<V> implements Callable<String> {
    public final Asset asset;
    public final String hash;

    public AssetTransactionUrlCallable(Asset asset, String hash) {
        this.asset = asset;
        this.hash = hash;
    }

    @Override // java.util.concurrent.Callable
    public final String call() {
        String format;
        StringBuilder sb;
        switch (this.asset.family.ordinal()) {
            case 0:
            case 1:
                // Arrays.copyOf of a one-element array just produces the one-element argument
                // array for the single %s.
                format = String.format("https://blockchair.com/bitcoin/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.hash}, 1));
                j.d(format, "java.lang.String.format(this, *args)");
                break;
            case 2:
                sb = new StringBuilder();
                sb.append("https://explorer.bitcoinvault.global/tx/");
                sb.append(this.hash);
                format = sb.toString();
                break;
            case 3:
                format = String.format("https://blockchair.com/ethereum/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.hash}, 1));
                j.d(format, "java.lang.String.format(this, *args)");
                break;
            case 4:
                sb = new StringBuilder();
                sb.append("https://bloks.io/transaction/");
                sb.append(this.hash);
                format = sb.toString();
                break;
            case 5:
                format = String.format("https://blockchair.com/bitcoin-cash/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.hash}, 1));
                j.d(format, "java.lang.String.format(this, *args)");
                break;
            case 6:
                format = String.format("https://blockchair.com/dogecoin/transaction/%s?from=acmeapp", Arrays.copyOf(new Object[]{this.hash}, 1));
                j.d(format, "java.lang.String.format(this, *args)");
                break;
            case 7:
                format = String.format("https://explorer.binance.org/tx/%s", Arrays.copyOf(new Object[]{this.hash}, 1));
                j.d(format, "java.lang.String.format(this, *args)");
                break;
            case 8:
                format = String.format("https://everscan.io/transactions/%s", Arrays.copyOf(new Object[]{this.hash}, 1));
                j.d(format, "java.lang.String.format(this, *args)");
                break;
            case 9:
                format = String.format("https://explorer.xinfin.network/tx/%s", Arrays.copyOf(new Object[]{this.hash}, 1));
                j.d(format, "java.lang.String.format(this, *args)");
                break;
            default:
                format = "";
                break;
        }
        return format;
    }
}
