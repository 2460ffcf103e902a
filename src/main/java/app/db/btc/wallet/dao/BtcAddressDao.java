/*
 * Declares reactive access to stored BtcWallet address rows: two lookups return Flowable lists of
 * matching addresses, and every write returns a Completable. Writes are keyed by address text,
 * credential id, address type or a mix of these. The credential id is a String in the
 * per-credential lookup but an int in the writes.
 */
package app.db.btc.wallet.dao;

import java.util.List;

import wallet.store.btc.BtcWallet;
import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface BtcAddressDao {

    Flowable<List<BtcWallet>> observeAllAddresses();

    Flowable<List<BtcWallet>> observeAddressesByCredential(String credentialId);

    Completable insertAddress(BtcWallet address);

    Completable updateAddress(BtcWallet address);

    Completable deleteByAddress(String address);

    Completable deleteByCredentialAndType(int credentialId, String addressType);

    Completable deleteByCredentialId(int credentialId);

    Completable updateAddressLabel(int credentialId, String address, String label);

    Completable updateLastSync(int credentialId, long lastSync, String address);

    Completable updateColorIndex(int credentialId, int colorIndex, String addressType);

    Completable updateConfirmations(int credentialId, int confirmations, String addressType);

}
