package unnamed;

import app.wallet.model.Wallet;

import kotlin.jvm.functions.Function1;

/**
 * The order of the sell screen's wallet list (SellPresenter.loadWallets), written from its call: the
 * selected wallet first, then the coins the user has a wallet for, the larger balance first, then
 * by code, name and network badge.
 */
public final class WalletSortKeys {
    public static final Function1<Wallet, Comparable<?>> PRIMARY = wallet -> !wallet.selected;
    public static final Function1<Wallet, Comparable<?>> SECONDARY = wallet -> !wallet.enabled;
    public static final Function1<Wallet, Comparable<?>> TERTIARY = wallet -> wallet.balance.negate();
    public static final Function1<Wallet, Comparable<?>> QUATERNARY = wallet -> wallet.shortName;
    public static final Function1<Wallet, Comparable<?>> QUINARY = wallet -> wallet.name;
    public static final Function1<Wallet, Comparable<?>> SENARY = wallet -> wallet.account != null ? wallet.account.name : null;

    private WalletSortKeys() {
    }
}
