/*
 * Given the fetched account list, looks up the current user id and hands it with that list to
 * AccountsSignMapper, so accounts are sent only for a user id that is emitted.
 */
package app.wallet.eth;

import io.reactivex.functions.Function;

import java.util.List;

public final class AccountsFetchMapper<T, R> implements Function {
    public final SendEthAccountsUseCase this$0;

    public AccountsFetchMapper(SendEthAccountsUseCase sendEthAccountsUseCase) {
        this.this$0 = sendEthAccountsUseCase;
    }

    @Override
    public Object apply(Object o) {
        List accounts = (List) o;
        return this.this$0.getUserIdUseCase.observeUserId().flatMapCompletable(new AccountsSignMapper<>(this, accounts));
    }
}
