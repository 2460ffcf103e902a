package app.credentials.suggest;

import app.wallet.model2.SuggestedToken;

import java.util.List;

/**
 * Loads balances for the given list of suggested tokens.
 */
public interface BalanceLoader {

    o0.b.b_2 loadBalances (List<SuggestedToken> tokens);

}
