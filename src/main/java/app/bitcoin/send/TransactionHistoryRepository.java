/*
 * Loads address histories for BTC key chains and runs a wallet sync. fetchAddresses derives a page
 * of addresses, asks the wallet service for their transactions, and keeps requesting later pages
 * until a page holds 100 consecutive addresses with no transactions; the pages are joined in
 * order. syncWallet fetches both chains this way, trims each list, and runs this together with the
 * price update through mergeDelayError. The three injected services sit in final fields that this
 * package's mappers also read.
 */
package app.bitcoin.send;

import app.bitflag.KeyChain;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;
import app.analytics.AppExtensionsKt;
import app.wallet.address.segwit.SegwitAddress;
import app.wallet.btc.repository.WalletService;
import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import com.dordeza.android.core.crypto.ECKey;
import network.MainNet;
import script.Opcodes;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.common.base.Preconditions;

public final class TransactionHistoryRepository {
    static {
        r0.s.c.j.d(BigInteger.valueOf(6L), "BigInteger.valueOf(6L)");
    }

    public final WalletService bitcoinGateway;
    public final WalletRepository priceGateway;
    public final TonWalletApi walletsRepository;

    public TransactionHistoryRepository(WalletService bitcoinGateway,
                                        WalletRepository priceGateway,
                                        TonWalletApi walletsRepository) {
        r0.s.c.j.e(bitcoinGateway, "bitcoinGateway");
        r0.s.c.j.e(priceGateway, "priceGateway");
        r0.s.c.j.e(walletsRepository, "walletsRepository");
        this.bitcoinGateway = bitcoinGateway;
        this.priceGateway = priceGateway;
        this.walletsRepository = walletsRepository;
    }

    // Cuts the list after a run of 100 addresses without transactions
    public static final List trimUnusedAddresses(TransactionHistoryRepository instance, List addresses) {
        // The instance is used only for this null check; the result depends on the list alone.
        Objects.requireNonNull(instance);
        // With no run of 100 empty addresses the whole list is returned; subList is a view that
        // shares storage with the input list.
        int index = addresses.size();
        int size = addresses.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (((BtcAddress) addresses.get(i)).transactions.isEmpty()) {
                if (++count >= 100) {
                    // The run began at i - 99, so the cut keeps the run's first empty address. For
                    // example, 100 empty addresses at indices 0 to 99 reach the limit at i = 99
                    // and keep only index 0.
                    index = i - 100 + 2;
                    break;
                }
            } else {
                count = 0;
            }
        }
        return addresses.subList(0, index);
    }

    /**
     * Emits the addresses for indices offset to offset + count - 1 together with any later pages,
     * calling itself with the offset advanced by count. An address type whose ordinal is neither 0
     * nor 1 adds nothing to the request list.
     */
    public final io.reactivex.Observable<List<BtcAddress>> fetchAddresses(
            final KeyChain chain,
            final int count,
            final int offset,
            final BtcWallet.AddressType type) {
        WalletService gateway = bitcoinGateway;
        ArrayList<String> list = new ArrayList<>();
        int limit = count + offset;
        for (int i = offset; i < limit; i++) {
            // Ordinal 0 uses the chain's own address text; ordinal 1 builds a Bech32 SegWit
            // address from the key's hash.
            if (type.ordinal() == 0) {
                list.add(chain.getAddress(i).toString());
            } else if (type.ordinal() == 1) {
                MainNet mainNet = MainNet.INSTANCE;
                ECKey key = chain.getKeyAt(i);
                r0.s.c.j.f(mainNet, "params");
                r0.s.c.j.f(key, "key");
                // Fails with IllegalArgumentException when key.h() is false.
                Preconditions.checkArgument(key.h(), "only compressed keys allowed");
                byte[] hash = key.f();
                r0.s.c.j.f(mainNet, "params");
                r0.s.c.j.f(hash, "hash");
                // Regroups 8-bit values into padded 5-bit values for Bech32; a 20-byte input (160
                // bits) becomes 32 values.
                byte[] converted = AppExtensionsKt.convertBits(hash, 0, hash.length, 8, 5, true);
                byte[] program = new byte[converted.length + 1];
                Opcodes opcodes = Opcodes.INSTANCE;
                Preconditions.checkArgument(true, "encodeToOpN called for " + 0 + " which we cannot encode in an opcode.");
                // Byte 0 of the program is witness version 0, and the converted hash follows it.
                program[0] = (byte) 0;
                System.arraycopy(converted, 0, program, 1, converted.length);
                list.add(new SegwitAddress(mainNet, program).encodeBech32());
            }
        }
        // concatMap handles pages in order, so the request for the next page starts only after the
        // page before it has arrived.
        io.reactivex.Observable result = gateway.getTransactionsByAddresses(list).toObservable().concatMap(
                new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o) {
                        List addresses = (List) o;
                        r0.s.c.j.e(addresses, "addresses");
                        Objects.requireNonNull(TransactionHistoryRepository.this);
                        int index = 0;
                        int emptyCount = 0;
                        int size = addresses.size();
                        // The empty counter starts over on each page, so empty addresses at the
                        // end of one page and the start of the next are not counted together.
                        for (int i = 0; i < size; i++) {
                            if (((BtcAddress) addresses.get(i)).transactions.isEmpty()) {
                                emptyCount++;
                                if (emptyCount >= 100) {
                                    index = 1;
                                    break;
                                }
                            } else {
                                emptyCount = 0;
                            }
                        }

                        // A run of 100 empty addresses ends the paging and emits this page
                        // unchanged. Otherwise the next page is fetched and AddressListMerger
                        // appends it; with count 100 and offset 0, that next request covers
                        // indices 100 to 199.
                        if (index != 0) {
                            return io.reactivex.Observable.just(addresses);
                        }
                        return io.reactivex.Observable.zip(
                                io.reactivex.Observable.just(addresses),
                                fetchAddresses(
                                        chain,
                                        count,
                                        count + offset,
                                        type),
                                AddressListMerger.INSTANCE);
                    }
                }
        );
        r0.s.c.j.d(result, "bitcoinGateway.fetchTran\u2026          }\n            }");
        return result;
    }

    /**
     * Refreshes one BTC wallet, as the other coins' syncs do (no file held it; its steps are this
     * package's mappers): the fiat price, and unless skipAddressesSync, both chains' addresses with
     * their first unused indexes, the unspent outputs and history at the block height, and the
     * balance; then the last sync time. A wallet synced within 10 s succeeds after a 1000 ms wait.
     */
    public final io.reactivex.Single<app.wallet.result.ActionResult> syncWallet(final BtcWallet wallet, boolean skipAddressesSync) {
        // On the timer path every network task is skipped, including the last-sync-time update.
        if (!wallet.isStale()) {
            return io.reactivex.Single.timer(1000L, java.util.concurrent.TimeUnit.MILLISECONDS).flatMap(new TickMapper<>(wallet));
        }
        // Each task is a Completable; mergeDelayError below starts them all together.
        List<io.reactivex.Completable> tasks = new ArrayList<>();
        tasks.add(priceGateway.getFiatRate(wallet.getShortName()).flatMapCompletable(new FiatPriceMapper<>(this)));
        if (!skipAddressesSync) {
            BtcWallet.AddressType type = wallet.getAddressType();
            // Both chains come from the wallets API for the wallet's address type. If either is
            // null, the address task fails with IllegalStateException, which becomes a
            // WalletFailure, while the price task still runs.
            KeyChain in = walletsRepository.getBalanceByToken(type);
            KeyChain out = walletsRepository.getTransferFee(type);
            // Each chain is fetched from index 0 in pages of 100, and only the first emission is
            // taken; saveZip joins the two results through AddressPairCombiner.
            io.reactivex.Single<AddressPair> pair = in == null || out == null ? io.reactivex.Single.error(new IllegalStateException())
                    : AppExtensionsKt.saveZip(fetchAddresses(in, 100, 0, type).firstOrError(), fetchAddresses(out, 100, 0, type).firstOrError(),
                            new AddressPairCombiner<List<BtcAddress>, List<BtcAddress>, AddressPair>(this));
            // The pair passes through WalletSetupMapper, is then combined with getTotalBalance's
            // result by UtxoMapper, and ends in SendInfoMapper, in that order.
            tasks.add(pair.flatMap(new WalletSetupMapper<>(this, wallet))
                    .flatMap(addresses -> bitcoinGateway.getTotalBalance().map(height -> new UtxoMapper<>(this, wallet).apply(addresses, height)))
                    .flatMapCompletable(new SendInfoMapper<>(this, wallet)));
        }
        // mergeDelayError waits for every task before it reports an error. The last-sync-time
        // update runs only if all tasks succeed, its own failure is ignored, and any earlier error
        // becomes a WalletFailure through ErrorMapper.
        return io.reactivex.Completable.mergeDelayError(tasks)
                .andThen(bitcoinGateway.updateLastSyncTime(System.currentTimeMillis(), wallet.getAddressType()).onErrorComplete())
                .toSingleDefault((app.wallet.result.ActionResult) new app.wallet.result.ActionResult.WalletSuccess(wallet, null))
                .onErrorResumeNext(new ErrorMapper<>(wallet));
    }

    /**
     * Holds the trimmed address lists of the two chains: inAddresses from the first chain and
     * outAddresses from the second.
     */
    public static final class AddressPair {
        public final List<BtcAddress> inAddresses;
        public final List<BtcAddress> outAddresses;

        public AddressPair(List<BtcAddress> inAddresses, List<BtcAddress> outAddresses) {
            r0.s.c.j.e(inAddresses, "inAddresses");
            r0.s.c.j.e(outAddresses, "outAddresses");
            this.inAddresses = inAddresses;
            this.outAddresses = outAddresses;
        }
    }

    /**
     * Groups an address pair with its transactions, block height and balance in final fields.
     */
    public static final class WalletHistory {
        public final AddressPair addresses;
        public final List<BtcAddress.Transaction> transactions;
        public final BigInteger blockHeight;
        public final BigInteger balance;

        public WalletHistory(AddressPair addresses, List<BtcAddress.Transaction> transactions, BigInteger blockHeight, BigInteger balance) {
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
