package app.buycrypto.wallets;

import app.buy.model.ListItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import r0.s.c.j;

/**
 * Passes the chosen account on, then cancels the dialog, so the sheet closes after every pick.
 * Made with the presenter instead, it passes the selection on unchanged: all handling, including
 * wallet creation for assets, happens in the presenter.
 */
public final class WalletSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BottomSheetDialog dialog;
    public final kotlin.jvm.functions.Function1 onWalletSelected;
    public final WalletSelectPresenter presenter;

    public WalletSelectAction(kotlin.jvm.functions.Function1 onWalletSelected, BottomSheetDialog dialog) {
        super(1);
        this.onWalletSelected = onWalletSelected;
        this.dialog = dialog;
        this.presenter = null;
    }

    public WalletSelectAction(WalletSelectPresenter presenter) {
        super(1);
        this.onWalletSelected = null;
        this.dialog = null;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        ListItem.WalletItem walletItem = (ListItem.WalletItem) obj;
        j.e(walletItem, "it");
        if (presenter != null) {
            presenter.onWalletSelected(walletItem);
            return Unit.INSTANCE;
        }
        this.onWalletSelected.invoke(walletItem);
        this.dialog.cancel();
        return Unit.INSTANCE;
    }
}
