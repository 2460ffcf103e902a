/*
 * Turns a requested Ethereum account index into a named account, records an analytics event, saves
 * the account and then reloads the wallet list. The name comes from the template given at
 * construction. The save finishes by running SendEthAccountsRunnable, and only after it completes
 * does the returned stream load wallet items with a key built from the title prefix and the index.
 */
package app.filter;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import android.os.Bundle;

import java.util.Arrays;

import app.wallet.model3.EthAccount;
import app.wallet.eth.SendEthAccountsHolder;
import app.wallet.eth.SendEthAccountsRunnable;
import kotlin.text.StringsKt;

public final class AddEthAccountFunction<T, R> implements o0.b.d0.j {
    public final WalletListPresenter viewModel;
    public final String nameTemplate;
    public final String titlePrefix;

    public AddEthAccountFunction(WalletListPresenter presenter, String str, String str2) {
        this.viewModel = presenter;
        this.nameTemplate = str;
        this.titlePrefix = str2;
    }

    @Override
    public Object apply(Object o) {
        Integer accountIndex = (Integer) o;
        r0.s.c.j.e(accountIndex, "accountIndex");
        String accountName;
        if (accountIndex.intValue() == 1) {
            // The first account gets the template without its "%s" placeholder
            accountName = StringsKt.trim(StringsKt.replace(nameTemplate, "%s", "", false)).toString();
        } else {
            // Other indices put the decimal index in place of the template's placeholder; for
            // example, index 3 with a template containing %s yields that template with 3 where %s
            // was.
            accountName = String.format(nameTemplate, Arrays.copyOf(new Object[]{String.valueOf(accountIndex.intValue())}, 1));
            r0.s.c.j.d(accountName, "java.lang.String.format(this, *args)");
        }
        Bundle bundle = new Bundle();
        bundle.putString("coin", "ETH");
        bundle.putInt("index", accountIndex);
        viewModel.getAnalytics().track("add_wallets_new_account", bundle);
        // The presenter must have this holder set before apply runs; if it is null, nothing is
        // saved and the call ends by throwing.
        SendEthAccountsHolder insertEthAccountUseCase = viewModel.ethAccountsFilter;
        if (insertEthAccountUseCase == null) {
            r0.s.c.j.k("insertEthAccountUseCase");
            throw null;
        }
        EthAccount ethAccount = new EthAccount(accountIndex, accountName);
        r0.s.c.j.e(ethAccount, "account");
        Completable ethAccounts = insertEthAccountUseCase.ethereumGateway.saveAccount(ethAccount).doFinally(new SendEthAccountsRunnable(insertEthAccountUseCase));
        r0.s.c.j.d(ethAccounts, "ethereumGateway.insertEt\u2026endEthAccountsUseCase() }");
        // andThen starts the reload only after the save and its finally step complete, so the
        // reload sees the new account. The key is the prefix, a space and the index, such as the
        // prefix followed by " 2" for index 2.
        return ethAccounts.andThen(WalletListPresenter.loadWalletItems(viewModel, titlePrefix + " " + accountIndex));
    }
}
