/*
 * Bundles the eleven per-chain data gateways (BTC, ETH, ETH token, EOS, ElbeVik, BCH, DOGE, BTCV,
 * BNB, TON, XDC) into one object with final fields, so they can be passed around together. The
 * constructor rejects a null for any of them. WalletGatewaysProvider builds a fresh instance on
 * each get().
 */
package app.wallet.usecase;

import app.bch.wallet.repository.TransactionRepository;
import app.bnb.wallet.repository.ExchangeApi;
import app.wallet.btc.repository.WalletService;
import app.wallet.btcv.data.WalletDataSource;
import app.doge.wallet.repository.HistoryDataSource;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.ethereum.wallet.repository.WalletApi;
import app.ethereum.wallet.repository.WalletDatabase;
import app.ton.briverix.repository.EverStore;
import app.wallet.xdc.mapping.XdcStore;
import kotlin.jvm.internal.Intrinsics;

public final class WalletGateways {
  /**
   * Field names are shorter than the constructor parameters: bitcoinGateway is stored as
   * btcGateway, ethereumGateway as ethGateway, and xinfinGateway as xinFinGateway. Each value is
   * stored by position in the constructor below.
   */
  public final WalletService btcGateway;
  public final WalletApi ethGateway;
  public final WalletDatabase ethTokenGateway;
  public final TokenRepository eosGateway;
  public final ElbeVikService elbeVikGateway;
  public final TransactionRepository bchGateway;
  public final HistoryDataSource dogeGateway;
  public final WalletDataSource btcvGateway;
  public final ExchangeApi bnbGateway;
  public final EverStore tonGateway;
  public final XdcStore xinFinGateway;

  /**
   * Every parameter type is distinct, so a swapped argument order fails to compile instead of
   * wiring the wrong gateway.
   */
  public WalletGateways(WalletService bitcoinGateway, WalletApi ethereumGateway, WalletDatabase ethereumTokenGateway,
                        TokenRepository eosGateway, ElbeVikService elbeVikGateway,
                        TransactionRepository bchGateway, HistoryDataSource dogeGateway, WalletDataSource   btcvGateway,
                        ExchangeApi bnbGateway, EverStore tonGateway, XdcStore xinfinGateway) {
    // All eleven checks run before any field is set. Construction therefore stops at the first
    // null, taken in parameter order.
    Intrinsics.checkNotNullParameter(bitcoinGateway, "bitcoinGateway");
    Intrinsics.checkNotNullParameter(ethereumGateway, "ethereumGateway");
    Intrinsics.checkNotNullParameter(ethereumTokenGateway, "ethereumTokenGateway");
    Intrinsics.checkNotNullParameter(eosGateway, "eosGateway");
    Intrinsics.checkNotNullParameter(elbeVikGateway, "elbeVikGateway");
    Intrinsics.checkNotNullParameter(bchGateway, "bchGateway");
    Intrinsics.checkNotNullParameter(dogeGateway, "dogeGateway");
    Intrinsics.checkNotNullParameter(btcvGateway, "btcvGateway");
    Intrinsics.checkNotNullParameter(bnbGateway, "bnbGateway");
    Intrinsics.checkNotNullParameter(tonGateway, "tonGateway");
    Intrinsics.checkNotNullParameter(xinfinGateway, "xinFinGateway");
    this.btcGateway = bitcoinGateway;
    this.ethGateway = ethereumGateway;
    this.ethTokenGateway = ethereumTokenGateway;
    this.eosGateway = eosGateway;
    this.elbeVikGateway = elbeVikGateway;
    this.bchGateway = bchGateway;
    this.dogeGateway = dogeGateway;
    this.btcvGateway = btcvGateway;
    this.bnbGateway = bnbGateway;
    this.tonGateway = tonGateway;
    this.xinFinGateway = xinfinGateway;
  }
}
