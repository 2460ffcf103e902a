package app.eos.repository;

import app.analytics.AppExtensionsKt;
import chain.rpc.response.RamMarketResponse;

import java.math.BigDecimal;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class RamPriceMapper<T, R> implements Function<RamMarketResponse, Single<BigDecimal>> {
    public static final RamPriceMapper INSTANCE = new RamPriceMapper<>();

    @Override
    public Single<BigDecimal> apply(RamMarketResponse response) {
        String quoteAmount = AppExtensionsKt.cleanAmount(CollectionsKt.first(response.getRows()).getQuote().getBalance());
        BigDecimal quote = new BigDecimal(quoteAmount);
        String baseAmount = AppExtensionsKt.cleanAmount(CollectionsKt.first(response.getRows()).getBase().getBalance());
        // Price is quote (EOS) over base (RAM bytes) to 10 decimal places, rounded toward negative infinity (mode
        // 3), so 100 / 3 gives 33.3333333333. Only the first row is read, and an empty table or a
        // zero base throws.
        return Single.just(quote.divide(new BigDecimal(baseAmount), 10, 3));
    }
}
