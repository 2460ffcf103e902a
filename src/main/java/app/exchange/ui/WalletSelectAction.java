/*
 * A one-argument callback that casts its argument to a selectable wallet, passes it to the
 * presenter's onWalletSelected, and returns Unit.
 */
package app.exchange.ui;

import app.exchange.model.WalletListItem;
import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

public final class WalletSelectAction extends l implements r0.s.b.l {

    public final ExchangeSearchPresenter viewModel;

    public WalletSelectAction(ExchangeSearchPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        // Any other argument type fails this cast with ClassCastException.
        WalletListItem.SelectableWallet it = (WalletListItem.SelectableWallet) p1;
        j.e(it, "wallet");
        this.viewModel.onWalletSelected(it);
        return Unit.INSTANCE;
    }
}
