/*
 * Combines six reactive inputs into the wallet list: the coin list, an optional promo card, a
 * skeleton flag and stake cards become list items, and the fourth and fifth inputs are never read.
 * When the skeleton flag is set, three placeholders are returned instead. Otherwise each coin
 * becomes a regular row, an inactive-wallet row, or a member of a per-type group that is found or
 * created in the output. The promo is then appended, the list and each group's members are sorted,
 * and EVER stakes are added to the TON group. The presenter's edit-mode flag is both read and
 * narrowed here.
 */
package app.wallet.list;

import android.graphics.Color;

import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.wallet.group.ListItem;
import app.wallet.model2.Optional;
import app.wallet.model2.PromoCard;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.InactiveWallet;
import app.wallet.model3.TonWallet;
import app.wallet.stake.Stake;

import io.reactivex.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import unnamed.OrderComparator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Apart from the presenter reference it holds no state, so one instance can serve every emission;
 * the generic inputs are cast inside apply to the list, Optional and Boolean types it expects.
 */
public final class WalletListCombiner<T1, T2, T3, T4, T5, T6, R> implements Function6<T1, T2, T3, T4, T5, T6, R> {
    public final WalletsPresenter viewModel;

    public WalletListCombiner(WalletsPresenter walletsPresenter) {
        this.viewModel = walletsPresenter;
    }

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) {
        ArrayList<ListItem> gouped;
        List<Coin> wallets = (List) t1;
        Optional promoCard = (Optional) t2;
        Boolean needSkeleton = (Boolean) t3;
        List investCards = (List) t6;
        AtomicBoolean editMode = this.viewModel.editMode;
        // Edit mode can only be switched off here: it stays on only while there is at least one
        // wallet or a promo. Example: on, an empty wallet list and a null promo give false; off
        // stays off whatever the inputs.
        editMode.set(editMode.get() && (!wallets.isEmpty() || promoCard.value != null));
        if (!needSkeleton.booleanValue()) {
            PromoCard promo = (PromoCard) promoCard.value;
            // Read once, after the update above, so every item built in this pass carries the same
            // edit-mode value.
            boolean isInEditMode = this.viewModel.editMode.get();
            gouped = new ArrayList<>();
            Iterator<Coin> it = wallets.iterator();
            while (it.hasNext()) {
                Coin it2 = it.next();
                // There are two separate pending signals: this one, from containsWallet, feeds the
                // loading flag, while the key scan below feeds isPending.
                Boolean pending = Boolean.valueOf(this.viewModel.syncManager.containsWallet(it2));
                WalletSyncManager walletSyncManager = this.viewModel.syncManager;
                List pendingWallets = walletSyncManager.pendingWallets;
                boolean wallet = false;
                // True when any coin in the manager's pendingWallets list has the same key as the
                // current coin; an empty list leaves it false.
                if (!pendingWallets.isEmpty()) {
                    Iterator it3 = pendingWallets.iterator();
                    while (it3.hasNext()) {
                        if (Intrinsics.areEqual(((Coin) it3.next()).getKey(), it2.getKey())) {
                            wallet = true;
                            break;
                        }
                    }
                }
                Boolean wallet2 = Boolean.valueOf(wallet);
                boolean cointains = false;
                // Decides whether the row needs an address label. BTC needs more than one BTC
                // wallet; ETH wallets and tokens both count only EthWallet entries, so with two
                // ETH wallets and one token the token is labelled too, while two tokens under one
                // ETH wallet are not.
                if (it2 instanceof BtcWallet) {
                    int counter = 0;
                    Iterator it4 = wallets.iterator();
                    while (it4.hasNext()) {
                        if (((Coin) it4.next()) instanceof BtcWallet) {
                            counter++;
                        }
                    }
                    if (counter > 1) {
                        cointains = true;
                    }
                } else if (it2 instanceof EthWallet || it2 instanceof EthToken) {
                    int counter = 0;
                    Iterator it5 = wallets.iterator();
                    while (it5.hasNext()) {
                        if (((Coin) it5.next()) instanceof EthWallet) {
                            counter++;
                        }
                    }

                    if (counter > 1) {
                        cointains = true;
                    }
                }

                // The label is Legacy for P2PKH BTC, Segwit for any other BTC address type, the
                // coin description for ETH wallets and tokens, and empty otherwise.
                String addressKey = "";
                boolean z_address = cointains;
                if (z_address) {
                    if (it2 instanceof BtcWallet) {
                        addressKey = ((BtcWallet) it2).getAddressType() == BtcWallet.AddressType.P2PKH ? "Legacy" : "Segwit";
                    } else if (it2 instanceof EthWallet) {
                        addressKey = it2.getDescription();
                    } else if (it2 instanceof EthToken) {
                        addressKey = it2.getDescription();
                    }
                } else {
                    addressKey = "";
                }


                // This is the same test as the later branch; here it only chooses which ordering
                // value the row gets.
                boolean isGrouped = WalletTypes.isGrouped(it2, wallets, investCards);

                String id = it2.getKey();
                String typeName = WalletTypes.typeName(it2);
                String name = it2.getName();
                String shortName = it2.getShortName();
                BigDecimal price = it2.getMarketPrice();
                BigDecimal balance = it2.getVolume();
                String fiatName = it2.getFiatName();
                int dec = it2.getColorIndex();
                // BTC rows use 0 for P2PKH and 1 for other address types; ETH wallets and tokens
                // take their own account index; all other coins use 0.
                int accountIndex = 0;
                if (it2 instanceof BtcWallet) {
                    if (((BtcWallet) it2).getAddressType() != BtcWallet.AddressType.P2PKH) {
                        accountIndex = 1;
                    }

                } else if (it2 instanceof EthWallet) {
                    accountIndex = ((EthWallet) it2).accountIndex;
                } else if (it2 instanceof EthToken) {
                    accountIndex = ((EthToken) it2).accountIndex;
                }
                // Loading is true only for coins the sync manager reports through containsWallet
                // that have never been updated; once hasLastUpdated is true the row stops loading.
                boolean loading = pending.booleanValue() && !it2.hasLastUpdated();
                Boolean isPending = wallet2.booleanValue();
                // Grouped BTC, ETH and token rows take getPriority; grouped TON rows and all
                // ungrouped rows take getSortOrder.
                int priority = it2 instanceof BtcWallet && isGrouped ? it2.getPriority() : it2 instanceof EthWallet && isGrouped ? it2.getPriority() : it2 instanceof EthToken && isGrouped ? it2.getPriority() : it2.getSortOrder();
                BigDecimal growth = it2.getGrowth();
                BigDecimal service = it2.getFiatPrice();
                // This row is built for every coin but is discarded for inactive wallets, which
                // get their own item type.
                ListItem.Wallet.RegularWallet ri = new ListItem.Wallet.RegularWallet(id, typeName, isInEditMode, name, shortName, price, balance, fiatName, dec, accountIndex, loading, isPending.booleanValue(), priority, addressKey, growth, service);
                if (it2 instanceof InactiveWallet) {
                    InactiveWallet inactiveWallet = (InactiveWallet) it2;
                    // Every inactive wallet adds an item with this same fixed id, passing its
                    // short name, colour index and sorting value.
                    gouped.add(new ListItem.InactiveEos("inactive_eos", isInEditMode, inactiveWallet.shortName, inactiveWallet.colorIndex, inactiveWallet.sorting));
                } else if (WalletTypes.isGrouped(it2, wallets, investCards)) {
                    ListItem gs;
                    // Linear search of the items built so far: BTC, ETH and TON take the first
                    // group of their class, while tokens need a group with the same contract
                    // address, so each contract gets its own group.
                    if (it2 instanceof BtcWallet) {
                        Iterator<ListItem> it6 = gouped.iterator();
                        while (true) {
                            if (it6.hasNext()) {
                                ListItem next = it6.next();
                                if (!(next instanceof ListItem.WalletGroup.BtcGroup)) {
                                    continue;
                                } else {
                                    gs = next;
                                    break;
                                }
                            }
                            // Reached only when the iterator runs out without a match, leaving gs
                            // null so that a new group is created below.
                            gs = null;
                            break;
                        }
                    } else if (it2 instanceof EthWallet) {
                        Iterator<ListItem> it7 = gouped.iterator();
                        while (true) {
                            if (it7.hasNext()) {
                                ListItem next2 = it7.next();
                                if (!(next2 instanceof ListItem.WalletGroup.EthWalletGroup)) {
                                    continue;
                                } else {
                                    gs = next2;
                                    break;
                                }
                            }
                            gs = null;
                            break;
                        }
                    } else if (it2 instanceof EthToken) {
                        Iterator<ListItem> it8 = gouped.iterator();
                        while (true) {
                            if (it8.hasNext()) {
                                ListItem next3 = it8.next();
                                if (!(next3 instanceof ListItem.WalletGroup.EthTokenGroup) || !Intrinsics.areEqual(((ListItem.WalletGroup.EthTokenGroup) next3).getContractAddress(), ((EthToken) it2).contractAddress)) {
                                    continue;
                                } else {
                                    gs = next3;
                                    break;
                                }
                            }
                            gs = null;
                            break;
                        }
                    } else if (it2 instanceof TonWallet) {
                        Iterator<ListItem> it9 = gouped.iterator();
                        while (true) {
                            if (it9.hasNext()) {
                                ListItem next4 = it9.next();
                                if (!(next4 instanceof ListItem.WalletGroup.TonGroup)) {
                                    continue;
                                } else {
                                    gs = next4;
                                    break;
                                }
                            }
                            gs = null;
                            break;
                        }
                    } else {
                        gs = null;
                    }
                    ListItem.WalletGroup gr = gs instanceof ListItem.WalletGroup ? (ListItem.WalletGroup) gs : null;
                    if (gr != null) {
                        gr.getGroupItems().add(ri);
                    } else {
                        ListItem.WalletGroup wi;
                        if (it2 instanceof BtcWallet) {
                            String id2 = WalletTypes.typeName(it2);
                            String name2 = it2.getName();
                            String shortName2 = it2.getShortName();
                            String fiatName2 = it2.getFiatName();
                            int dec2 = it2.getColorIndex();
                            ArrayList arrayList = new ArrayList();
                            // The group's order comes from the sort order of the coin that created
                            // it, and its id from typeName, so later members change neither.
                            int index = it2.getSortOrder();
                            BigDecimal growth2 = it2.getGrowth();
                            BigDecimal fiatPrice2 = it2.getFiatPrice();
                            wi = new ListItem.WalletGroup.BtcGroup(id2, isInEditMode, name2, shortName2, fiatName2, dec2, arrayList, index, growth2, fiatPrice2);
                        } else if (it2 instanceof EthWallet) {
                            String id3 = WalletTypes.typeName(it2);
                            String name3 = it2.getName();
                            String shortName3 = it2.getShortName();
                            String fiatName3 = it2.getFiatName();
                            int dec3 = it2.getColorIndex();
                            ArrayList arrayList2 = new ArrayList();
                            int index2 = it2.getSortOrder();
                            BigDecimal growth3 = it2.getGrowth();
                            BigDecimal fiatPrice3 = it2.getFiatPrice();
                            wi = new ListItem.WalletGroup.EthWalletGroup(id3, isInEditMode, name3, shortName3, fiatName3, dec3, arrayList2, index2, growth3, fiatPrice3);
                        } else if (it2 instanceof TonWallet) {
                            String id4 = WalletTypes.typeName(it2);
                            String name4 = it2.getName();
                            String shortName4 = it2.getShortName();
                            String fiatName4 = it2.getFiatName();
                            int dec4 = it2.getColorIndex();
                            ArrayList arrayList3 = new ArrayList();
                            int index3 = it2.getSortOrder();
                            BigDecimal growth4 = it2.getGrowth();
                            BigDecimal fiatPrice4 = it2.getFiatPrice();
                            wi = new ListItem.WalletGroup.TonGroup(id4, isInEditMode, name4, shortName4, fiatName4, dec4, arrayList3, index3, growth4, fiatPrice4);
                        } else if (it2 instanceof EthToken) {
                            String id5 = WalletTypes.typeName(it2);
                            String name5 = it2.getName();
                            String shortName5 = it2.getShortName();
                            String fiatName5 = it2.getFiatName();
                            int dec5 = it2.getColorIndex();
                            ArrayList arrayList4 = new ArrayList();
                            String str = ((EthToken) it2).contractAddress;
                            int index4 = it2.getSortOrder();
                            BigDecimal growth5 = it2.getGrowth();
                            BigDecimal fiatPrice5 = it2.getFiatPrice();
                            wi = new ListItem.WalletGroup.EthTokenGroup(id5, isInEditMode, name5, shortName5, fiatName5, dec5, arrayList4, str, index4, growth5, fiatPrice5);
                        } else {
                            // isGrouped returns true only for the four types handled above, so
                            // this throw is not reached while the two checks agree.
                            throw new IllegalArgumentException("Unsupported wallet group");
                        }
                        // The creating coin is added before the group is appended, so no group
                        // reaches the output empty.
                        wi.getGroupItems().add(ri);
                        gouped.add(wi);
                    }
                } else {
                    // Ungrouped coins stay as top-level rows.
                    gouped.add(ri);
                }
            }

            // The promo, when present, becomes one more top-level item and goes through the same
            // sort as the rows.
            if (promo != null) {
                PromoCard from = promo;
                String id6 = from.id;
                boolean c = from.blackText;
                String footer = from.previewFooter;
                String logo = from.previewLogo;
                String title = from.previewTitle;

                // Fall back to the default color when the promo color cannot be parsed
                int color;
                try {
                    color = Color.parseColor(from.color);
                } catch (Exception e) {
                    color = Color.parseColor("#548AD5");
                }

                // The background colour gets the same fallback on its own, so one bad value does
                // not affect the other.
                int backgroundColor;
                try {
                    backgroundColor = Color.parseColor(from.backgroundColor);
                } catch (Exception e) {
                    backgroundColor = Color.parseColor("#548AD5");
                }

                gouped.add(new ListItem.Promo(id6, isInEditMode, c, footer, logo, title, color, backgroundColor, from.sortingOrder));
            }

            // Top-level items are sorted with OrderComparator(0) and group members below with
            // OrderComparator(1); lists shorter than two are skipped.
            if (gouped.size() > 1) {
                AppExtensionsKt.sortWithComparator(gouped, new OrderComparator<>(0));
            }
            // Member sorting runs only after every group exists and is filled, so all coins are in
            // place before it starts.
            for (ListItem gr : gouped) {
                if (gr instanceof ListItem.WalletGroup) {
                    List gl = ((ListItem.WalletGroup) gr).getGroupItems();
                    if (gl.size() > 1) {
                        AppExtensionsKt.sortWithComparator(gl, new OrderComparator<>(1));
                    }
                }
            }
            // Stakes are attached after sorting, so stake rows stay at the end of a group's
            // members in input order, each with order value 999.
            for (Stake stake : (List<Stake>) investCards) {
                ListItem gs2;
                String str2 = stake.coinShortName;
                // Only stakes whose coinShortName equals EVER are placed; the hash test is a quick
                // pre-check and equals decides. Any other stake finds no group and is dropped.
                if (str2.hashCode() == 2140446 && str2.equals("EVER")) {
                    Iterator<ListItem> it10 = gouped.iterator();
                    while (true) {
                        if (it10.hasNext()) {
                            ListItem next5 = it10.next();
                            if (!(next5 instanceof ListItem.WalletGroup.TonGroup)) {
                                continue;
                            } else {
                                gs2 = next5;
                                break;
                            }
                        }
                        gs2 = null;
                        break;
                    }
                } else {
                    gs2 = null;
                }
                // With no TON group in the list, the stake is skipped rather than shown on its
                // own.
                ListItem.WalletGroup stakeGroup = gs2 instanceof ListItem.WalletGroup ? (ListItem.WalletGroup) gs2 : null;
                if (stakeGroup != null) {
                    // Stake rows get the id stakeName plus parentWalletId, the TonGroup class name
                    // as type, edit mode off, account index 0, and loading and pending both false.
                    stakeGroup.getGroupItems().add(new ListItem.Wallet.Stake(stake.stakeName + stake.parentWalletId, stake.coinShortName.hashCode() == 2140446 && stake.coinShortName.equals("EVER") ? Reflection.getOrCreateKotlinClass(ListItem.WalletGroup.TonGroup.class).getSimpleName() : "", false, stake.stakeName, stake.coinShortName, stake.balance, stake.fiatBalance, stake.fiatName, stake.colorIndex, 0, false, false, 999, "", stake.profit, stake.fiatPrice, stake.parentWalletId));
                }
            }
        } else {
            // On the skeleton path the coin, promo and stake inputs are ignored, and three
            // placeholder items are returned with ids Skeleton_0, Skeleton_1 and Skeleton_2.
            Objects.requireNonNull(this.viewModel);
            ArrayList<ListItem> gouped5 = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                String id7 = Reflection.getOrCreateKotlinClass(ListItem.Skeleton.class).getSimpleName() + "_" + i;
                gouped5.add(new ListItem.Skeleton(id7, i));
            }

            gouped = gouped5;
        }
        // Unchecked cast: callers typed with R receive this ArrayList of ListItem.
        return (R) gouped;
    }
}
