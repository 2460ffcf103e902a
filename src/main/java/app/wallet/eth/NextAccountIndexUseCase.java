/*
 * Computes the next free account index from the first list of merged accounts, using
 * NextIndexMapper. Reaching the limit there surfaces as an AccountLimitException error of the
 * Single.
 */
package app.wallet.eth;

public final class NextAccountIndexUseCase {

    public final WalletAccountsCombiner getEthAccountsUseCase;

    public static final class AccountLimitException extends Throwable {
    }

    public NextAccountIndexUseCase(WalletAccountsCombiner walletAccountsCombiner) {
        r0.s.c.j.e(walletAccountsCombiner, "getEthAccountsUseCase");
        this.getEthAccountsUseCase = walletAccountsCombiner;
    }

    public final io.reactivex.Single<Integer> nextAccountIndex() {
        return getEthAccountsUseCase.invoke().firstOrError().map(NextIndexMapper.INSTANCE);
    }
}
