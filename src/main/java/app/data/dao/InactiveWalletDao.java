/*
 * Declares four operations on stored inactive wallets: observe all, insert, delete by name, and
 * set one sorting value.
 */
package app.data.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.keys.InactiveWalletEntity;

import java.util.List;

public interface InactiveWalletDao {

  Flowable<List<InactiveWalletEntity>> getAllInactiveWallets();

  Completable insert(InactiveWalletEntity inactiveWalletEntity);

  Completable deleteByName(String name);

  Completable updateSorting(int sorting);
}
