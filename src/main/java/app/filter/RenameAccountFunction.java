/*
 * Renames the Ethereum account of a list item to the given name. On success, on the main thread,
 * it hands off to LoadItemsAndTrackRunnable, which reloads the list and tracks the rename. The
 * subscription is added to the presenter's disposables.
 */
package app.filter;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.analytics.AppExtensionsKt;
import app.wallet.eth.TokenRenameHolder;
import app.accounts.list.WalletListItem;
import unnamed.ErrorLogger;

public final class RenameAccountFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WalletListItem.Item account;
    public final WalletListPresenter viewModel;

    /**
     * The third constructor argument is not stored.
     */
    public RenameAccountFunction(WalletListItem.Item item, WalletListPresenter presenter, String str) {
        super(1);
        this.account = item;
        this.viewModel = presenter;
    }

    @Override
    public Object invoke(Object o) {
        String newName = (String) o;
        r0.s.c.j.e(newName, "newName");
        TokenRenameHolder renameEthAccountUseCase = viewModel.walletSettings;
        // The rename use case must be set on the presenter before invoke runs; if it is null, the
        // call ends by throwing and nothing is renamed.
        if (renameEthAccountUseCase == null) {
            r0.s.c.j.k("renameEthAccountUseCase");
            throw null;
        }
        Completable completable = renameEthAccountUseCase.renameEthAccount(account.accountIndex, newName);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Disposable disposable = completable.observeOn(scheduler).subscribe(new LoadItemsAndTrackRunnable(this), ErrorLogger.PRINT_ERROR_ACTION_ALT);
        r0.s.c.j.d(disposable, "renameEthAccountUseCase(\u2026                       })");
        AppExtensionsKt.addToComposite(disposable, viewModel.disposables);
        return kotlin.Unit.INSTANCE;
    }
}
