package app.data.dao;

import app.wallet.keys.CoinRate;

import java.util.List;

/**
 * getAll returns a list directly, while insert and the observe methods return wrapped results.
 */
public interface RateDao {
    o0.b.b_2 insert(CoinRate coinRate);

    List<CoinRate> getAll();

    o0.b.g<List<CoinRate>> observeAll();

    o0.b.g<List<CoinRate>> observeByShortName(String str);
}
