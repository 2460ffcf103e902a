/*
 * Forwards the incoming TokenBalanceResponse to the wallet state's TokenRepository through
 * fetchTokenInfo and returns that call's result as the next stream step.
 */
package app.eos.torvafen;

import app.chain.action.TokenBalanceResponse;

public final class BroadcastMapper<T, R> implements o0.b.d0.j {
    public final WalletState walletState;

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        TokenBalanceResponse packedTransaction = (TokenBalanceResponse) obj;
        return this.walletState.eosGateway.fetchTokenInfo(packedTransaction);
    }

    public BroadcastMapper(WalletState walletState) {
        this.walletState = walletState;
    }
}
