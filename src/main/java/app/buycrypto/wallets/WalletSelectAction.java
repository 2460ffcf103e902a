package app.buycrypto.wallets;

import app.buy.model.ListItem;

import b.i.a.e.i.d;

import kotlin.Unit;
import r0.s.c.j;

/**
 * Passes the chosen account on, then cancels the dialog, so the sheet closes after every pick.
 */
public final class WalletSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final d dialog;
    public final kotlin.jvm.functions.Function1 onWalletSelected;

    public WalletSelectAction(kotlin.jvm.functions.Function1 onWalletSelected, d dialog) {
        super(1);
        this.onWalletSelected = onWalletSelected;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        ListItem.WalletItem walletItem = (ListItem.WalletItem) obj;
        j.e(walletItem, "it");
        this.onWalletSelected.invoke(walletItem);
        this.dialog.cancel();
        return Unit.INSTANCE;
    }
}
