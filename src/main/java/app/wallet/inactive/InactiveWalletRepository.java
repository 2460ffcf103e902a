/*
 * Declares the reactive contract for inactive wallets: add, delete by name and sorting update
 * finish without a value, while the wallet list is delivered as a stream.
 */
package app.wallet.inactive;

import app.wallet.model3.InactiveWallet;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface InactiveWalletRepository {
    Completable addInactiveWallet(InactiveWallet inactiveWallet);

    Completable deleteInactiveWallet(String fullName);

    Flowable<List<InactiveWallet>> getInactiveWallets();

    Completable updateInactiveWallet(int id);
}
