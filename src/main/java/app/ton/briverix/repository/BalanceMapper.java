/*
 * Turns a network balance response into an Optional TonAccount and serves as the map step after
 * fetchBalance in TonWalletRepository.getTransfers, so a response without an account list becomes
 * an Optional holding null rather than an error.
 */
package app.ton.briverix.repository;

import app.network.model.history.BalanceResponse;
import app.wallet.model2.Optional;
import app.wallet.model2.TonAccount;

import java.util.List;

import o0.b.d0.j;

/**
 * Converts the balance response to an optional {@link TonAccount}.
 */
public final class BalanceMapper<T, R> implements j {
    public static final BalanceMapper INSTANCE = new BalanceMapper<>();

    @Override
    public Object apply(Object it) {
        BalanceResponse response = (BalanceResponse) it;
        r0.s.c.j.e(response, "it");
        r0.s.c.j.e(response, "from");
        List<BalanceResponse.Account> accounts = response.getAccounts();
        BalanceResponse.Account account;
        TonAccount tonAccount;
        // Only the account that r0.n.g.k picks from the list is used, and if accounts is null or
        // that pick is null the Optional holds null. A null last transaction lt becomes an empty
        // string and a null balance becomes the literal "0x00"; every other field passes through
        // unchanged, nulls included.
        if (accounts != null && (account = r0.n.g.k(accounts)) != null) {
            String lastTransLt;
            String balance;
            tonAccount = new TonAccount(
                    account.getAccType(),
                    account.getLastPaid(),
                    account.getDuePayment(),
                    (lastTransLt = account.getLastTransLt()) == null ? "" : lastTransLt,
                    (balance = account.getBalance()) == null ? "0x00" : balance,
                    account.getDataHash(),
                    account.getCodeHash(),
                    account.getLibraryHash(),
                    account.getBoc()
            );
        } else {
            tonAccount = null;
        }

        return new Optional<>(tonAccount);
    }
}
