/*
 * Implements CredentialRepository over RecordDao. observeCredentials maps the DAO's Flowable
 * through CredentialListMapper. saveCredential wraps a credential in a CredentialEntity and
 * inserts it. getCredentials reads every row directly. The two Rx methods pass through the
 * scheduler helper, while getCredentials runs on whatever thread calls it.
 */
package app.credential.repository;

import app.analytics.AnalyticsTracker;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Seed;
import app.wallet.model2.WalletCredential;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import r0.s.c.j;

public final class CredentialRepositoryImpl implements CredentialRepository {

    public final RecordDao credentialDao;
    public final SchedulerProvider scheduler;

    public CredentialRepositoryImpl(final RecordDao credentialDao, final SchedulerProvider scheduler) {
        j.e(credentialDao, "credentialDao");
        j.e(scheduler, "scheduler");
        this.credentialDao = credentialDao;
        this.scheduler = scheduler;
    }

    @Override
    public Flowable<List<WalletCredential>> observeCredentials() {
        final Flowable<List<WalletCredential>> credentialFlowable = credentialDao.getCredentials().map(CredentialListMapper.INSTANCE);

        // Subscribe on the scheduler's io thread.
        return common.util.text.helpers.LayoutInflaterHelper.ioFlowable(scheduler, credentialFlowable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable saveCredential(final WalletCredential credential) {
        j.e(credential, "credential");
        // Seed and Mnemonic wrap the raw strings, walletName goes first, and the other constructor
        // slots receive the fixed values null, 0, 40 and null.
        final Completable completable = credentialDao.insertCredential(new CredentialEntity(credential.walletName,
                new Seed(credential.seed), new Mnemonic(credential.mnemonic), null, credential.userId, 0, 40, null));
        return common.util.text.helpers.LayoutInflaterHelper.ioCompletable(scheduler, completable, "credentialDao.insertCred\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public List<WalletCredential> getCredentials() {
        // getAll returns an Iterable, not an Rx type, so this read happens immediately on the
        // calling thread with no scheduler applied.
        final Iterable<CredentialEntity> entities = credentialDao.getAll();
        final ArrayList<WalletCredential> credentials = new ArrayList<>(AnalyticsTracker.collectionSizeOrDefault(entities, 10));
        // This loop repeats CredentialListMapper's conversion; a change to the field mapping must
        // be made in both places to keep the two read paths consistent.
        for (CredentialEntity entity : entities) {
            credentials.add(new WalletCredential(entity.getProfileEmail(), entity.getSeed().getSeed(),
                    entity.getMnemonic().getMnemonic(), entity.getUserId()));
        }
        return credentials;
    }
}
