package app.wallet.list;

import app.wallet.group.ListItem.Wallet;
import app.wallet.group.ListItem.Wallet.RegularWallet;
import app.wallet.group.ListItem.Wallet.Stake;

import java.math.BigDecimal;

// Picks the crypto balance (mode 0) or the fiat balance (mode 1) of a wallet.
public final class BalanceSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared instances passed to sumOfBigDecimals for group sums. Mode 0 reads the crypto balance,
     * mode 1 getFiatBalance().
     */
    public static final BalanceSelector TOTAL_BALANCE = new BalanceSelector(0);
    public static final BalanceSelector TOTAL_FIAT = new BalanceSelector(1);
    public final int mode;

    public BalanceSelector(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                Wallet wallet = (Wallet) value;
                // A regular wallet returns its balance, or zero when it has none. Every other wallet
                // is read as a Stake.
                RegularWallet regular = wallet instanceof RegularWallet ? (RegularWallet) wallet : null;
                BigDecimal balance;
                if (regular != null) {
                    balance = regular.getBalance();
                    if (balance != null) {
                        return balance;
                    }
                    return BigDecimal.ZERO;
                }

                balance = ((Stake) wallet).getBalance();
                return balance;
            }
            case 1: {
                Wallet wallet = (Wallet) value;
                return wallet.getFiatBalance();
            }
            default:
                // Only modes 0 and 1 exist; others throw.
                throw null;
        }
    }
}
