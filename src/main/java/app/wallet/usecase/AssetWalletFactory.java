package app.wallet.usecase;

import app.bitcoin.send.BitcoinWalletCreator;
import app.model.tx.option.CoinType;
import app.wallet.eth.WalletCreator;
import app.wallet.model2.Asset;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;

import io.reactivex.Single;

/**
 * Adds the wallet of an asset: an Ethereum account (by index and name) or a Bitcoin wallet of the
 * asset's address type, made and stored by the chain's wallet creator.
 */
public final class AssetWalletFactory {
    public final WalletCreator createEthWalletUseCase;
    public final BitcoinWalletCreator createBtcWalletUseCase;

    public AssetWalletFactory(WalletCreator createEthWalletUseCase, BitcoinWalletCreator createBtcWalletUseCase) {
        this.createEthWalletUseCase = createEthWalletUseCase;
        this.createBtcWalletUseCase = createBtcWalletUseCase;
    }

    public final Single<Coin> createWallet(Asset asset, int accountIndex, String name) {
        if (asset.family == CoinType.ETH) {
            return createEthWalletUseCase.createWallet(accountIndex, name, asset.decimals, 999, true).map(wallet -> (Coin) wallet);
        }
        if (asset.family == CoinType.BTC || asset.family == CoinType.BTC_SEGWIT) {
            BtcWallet.AddressType type = asset.family == CoinType.BTC ? BtcWallet.AddressType.P2PKH : BtcWallet.AddressType.P2WPKH;
            return createBtcWalletUseCase.createWallet(type, 999, 999, true).map(wallet -> (Coin) wallet);
        }
        return Single.error(new IllegalArgumentException("No wallet is made here for " + asset.family));
    }
}
