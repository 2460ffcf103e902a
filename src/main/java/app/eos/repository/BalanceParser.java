package app.eos.repository;

import chain.rpc.response.TokenBalanceResponse;
import chain.rpc.response.TokenBalanceRow;
import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import o0.b.d0.j;

/**
 * Reads the first row's balance and keeps only its digits and decimal point. No row, or a null balance, gives 0.
 */
public final class BalanceParser<T, R> implements j {
    public static final BalanceParser INSTANCE = new BalanceParser();

    @Override
    public Object apply(Object obj) {
        String onlyDigits;
        String balance;
        TokenBalanceResponse tokenBalanceResponse = (TokenBalanceResponse) obj;
        r0.s.c.j.e(tokenBalanceResponse, "it");
        // Only the first row is read, and any further rows are ignored.
        TokenBalanceRow tokenBalanceRow = (TokenBalanceRow) r0.n.g.k(tokenBalanceResponse.getRows());
        if (tokenBalanceRow != null && (balance = tokenBalanceRow.getBalance()) != null) {
            onlyDigits = AppExtensionsKt.onlyDigits(balance);
        } else {
            onlyDigits = "0";
        }
        return new BigDecimal(onlyDigits);
    }
}
