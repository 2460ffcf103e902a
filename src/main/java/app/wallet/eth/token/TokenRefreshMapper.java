package app.wallet.eth.token;

import app.wallet.model3.EthToken;
import app.wallet.result.ActionResult;

import r0.s.c.j;

/**
 * Ignores the Long value and always reports success for this token.
 */
public final class TokenRefreshMapper<T, R> implements o0.b.d0.j {
    public final EthToken token;

    public TokenRefreshMapper(EthToken ethToken) {
        this.token = ethToken;
    }

    @Override
    public Object apply(Object it) {
        j.e((Long) it, "it");
        return new o0.b.e0.e.f.l<>(new ActionResult.WalletSuccess(this.token, null, 2));
    }
}
