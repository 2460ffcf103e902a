package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;
import app.wallet.model3.EthToken;

import java.math.BigInteger;

import r0.s.c.j;

/**
 * Writes a received balance to the token stored under this token's contract address and account
 * index.
 */
public final class TokenBalanceMapper<T, R> implements o0.b.d0.j {
    public final EthTokenDeps deps;
    public final EthToken token;

    public TokenBalanceMapper(EthTokenDeps ethTokenDeps, EthToken ethToken) {
        this.deps = ethTokenDeps;
        this.token = ethToken;
    }

    @Override
    public Object apply(Object balance) {
        j.e((BigInteger) balance, "balance");
        WalletDatabase walletDatabase = this.deps.ethereumTokenGateway;
        EthToken ethToken = this.token;
        return walletDatabase.updateBalance(ethToken.contractAddress, ethToken.accountIndex, (BigInteger) balance).k();
    }
}
