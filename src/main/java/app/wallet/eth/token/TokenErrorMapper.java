/*
 * Converts an error into a Single of ActionResult.WalletFailure for the captured token, so the
 * stream reports the failure as a value instead of terminating. A CompositeException is first
 * replaced by a Throwable taken from its inner exception list.
 */
package app.wallet.eth.token;

import app.wallet.model3.EthToken;
import app.wallet.result.ActionResult;

import r0.s.c.j;

public final class TokenErrorMapper<T, R> implements o0.b.d0.j {
    public final EthToken token;

    public TokenErrorMapper(EthToken ethToken) {
        this.token = ethToken;
    }

    @Override
    public Object apply(Object it) {
        Throwable error = (Throwable) it;
        j.e(error, "it");
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            error = (Throwable) r0.n.g.j(((io.reactivex.exceptions.CompositeException) error).getExceptions());
        }
        return io.reactivex.Single.just(new ActionResult.WalletFailure(this.token, error));
    }
}
