package app.coin.rate;

import app.wallet.keys.CoinRate;

/**
 * Provides rates for coins
 */
public interface CoinRateLookup {
    CoinRate findByShortName(String coinShortName);
}
