/*
 * Declares a stream of token limits found by credential id and email, and an insert returning a
 * Completable.
 */
package app.data.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.keys.TokenLimit;

import java.util.List;

public interface WalletDao {

  Flowable<List<TokenLimit>> findWallets(int credentialId, String email);

  Completable insert(TokenLimit tokenLimit);
}
