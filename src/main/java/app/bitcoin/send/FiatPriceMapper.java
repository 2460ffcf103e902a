/*
 * Used with flatMapCompletable on the fetched fiat rate. It saves the WalletUsdPrice through the
 * repository's price gateway, and onErrorComplete lets a failed save finish without failing the
 * sync.
 */
package app.bitcoin.send;

import app.wallet.model.chart.WalletUsdPrice;

public final class FiatPriceMapper<T, R> implements o0.b.d0.j {
    public final TransactionHistoryRepository repository;

    public FiatPriceMapper(TransactionHistoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object value) {
        WalletUsdPrice usdPrice = (WalletUsdPrice) value;
        r0.s.c.j.e(usdPrice, "it");
        return repository.priceGateway
                .saveFiatRate(usdPrice).onErrorComplete();
    }
}
