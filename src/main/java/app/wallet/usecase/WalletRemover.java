/*
 * Removes or hides one wallet by dispatching on its type to the matching gateway or use case. It
 * can also look a wallet up by identifier first. Each branch yields a Completable, and ETH
 * wallets, ETH tokens and ElbeVik entries also chain a follow-up action on completion. Every
 * result is wrapped so that, when updateConfig is true, sendConfigUseCase.triggerUpdate() runs
 * once the Completable terminates or is disposed. The identifier path runs through
 * findWalletUseCase and WalletRemovalMapper and then back into removeWallet.
 */
package app.wallet.usecase;

import app.bch.wallet.repository.TransactionRepository;
import app.bnb.wallet.repository.ExchangeApi;
import app.wallet.btc.repository.WalletService;
import app.wallet.btcv.data.WalletDataSource;
import app.doge.wallet.repository.HistoryDataSource;
import app.ethereum.wallet.repository.WalletApi;
import app.ton.briverix.repository.EverStore;
import app.wallet.xdc.mapping.XdcStore;
import app.config.sync.ConfigLoader;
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
import app.eos.wallet.usecase.SetEosWalletUseCase;
import elbevik.transfer.EosBalanceDependencies;
import elbevik.transfer.EosPriceRunnable;
import app.wallet.eth.SendConfigHolder;
import app.wallet.eth.SendConfigRunnable;
import app.wallet.eth.token.EthTokenSendConfigDeps;
import app.wallet.eth.token.ResetSendConfigFromTokenAction;
import app.inactivewallet.RemoveInactiveWalletByNameUseCase;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableError;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class WalletRemover {
  /**
   * sendConfigUseCase is shared by all removal branches through the doFinally step, not tied to
   * any single wallet type.
   */
  public final ConfigLoader sendConfigUseCase;
  public final EthTokenSendConfigDeps removeEthTokenUseCase;
  public final EosBalanceDependencies removeElbeVikUseCase;
  public final RemoveInactiveWalletByNameUseCase deleteInactiveWalletUseCase;
  public final SetEosWalletUseCase hideEosWalletUseCase;
  public final WalletService bitcoinGateway;
  public final TransactionRepository bchGateway;
  public final WalletApi ethereumGateway;
  public final HistoryDataSource dogeGateway;
  public final SendConfigHolder removeEthWalletsUseCase;
  public final WalletAggregator findWalletUseCase;
  public final WalletDataSource btcvGateway;
  public final ExchangeApi bnbGateway;
  public final EverStore tonGateway;
  public final XdcStore xinFinGateway;

  public WalletRemover(ConfigLoader sendConfigUseCase, EthTokenSendConfigDeps removeEthTokenUseCase,
                       EosBalanceDependencies removeElbeVikUseCase,
                       RemoveInactiveWalletByNameUseCase deleteInactiveWalletUseCase,
                       SetEosWalletUseCase hideEosWalletUseCase, WalletService bitcoinGateway,
                       TransactionRepository bchGateway, WalletApi ethereumGateway,
                       HistoryDataSource dogeGateway,
                       SendConfigHolder removeEthWalletsUseCase, WalletAggregator findWalletUseCase,
                       WalletDataSource btcvGateway,
                       ExchangeApi bnbGateway, EverStore tonGateway,
                       XdcStore xinfinGateway) {
    // Null arguments are rejected one by one in parameter order, before any field is assigned.
    Intrinsics.checkNotNullParameter(sendConfigUseCase, "sendConfigUseCase");
    Intrinsics.checkNotNullParameter(removeEthTokenUseCase, "removeEthTokenUseCase");
    Intrinsics.checkNotNullParameter(removeElbeVikUseCase, "removeElbeVikUseCase");
    Intrinsics.checkNotNullParameter(deleteInactiveWalletUseCase, "deleteInactiveWalletUseCase");
    Intrinsics.checkNotNullParameter(hideEosWalletUseCase, "hideEosWalletUseCase");
    Intrinsics.checkNotNullParameter(bitcoinGateway, "bitcoinGateway");
    Intrinsics.checkNotNullParameter(bchGateway, "bchGateway");
    Intrinsics.checkNotNullParameter(ethereumGateway, "ethereumGateway");
    Intrinsics.checkNotNullParameter(dogeGateway, "dogeGateway");
    Intrinsics.checkNotNullParameter(removeEthWalletsUseCase, "removeEthWalletsUseCase");
    Intrinsics.checkNotNullParameter(findWalletUseCase, "findWalletUseCase");
    Intrinsics.checkNotNullParameter(btcvGateway, "btcvGateway");
    Intrinsics.checkNotNullParameter(bnbGateway, "bnbGateway");
    Intrinsics.checkNotNullParameter(tonGateway, "tonGateway");
    Intrinsics.checkNotNullParameter(xinfinGateway, "xinfinGateway");
    this.sendConfigUseCase = sendConfigUseCase;
    this.removeEthTokenUseCase = removeEthTokenUseCase;
    this.removeElbeVikUseCase = removeElbeVikUseCase;
    this.deleteInactiveWalletUseCase = deleteInactiveWalletUseCase;
    this.hideEosWalletUseCase = hideEosWalletUseCase;
    this.bitcoinGateway = bitcoinGateway;
    this.bchGateway = bchGateway;
    this.ethereumGateway = ethereumGateway;
    this.dogeGateway = dogeGateway;
    this.removeEthWalletsUseCase = removeEthWalletsUseCase;
    this.findWalletUseCase = findWalletUseCase;
    this.btcvGateway = btcvGateway;
    this.bnbGateway = bnbGateway;
    this.tonGateway = tonGateway;
    this.xinFinGateway = xinfinGateway;
  }

  /**
   * Default helper that reads only bit 2 of mask, which sets updateConfig to true. For example,
   * mask 2 with updateConfig false still removes with a config update.
   */
  public static Completable findWalletByIdentifier$default(WalletRemover walletRemover, String identifier, boolean updateConfig, int mask) {
    if ((mask & 2) != 0) {
      updateConfig = true;
    }
    // Fails with NullPointerException when the remover is null, before the identifier is checked.
    Objects.requireNonNull(walletRemover);
    Intrinsics.checkNotNullParameter(identifier, "identifier");
    // Each Optional the lookup emits becomes a removal through WalletRemovalMapper, and empty
    // results complete without removing anything. The returned Completable completes once the
    // lookup and all inner removals have completed.
    Completable completable = walletRemover.findWalletUseCase.loadWallets(identifier).flatMapCompletable(new WalletRemovalMapper(walletRemover, updateConfig));
    Intrinsics.checkNotNullExpressionValue(completable, "findWalletUseCase(identi\u2026          }\n            }");
    return completable;
  }

  /**
   * Builds, per wallet type, the Completable that removes or resets that wallet's data, then
   * attaches the config update. Types are tested in a fixed order and the first match wins.
   */
  public final Completable removeWallet(Coin wallet, boolean updateConfig) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Completable completable;
    if (wallet instanceof BtcWallet) {
      // BTC removal passes only the wallet's address type to the gateway.
      completable = bitcoinGateway.removeWallets(((BtcWallet) wallet).getAddressType());
    } else if (wallet instanceof EthWallet) {
      SendConfigHolder removeEthWalletsUseCase = this.removeEthWalletsUseCase;
      int accountIndex = ((EthWallet) wallet).accountIndex;
      // The gateway used here is the one held by removeEthWalletsUseCase. SendConfigRunnable runs
      // only on successful completion, and when updateConfig is true the doFinally update runs
      // after it as well.
      completable = removeEthWalletsUseCase.ethereumGateway.removeEthWallets(accountIndex).doOnComplete(new SendConfigRunnable(removeEthWalletsUseCase));
      Intrinsics.checkNotNullExpressionValue(completable, "ethereumGateway.removeEt\u2026e { sendConfigUseCase() }");
    } else if (wallet instanceof EosWallet) {
      // EOS wallets are not deleted; the hide flag is set to true through hideEosWalletUseCase
      // instead.
      completable = hideEosWalletUseCase.setEosWallet(true);
    } else if (wallet instanceof EthToken) {
      EthTokenSendConfigDeps removeEthTokenUseCase = this.removeEthTokenUseCase;
      EthToken token = (EthToken) wallet;
      Objects.requireNonNull(removeEthTokenUseCase);
      Intrinsics.checkNotNullParameter(token, "token");
      String contractAddress = token.contractAddress;
      int accountIndex = token.accountIndex;
      Intrinsics.checkNotNullParameter(contractAddress, "contractAddress");
      // Token deletion is keyed by account index and contract address.
      // ResetSendConfigFromTokenAction runs only if the deletion completes.
      completable = removeEthTokenUseCase.ethereumTokenGateway.deleteToken(accountIndex, contractAddress).doOnComplete(new ResetSendConfigFromTokenAction(removeEthTokenUseCase));
      Intrinsics.checkNotNullExpressionValue(completable, "ethereumTokenGateway.rem\u2026e { sendConfigUseCase() }");
    } else if (wallet instanceof ElbeVik) {
      EosBalanceDependencies removeElbeVikUseCase = this.removeElbeVikUseCase;
      ElbeVik token = (ElbeVik) wallet;
      Objects.requireNonNull(removeElbeVikUseCase);
      Intrinsics.checkNotNullParameter(token, "token");
      String contract = token.contract;
      Intrinsics.checkNotNullParameter(contract, "contract");
      // ElbeVik removal is keyed by contract alone, and EosPriceRunnable follows only on success.
      completable = removeElbeVikUseCase.elbeVikGateway.removeToken(contract).doOnComplete(new EosPriceRunnable(removeElbeVikUseCase));
      Intrinsics.checkNotNullExpressionValue(completable, "elbeVikGateway.removeEo\u2026e { sendConfigUseCase() }");
    } else if (wallet instanceof BchWallet) {
      // The BCH, DOGE and BTCV branches pass fixed address types (P2PKH, P2PKH and P2WPKH) rather
      // than any value read from the wallet.
      completable = bchGateway.setAddressType(BchWallet.AddressType.P2PKH);
    } else if (wallet instanceof InactiveWallet) {
      // Any InactiveWallet deletes the entry named "EOS", whatever the wallet's own fields hold.
      completable = deleteInactiveWalletUseCase.deleteByName("EOS");
    } else if (wallet instanceof DogeWallet) {
      completable = dogeGateway.deleteUtxos(DogeWallet.AddressType.P2PKH);
    } else if (wallet instanceof BtcvWallet) {
      completable = btcvGateway.clearUtxos(BtcvWallet.AddressType.P2WPKH);
    } else if (wallet instanceof BnbWallet) {
      // The BNB, TON and XDC branches clear gateway data with no wallet-specific argument.
      completable = bnbGateway.clearCache();
    } else if (wallet instanceof TonWallet) {
      completable = tonGateway.clearStakes();
    } else if (wallet instanceof XdcWallet) {
      completable = xinFinGateway.clearTransactions();
    } else {
      // An unsupported type yields an error Completable instead of throwing. The failure reaches
      // the subscriber, and the doFinally step below still runs.
      IllegalStateException exception = new IllegalStateException();
      completable = new CompletableError(exception);
      Intrinsics.checkNotNullExpressionValue(completable, "Completable.error(IllegalStateException())");
    }
    // doFinally runs after completion, error or disposal. With updateConfig true, the config
    // update therefore fires even when the removal fails, and it runs after any doOnComplete
    // action chained above.
    Completable result = completable.doFinally(new Action() {
      @Override
      public final void run() {
        if (updateConfig) {
          WalletRemover.this.sendConfigUseCase.triggerUpdate();
        }
      }
    });
    Intrinsics.checkNotNullExpressionValue(result, "when (wallet) {\n        \u2026          }\n            }");
    return result;
  }
}
