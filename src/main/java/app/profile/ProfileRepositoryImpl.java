/*
 * Backs ProfileRepository with ProfileDao. Reads go through ProfileMapper, which turns each
 * emitted list of stored Profile objects into a list of WalletProfile. Writes either build a
 * Profile or name one by email. Each stream or completable is passed, together with the scheduler
 * provider, to a LayoutInflaterHelper method, and callers receive what that method returns.
 */
package app.profile;

import app.data.dao.ProfileDao;
import app.analytics.AppExtensionsKt;
import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.keys.Profile;
import app.wallet.model2.WalletProfile;
import app.ui.SchedulerProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Flowable;

import r0.s.c.j;

public final class ProfileRepositoryImpl implements ProfileRepository {
    public final ProfileDao profileDao;
    public final SchedulerProvider scheduler;

    public ProfileRepositoryImpl(ProfileDao profileDao, SchedulerProvider schedulerProvider) {
        j.e(profileDao, "profileDao");
        j.e(schedulerProvider, "scheduler");
        this.profileDao = profileDao;
        this.scheduler = schedulerProvider;
    }

    @Override
    public Flowable<List<WalletProfile>> observeProfiles() {
        // ProfileMapper has no fields and is one shared instance, so the same mapper serves every
        // subscription and converts each emitted list as a whole.
        Flowable profiles = this.profileDao.loadAll().map(ProfileMapper.INSTANCE);
        return LayoutInflaterHelper.applySchedulers(this.scheduler, profiles, "profileDao.getProfiles()\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable addProfile(String email, String password) {
        j.e(email, "email");
        j.e(password, "password");
        // Email and password are stored together in one Profile. deleteProfile receives only the
        // email, so email is the key callers use to remove a profile.
        io.reactivex.Completable completable = this.profileDao.insert(new Profile(email, password));
        return LayoutInflaterHelper.applySchedulersCompletable(this.scheduler, completable, "profileDao.insert(DbProf\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable deleteProfile(String email) {
        j.e(email, "email");
        io.reactivex.Completable completable = this.profileDao.deleteByEmail(email);
        return LayoutInflaterHelper.applySchedulersCompletable(this.scheduler, completable, "profileDao.delete(email)\u2026bscribeOn(scheduler.io())");
    }

    // Maps stored profiles to wallet profiles.
    public static final class ProfileMapper<T, R> implements o0.b.d0.j {
        public static final ProfileMapper INSTANCE = new ProfileMapper<>();

        @Override
        public Object apply(Object obj) {
            List list = (List) obj;
            j.e(list, "profiles");
            // The helper result is used only as the initial capacity. The output keeps the input
            // order, and an empty input gives an empty list.
            ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Profile profile = (Profile) it.next();
                j.e(profile, "from");
                // Only the email and the password are carried over, in that order, into
                // WalletProfile.
                arrayList.add(new WalletProfile(profile.getEmail(), profile.getPassword()));
            }
            return arrayList;
        }
    }
}
