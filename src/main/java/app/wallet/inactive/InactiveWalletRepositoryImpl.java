/*
 * Stores and reads inactive wallets through the inactive-wallet DAO. The record DAO is used only
 * to find the credential that a new wallet is attached to. Adding a wallet reads the first
 * emission of all credentials, picks one credential from that list and inserts an entity that
 * carries the credential's id. Reading maps each emitted list of entities to InactiveWallet models
 * without fiat data. Each public operation is passed, together with the scheduler provider, to a
 * shared helper before it is returned.
 */
package app.wallet.inactive;

import app.analytics.AppExtensionsKt;
import app.data.dao.InactiveWalletDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.InactiveWalletEntity;
import app.wallet.model3.InactiveWallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

public final class InactiveWalletRepositoryImpl implements InactiveWalletRepository {
    public final RecordDao credentialDao;
    public final InactiveWalletDao inactiveWalletDao;
    public final SchedulerProvider scheduler;

    /**
     * A stateless mapper shared through INSTANCE. It turns the emitted credential list into a
     * single CredentialEntity through a helper call.
     */
    public static final class FirstCredentialSelector<T, R> implements Function {
        public static final FirstCredentialSelector INSTANCE = new FirstCredentialSelector<>();

        @Override // Function
        public Object apply(Object object) {
            List list = (List) object;
            return (CredentialEntity) r0.n.g.j(list);
        }
    }

    /**
     * A stateless mapper from stored entities to InactiveWallet. The fiat name is empty, both
     * BigDecimal fields are zero and the final long is 0, whatever the entity holds.
     */
    public static final class WalletEntityMapper<T, R> implements Function {
        public static final WalletEntityMapper INSTANCE;

        static {
            WalletEntityMapper walletEntityMapper = new WalletEntityMapper<>();
            INSTANCE = walletEntityMapper;
        }

        @Override // Function
        public Object apply(Object object) {
            List list = (List) object;
            r0.s.c.j.e(list, "wallets");
            ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                InactiveWalletEntity inactiveWalletEntity = (InactiveWalletEntity) iterator.next();
                String fiatShortName = "";
                arrayList.add(new InactiveWallet(inactiveWalletEntity.getName(), inactiveWalletEntity.getShortName(), fiatShortName, BigDecimal.ZERO, BigDecimal.ZERO, inactiveWalletEntity.getColorIndex(), inactiveWalletEntity.getDecimals(), inactiveWalletEntity.getSorting(), 0L));
            }
            return arrayList;
        }
    }

    public InactiveWalletRepositoryImpl(RecordDao credentialDao, InactiveWalletDao inactiveWalletDao, SchedulerProvider schedulerProvider) {
        super();
        this.credentialDao = credentialDao;
        this.inactiveWalletDao = inactiveWalletDao;
        this.scheduler = schedulerProvider;
    }

    @Override
    public Completable addInactiveWallet(InactiveWallet inactiveWallet) {
        r0.s.c.j.e(inactiveWallet, "wallet");
        // firstOrError takes only the current credential list and then completes instead of
        // staying subscribed. It signals an error if the stream ends without emitting a list, and
        // otherwise the wallet is inserted under the chosen credential's id.
        Completable completable = credentialDao.observeAll().firstOrError().map(FirstCredentialSelector.INSTANCE).flatMapCompletable(new Function() {
            @Override
            public Object apply(Object object) {
                CredentialEntity credential = (CredentialEntity) object;
                r0.s.c.j.e(credential, "it");
                InactiveWalletDao dao = InactiveWalletRepositoryImpl.this.inactiveWalletDao;
                InactiveWallet wallet = inactiveWallet;
                int id = credential.getId();
                r0.s.c.j.e(wallet, "from");
                // Only decimals, name, short name, color index and sorting are copied into the
                // entity, so no other wallet field is stored.
                return dao.insert(new InactiveWalletEntity(id, wallet.decimals, wallet.name, wallet.shortName, wallet.colorIndex, wallet.sorting));
            }
        });
        return common.util.text.helpers.LayoutInflaterHelper.ioCompletable(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable deleteInactiveWallet(String fullName) {
        r0.s.c.j.e(fullName, "fullName");
        // Deletion goes by the name string, not by id.
        Completable completable = inactiveWalletDao.deleteByName(fullName);
        return common.util.text.helpers.LayoutInflaterHelper.ioCompletable(scheduler, completable, "inactiveWalletDao.delete\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Flowable<List<InactiveWallet>> getInactiveWallets() {
        // The mapping runs on every list the DAO emits, so later DAO emissions reach subscribers
        // as new model lists.
        Flowable wallets = inactiveWalletDao.getAllInactiveWallets().map(WalletEntityMapper.INSTANCE);
        return common.util.text.helpers.LayoutInflaterHelper.ioFlowable(scheduler, wallets, "inactiveWalletDao.getAll\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable updateInactiveWallet(int id) {
        // Only the id is passed; no sorting value is supplied from here.
        Completable completable = inactiveWalletDao.updateSorting(id);
        return common.util.text.helpers.LayoutInflaterHelper.ioCompletable(scheduler, completable, "inactiveWalletDao.update\u2026bscribeOn(scheduler.io())");
    }
}
