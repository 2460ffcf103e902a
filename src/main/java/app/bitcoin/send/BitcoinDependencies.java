/*
 * Holds the TonWalletApi and WalletService that send-side mappers need; AddressListMapper reads
 * walletsRepository to get the key chain for address derivation.
 */
package app.bitcoin.send;

import app.ton.api.TonWalletApi;
import app.wallet.btc.repository.WalletService;

public final class BitcoinDependencies {
    public final TonWalletApi walletsRepository;
    public final WalletService bitcoinGateway;

    public BitcoinDependencies(TonWalletApi walletsRepository, WalletService bitcoinGateway) {
        this.walletsRepository = walletsRepository;
        this.bitcoinGateway = bitcoinGateway;
    }
}
