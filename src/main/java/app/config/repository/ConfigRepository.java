package app.config.repository;

import app.wallet.model2.CoinPortfolio;

import o0.b.b_2;
import o0.b.w;

public interface ConfigRepository {

    /**
     * The ptoken travels inside the same request as the config.
     */
    b_2 updateConfig(CoinPortfolio config, String walletId, String ptoken);

    b_2 sendPushToken(String walletId, String token);

    w<CoinPortfolio> getConfig(String walletId);
}
