package app.wallet.eth.token;

import java.util.List;

import r0.s.c.j;

/**
 * Stores each received token list through the token store.
 */
public final class TokenListMapper<T, R> implements o0.b.d0.j {
    public final EthTokenDeps deps;

    public TokenListMapper(EthTokenDeps ethTokenDeps) {
        this.deps = ethTokenDeps;
    }

    @Override
    public Object apply(Object it) {
        j.e((List) it, "it");
        return this.deps.ethereumTokenGateway.saveTokenList((List) it).k();
    }
}
