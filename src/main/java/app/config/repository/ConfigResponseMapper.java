/*
 * Converts a WalletResponse into a CoinPortfolio for getConfig's map step. It rejects the response
 * unless the status matches "success" and a configuration is present. It then copies each coin in
 * input order and fills missing orders, currency and timestamp with fixed defaults.
 */
package app.config.repository;

import app.analytics.AnalyticsTracker;
import app.error.AppException;
import app.wallet.api.response.WalletResponse;
import app.wallet.model2.CoinPortfolio;

import java.util.ArrayList;

import o0.b.d0.j;

public final class ConfigResponseMapper<T, R> implements j<WalletResponse, CoinPortfolio> {

    public static final ConfigResponseMapper INSTANCE = new ConfigResponseMapper<>();

    @Override
    public CoinPortfolio apply(final WalletResponse response) throws Exception {
        r0.s.c.j.e(response, "response");

        // getData is checked for null first, so a response with no data reaches the failure branch
        // without a NullPointerException.
        final WalletResponse.WalletData.Configuration configuration = response.getData() == null ? null : response.getData().getConfiguration();
        if (!r0.s.c.j.a(response.getStatus(), "success") || configuration == null) {
            // Thrown inside apply, the AppException reaches subscribers of the mapped Single as an
            // onError.
            throw common.util.text.helpers.LayoutInflaterHelper.sneakyThrow(new AppException(null, 1));
        }

        final Iterable<WalletResponse.WalletData.Configuration.Coin> responseCoins = configuration.getCoins();
        final ArrayList<CoinPortfolio.Coin> coins = new ArrayList<>(AnalyticsTracker.collectionSizeOrDefault(responseCoins, 10));
        for (WalletResponse.WalletData.Configuration.Coin coin : responseCoins) {
            final String id = coin.getId();
            r0.s.c.j.c(id);
            final String name = coin.getName();
            // Missing orders fall back to 999.
            final Integer primaryOrder = coin.getPrimaryOrder();
            // For example, a coin with primaryOrder null and secondaryOrder 3 becomes Coin(id,
            // name, 999, 3).
            final int primary = primaryOrder != null ? primaryOrder.intValue() : 999;
            final Integer secondaryOrder = coin.getSecondaryOrder();
            final int secondary = secondaryOrder != null ? secondaryOrder.intValue() : 999;
            coins.add(new CoinPortfolio.Coin(id, name, primary, secondary));
        }

        final String currency = configuration.getCurrency();
        final Long timestamp = configuration.getTimestamp();
        // A null currency becomes "USD" and a null timestamp becomes 0L, so the portfolio never
        // holds null for either.
        return new CoinPortfolio(coins, currency == null ? "USD" : currency, timestamp != null ? timestamp.longValue() : 0L);
    }
}
