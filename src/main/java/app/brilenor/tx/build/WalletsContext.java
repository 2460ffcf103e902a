/*
 * Holds the TonWalletApi that ScriptBuilderTask queries for key chains.
 */
package app.brilenor.tx.build;

import app.ton.api.TonWalletApi;

public final class WalletsContext {

  public final TonWalletApi walletsRepository;

  public WalletsContext(TonWalletApi walletsRepository) {
    this.walletsRepository = walletsRepository;
  }
}
