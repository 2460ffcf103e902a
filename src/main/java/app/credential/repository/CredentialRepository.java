/*
 * Declares access to stored wallet credentials: an observable Flowable, an asynchronous
 * Completable save, and a synchronous list read.
 */
package app.credential.repository;

import app.wallet.model2.WalletCredential;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface CredentialRepository {

    Flowable<List<WalletCredential>> observeCredentials();

    Completable saveCredential(WalletCredential credential);

    List<WalletCredential> getCredentials();
}
