/*
 * Declares a single Completable operation that takes a list of suggested tokens.
 */
package app.credentials.suggest;

import app.wallet.model2.SuggestedToken;

import java.util.List;

public interface BalanceLoader {

    io.reactivex.Completable loadBalances (List<SuggestedToken> tokens);

}
