/*
 * Holds the TonWalletApi from which AddressDerivationCallable reads the key chain for an address
 * type.
 */
package app.brilenor.tx.build;

import app.ton.api.TonWalletApi;

public final class BtcvKeyProvider {
    public final TonWalletApi walletsRepository;

    public BtcvKeyProvider(TonWalletApi walletsRepository) {
        r0.s.c.j.e(walletsRepository, "walletsRepository");
        this.walletsRepository = walletsRepository;
    }
}
