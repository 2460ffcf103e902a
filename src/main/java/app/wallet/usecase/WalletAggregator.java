/*
 * Finds the wallet of any supported chain whose key matches a given string. loadWallets takes the
 * first emission of nine wallet and token streams and zips them into WalletsByKeyZipper, which
 * filters each source by key in a fixed order and wraps the resulting list. Only when that
 * Optional has no value does it read the BNB, TON and XDC streams and merge them with
 * ChainWalletMerger under the same key. Both stages produce an Optional of Coin, so callers see
 * one shape either way.
 */
package app.wallet.usecase;

import app.bch.wallet.repository.TransactionRepository;
import app.bnb.send.BnbWalletStream;
import app.brilenor.tx.build.BitcoinVaultHolder;
import app.doge.history.GetDogeWalletUseCase;
import app.eos.wallet.usecase.GetEosWalletsUseCase;
import app.inactivewallet.GetInactiveWalletsUseCase;
import app.ton.transfer.WalletsObserver;
import app.transfer.validation.XdcWalletStreamProvider;
import app.wallet.btc.repository.WalletService;
import app.wallet.eth.EthWalletsLoader;
import app.wallet.eth.token.TokenGatewayBridge;
import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.InactiveWallet;
import elbevik.transfer.ElbeVikHolderB;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds twelve wallet sources set once in the constructor; nine feed the first zip in loadWallets,
 * and the BNB, TON and XDC sources are read only in the fallback.
 */
public final class WalletAggregator {
    public final WalletService bitcoinGateway;
    public final EthWalletsLoader getEthWalletsUseCase;
    public final TokenGatewayBridge getEthTokensUseCase;
    public final GetEosWalletsUseCase getEosWalletsUseCase;
    public final ElbeVikHolderB getEosTokensUseCase;
    public final TransactionRepository bchGateway;
    public final GetInactiveWalletsUseCase getInactiveWalletsUseCase;
    public final GetDogeWalletUseCase getDogeWalletUseCase;
    public final BitcoinVaultHolder getBtcvWalletsUseCase;
    public final BnbWalletStream getBnbWalletUseCase;
    public final WalletsObserver getTonWalletUseCase;
    public final XdcWalletStreamProvider getXdcWalletUseCase;

    /* Keeps only the wallets whose key matches and wraps the first of them. */
    public static final class WalletsByKeyZipper<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> implements io.reactivex.functions.Function9 {
        /**
         * The key each wallet is compared against through r0.s.c.j.a; it is the string passed to
         * loadWallets.
         */
        public final String key;

        public WalletsByKeyZipper(String str) {
            this.key = str;
        }

        /**
         * The nine parameters arrive in the order of the Singles given to zipArray: BTC list, ETH
         * list, ETH token list, EOS list, ElbeVik list, BCH Optional, inactive list, DOGE
         * Optional, BTCV list. Changing either order without the other makes the casts or the
         * typed loops below throw ClassCastException.
         */
        @Override // io.reactivex.functions.Function9
        public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
            Iterable<BtcWallet> iterable = (List) obj;
            Iterable<EthWallet> iterable2 = (List) obj2;
            Iterable<EthToken> iterable3 = (List) obj3;
            Iterable<EosWallet> iterable4 = (List) obj4;
            Iterable<ElbeVik> iterable5 = (List) obj5;
            Optional optional = (Optional) obj6;
            Iterable<InactiveWallet> iterable6 = (List) obj7;
            Optional optional2 = (Optional) obj8;
            Iterable<BtcvWallet> iterable7 = (List) obj9;
            r0.s.c.j.e(iterable, "btcWallets");
            r0.s.c.j.e(iterable2, "ethWallets");
            r0.s.c.j.e(iterable3, "ethTokens");
            r0.s.c.j.e(iterable4, "eosWallets");
            r0.s.c.j.e(iterable5, "eosTokens");
            r0.s.c.j.e(optional, "bchWallet");
            r0.s.c.j.e(iterable6, "inactive");
            r0.s.c.j.e(optional2, "dogeWallet");
            r0.s.c.j.e(iterable7, "btcvWallets");
            // This is the result list; wallets are appended source by source as BTC, BTCV, ETH,
            // BCH, ETH tokens, EOS, ElbeVik, inactive, DOGE, which fixes their positions in the
            // list passed to r0.n.g.k.
            ArrayList arrayList = new ArrayList();
            // Each list source is filtered into its own temporary list and then appended with
            // addAll, so an empty source, or one with no matches, adds nothing.
            ArrayList arrayList2 = new ArrayList();
            for (BtcWallet btcWallet : iterable) {
                if (r0.s.c.j.a(btcWallet.getKey(), this.key)) {
                    arrayList2.add(btcWallet);
                }
            }
            arrayList.addAll(arrayList2);
            ArrayList arrayList3 = new ArrayList();
            for (BtcvWallet btcvWallet : iterable7) {
                if (r0.s.c.j.a(btcvWallet.getKey(), this.key)) {
                    arrayList3.add(btcvWallet);
                }
            }
            arrayList.addAll(arrayList3);
            ArrayList arrayList4 = new ArrayList();
            for (EthWallet ethWallet : iterable2) {
                if (r0.s.c.j.a(ethWallet.getKey(), this.key)) {
                    arrayList4.add(ethWallet);
                }
            }
            arrayList.addAll(arrayList4);
            // BCH and DOGE arrive as Optionals holding at most one wallet; a null value means
            // there is none, and it is skipped before its key is read.
            BchWallet bchWallet = (BchWallet) optional.value;
            if (bchWallet != null && r0.s.c.j.a(bchWallet.getKey(), this.key)) {
                arrayList.add(bchWallet);
            }
            ArrayList arrayList5 = new ArrayList();
            for (EthToken ethToken : iterable3) {
                if (r0.s.c.j.a(ethToken.getKey(), this.key)) {
                    arrayList5.add(ethToken);
                }
            }
            arrayList.addAll(arrayList5);
            ArrayList arrayList6 = new ArrayList();
            for (EosWallet eosWallet : iterable4) {
                if (r0.s.c.j.a(eosWallet.getKey(), this.key)) {
                    arrayList6.add(eosWallet);
                }
            }
            arrayList.addAll(arrayList6);
            ArrayList arrayList7 = new ArrayList();
            for (ElbeVik elbeVik : iterable5) {
                if (r0.s.c.j.a(elbeVik.getKey(), this.key)) {
                    arrayList7.add(elbeVik);
                }
            }
            arrayList.addAll(arrayList7);
            ArrayList arrayList8 = new ArrayList();
            // The test reads only this.key and never the wallet, so when the key is "inactive_eos"
            // every inactive wallet is added, and otherwise none is.
            for (InactiveWallet inactiveWallet : iterable6) {
                // every inactive wallet shares the same key
                if (r0.s.c.j.a("inactive_eos", this.key)) {
                    arrayList8.add(inactiveWallet);
                }
            }
            arrayList.addAll(arrayList8);
            DogeWallet dogeWallet = (DogeWallet) optional2.value;
            if (dogeWallet != null && r0.s.c.j.a(dogeWallet.getKey(), this.key)) {
                arrayList.add(dogeWallet);
            }
            // An Optional is returned even when the list is empty; loadWallets tests its value to
            // decide whether to run the fallback.
            return new Optional<>(r0.n.g.k(arrayList));
        }
    }

    /**
     * Takes the twelve sources in the same order as the fields and passes each one, with its field
     * name, to r0.s.c.j.e before storing it.
     */
    public WalletAggregator(WalletService walletService, EthWalletsLoader ethWalletsLoader, TokenGatewayBridge tokenGatewayBridge, GetEosWalletsUseCase getEosWalletsUseCase, ElbeVikHolderB elbeVikHolderB, TransactionRepository transactionRepository, GetInactiveWalletsUseCase getInactiveWalletsUseCase, GetDogeWalletUseCase getDogeWalletUseCase, BitcoinVaultHolder bitcoinVaultHolder, BnbWalletStream bnbWalletStream, WalletsObserver walletsObserver, XdcWalletStreamProvider xdcWalletStreamProvider) {
        r0.s.c.j.e(walletService, "bitcoinGateway");
        r0.s.c.j.e(ethWalletsLoader, "getEthWalletsUseCase");
        r0.s.c.j.e(tokenGatewayBridge, "getEthTokensUseCase");
        r0.s.c.j.e(getEosWalletsUseCase, "getEosWalletsUseCase");
        r0.s.c.j.e(elbeVikHolderB, "getEosTokensUseCase");
        r0.s.c.j.e(transactionRepository, "bchGateway");
        r0.s.c.j.e(getInactiveWalletsUseCase, "getInactiveWalletsUseCase");
        r0.s.c.j.e(getDogeWalletUseCase, "getDogeWalletUseCase");
        r0.s.c.j.e(bitcoinVaultHolder, "getBtcvWalletsUseCase");
        r0.s.c.j.e(bnbWalletStream, "getBnbWalletUseCase");
        r0.s.c.j.e(walletsObserver, "getTonWalletUseCase");
        r0.s.c.j.e(xdcWalletStreamProvider, "getXdcWalletUseCase");
        this.bitcoinGateway = walletService;
        this.getEthWalletsUseCase = ethWalletsLoader;
        this.getEthTokensUseCase = tokenGatewayBridge;
        this.getEosWalletsUseCase = getEosWalletsUseCase;
        this.getEosTokensUseCase = elbeVikHolderB;
        this.bchGateway = transactionRepository;
        this.getInactiveWalletsUseCase = getInactiveWalletsUseCase;
        this.getDogeWalletUseCase = getDogeWalletUseCase;
        this.getBtcvWalletsUseCase = bitcoinVaultHolder;
        this.getBnbWalletUseCase = bnbWalletStream;
        this.getTonWalletUseCase = walletsObserver;
        this.getXdcWalletUseCase = xdcWalletStreamProvider;
    }

    /**
     * Resolves the Coin for key str in two stages: first the nine-source zip, then the BNB, TON
     * and XDC fallback, which runs only when the first stage finds nothing. The Single fails if
     * any subscribed source errors or completes without emitting.
     */
    public final io.reactivex.Single<Optional<Coin>> loadWallets(String str) {
        String str2 = str;
        // firstOrError turns each ongoing stream into a Single of its first emission, so the
        // lookup works on a snapshot and fails with NoSuchElementException if a stream completes
        // empty.
        io.reactivex.Single<List<BtcWallet>> n = this.bitcoinGateway.observeAllWallets().firstOrError();
        io.reactivex.Single<List<EthWallet>> n2 = this.getEthWalletsUseCase.fetchWallets().firstOrError();
        // The token, ElbeVik and BTCV streams are reached through a gateway field inside their
        // holder rather than through a method of the holder.
        io.reactivex.Single<List<EthToken>> n3 = this.getEthTokensUseCase.ethereumTokenGateway.observeTransactions().firstOrError();
        io.reactivex.Single<List<EosWallet>> n4 = this.getEosWalletsUseCase.getWallets().firstOrError();
        io.reactivex.Single<List<ElbeVik>> n5 = this.getEosTokensUseCase.elbeVikGateway.observeTokenDetails().firstOrError();
        io.reactivex.Single<Optional<BchWallet>> n6 = this.bchGateway.observeUnspentOutputs().firstOrError();
        io.reactivex.Single<List<InactiveWallet>> n7 = this.getInactiveWalletsUseCase.getInactiveWallets().firstOrError();
        io.reactivex.Single<Optional<DogeWallet>> n8 = this.getDogeWalletUseCase.getWallet().firstOrError();
        io.reactivex.Single<List<BtcvWallet>> n9 = this.getBtcvWalletsUseCase.bitcoinVaultGateway.observeAccounts().firstOrError();
        WalletsByKeyZipper zipper = new WalletsByKeyZipper(str2);
        // zipArray subscribes to all nine Singles and calls the zipper once each has emitted, and
        // an error in any of them fails the whole zip. Functions.toFunction adapts the
        // nine-argument zipper to the array form, and the order of the Singles here must match its
        // parameter order.
        io.reactivex.Single g2 = io.reactivex.Single.zipArray(io.reactivex.internal.functions.Functions.toFunction(zipper), n, n2, n3, n4, n5, n6, n7, n8, n9).flatMap(new io.reactivex.functions.Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object obj) {
                // A present value is passed through unchanged; the three fallback streams are
                // subscribed only when it is null, and ChainWalletMerger receives them in BNB,
                // TON, XDC order with the same key.
                Optional optional = (Optional) obj;
                r0.s.c.j.e(optional, "it");
                // nothing found yet: look at the BNB, TON and XDC wallets
                return optional.value != null ? io.reactivex.Single.just(optional)
                        : io.reactivex.Single.zip(WalletAggregator.this.getBnbWalletUseCase.observeWallets().firstOrError(), WalletAggregator.this.getTonWalletUseCase.getWallet().firstOrError(), WalletAggregator.this.getXdcWalletUseCase.getWallet().firstOrError(), new ChainWalletMerger<>(str));
            }
        });
        r0.s.c.j.d(g2, "Single.zip(\n            \u2026\n            }\n\n        }");
        return g2;
    }
}
