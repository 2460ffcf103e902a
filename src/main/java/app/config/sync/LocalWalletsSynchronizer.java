/*
 * Turns each coin entry of the user's config into a wallet model by parsing its hex id, names it
 * from a matching asset, and reconciles the result with the wallets already stored. Each parsed
 * wallet gets an update-or-insert task built by WalletUpdater, and each stored wallet with no
 * parsed counterpart gets a removal task. The tasks run one after another through
 * Completable.concat, so the updates come in sorted wallet order and the removals come last.
 */
package app.config.sync;

import app.common.ext.Extensions;
import app.wallet.model2.Asset;
import app.wallet.model2.CoinPortfolio;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;

import common.util.text.helpers.LayoutInflaterHelper;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import unnamed.TransactionTypeFilter;

public final class LocalWalletsSynchronizer<T, R> implements io.reactivex.functions.Function {
    public final SyncUseCases useCases;
    public final List coins;
    /**
     * Asset list from the first emission of getAssets, used both to resolve token codes and to
     * name each wallet.
     */
    public final List assets;

    public LocalWalletsSynchronizer(SyncUseCases syncUseCases, List list, List list2) {
        this.useCases = syncUseCases;
        this.coins = list;
        this.assets = list2;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        List localWallets = (List) obj;
        ArrayList wallets = LayoutInflaterHelper.checkParamAndNewList(localWallets, "localWallets");
        for (CoinPortfolio.Coin coinConfig : (List<CoinPortfolio.Coin>) this.coins) {
            Iterable assetList = this.assets;
            // Byte 1 picks the wallet kind and byte 2 picks the Bitcoin address type. An id
            // shorter than ten bytes throws at the byte 9 read below, before any wallet is built.
            byte[] idBytes = Extensions.decodeHex(coinConfig.id);
            byte coinType = idBytes[1];
            byte addressKind = idBytes[2];
            // Decoded from the same id as idBytes, so the byte 9 read here is the same value that
            // is later read as nameOffset.
            byte[] pathBytes = Extensions.decodeHex(coinConfig.id);
            // Byte 9 counts path bytes, not levels. The progression runs from 10 up to, but not
            // including, depth + 10 in steps of 5, so depth 15 gives start indexes 10, 15 and 20,
            // which is three levels.
            byte depth = pathBytes[9];
            // Each path level is stored as 5 bytes: a hardened flag followed by the reversed index
            StringBuilder derivationPath = new StringBuilder();
            kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(10, depth + 10), 5);
            int index = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            String description = "";
            // With a depth of 0 or less the range is empty, the loop never runs and path ends up
            // as an empty string.
            if (step >= 0 ? index <= last : index >= last) {
                while (true) {
                    byte[] segment = r0.n.g.g(pathBytes, index, index + 5);
                    // Only bit 7 of the segment's first byte counts, because masking with ~0x7f
                    // clears the rest. A first byte of 0x80 marks the level hardened; 0x00 or 0x7f
                    // does not.
                    String hardened = (byte) (segment[0] & ~0x7f) == (byte) 0 ? "" : "'";
                    // getInt reads the four bytes in ByteBuffer's default big-endian order. The
                    // level is appended as that int, followed by the hardened mark and a slash.
                    ByteBuffer buffer = ByteBuffer.wrap(Extensions.reversedArray(r0.n.g.g(segment, 1, 5)));
                    derivationPath.append(buffer.getInt() + hardened + "/");
                    if (index == last) {
                        break;
                    }
                    index += step;
                }
            }
            // Drops the trailing slash that the loop leaves behind, so "0'/1/" becomes "0'/1".
            String path = StringsKt.dropLast(derivationPath.toString(), 1);
            // keyId comes from idBytes with bounds 5 and 9. Only the EOS and ElbeVik branches keep
            // it, as litEndBytes.
            byte[] keyId = r0.n.g.g(idBytes, 5, 9);
            int nameOffset = idBytes[9];
            // The byte at nameOffset + 11 holds the token code's length and the code starts at
            // nameOffset + 12. With nameOffset 10, the length sits at index 21 and the code starts
            // at 22.
            int tokenLengthIndex = nameOffset + 11;
            // A token code follows the path when the id is long enough
            boolean hasToken = idBytes.length > tokenLengthIndex;
            // result stays null unless a wallet is built and an asset matches it, and null results
            // are skipped, so such a coin entry produces no wallet.
            Coin result = null;
            Coin wallet;
            // Type 17 is checked before the switch. Types 1 to 8 each build one wallet kind with
            // default fields, and any other value throws IllegalStateException, which fails the
            // whole apply and with it the wallet task of StartupSyncFlow.
            if (coinType != 17) {
                switch (coinType) {
                    case 1: {
                        // Address kind 3 selects P2WPKH; every other value falls back to P2PKH.
                        BtcWallet.AddressType addressType = addressKind == 3 ? BtcWallet.AddressType.P2WPKH : BtcWallet.AddressType.P2PKH;
                        wallet = new BtcWallet(null, null, null, addressType, false, null, null, 0, 0, 0, 0, 0L, null, null,
                                0, 0, null, 131063);
                        break;
                    }
                    case 2: {
                        // When token bytes follow, type 2 becomes an EthToken. The code is read as
                        // UTF-8 and compared, ignoring case, with each asset's contract, and the
                        // first match wins.
                        if (hasToken) {
                            byte tokenLength = idBytes[tokenLengthIndex];
                            int tokenStart = nameOffset + 12;
                            Charset charset = Charsets.UTF_8;
                            String tokenCode = new String(r0.n.g.g(idBytes, tokenStart, tokenLength + tokenStart), charset);
                            Asset tokenAsset = null;
                            for (Object candidate : assetList) {
                                if (StringsKt.equals(((Asset) candidate).contract, tokenCode, true)) {
                                    tokenAsset = (Asset) candidate;
                                    break;
                                }
                            }
                            if (tokenAsset != null) {
                                // The account number is the third path level with its hardened
                                // mark removed, so "1'/2'/5'/0/0" gives 5. A path with fewer than
                                // three levels throws IndexOutOfBoundsException, and a level that
                                // is not numeric throws NumberFormatException.
                                int account = Integer.parseInt(StringsKt.replace((String) StringsKt.split(path, new String[]{"/"},
                                        false, 0).get(2), "'", "", false));
                                wallet = new EthToken(tokenAsset.contract, account, tokenAsset.name, tokenAsset.shortName, null, "",
                                        null, null, null, 0, tokenAsset.decimals, 0, 0, 0L, 15312);
                                break;
                            }
                            // A token code with no matching asset yields no wallet, so the entry
                            // is dropped without failing the sync.
                            wallet = null;
                            break;
                        }
                        int account = Integer.parseInt(StringsKt.replace((String) StringsKt.split(path, new String[]{"/"}, false,
                                0).get(2), "'", "", false));
                        wallet = new EthWallet(null, null, null, false, null, null, 0, 0, 0, 0, 0L, null, null, "",
                                account, "", 8191);
                        break;
                    }
                    case 3: {
                        BchWallet.AddressType addressType = BchWallet.AddressType.P2PKH;
                        wallet = new BchWallet(null, null, null, null, null, 0, 0, 0, 0L, null, null, addressType, false,
                                6143);
                        break;
                    }
                    case 4: {
                        // Type 4 follows the same pattern as type 2: with token bytes it becomes
                        // an ElbeVik token matched by contract, otherwise an EosWallet, and both
                        // keep keyId as litEndBytes.
                        if (hasToken) {
                            byte tokenLength = idBytes[tokenLengthIndex];
                            int tokenStart = nameOffset + 12;
                            Charset charset = Charsets.UTF_8;
                            String tokenCode = new String(r0.n.g.g(idBytes, tokenStart, tokenLength + tokenStart), charset);
                            Asset tokenAsset = null;
                            for (Object candidate : assetList) {
                                if (StringsKt.equals(((Asset) candidate).contract, tokenCode, true)) {
                                    tokenAsset = (Asset) candidate;
                                    break;
                                }
                            }
                            if (tokenAsset != null) {
                                ElbeVik elbeVik = new ElbeVik("", tokenAsset.contract, null, tokenAsset.name,
                                        tokenAsset.shortName, null, null, null, 0, tokenAsset.decimals, 0, 0L, null, 7652);
                                wallet = elbeVik;
                                elbeVik.litEndBytes = keyId;
                                break;
                            }
                            wallet = null;
                            break;
                        }
                        EosWallet eosWallet = new EosWallet("", null, false, null, null, null, null, null, 0, 0,
                                0, 0L, null, 8190);
                        wallet = eosWallet;
                        eosWallet.litEndBytes = keyId;
                        break;
                    }
                    case 5: {
                        DogeWallet.AddressType addressType = DogeWallet.AddressType.P2PKH;
                        wallet = new DogeWallet(null, null, null, null, null, 0, 0, 0, 0L, null, null, addressType, false, 0,
                                0, 30719);
                        break;
                    }
                    case 6: {
                        BtcvWallet.AddressType addressType = BtcvWallet.AddressType.P2WPKH;
                        wallet = new BtcvWallet(null, null, null, addressType, false, null, null, 0, 0, 0, 0, 0L, null, null,
                                0, 0, null, 131063);
                        break;
                    }
                    case 7:
                        wallet = new BnbWallet(null, null, null, false, null, null, 0, 0, 0, 0, 0L, null, null, "",
                                null, 24575);
                        break;
                    case 8:
                        wallet = new TonWallet(null, null, null, false, null, null, 0, 0, 0, 0, 0L, null, null, "",
                                null, null, 0, 122879);
                        break;
                    default:
                        throw new IllegalStateException();
                }
            } else {
                wallet = new XdcWallet(null, null, null, false, null, null, 0, 0, 0, 0, 0L, null, null, "", 0, "", 8191);
            }
            if (wallet != null) {
                Asset asset = null;
                for (Object candidate : assetList) {
                    // Each wallet decides through matches which asset belongs to it, and the first
                    // matching asset in list order is used.
                    if (wallet.matches((Asset) candidate)) {
                        asset = (Asset) candidate;
                        break;
                    }
                }
                if (asset != null) {
                    wallet.setName(asset.name);
                    wallet.setShortName(asset.shortName);
                    String configDescription = coinConfig.description;
                    if (configDescription != null) {
                        description = configDescription;
                    }
                    wallet.setDescription(description);
                    // primaryOrder becomes the sort order and secondaryOrder the priority;
                    // WalletUpdater later copies both onto the stored wallet.
                    wallet.setSortOrder(coinConfig.primaryOrder);
                    wallet.setPriority(coinConfig.secondaryOrder);
                    result = wallet;
                }
            }
            if (result != null) {
                wallets.add(result);
            }
        }
        // Sorts with the listed comparators, each later one deciding only ties left by the earlier
        // ones. This sorted order is the order in which the update tasks run.
        Extensions.sortWith(wallets, Extensions.compareBy(TransactionTypeFilter.BY_PRIORITY, TransactionTypeFilter.BY_COIN_TYPE,
                TransactionTypeFilter.BY_NETWORK, TransactionTypeFilter.BY_ACCOUNT, TransactionTypeFilter.BY_ADDRESS_TYPE,
                TransactionTypeFilter.BY_TOKEN, TransactionTypeFilter.BY_SORT_ORDER, TransactionTypeFilter.BY_NAME));
        ArrayList tasks = new ArrayList<>();
        // Each task reads the first stored state for its wallet and lets WalletUpdater choose
        // between updating the stored wallet and inserting this one. Nothing runs yet, because the
        // Completables only start when the concat result is subscribed.
        for (Coin wallet : (ArrayList<Coin>) wallets) {
            Single single = this.useCases.observeWalletUseCase.observe(wallet).firstOrError();
            WalletUpdater updater = new WalletUpdater<>(wallet, this, tasks);
            io.reactivex.Completable task = single.flatMapCompletable(updater);
            tasks.add(task);
        }
        // Local wallets that are no longer in the config get removed
        for (Coin localWallet : (Iterable<Coin>) localWallets) {
            boolean missing = true;
            for (Object candidate : wallets) {
                // Only wallets that found an asset are in wallets. A config entry dropped for lack
                // of an asset therefore lets its stored counterpart be removed as well.
                if (((Coin) candidate).isSameAs(localWallet)) {
                    missing = false;
                    break;
                }
            }
            if (missing) {
                // Removal errors are turned into completion, so one failed removal does not stop
                // the tasks after it.
                io.reactivex.Completable removal = this.useCases.removeWalletUseCase.removeWallet(localWallet, false).onErrorComplete();
                tasks.add(removal);
            }
        }
        // concat subscribes to each task only after the previous one completes and stops at the
        // first task that errors. Update, insert and removal steps each swallow their own errors.
        return io.reactivex.Completable.concat(tasks);
    }
}
