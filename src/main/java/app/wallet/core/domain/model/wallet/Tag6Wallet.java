package app.wallet.core.domain.model.wallet;

/**
 * The parcel type tag 6 of WalletParcelCodec: the wallet class that implements it
 * (app.wallet.model3.ElbeVik) is written to and read from a parcel under this tag.
 */
public interface Tag6Wallet {
}
