/*
 * Turns one wallet into a live stream of that wallet's state. It picks, by wallet type, the
 * matching per-chain use case injected at construction and calls it with the keys that chain
 * needs: address type, account index, account name or contract. Every stream is then mapped
 * through BaseWalletUnwrapper, so the caller receives Flowable<Optional<Coin>>. The eleven use
 * cases are held for the object's lifetime, and all are required to be non-null.
 */
package app.wallet.usecase;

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
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import app.bch.transaction.BchWalletUpdates;
import app.bnb.send.BnbWalletStream;
import app.bitcoin.send.GetBtcWalletUseCase;
import app.brilenor.tx.build.VaultFetcher;
import app.doge.history.GetDogeWalletUseCase;
import app.eos.wallet.usecase.GetEosWalletUseCase;
import elbevik.transfer.GetElbeVikUseCase;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.eth.token.GetEthTokenUseCase;
import app.ton.transfer.WalletsObserver;
import app.transfer.validation.XdcWalletStreamProvider;
import kotlin.jvm.internal.Intrinsics;

public final class WalletFetcher {
  /**
   * One use case per supported wallet type; fetchWallets reads each of them only in its own
   * branch.
   */
  public final GetBtcWalletUseCase btcWalletUseCase;
  public final WalletSyncFetcher ethWalletUseCase;
  public final GetEthTokenUseCase ethTokenUseCase;
  public final GetEosWalletUseCase eosWalletUseCase;
  public final GetElbeVikUseCase elbeVikUseCase;
  public final BchWalletUpdates bchWalletUseCase;
  public final GetDogeWalletUseCase dogeWalletUseCase;
  public final VaultFetcher btcvWalletUseCase;
  public final BnbWalletStream bnbWalletUseCase;
  public final WalletsObserver tonWalletUseCase;
  public final XdcWalletStreamProvider xdcWalletUseCase;

  public WalletFetcher(GetBtcWalletUseCase getBtcWalletUseCase, WalletSyncFetcher getEthWalletUseCase,
                       GetEthTokenUseCase getEthTokenUseCase, GetEosWalletUseCase getEosWalletUseCase,
                       GetElbeVikUseCase getElbeVikUseCase, BchWalletUpdates getBchWalletUseCase,
                       GetDogeWalletUseCase getDogeWalletUseCase,
                       VaultFetcher btcvWalletUseCase,
                       BnbWalletStream bnbWalletUseCase,
                       WalletsObserver tonWalletUseCase,
                       XdcWalletStreamProvider xdcWalletUseCase) {
    // Each dependency is checked before any field is stored, so a null argument fails
    // construction.
    Intrinsics.checkNotNullParameter(getBtcWalletUseCase, "getBtcWalletUseCase");
    Intrinsics.checkNotNullParameter(getEthWalletUseCase, "getEthWalletUseCase");
    Intrinsics.checkNotNullParameter(getEthTokenUseCase, "getEthTokenUseCase");
    Intrinsics.checkNotNullParameter(getEosWalletUseCase, "getEosWalletUseCase");
    Intrinsics.checkNotNullParameter(getElbeVikUseCase, "getElbeVikUseCase");
    Intrinsics.checkNotNullParameter(getBchWalletUseCase, "getBchWalletUseCase");
    Intrinsics.checkNotNullParameter(getDogeWalletUseCase, "getDogeWalletUseCase");
    Intrinsics.checkNotNullParameter(btcvWalletUseCase, "getBtcvWalletUseCase");
    Intrinsics.checkNotNullParameter(bnbWalletUseCase, "getBnbWalletUseCase");
    Intrinsics.checkNotNullParameter(tonWalletUseCase, "getTonWalletUseCase");
    Intrinsics.checkNotNullParameter(xdcWalletUseCase, "getXdcWalletUseCase");
    this.btcWalletUseCase = getBtcWalletUseCase;
    this.ethWalletUseCase = getEthWalletUseCase;
    this.ethTokenUseCase = getEthTokenUseCase;
    this.eosWalletUseCase = getEosWalletUseCase;
    this.elbeVikUseCase = getElbeVikUseCase;
    this.bchWalletUseCase = getBchWalletUseCase;
    this.dogeWalletUseCase = getDogeWalletUseCase;
    this.btcvWalletUseCase = btcvWalletUseCase;
    this.bnbWalletUseCase = bnbWalletUseCase;
    this.tonWalletUseCase = tonWalletUseCase;
    this.xdcWalletUseCase = xdcWalletUseCase;
  }

  /**
   * Chooses the source by the wallet's runtime class, testing types in a fixed order. The wallet
   * is read only for its keys; the returned stream's items come from the chosen use case.
   */
  public final io.reactivex.Flowable<Optional<Coin>> fetchWallets(Coin wallet) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    io.reactivex.Flowable walletStream;
    if (wallet instanceof BtcWallet) {
      // BTC and BTCV streams are chosen by address type alone.
      walletStream = btcWalletUseCase.execute(((BtcWallet) wallet).getAddressType());
    } else if (wallet instanceof EthWallet) {
      // ETH wallets are keyed by account index. Tokens also pass their contract address, so the
      // same token on two accounts gives two separate streams.
      walletStream = ethWalletUseCase.syncWalletAt(((EthWallet) wallet).accountIndex);
    } else if (wallet instanceof EthToken) {
      GetEthTokenUseCase getEthTokenUseCase = ethTokenUseCase;
      walletStream = getEthTokenUseCase.getTokenBalance(((EthToken) wallet).contractAddress, ((EthToken) wallet).accountIndex);
    } else if (wallet instanceof EosWallet) {
      // EOS and ElbeVik wallets are keyed by account name, and ElbeVik also passes its contract.
      walletStream = eosWalletUseCase.getEosWallet(((EosWallet) wallet).accountName);
    } else if (wallet instanceof ElbeVik) {
      GetElbeVikUseCase getElbeVikUseCase = elbeVikUseCase;
      walletStream = getElbeVikUseCase.getElbeVik(((ElbeVik) wallet).accountName, ((ElbeVik) wallet).contract);
    } else if (wallet instanceof BchWallet) {
      // BCH, DOGE, BNB, TON and XDC take no argument. Every wallet of one of these types maps to
      // the same source call, whatever its fields hold.
      walletStream = bchWalletUseCase.observeWallet();
    } else if (wallet instanceof DogeWallet) {
      walletStream = dogeWalletUseCase.getWallet();
    } else if (wallet instanceof BtcvWallet) {
      walletStream = btcvWalletUseCase.fetchVaults(((BtcvWallet) wallet).getAddressType());
    } else if (wallet instanceof BnbWallet) {
      walletStream = bnbWalletUseCase.observeWallets();
    } else if (wallet instanceof TonWallet) {
      walletStream = tonWalletUseCase.observeWallets();
    } else if (wallet instanceof XdcWallet) {
      walletStream = xdcWalletUseCase.observeWallets();
    } else {
      // An unknown type throws at call time rather than returning a failing stream.
      // WalletRemover.removeWallet differs here: it returns an error Completable.
      throw new IllegalStateException("Unsupported wallet type");
    }

    // Each item is cast to Optional<Coin>, so an item of any other type ends the stream with a
    // ClassCastException error.
    io.reactivex.Flowable<Optional<Coin>> result = walletStream.map(BaseWalletUnwrapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(result, "when (wallet) {\n        \u2026as Optional<BaseWallet> }");
    return result;
  }
}
