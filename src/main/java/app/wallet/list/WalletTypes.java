/*
 * Static rules that decide which coins are grouped in the wallet list and which type name each row
 * or group carries. The list combiner calls both for every coin, so the two must agree on which
 * coin types form groups.
 */
package app.wallet.list;

import app.wallet.group.ListItem;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.stake.Stake;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

/**
 * Static helpers for resolving wallet group types and grouping logic.
 */
public final class WalletTypes {

    /**
     * Returns the group class's simple name for BTC and ETH wallets. Tokens get the token group's
     * name followed by the contract address, so each contract has a distinct type. TON gets the
     * TonWallet class name, and anything else gets an empty string.
     */
    public static final String typeName(Coin from) {
        String simpleName;
        if (from instanceof BtcWallet) {
            simpleName = Reflection.getOrCreateKotlinClass(ListItem.WalletGroup.BtcGroup.class).getSimpleName();
        } else if (from instanceof EthWallet) {
            simpleName = Reflection.getOrCreateKotlinClass(ListItem.WalletGroup.EthWalletGroup.class).getSimpleName();
        } else if (from instanceof EthToken) {
            String simpleName2 = Reflection.getOrCreateKotlinClass(ListItem.WalletGroup.EthTokenGroup.class).getSimpleName();
            simpleName = simpleName2 + ((EthToken) from).contractAddress;
        } else if (from instanceof TonWallet) {
            simpleName = Reflection.getOrCreateKotlinClass(TonWallet.class).getSimpleName();
        } else {
            simpleName = "";
        }
        return simpleName;
    }

    /**
     * BTC and ETH wallets are grouped when more than one wallet of the same class exists. Tokens
     * are grouped when more than one entry shares an equal contract address, so a single token is
     * never grouped. Other coin types return false.
     */
    public static final boolean isGrouped(Coin coin, List<? extends Coin> wallets, List<Stake> stakes) {
        if (coin instanceof BtcWallet) {
            int btcWallets = 0;
            for (Coin wallet : wallets) {
                if (wallet instanceof BtcWallet) {
                    btcWallets++;
                }
            }
            return btcWallets > 1;
        } else if (coin instanceof EthWallet) {
            int ethWallets = 0;
            for (Coin wallet : wallets) {
                if (wallet instanceof EthWallet) {
                    ethWallets++;
                }
            }
            return ethWallets > 1;
        } else if (coin instanceof EthToken) {
            int tokens = 0;
            for (Coin wallet : wallets) {
                if (wallet instanceof EthToken && Intrinsics.areEqual(((EthToken) wallet).contractAddress, ((EthToken) coin).contractAddress)) {
                    tokens++;
                }
            }
            return tokens > 1;
        } else if (coin instanceof TonWallet) {
            int tonWallets = 0;
            for (Coin wallet : wallets) {
                if (wallet instanceof TonWallet) {
                    tonWallets++;
                }
            }
            // For TON, one wallet is enough as long as any stake has coin short name EVER, which
            // gives EVER stake rows a group to join in the combiner; with no such stake, TON is
            // never grouped.
            if (tonWallets > 0) {
                for (Stake stake : stakes) {
                    if (Intrinsics.areEqual(stake.coinShortName, "EVER")) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
}
