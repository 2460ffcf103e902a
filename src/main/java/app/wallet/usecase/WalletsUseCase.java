/*
 * Merges wallet streams for every supported chain into one Flowable of Coin lists, then optionally
 * filters it. Four sources are first combined by WalletsCombiner; that result and eight more
 * streams are combined by WalletListMerger. Because combineLatest emits only after every source
 * has emitted at least once, a single silent source holds back the whole list; afterwards, any
 * source's emission produces a new list built from the latest values of all sources. WalletFilter
 * instances then drop inactive or hidden wallets depending on the flags.
 */
package app.wallet.usecase;

import app.bitcoin.send.GetBtcWalletsUseCase;
import app.wallet.eth.EthWalletsLoader;
import app.ethereum.wallet.repository.WalletDatabase;
import app.eos.wallet.usecase.GetEosWalletsUseCase;
import elbevik.transfer.ElbeVikHolderB;
import app.bch.transaction.BchWalletUpdates;
import app.inactivewallet.GetInactiveWalletsUseCase;
import app.doge.history.GetDogeWalletUseCase;
import app.brilenor.tx.build.BitcoinVaultHolder;
import app.bnb.send.BnbWalletStream;
import app.ton.transfer.WalletsObserver;
import app.transfer.validation.XdcWalletStreamProvider;
import app.wallet.model2.Optional;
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
import app.wallet.model3.InactiveWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

public final class WalletsUseCase {
    public final WalletDatabase ethereumTokenGateway;
    public final BchWalletUpdates getBchWalletUseCase;
    public final BnbWalletStream getBnbWalletUseCase;
    public final GetBtcWalletsUseCase getBtcWalletsUseCase;
    public final BitcoinVaultHolder getBtcvWalletsUseCase;
    public final GetDogeWalletUseCase getDogeWalletUseCase;
    public final ElbeVikHolderB getEosTokensUseCase;
    public final GetEosWalletsUseCase getEosWalletsUseCase;
    public final EthWalletsLoader getEthWalletsUseCase;
    public final GetInactiveWalletsUseCase getInactiveWalletsUseCase;
    public final WalletsObserver getTonWalletUseCase;
    public final XdcWalletStreamProvider getXdcWalletUseCase;

    /**
     * Every dependency is checked non-null before any field is set, so a failed construction
     * leaves no partly built object.
     */
    public WalletsUseCase(GetBtcWalletsUseCase getBtcWalletsUseCase2, EthWalletsLoader getEthWalletsUseCase2, WalletDatabase ethereumTokenGateway2, GetEosWalletsUseCase getEosWalletsUseCase2, ElbeVikHolderB getEosTokensUseCase2, BchWalletUpdates getBchWalletUseCase2, GetInactiveWalletsUseCase getInactiveWalletsUseCase2, GetDogeWalletUseCase getDogeWalletUseCase2, BitcoinVaultHolder getBtcvWalletsUseCase2, BnbWalletStream getBnbWalletUseCase2, WalletsObserver getTonWalletUseCase2, XdcWalletStreamProvider getXdcWalletUseCase2) {
        Intrinsics.checkNotNullParameter(getBtcWalletsUseCase2, "getBtcWalletsUseCase");
        Intrinsics.checkNotNullParameter(getEthWalletsUseCase2, "getEthWalletsUseCase");
        Intrinsics.checkNotNullParameter(ethereumTokenGateway2, "ethereumTokenGateway");
        Intrinsics.checkNotNullParameter(getEosWalletsUseCase2, "getEosWalletsUseCase");
        Intrinsics.checkNotNullParameter(getEosTokensUseCase2, "getEosTokensUseCase");
        Intrinsics.checkNotNullParameter(getBchWalletUseCase2, "getBchWalletUseCase");
        Intrinsics.checkNotNullParameter(getInactiveWalletsUseCase2, "getInactiveWalletsUseCase");
        Intrinsics.checkNotNullParameter(getDogeWalletUseCase2, "getDogeWalletUseCase");
        Intrinsics.checkNotNullParameter(getBtcvWalletsUseCase2, "getBtcvWalletsUseCase");
        Intrinsics.checkNotNullParameter(getBnbWalletUseCase2, "getBnbWalletUseCase");
        Intrinsics.checkNotNullParameter(getTonWalletUseCase2, "getTonWalletUseCase");
        Intrinsics.checkNotNullParameter(getXdcWalletUseCase2, "getXdcWalletUseCase");
        this.getBtcWalletsUseCase = getBtcWalletsUseCase2;
        this.getEthWalletsUseCase = getEthWalletsUseCase2;
        this.ethereumTokenGateway = ethereumTokenGateway2;
        this.getEosWalletsUseCase = getEosWalletsUseCase2;
        this.getEosTokensUseCase = getEosTokensUseCase2;
        this.getBchWalletUseCase = getBchWalletUseCase2;
        this.getInactiveWalletsUseCase = getInactiveWalletsUseCase2;
        this.getDogeWalletUseCase = getDogeWalletUseCase2;
        this.getBtcvWalletsUseCase = getBtcvWalletsUseCase2;
        this.getBnbWalletUseCase = getBnbWalletUseCase2;
        this.getTonWalletUseCase = getTonWalletUseCase2;
        this.getXdcWalletUseCase = getXdcWalletUseCase2;
    }

    /**
     * Kotlin default-argument bridge: bit 1 of the mask forces hideInactive to true and bit 2
     * forces showHidden to false; e.g. mask 3 calls getWallets(true, false), and mask 2 with
     * hideInactive false calls getWallets(false, false).
     */
    public static Flowable getWallets$default(WalletsUseCase walletsUseCase, boolean hideInactive, boolean showHidden, int i) {
        if ((i & 1) != 0) {
            hideInactive = true;
        }
        if ((i & 2) != 0) {
            showHidden = false;
        }
        return walletsUseCase.getWallets(hideInactive, showHidden);
    }

    /**
     * Only assembles the stream; no source is subscribed until the returned Flowable is.
     */
    public final Flowable<List<Coin>> getWallets(boolean hideInactive, boolean showHidden) {
        Flowable btc = this.getBtcWalletsUseCase.btcGateway.observeAllWallets();
        Flowable eth = this.getEthWalletsUseCase.fetchWallets();
        Flowable<Optional<TonWallet>> ton = this.getTonWalletUseCase.observeWallets();
        Flowable<Optional<XdcWallet>> xdc = this.getXdcWalletUseCase.observeWallets();
        // First-level combine; it waits for an emission from each of the four sources before
        // producing its first value.
        Flowable mainWallets = Flowable.combineLatest(btc, eth, ton, xdc, WalletsCombiner.INSTANCE);
        Flowable<List<EthToken>> ethTokens = this.ethereumTokenGateway.observeTransactions();
        Flowable<List<EosWallet>> eos = this.getEosWalletsUseCase.getWallets();
        Flowable<List<ElbeVik>> eosTokens = this.getEosTokensUseCase.elbeVikGateway.observeTokenDetails();
        Flowable<List<InactiveWallet>> inactive = this.getInactiveWalletsUseCase.getInactiveWallets();
        Flowable<Optional<BchWallet>> bchWallet = this.getBchWalletUseCase.observeWallet();
        Flowable<Optional<DogeWallet>> dogeWallet = this.getDogeWalletUseCase.getWallet();
        Flowable<List<BtcvWallet>> btcvWallet = this.getBtcvWalletsUseCase.bitcoinVaultGateway.observeAccounts();
        Flowable<Optional<BnbWallet>> bnb = this.getBnbWalletUseCase.observeWallets();
        WalletListMerger walletListMerger = WalletListMerger.INSTANCE;
        // Each of the eight sources after mainWallets must be non-null, or assembly fails here
        // with the given message before any subscription.
        Objects.requireNonNull(ethTokens, "source2 is null");
        Objects.requireNonNull(eos, "source3 is null");
        Objects.requireNonNull(eosTokens, "source4 is null");
        Objects.requireNonNull(inactive, "source5 is null");
        Objects.requireNonNull(bchWallet, "source6 is null");
        Objects.requireNonNull(dogeWallet, "source7 is null");
        Objects.requireNonNull(btcvWallet, "source8 is null");
        Objects.requireNonNull(bnb, "source9 is null");
        // Adapts the nine-argument merger to take the nine latest values as an array in the order
        // of the Publisher array below, so the array order must match the merger's parameter
        // order.
        Function combiner = Functions.toFunction(walletListMerger);
        // The array form of combineLatest is used because it takes nine sources;
        // Flowable.bufferSize() supplies RxJava's default prefetch.
        Flowable<List<Coin>> wallets = Flowable.combineLatest(new Publisher[]{mainWallets, ethTokens, eos, eosTokens, inactive, bchWallet, dogeWallet, btcvWallet, bnb}, combiner, Flowable.bufferSize());
        Intrinsics.checkNotNullExpressionValue(wallets, "Flowable.combineLatest(\n\u2026.sorting }\n            })");
        // Inactive wallets are filtered before hidden ones, and each filter allocates a new list
        // per emission.
        if (hideInactive) {
            Flowable<List<Coin>> source = new FlowableMap(wallets, WalletFilter.hideInactive);
            Intrinsics.checkNotNullExpressionValue(source, "wallets.map { w -> w.fil\u2026it !is InactiveWallet } }");
            wallets = source;
        }
        // With showHidden true, hidden BCH and EOS wallets stay; e.g. getWallets(true, false) over
        // [btc, inactive, hidden bch] yields [btc].
        if (showHidden) {
            return wallets;
        }
        Flowable<List<Coin>> source2 = new FlowableMap(wallets, WalletFilter.hideTokens);
        Intrinsics.checkNotNullExpressionValue(source2, "wallets.map { w ->\n     \u2026          }\n            }");
        return source2;
    }

    /**
     * Value holding the BTC and ETH wallet lists plus optional TON and XDC wallets; all four are
     * required non-null, with absence expressed through Optional rather than null.
     */
    public static final class WalletsSnapshot {
        public final List<BtcWallet> btcWallets;
        public final List<EthWallet> ethWallets;
        public final Optional<TonWallet> tonWallet;
        public final Optional<XdcWallet> xdcWallet;

        public WalletsSnapshot(List<BtcWallet> btcWallets2, List<EthWallet> ethWallets2, Optional<TonWallet> tonWallet2, Optional<XdcWallet> xdcWallet2) {
            Intrinsics.checkNotNullParameter(btcWallets2, "btcWallets");
            Intrinsics.checkNotNullParameter(ethWallets2, "ethWallets");
            Intrinsics.checkNotNullParameter(tonWallet2, "tonWallet");
            Intrinsics.checkNotNullParameter(xdcWallet2, "xdcWallet");
            this.btcWallets = btcWallets2;
            this.ethWallets = ethWallets2;
            this.tonWallet = tonWallet2;
            this.xdcWallet = xdcWallet2;
        }
    }
}
