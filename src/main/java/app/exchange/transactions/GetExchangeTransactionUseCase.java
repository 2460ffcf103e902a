package app.exchange.transactions;

import app.exchange.mapper.OrderApi;

/**
 * One stored exchange, followed as it changes: the transaction screen and its progress page read it
 * through the gateway's getOrderDetails.
 */
public final class GetExchangeTransactionUseCase {
    public final OrderApi gateway;

    public GetExchangeTransactionUseCase(OrderApi gateway) {
        this.gateway = gateway;
    }
}
