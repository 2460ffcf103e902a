/*
 * Builds the fixed list of default wallet assets, which is used as the first part of merged remote
 * lists and as the fallback after errors.
 */
package app.asset;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.util.ArrayList;
import java.util.List;

public final class WalletsAssetsUseCase {

  public final List<Asset> getDefaultAssets() {
    // A new list is built on each call, so a caller that changes it does not affect later calls.
    ArrayList assets = new ArrayList();
    assets.add(new Asset("Bitcoin", "BTC", 8, "", CoinType.BTC, AccountType.WALLET));
    assets.add(new Asset("Ethereum", "ETH", 18, "", CoinType.ETH, AccountType.WALLET));
    assets.add(new Asset("Bitcoin Cash", "BCH", 8, "", CoinType.BCH, AccountType.WALLET));
    // This entry shares name and symbol with the first one and differs only by
    // CoinType.BTC_SEGWIT. A search by "BTC" over a list that starts with these defaults finds the
    // earlier entry.
    assets.add(new Asset("Bitcoin", "BTC", 8, "",
        CoinType.BTC_SEGWIT, AccountType.WALLET));
    assets.add(new Asset("EOS", "EOS", 4, "eosio.token", CoinType.EOS, AccountType.WALLET));
    assets.add(new Asset("Dogecoin", "DOGE", 8, "", CoinType.DOGE, AccountType.WALLET));
    assets.add(new Asset("Bitcoin Vault", "BTCV", 8, "", CoinType.BTCV, AccountType.WALLET));
    assets.add(new Asset("Binance Coin", "BNB", 8, "", CoinType.BNB, AccountType.WALLET));
    assets.add(new Asset("Everscale", "EVER", 9, "", CoinType.TON, AccountType.WALLET));
    assets.add(new Asset("XinFin Network", "XDC", 18, "", CoinType.XDC, AccountType.WALLET));
    return assets;
  }

}
