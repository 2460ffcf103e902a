package unnamed;

import app.buy.model.ListItem;

import kotlin.jvm.functions.Function1;

/**
 * The buy form's wallet list order (BuyPresenter.loadWalletItems sorts by these): by the coin's
 * name, then by the row's own name (a group's short name, a wallet's or an account's name).
 */
public final class ListItemSortKeys {
    public static final Function1<ListItem, Comparable<?>> PRIMARY = item -> {
        if (item instanceof ListItem.WalletGroup) {
            return ((ListItem.WalletGroup) item).getName();
        } else if (item instanceof ListItem.WalletItem.AddedWallet) {
            return ((ListItem.WalletItem.AddedWallet) item).getAsset().name;
        }
        return ((ListItem.WalletItem.NotAddedWallet) item).getAsset().name;
    };

    public static final Function1<ListItem, Comparable<?>> SECONDARY = item -> item instanceof ListItem.WalletGroup
            ? ((ListItem.WalletGroup) item).getShortName() : ((ListItem.WalletItem) item).getDisplayName();

    private ListItemSortKeys() {
    }
}
