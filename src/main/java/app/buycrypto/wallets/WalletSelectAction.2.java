package app.buycrypto.wallets;

import app.buy.model.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletSelectAction extends Lambda implements Function1<ListItem.WalletItem, Unit> {

    public final WalletSelectPresenter presenter;

    public WalletSelectAction(WalletSelectPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ListItem.WalletItem wallet) {
        ListItem.WalletItem it = wallet;
        // Passes the selection on unchanged. All handling, including wallet creation for assets,
        // happens in the presenter.
        presenter.onWalletSelected(it);
        return Unit.INSTANCE;
    }
}
