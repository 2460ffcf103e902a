/*
 * Turns an account resources response into its liquid balance as a BigDecimal.
 */
package app.eos.repository;

import app.analytics.AppExtensionsKt;
import chain.rpc.response.AccountResources;

import java.math.BigDecimal;

import io.reactivex.functions.Function;

public final class BalanceMapper<T, R> implements Function<AccountResources, BigDecimal> {
    public static final BalanceMapper INSTANCE = new BalanceMapper<>();

    @Override
    public BigDecimal apply(AccountResources accountResources) {
        String coreLiquidBalance = accountResources.getCoreLiquidBalance();
        BigDecimal bigDecimal;
        // A missing balance gives zero. Otherwise the text goes through cleanAmount first, and
        // text BigDecimal cannot parse throws NumberFormatException.
        if (coreLiquidBalance != null) {
            String cleanBalance = AppExtensionsKt.cleanAmount(coreLiquidBalance);
            bigDecimal = new BigDecimal(cleanBalance);
        } else {
            bigDecimal = BigDecimal.ZERO;
        }
        return bigDecimal;
    }
}
