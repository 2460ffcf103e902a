/*
 * Refreshes one wallet's cached state. For a stale wallet it re-fetches and saves the fiat rate.
 * Unless told to skip this, it also derives addresses for two key chains, looks them up, resets
 * stored indexes and zips the result with the total balance. A wallet that is not stale just
 * reports success after a delay. Errors from the stale branch reach the caller as a WalletFailure
 * value through SyncErrorMapper. The stage classes in this package reach the gateways through this
 * service's public fields.
 */
package app.brilenor.tx.build;

import app.bitflag.KeyChain;
import app.price.repository.WalletRepository;
import app.royale.network.RoyaleNetwork;
import script.Opcodes;
import app.ton.api.TonWalletApi;
import app.util.Extensions;
import app.wallet.address.segwit.SegwitAddress;
import app.wallet.btcv.data.WalletDataSource;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model3.AddressSummary;
import app.wallet.model3.BtcvWallet;
import app.wallet.result.ActionResult;
import com.dordeza.android.core.crypto.ECKey;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import com.google.common.base.Preconditions;
import kotlin.collections.EmptyList;

public final class BtcvWalletSyncService {
    public final WalletDataSource bitcoinVaultGateway;
    public final WalletRepository priceGateway;
    public final TonWalletApi walletsRepository;

    public BtcvWalletSyncService(WalletDataSource bitcoinVaultGateway, WalletRepository priceGateway, TonWalletApi walletsRepository) {
        r0.s.c.j.e(bitcoinVaultGateway, "bitcoinVaultGateway");
        r0.s.c.j.e(priceGateway, "priceGateway");
        r0.s.c.j.e(walletsRepository, "walletsRepository");
        this.bitcoinVaultGateway = bitcoinVaultGateway;
        this.priceGateway = priceGateway;
        this.walletsRepository = walletsRepository;
    }

    /**
     * Derives addresses from keyChain and queries them through fetchAddressInfo. The loop covers
     * index 0 only, and only the address type whose ordinal is 0 adds an address; for any other
     * type an empty list is queried.
     */
    public final Maybe<List<AddressSummary>> fetchAddressesForChain(KeyChain keyChain, BtcvWallet.AddressType addressType) {
        WalletDataSource walletDataSource = this.bitcoinVaultGateway;
        ArrayList<String> addresses = new ArrayList<>();
        for (int index = 0; index < 1; index++) {
            if (addressType.ordinal() == 0) {
                RoyaleNetwork royaleNetwork = RoyaleNetwork.instance;
                ECKey key = keyChain.getKey(index);
                r0.s.c.j.f(royaleNetwork, "params");
                r0.s.c.j.f(key, "key");
                // Guava throws IllegalArgumentException for an uncompressed key. This happens
                // synchronously during the call, not as a Maybe error, so syncWallet's caller sees
                // it directly.
                Preconditions.checkArgument(key.isCompressed(), "only compressed keys allowed");
                byte[] hash = key.getPubKeyHash();
                r0.s.c.j.f(royaleNetwork, "params");
                r0.s.c.j.f(hash, "hash");
                // Regroups the hash bits with group widths 8 and 5 and padding on. For a 20-byte
                // hash, 160 bits fill exactly 32 groups, so program below holds 33 bytes.
                byte[] data = Extensions.convertBits(hash, 0, hash.length, 8, 5, true);
                // witness version byte followed by the 5-bit program
                byte[] program = new byte[data.length + 1];
                Opcodes opcodes = Opcodes.INSTANCE;
                Preconditions.checkArgument(true, "encodeToOpN called for " + 0 + " which we cannot encode in an opcode.");
                // Witness version 0 takes the first byte, ahead of the copied data.
                program[0] = (byte) 0;
                System.arraycopy(data, 0, program, 1, data.length);
                addresses.add(new SegwitAddress(royaleNetwork, program).encodeBech32());
            }
        }
        // syncWallet later turns this Maybe into a Single, where an empty Maybe becomes a
        // NoSuchElementException error.
        Maybe<List<AddressSummary>> t = walletDataSource.fetchAddressInfo(addresses).toMaybe();
        r0.s.c.j.d(t, "bitcoinVaultGateway.fetc\u2026          .toObservable()");
        return t;
    }

    /**
     * skipAddressesSync limits a stale sync to the price update. The key-chain lookups and address
     * derivation run during the syncWallet call itself, before anything subscribes.
     */
    public final Single<ActionResult> syncWallet(BtcvWallet btcvWallet, boolean skipAddressesSync) {
        r0.s.c.j.e(btcvWallet, "btcvWallet");
        Single result;
        if (btcvWallet.isStale()) {
            // Saves an empty transaction list for the wallet's address type, whether or not
            // addresses are synced afterwards.
            bitcoinVaultGateway.saveTransactions(EmptyList.INSTANCE, btcvWallet.getAddressType());
            ArrayList syncTasks = new ArrayList<>();
            Completable updatePrice = priceGateway.getFiatRate(btcvWallet.getShortName()).flatMapCompletable(new Function() {
                @Override
                public Object apply(Object o) {
                    WalletUsdPrice price = (WalletUsdPrice) o;
                    r0.s.c.j.e(price, "it");
                    // A failed save becomes completion, so it cannot fail the price task; a failed
                    // getFiatRate still does.
                    return BtcvWalletSyncService.this.priceGateway.saveFiatRate(price).onErrorComplete();
                }
            });
            r0.s.c.j.d(updatePrice, "priceGateway.fetchWallet\u2026e(it).onErrorComplete() }");
            syncTasks.add(updatePrice);
            if (!skipAddressesSync) {
                BtcvWallet.AddressType addressType = btcvWallet.getAddressType();
                KeyChain inputChain = walletsRepository.getHistoryPage(addressType);
                Single zippedAddresses;
                // Both key chains must be present. A missing one becomes an IllegalStateException
                // error, which SyncErrorMapper later reports as a WalletFailure.
                if (inputChain != null) {
                    KeyChain outputChain = walletsRepository.getTransactionList(addressType);
                    if (outputChain != null) {
                        Single<List<AddressSummary>> inAddresses = fetchAddressesForChain(inputChain, addressType).toSingle();
                        r0.s.c.j.d(inAddresses, "fetchAddressesForChain(i\u2026dressType).firstOrError()");
                        Single<List<AddressSummary>> outAddresses = fetchAddressesForChain(outputChain, addressType).toSingle();
                        r0.s.c.j.d(outAddresses, "fetchAddressesForChain(o\u2026dressType).firstOrError()");
                        // The input-chain list becomes AddressPair.inAddresses and the
                        // output-chain list becomes outAddresses.
                        zippedAddresses = Extensions.zip(inAddresses, outAddresses, AddressPairCombiner.INSTANCE);
                    } else {
                        IllegalStateException error = new IllegalStateException();
                        zippedAddresses = Single.error(error);
                    }
                } else {
                    IllegalStateException error = new IllegalStateException();
                    zippedAddresses = Single.error(error);
                }
                // Resets the stored indexes to 0 before the same pair travels on.
                Single g = zippedAddresses.flatMap(new SetAddressIndexMapper<>(this, btcvWallet));
                r0.s.c.j.d(g, "getAllAddresses(btcvWall\u2026 { it }\n                }");
                // The address pair is zipped with the gateway's total balance through
                // KeyedUtxoBuilder, and BtcvSendInfoMapper turns the combined value into this
                // task's Completable.
                Completable zipWithBalances = Extensions.zip(g, bitcoinVaultGateway.getTotalBalance(), new KeyedUtxoBuilder<>(this, btcvWallet)).flatMapCompletable(new BtcvSendInfoMapper<>(this, btcvWallet));
                r0.s.c.j.d(zipWithBalances, "saveZip(\n            get\u2026Complete())\n            }");
                syncTasks.add(zipWithBalances);
            }
            // mergeDelayError subscribes to every task and signals an error only after all of them
            // end; several errors arrive as a CompositeException. The last-sync time is written
            // only after all tasks succeed, and a failure to write it is ignored.
            Completable allPricesAndBalances = Completable.mergeDelayError(syncTasks).andThen(bitcoinVaultGateway.updateLastSyncTime(System.currentTimeMillis(), btcvWallet.getAddressType()).onErrorComplete());
            // Completion becomes WalletSuccess, and any error becomes a successful WalletFailure,
            // so this Single does not end in error.
            result = allPricesAndBalances.toSingleDefault(new ActionResult.WalletSuccess(btcvWallet, null)).onErrorResumeNext(new SyncErrorMapper<>(btcvWallet));
            r0.s.c.j.d(result, "Completable.mergeDelayEr\u2026error))\n                }");
        } else {
            // A wallet that is not stale skips all network work and reports success after one
            // second.
            result = Single.timer(1000L, TimeUnit.MILLISECONDS).flatMap(new SyncDelayMapper<>(btcvWallet));
            r0.s.c.j.d(result, "Single.timer(1000L, Time\u2026letSuccess(btcvWallet)) }");
        }
        return result;
    }

    /**
     * Address summaries for the two key chains of one address type, in the form
     * AddressPairCombiner builds them.
     */
    public static final class AddressPair {
        public final List<AddressSummary> inAddresses;
        public final List<AddressSummary> outAddresses;

        public AddressPair(List<AddressSummary> inAddresses, List<AddressSummary> outAddresses) {
            r0.s.c.j.e(inAddresses, "inAddresses");
            r0.s.c.j.e(outAddresses, "outAddresses");
            this.inAddresses = inAddresses;
            this.outAddresses = outAddresses;
        }
    }

    /**
     * Bundles an address pair with a transaction list, block height and balance; every constructor
     * argument is checked.
     */
    public static final class WalletSnapshot {
        public final AddressPair addresses;
        public final List<AddressSummary.Transaction> transactions;
        public final BigInteger blockHeight;
        public final BigInteger balance;

        public WalletSnapshot(AddressPair addresses, List<AddressSummary.Transaction> transactions, BigInteger blockHeight, BigInteger balance) {
            r0.s.c.j.e(addresses, "addresses");
            r0.s.c.j.e(transactions, "transactions");
            r0.s.c.j.e(blockHeight, "blockHeight");
            r0.s.c.j.e(balance, "balance");
            this.addresses = addresses;
            this.transactions = transactions;
            this.blockHeight = blockHeight;
            this.balance = balance;
        }
    }
}
