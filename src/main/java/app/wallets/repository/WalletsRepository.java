package app.wallets.repository;

import app.ton.api.TonWalletApi;

/** The wallets' keys and addresses under the name that the send and token classes use; WalletAddressProvider is the one the app makes. */
public interface WalletsRepository extends TonWalletApi {
}
