/*
 * Last step of the account upload: takes the user id emitted by UserIdSource and calls
 * replaceWalletItems on the gateway with it and the account list captured by AccountsFetchMapper.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

import io.reactivex.functions.Function;

import java.util.List;

public final class AccountsSignMapper<T, R> implements Function {
    public final AccountsFetchMapper $accountsMapper;
    public final List $accounts;

    public AccountsSignMapper(AccountsFetchMapper accountsFetchMapper, List list) {
        this.$accountsMapper = accountsFetchMapper;
        this.$accounts = list;
    }

    @Override
    public Object apply(Object o) {
        String it = (String) o;
        // The gateway is reached through the outer use case held by the fetch mapper, so both
        // mappers share one SendEthAccountsUseCase instance.
        WalletApi ethereumGateway = this.$accountsMapper.this$0.ethereumGateway;
        List accounts = this.$accounts;
        return ethereumGateway.replaceWalletItems(it, accounts);
    }
}
