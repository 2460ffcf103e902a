/*
 * Resolves a coin's rate from the rate DAO by short name, scanning stored rates in the order the
 * DAO returns them and yielding null when nothing matches.
 */
package app.coin.rate;

import app.data.dao.RateDao;
import app.wallet.keys.CoinRate;

import java.util.Iterator;

import kotlin.text.StringsKt;

import r0.s.c.j;

public final class CoinRateRepository implements CoinRateLookup {

    public final RateDao coinUsdRateDao;

    public CoinRateRepository(RateDao coinUsdRateDao) {
        j.e(coinUsdRateDao, "coinUsdRateDao");
        this.coinUsdRateDao = coinUsdRateDao;
    }

    @Override
    public CoinRate findByShortName(String coinShortName) {
        j.e (coinShortName, "coinShortName");
        // All rates are reloaded on every call; if two rates share a name that differs only in
        // case, DAO order decides which one is returned.
        Iterator<CoinRate> iterator = coinUsdRateDao.getAll().iterator();
        // first rate whose short name matches, ignoring case
        while (iterator.hasNext()) {
            CoinRate coinRate = iterator.next();
            if (StringsKt.equals(coinRate.getShortName(), coinShortName, true)) {
                return coinRate;
            }
        }
        return null;
    }
}
