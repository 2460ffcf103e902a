package app.buycrypto.wallets;

import app.buy.model.ListItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import r0.s.c.j;

/**
 * Passes the chosen account on, then cancels the dialog, so the sheet closes after every pick.
 */
public final class WalletSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BottomSheetDialog dialog;
    public final kotlin.jvm.functions.Function1 onWalletSelected;

    public WalletSelectAction(kotlin.jvm.functions.Function1 onWalletSelected, BottomSheetDialog dialog) {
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
