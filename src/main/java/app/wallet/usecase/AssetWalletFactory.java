package app.wallet.usecase;

import app.bitcoin.send.BitcoinWalletCreator;
import app.model.tx.option.CoinType;
import app.wallet.eth.WalletCreator;
import app.wallet.model2.Asset;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;

import io.reactivex.Single;

/**
 * Adds the wallet of an asset: an Ethereum account (by index and name), a Bitcoin wallet of the
 * asset's address type, or the wallet of another coin (BCH, DOGE, BTCV, BNB, TON, XDC), made and
 * stored by the chain's wallet creator (those that WalletSendService holds), or EOS's inactive wallet;
 * an ETH or EOS token is stored through WalletSendService.
 */
public final class AssetWalletFactory {
    public final WalletCreator createEthWalletUseCase;
    public final BitcoinWalletCreator createBtcWalletUseCase;
    public final javax.inject.Provider<WalletSendService> creatorsProvider;

    public AssetWalletFactory(WalletCreator createEthWalletUseCase, BitcoinWalletCreator createBtcWalletUseCase, javax.inject.Provider<WalletSendService> creatorsProvider) {
        this.createEthWalletUseCase = createEthWalletUseCase;
        this.createBtcWalletUseCase = createBtcWalletUseCase;
        this.creatorsProvider = creatorsProvider;
    }

    public final Single<Coin> createWallet(Asset asset, int accountIndex, String name) {
        if (asset.family == CoinType.ETH && asset.category == app.model.tx.option.AccountType.TOKEN) {
            // the token for its contract and account, stored with its Ethereum wallet (as LocalWalletsSynchronizer makes it)
            app.wallet.model3.EthToken token = new app.wallet.model3.EthToken(asset.contract, accountIndex, asset.name, asset.shortName, null, name,
                    null, null, null, 0, asset.decimals, 0, 0, 0L, 15312);
            return creatorsProvider.get().transfer(token, true).toSingleDefault((Coin) token);
        }
        if (asset.family == CoinType.ETH) {
            return createEthWalletUseCase.createWallet(accountIndex, name, asset.decimals, 999, true).map(wallet -> (Coin) wallet);
        }
        if (asset.family == CoinType.BTC || asset.family == CoinType.BTC_SEGWIT) {
            BtcWallet.AddressType type = asset.family == CoinType.BTC ? BtcWallet.AddressType.P2PKH : BtcWallet.AddressType.P2WPKH;
            return createBtcWalletUseCase.createWallet(type, 999, 999, true).map(wallet -> (Coin) wallet);
        }
        Single<? extends Coin> wallet;
        WalletSendService creators = creatorsProvider.get();
        switch (asset.family) {
            case BCH: wallet = creators.bitcoinCashGateway.getFiatById(999); break;
            case DOGE: wallet = app.doge.DogeGatewayExtensions.createWallet(creators.dogeGateway, 999); break;
            case BTCV: wallet = app.brilenor.tx.build.BtcvFeeService.estimateFee$default(creators.createBtcvWalletUseCase,
                    app.wallet.model3.BtcvWallet.AddressType.P2WPKH, 0, 0, false, 14); break;
            case BNB: wallet = creators.createBnbWalletUseCase.createWallet(true); break;
            case TON: wallet = creators.createTonWalletUseCase.fetchWallet(false); break;
            case XDC: wallet = app.transfer.validation.XdcWalletLoader.loadWallets(creators.createXinFinWalletUseCase, 0, 0, false, 3); break;
            // an EOS token under the first stored EOS wallet's account, as ElbeVikInserter makes it
            case EOS: if (asset.category == app.model.tx.option.AccountType.TOKEN) return creators.eosGateway.observeTokens().firstOrError().flatMap(eosWallets -> {
                    if (eosWallets.isEmpty()) return Single.<Coin>error(new IllegalStateException("No EOS wallet with an account is stored for " + asset.shortName));
                    app.wallet.model3.ElbeVik token = new app.wallet.model3.ElbeVik(eosWallets.get(0).accountName, asset.contract, null, asset.name,
                            asset.shortName, null, null, null, 0, asset.decimals, 0, 0L, null, 7652);
                    return creators.transfer(token, true).toSingleDefault((Coin) token); });
                // the EOS wallet starts without an account (inactive), as EnsureEosRootWalletUseCase keeps it
                app.wallet.model3.InactiveWallet inactive = new app.wallet.model3.InactiveWallet(asset.name, asset.shortName, null, null, null, -1, asset.decimals, 999, 0L, 284);
                wallet = creators.inactiveWalletGateway.addInactiveWallet(inactive).toSingleDefault(inactive); break;
            default: return Single.error(new IllegalArgumentException("No wallet is made here for " + asset.family));
        }
        return wallet.map(created -> (Coin) created);
    }
}
