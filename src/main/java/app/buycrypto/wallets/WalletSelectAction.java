package app.buycrypto.wallets;

import app.buy.model.ListItem;

import b.i.a.e.i.d;

import r0.m;
import r0.s.c.j;

/**
 * Passes the chosen account on, then cancels the dialog, so the sheet closes after every pick.
 */
public final class WalletSelectAction extends r0.s.c.l implements r0.s.b.l {
    public final d dialog;
    public final r0.s.b.l onWalletSelected;

    public WalletSelectAction(r0.s.b.l onWalletSelected, d dialog) {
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
        return m.a;
    }
}
