/*
 * Wraps the HistoryDataSource given at construction and exposes it as the public gateway field.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;

/**
 * Holds the Doge gateway.
 */
public final class DogeService {
    public final HistoryDataSource gateway;

    public DogeService(HistoryDataSource dogeGateway) {
        this.gateway = dogeGateway;
    }
}
