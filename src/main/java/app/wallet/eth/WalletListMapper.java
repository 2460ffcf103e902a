/*
 * For a list of wallets, fetches the user id from the source and continues with
 * WalletAddressCollector, which receives both this mapper and the list.
 */
package app.wallet.eth;

import java.util.List;

public final class WalletListMapper<T, R> implements o0.b.d0.j {
    public final UserEthWalletSource userEthWalletSource;

    public WalletListMapper(UserEthWalletSource userEthWalletSource) {
        this.userEthWalletSource = userEthWalletSource;
    }

    @Override
    public Object apply(Object t) {
        List list = (List) t;
        r0.s.c.j.e(list, "ethWallets");
        return userEthWalletSource.getUserIdUseCase.invoke().flatMapCompletable(new WalletAddressCollector<>(this, list));
    }
}
