/*
 * Turns a list of assets into the rows of a selectable wallet list, marking which rows already
 * have a wallet among addedWallets. For each asset it first finds a matching wallet, then builds
 * child rows: one per Ethereum account for ETH wallets and tokens plus a trailing button, or one
 * address-type row for BTC and BTC_SEGWIT assets, which join an earlier group of the same name.
 * Assets with no children become an EmptyGroup and the rest a Group, and the finished list is
 * sorted so checked rows come first.
 */
package app.filter;

import app.accounts.list.WalletListItem;
import app.util.Extensions;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthAccount;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.InactiveWallet;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AssetRows {
    /**
     * ethAccounts drives the per-account child rows of ETH wallet and token assets, while
     * eosWallets is only checked for emptiness, to set the last flag of EOS token rows.
     */
    public static final List<WalletListItem> buildAssetRows(final List<Asset> assets, final List<? extends Coin> addedWallets, final List<EthAccount> ethAccounts, final List<EosWallet> eosWallets) {
        final ArrayList<WalletListItem> list = new ArrayList<WalletListItem>();
        for (final Asset entry : assets) {
            // The enum ordinal picks the lookup rule: ordinals 0 and 1 need a BtcWallet of a given
            // address type, and any other family takes the first wallet whose name equals the
            // asset name ignoring case; wallet stays null when nothing matches.
            final int ordinal = entry.family.ordinal();
            Coin wallet = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    for (final Coin coin : addedWallets) {
                        // Only the first match is kept, so with two same-named wallets the one
                        // earlier in addedWallets wins.
                        if (StringsKt.equals(coin.getName(), entry.name, true)) {
                            wallet = coin;
                            break;
                        }
                    }
                }
                else {
                    // The second family looks for a BTC wallet with a P2WPKH address
                    for (final Coin coin : addedWallets) {
                        if (StringsKt.equals(coin.getName(), entry.name, true) && coin instanceof BtcWallet && ((BtcWallet) coin).getAddressType() == BtcWallet.AddressType.P2WPKH) {
                            wallet = coin;
                            break;
                        }
                    }
                }
            }
            else {
                // The first family looks for a BTC wallet with a P2PKH address
                for (final Coin coin : addedWallets) {
                    if (StringsKt.equals(coin.getName(), entry.name, true) && coin instanceof BtcWallet && ((BtcWallet) coin).getAddressType() == BtcWallet.AddressType.P2PKH) {
                        wallet = coin;
                        break;
                    }
                }
            }
            // Child rows decide the shape of the row: if this stays empty the asset becomes an
            // EmptyGroup below, otherwise a Group.
            final ArrayList<WalletListItem> children = new ArrayList<WalletListItem>();
            if (entry.category == AccountType.WALLET && entry.family == CoinType.ETH) {
                for (final EthAccount ethAccount : ethAccounts) {
                    // The row id joins name and account index, e.g. name "ETH" and index 2 give
                    // "ETH 2".
                    final String string = entry.name + " " + ethAccount.accountIndex;
                    final String alias = ethAccount.alias;
                    final int accountIndex = ethAccount.accountIndex;
                    final String name = entry.name;
                    boolean b7 = false;
                    // A child is checked only if some EthWallet both matches this asset and sits
                    // on the same account index, so a wallet on another account does not tick this
                    // row.
                    for (final Coin coin : addedWallets) {
                        if (coin instanceof EthWallet && coin.matches(entry) && ((EthWallet) coin).accountIndex == ethAccount.accountIndex) {
                            b7 = true;
                            break;
                        }
                    }
                    children.add(new WalletListItem.Item(string, alias, entry, accountIndex, name, b7));
                }
                final StringBuilder sb = new StringBuilder();
                sb.append(entry.name);
                sb.append(" -1");
                // The button row is appended after every account row, with the name followed by "
                // -1" as its second value, e.g. "ETH -1".
                children.add(new WalletListItem.Button(entry.name, sb.toString()));
            }
            else if (entry.category == AccountType.TOKEN && entry.family == CoinType.ETH) {
                for (final EthAccount ethAccount2 : ethAccounts) {
                    final String string2 = entry.name + " " + ethAccount2.accountIndex;
                    final String alias2 = ethAccount2.alias;
                    final int accountIndex2 = ethAccount2.accountIndex;
                    final String name2 = entry.name;
                    boolean b10 = false;
                    for (final Coin coin2 : addedWallets) {
                        // Same check as for ETH wallets but against EthToken wallets, so a token
                        // row is ticked only when that token exists on that account.
                        if (coin2 instanceof EthToken && coin2.matches(entry) && ((EthToken) coin2).accountIndex == ethAccount2.accountIndex) {
                            b10 = true;
                            break;
                        }
                    }
                    children.add(new WalletListItem.Item(string2, alias2, entry, accountIndex2, name2, b10));
                }
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(entry.name);
                sb2.append(" -1");
                children.add(new WalletListItem.Button(entry.name, sb2.toString()));
            }
            else if (entry.family == CoinType.BTC || entry.family == CoinType.BTC_SEGWIT) {
                // BTC and BTC_SEGWIT each get a single child whose account index is fixed, 0 for
                // BTC and 1 for BTC_SEGWIT, and whose title and label name the address type, e.g.
                // "X P2PKH" with label "Legacy".
                final int n2 = (entry.family == CoinType.BTC) ? 0 : 1;
                // Checked only when the wallet found earlier is a BtcWallet whose address type
                // fits this family, P2PKH for BTC and P2WPKH for BTC_SEGWIT.
                final boolean b11 = entry.family == CoinType.BTC && wallet instanceof BtcWallet && ((BtcWallet) wallet).getAddressType() == BtcWallet.AddressType.P2PKH
                        || entry.family == CoinType.BTC_SEGWIT && wallet instanceof BtcWallet && ((BtcWallet) wallet).getAddressType() == BtcWallet.AddressType.P2WPKH;
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(entry.name);
                sb3.append(' ');
                String str;
                if (entry.family == CoinType.BTC) {
                    BtcWallet.AddressType addressType = BtcWallet.AddressType.P2PKH;
                    str = "P2PKH";
                }
                else {
                    BtcWallet.AddressType addressType2 = BtcWallet.AddressType.P2WPKH;
                    str = "P2WPKH";
                }
                sb3.append(str);
                final String string3 = sb3.toString();
                String str2;
                if (entry.family == CoinType.BTC) {
                    str2 = "Legacy";
                }
                else {
                    str2 = "Segwit";
                }
                children.add(new WalletListItem.Item(string3, str2, entry, n2, entry.name, b11));
                Object key2 = null;
                // Looks for an earlier row whose id equals the asset name; only a Group counts, so
                // an EmptyGroup or other row with that id is ignored and a new Group is built
                // instead.
                for (final WalletListItem existing : list) {
                    if (Intrinsics.areEqual(existing.getId(), entry.name)) {
                        key2 = existing;
                        break;
                    }
                }
                if (!(key2 instanceof WalletListItem.Group)) {
                    key2 = null;
                }
                final WalletListItem.Group group = (WalletListItem.Group) key2;
                if (group != null) {
                    // Both BTC address types share one group row
                    group.groupItems.addAll(children);
                    final List<WalletListItem> groupItems = group.groupItems;
                    boolean checked = false;
                    for (final WalletListItem walletListItem : groupItems) {
                        if (walletListItem instanceof WalletListItem.Item && ((WalletListItem.Item) walletListItem).checked) {
                            checked = true;
                            break;
                        }
                    }
                    group.checked = checked;
                    continue;
                }
            }
            else if (entry.category == AccountType.WALLET && entry.family == CoinType.EOS) {}
            AccountType category = entry.category;
            // An EOS wallet asset with no wallet, or only an InactiveWallet, is downgraded to
            // UNKNOWN for the copy built below, which then gets the fixed key "inactive_eos".
            if (category == AccountType.WALLET && entry.family == CoinType.EOS && (wallet == null || wallet instanceof InactiveWallet)) {
                category = AccountType.UNKNOWN;
            }
            final String name3 = entry.name;
            final String shortName = entry.shortName;
            final int decimals = entry.decimals;
            final String contract = entry.contract;
            final CoinType family = entry.family;
            final Asset asset = new Asset(name3, shortName, decimals, contract, family, category);
            if (children.isEmpty()) {
                final String key = category == AccountType.UNKNOWN ? "inactive_eos" : asset.displayName();
                final String string4 = asset.name + " " + asset.shortName;
                // The empty group counts as checked when a wallet was found, unless it is an
                // EosWallet marked hidden.
                final boolean b14 = wallet != null && (!(wallet instanceof EosWallet) || !((EosWallet) wallet).isHidden);
                // This flag is false only for EOS tokens while eosWallets is empty; every other
                // asset gets true.
                final boolean b16 = asset.category != AccountType.TOKEN || asset.family != CoinType.EOS || !eosWallets.isEmpty();
                list.add(new WalletListItem.EmptyGroup(key, string4, b14, asset, b16));
            }
            else {
                final String name4 = asset.name;
                final String string5 = asset.name + " " + asset.shortName;
                boolean b17 = false;
                // A group is checked when any of its Item children is checked; Button children
                // never count.
                for (final WalletListItem child : children) {
                    if (child instanceof WalletListItem.Item && ((WalletListItem.Item) child).checked) {
                        b17 = true;
                        break;
                    }
                }
                final CoinType family2 = asset.family;
                final AccountType category2 = asset.category;
                WalletListItem.Group.Family groupFamily;
                // BTC and BTC_SEGWIT share one family, ETH splits into wallet and token, and any
                // other combination falls back to UNKNOWN.
                if (family2 != CoinType.BTC && family2 != CoinType.BTC_SEGWIT) {
                    if (family2 == CoinType.ETH && category2 == AccountType.WALLET) {
                        groupFamily = WalletListItem.Group.Family.ETH;
                    }
                    else if (family2 == CoinType.ETH && category2 == AccountType.TOKEN) {
                        groupFamily = WalletListItem.Group.Family.ETH_TOKEN;
                    }
                    else {
                        groupFamily = WalletListItem.Group.Family.UNKNOWN;
                    }
                }
                else {
                    groupFamily = WalletListItem.Group.Family.BTC;
                }
                list.add(new WalletListItem.Group(name4, string5, children, b17, groupFamily, false, true));
            }
        }
        // Checked rows come first
        return CollectionsKt.sortedWith(list, new Comparator<WalletListItem>() {
            @Override
            public final int compare(WalletListItem first, WalletListItem second) {
                // Arguments go to compareValues as second then first, which reverses
                // false-before-true ordering and puts checked Group or EmptyGroup rows ahead; any
                // other row type counts as unchecked, and the stable sort keeps build order within
                // each half.
                Boolean secondChecked = second instanceof WalletListItem.Group && ((WalletListItem.Group) second).checked
                        || second instanceof WalletListItem.EmptyGroup && ((WalletListItem.EmptyGroup) second).checked;
                return Extensions.compareValues(secondChecked,
                        first instanceof WalletListItem.Group && ((WalletListItem.Group) first).checked
                        || first instanceof WalletListItem.EmptyGroup && ((WalletListItem.EmptyGroup) first).checked);
            }
        });
    }
}
