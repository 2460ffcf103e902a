/*
 * Refreshes a Doge wallet with RxJava streams. It fetches address data for two key chains in
 * growing batches, trims long unused tails, stores the first unused indexes and further wallet
 * data, and refreshes the fiat rate. refreshWallet builds this work only for stale wallets; any
 * other wallet gets a success result after a one-second delay. fetchAddresses recurses batch by
 * batch, limitAddressGap and the nested AddressPair carry results to the helper classes in this
 * package, and failures end as a WalletFailure value rather than a stream error.
 */
package app.doge.history;

import app.bitflag.KeyChain;
import app.doge.wallet.repository.HistoryDataSource;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;
import app.analytics.AppExtensionsKt;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import app.wallet.result.ActionResult;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.collections.EmptyList;

public final class TransactionHistoryFetcher {
    /**
     * Gateway for address data, saved UTXOs, wallet indexes and the last sync time.
     */
    public final HistoryDataSource dogeGateway;
    public final WalletRepository priceGateway;
    /**
     * Supplies the in and out key chains for an address type.
     */
    public final TonWalletApi walletsRepository;

    static {
        BigInteger bigInteger = BigInteger.valueOf(6L);
        r0.s.c.j.d(bigInteger, "BigInteger.valueOf(6L)");
    }

    public TransactionHistoryFetcher(HistoryDataSource historyDataSource, WalletRepository walletRepository, TonWalletApi tonWalletApi) {
        r0.s.c.j.e(historyDataSource, "dogeGateway");
        r0.s.c.j.e(walletRepository, "priceGateway");
        r0.s.c.j.e(tonWalletApi, "walletsRepository");
        this.dogeGateway = historyDataSource;
        this.priceGateway = walletRepository;
        this.walletsRepository = tonWalletApi;
    }

    // Cuts the list off once 100 addresses in a row have no transactions
    public static final List<DogeAddress> limitAddressGap(TransactionHistoryFetcher fetcher, List<DogeAddress> list) {
        Objects.requireNonNull(fetcher);
        // Defaults to the whole list, which is returned whenever no run of 100 empty addresses
        // occurs, including for an empty list.
        int size = list.size();
        int size2 = list.size();
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i2 >= size2) {
                break;
            } else if (!list.get(i2).transactions.isEmpty()) {
                // A used address resets the run.
                i = 0;
            } else {
                i++;
                if (i >= 100) {
                    // Keeps every address before the run plus its first empty one: with addresses
                    // 0–4 used and empty ones from 5, the run reaches 100 at index 104, so size is
                    // 6 and indices 0–5 remain.
                    size = (i2 - 100) + 2;
                    break;
                }
            }
            i2++;
        }
        // subList returns a view backed by the input list.
        return list.subList(0, size);
    }

    // Keeps fetching further batches until 100 unused addresses in a row are found
    public final io.reactivex.Observable<List<DogeAddress>> fetchAddresses(KeyChain keyChain, int count, int start, DogeWallet.AddressType addressType) {
        HistoryDataSource historyDataSource = this.dogeGateway;
        ArrayList<String> arrayList = new ArrayList<>();
        // Covers indices start to start+count-1, but addresses are added only for address type
        // ordinal 0.
        int i3 = count + start;
        for (int i4 = start; i4 < i3; i4++) {
            if (addressType.ordinal() == 0) {
                arrayList.add(keyChain.getAddress(i4).toString());
            }
        }
        // The gateway returns this batch's address data, and concatMap then either stops or
        // fetches the next batch.
        io.reactivex.Observable p1 = historyDataSource.fetchUtxos(arrayList).toObservable().concatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o) {
                List list = (List) o;
                r0.s.c.j.e(list, "addresses");
                Objects.requireNonNull(TransactionHistoryFetcher.this);
                int size = list.size();
                boolean gapReached = false;
                int emptyCount = 0;
                // The run is counted within this batch only, so an empty run that crosses a batch
                // boundary restarts at zero.
                for (int i5 = 0; i5 < size; i5++) {
                    if (((DogeAddress) list.get(i5)).transactions.isEmpty()) {
                        if (++emptyCount >= 100) {
                            gapReached = true;
                            break;
                        }
                    } else {
                        emptyCount = 0;
                    }
                }
                io.reactivex.Observable p2;
                if (gapReached) {
                    // Stops the recursion; the list is emitted untrimmed, and trimming happens
                    // later in limitAddressGap.
                    p2 = io.reactivex.Observable.just(list);
                } else {
                    io.reactivex.Observable current = io.reactivex.Observable.just(list);
                    // Fetches the batch that starts right after this one and joins the two with
                    // this batch first, so the nested calls cover every batch up to the one
                    // containing the gap.
                    p2 = io.reactivex.Observable.zip(current, fetchAddresses(keyChain, count, start + count, addressType), AddressListMerger.INSTANCE);
                }
                return p2;
            }
        });
        r0.s.c.j.d(p1, "dogeGateway.fetchTransac\u2026          }\n            }");
        return p1;
    }

    /**
     * Resolves to WalletSuccess or WalletFailure; errors are meant to arrive as a failure value,
     * not as a stream error.
     */
    public final io.reactivex.Single<ActionResult> refreshWallet(DogeWallet dogeWallet, boolean skipAddresses) {
        io.reactivex.Single wVar;
        io.reactivex.Single wVar2;
        r0.s.c.j.e(dogeWallet, "dogeWallet");
        if (dogeWallet.isStale()) {
            // Runs when refreshWallet is called, not on subscription: an empty UTXO list is saved
            // for this address type before anything is fetched.
            this.dogeGateway.saveUtxos(EmptyList.INSTANCE, dogeWallet.getAddressType());
            ArrayList arrayList = new ArrayList();
            // A failed rate fetch fails this part, but save failures are ignored through
            // onErrorComplete.
            io.reactivex.Completable k = this.priceGateway.getFiatRate(dogeWallet.getShortName()).flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object o) {
                    WalletUsdPrice price = (WalletUsdPrice) o;
                    r0.s.c.j.e(price, "it");
                    return TransactionHistoryFetcher.this.priceGateway.saveFiatRate(price).onErrorComplete();
                }
            });
            r0.s.c.j.d(k, "priceGateway.fetchWallet\u2026e(it).onErrorComplete() }");
            arrayList.add(k);
            if (!skipAddresses) {
                DogeWallet.AddressType addressType = dogeWallet.getAddressType();
                // Both chains must exist; a missing one turns address sync into an
                // IllegalStateException that ends as a WalletFailure.
                KeyChain inChain = this.walletsRepository.getTokenDetails(addressType);
                if (inChain != null) {
                    KeyChain outChain = this.walletsRepository.getTokenBalance(addressType);
                    if (outChain != null) {
                        // Each chain is scanned from index 0 in batches of 200, and firstOrError
                        // takes the first emitted list, which already spans all fetched batches.
                        io.reactivex.Single<List<DogeAddress>> inAddresses = fetchAddresses(inChain, 200, 0, addressType).firstOrError();
                        r0.s.c.j.d(inAddresses, "fetchAddressesForChain(i\u2026dressType).firstOrError()");
                        io.reactivex.Single<List<DogeAddress>> outAddresses = fetchAddresses(outChain, 200, 0, addressType).firstOrError();
                        r0.s.c.j.d(outAddresses, "fetchAddressesForChain(o\u2026dressType).firstOrError()");
                        // AddressPairCombiner trims both lists at the 100-address gap before
                        // pairing them.
                        wVar2 = AppExtensionsKt.saveZip(inAddresses, outAddresses, new AddressPairCombiner<>(this));
                    } else {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        wVar2 = io.reactivex.Single.error(illegalStateException);
                    }
                } else {
                    IllegalStateException illegalStateException2 = new IllegalStateException();
                    wVar2 = io.reactivex.Single.error(illegalStateException2);
                }
                // The stages run in order, starting with storing the first unused indexes; a
                // failure in any stage fails this completable.
                io.reactivex.Completable k2 = wVar2.flatMap(new WalletIndexUpdater<>(this, dogeWallet)).map(new WalletInfoLoader<>(this, dogeWallet)).flatMap(new FeeUpdater<>(this)).flatMapCompletable(new WalletTxPreparer<>(this, dogeWallet));
                r0.s.c.j.d(k2, "getAllAddresses(dogeWall\u2026Complete())\n            }");
                arrayList.add(k2);
            }
            // mergeDelayError runs the rate and address parts together and reports errors only
            // after both end, with several errors arriving as a CompositeException; the sync time
            // is written only when all parts succeed, and its own failure is ignored.
            io.reactivex.Completable completable = io.reactivex.Completable.mergeDelayError(arrayList).andThen(this.dogeGateway.updateLastSyncTime(System.currentTimeMillis(), dogeWallet.getAddressType()).onErrorComplete());
            // WalletErrorMapper turns any error into a successful WalletFailure result.
            wVar = completable.toSingleDefault(new ActionResult.WalletSuccess(dogeWallet, null)).onErrorResumeNext(new WalletErrorMapper<>(dogeWallet));
            r0.s.c.j.d(wVar, "Completable.mergeDelayEr\u2026error))\n                }");
        } else {
            // Wallets that are not stale skip all fetching and succeed after a one-second timer.
            wVar = io.reactivex.Single.timer(1000L, TimeUnit.MILLISECONDS).flatMap(new WalletTimerMapper<>(dogeWallet));
            r0.s.c.j.d(wVar, "Single.timer(1000L, Time\u2026letSuccess(dogeWallet)) }");
        }
        return wVar;
    }

    /**
     * Pairs the in-chain and out-chain address lists, in first.
     */
    public static final class AddressPair {
        public final List<DogeAddress> inAddresses;
        public final List<DogeAddress> outAddresses;

        public AddressPair(List<DogeAddress> inAddresses, List<DogeAddress> list) {
            r0.s.c.j.e(inAddresses, "inAddresses");
            r0.s.c.j.e(list, "outAddresses");
            this.inAddresses = inAddresses;
            this.outAddresses = list;
        }
    }

    /**
     * Groups the address pair, transactions, block height and balance; blockHeight is the only
     * field that can be reassigned.
     */
    public static final class WalletSnapshot {
        public final TransactionHistoryFetcher.AddressPair addresses;
        public BigInteger blockHeight;
        public final BigInteger balance;
        public final List<DogeAddress.Transaction> transactions;

        public WalletSnapshot(TransactionHistoryFetcher.AddressPair addressPair, List<DogeAddress.Transaction> list, BigInteger bigInteger, BigInteger bigInteger2) {
            r0.s.c.j.e(addressPair, "addresses");
            r0.s.c.j.e(list, "transactions");
            r0.s.c.j.e(bigInteger, "blockHeight");
            r0.s.c.j.e(bigInteger2, "balance");
            this.addresses = addressPair;
            this.transactions = list;
            this.blockHeight = bigInteger;
            this.balance = bigInteger2;
        }
    }
}
