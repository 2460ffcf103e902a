package app.wallet.core.domain.model.wallet;

/**
 * The parcel type tag 4 of WalletParcelCodec: the wallet class that implements it
 * (app.wallet.model3.DogeWallet) is written to and read from a parcel under this tag.
 */
public interface Tag4Wallet {
}
