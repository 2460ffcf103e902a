/*
 * Moves promo cards between a remote PromoApi, a local ItemDao and the profile store. Small mapper
 * classes with no fields convert remote results and stored rows into the app's PromoCard model.
 * Saves go the other way: they first read the profile list, take one Profile from it, and write
 * cards tagged with that profile's email. DAO results are passed with the scheduler provider to
 * LayoutInflaterHelper, and the remote fetch goes to its Single variant.
 */
package app.promo;

import app.data.dao.ItemDao;
import app.data.dao.ProfileDao;
import app.analytics.AppExtensionsKt;
import common.util.text.helpers.LayoutInflaterHelper;
import app.ui.SchedulerProvider;
import app.wallet.keys.Profile;
import app.wallet.model2.PromoCard;
import app.wallet.promo.api.PromoApi;
import app.wallet.promo.request.CardListRequest;
import app.promo.response.PromoCardResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.Single;

import r0.s.c.j;

public final class PromoRepositoryImpl implements PromoRepository {

    /**
     * Read only to pick the Profile whose email tags saved cards; no profile is written here.
     */
    public final ProfileDao profileDao;
    public final PromoApi promoCardApiService;
    /**
     * Stores cards in the app.wallet.keys.PromoCard form, which carries an email in addition to
     * the model fields.
     */
    public final ItemDao promoCardDao;
    public final SchedulerProvider scheduler;

    public PromoRepositoryImpl(ProfileDao profileDao, PromoApi promoApi, ItemDao promoCardDao, SchedulerProvider schedulerProvider) {
        j.e(profileDao, "profileDao");
        j.e(promoApi, "promoCardApiService");
        j.e(promoCardDao, "promoCardDao");
        j.e(schedulerProvider, "scheduler");
        this.profileDao = profileDao;
        this.promoCardApiService = promoApi;
        this.promoCardDao = promoCardDao;
        this.scheduler = schedulerProvider;
    }

    @Override
    public io.reactivex.Completable updatePromoSorting(int index) {
        // Passes index unchanged as the id to deleteById on the card DAO; no sorting value is
        // computed here.
        io.reactivex.Completable completable = this.promoCardDao.deleteById(index);
        return LayoutInflaterHelper.applySchedulersCompletable(this.scheduler, completable, "promoCardDao.updateSorti\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Flowable<List<PromoCard>> observeSelectedPromos() {
        // Only the DAO query differs from observePromos, because SelectedPromoMapper and
        // PromoEntityMapper convert each row the same way.
        Flowable promos = this.promoCardDao.loadActive().map(SelectedPromoMapper.INSTANCE);
        return LayoutInflaterHelper.applySchedulers(this.scheduler, promos, "promoCardDao.getSelected\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Flowable<List<PromoCard>> observePromos() {
        Flowable promos = this.promoCardDao.loadAll().map(PromoEntityMapper.INSTANCE);
        return LayoutInflaterHelper.applySchedulers(this.scheduler, promos, "promoCardDao.getPromoCar\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<List<PromoCard>> fetchPromos(boolean enabled, int page, int limit) {
        // enabled travels as the string "true" or "false"; the null and the 8 are passed to
        // CardListRequest as given.
        Single promoCards = this.promoCardApiService.listCards(new CardListRequest(String.valueOf(enabled), page, limit, null, 8)).map(PromoResponseMapper.INSTANCE);
        // Uses the Single helper instead of applySchedulers. A response with null data makes
        // PromoResponseMapper throw, so the Single ends with an error and no list.
        return LayoutInflaterHelper.subscribeOnIoSingle(this.scheduler, promoCards, "promoCardApiService.getP\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable savePromos(List<PromoCard> promos) {
        j.e(promos, "promo");
        // firstOrError takes only the first list emitted by the profile stream, so the save runs
        // once. If that stream completes without emitting, the completable fails with
        // NoSuchElementException and no card DAO call is made.
        io.reactivex.Completable completable = this.profileDao.loadAll().firstOrError().map(FirstProfileMapper.INSTANCE).flatMapCompletable(new io.reactivex.functions.Function() {
            // Replaces the stored cards of the first profile with the given ones.
            @Override
            public Object apply(Object obj) {
                Profile profile = (Profile) obj;
                j.e(profile, "profile");
                ItemDao itemDao = promoCardDao;
                String email = profile.getEmail();
                Iterable<PromoCard> iterable = promos;
                // Each model card becomes a stored card, with the profile's email inserted as the
                // second constructor argument and the other fields in model order.
                ArrayList<app.wallet.keys.PromoCard> arrayList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(iterable, 10));
                for (PromoCard dbPromoCard : iterable) {
                    String email2 = profile.getEmail();
                    j.e(dbPromoCard, "from");
                    j.e(email2, "email");
                    arrayList.add(new app.wallet.keys.PromoCard(dbPromoCard.id, email2, dbPromoCard.buttonText, dbPromoCard.buttonUrl, dbPromoCard.color, dbPromoCard.backgroundColor, dbPromoCard.createdAt, dbPromoCard.description, dbPromoCard.disabled, dbPromoCard.footer, dbPromoCard.logo, dbPromoCard.previewFooter, dbPromoCard.previewLogo, dbPromoCard.previewTitle, dbPromoCard.sorting, dbPromoCard.title, dbPromoCard.updatedAt, dbPromoCard.buttonColor, dbPromoCard.buttonTextColor, dbPromoCard.blackText, dbPromoCard.isHidden, dbPromoCard.sortingOrder, dbPromoCard.isSelected));
                }
                // Throws NullPointerException inside the flatMapCompletable function if the DAO is
                // null, which RxJava turns into an error of the returned completable.
                Objects.requireNonNull(itemDao);
                j.e(email, "email");
                j.e(arrayList, "card");
                // concat subscribes in list order, so insertAll starts only after deleteByName for
                // this email completes, and a failed delete leaves the insert unrun. With an empty
                // promos list, the delete still runs and is followed by an insert of an empty
                // list.
                List completables = r0.n.g.t(new io.reactivex.Completable[]{itemDao.deleteByName(email), itemDao.insertAll(arrayList)});
                io.reactivex.Completable concat = io.reactivex.Completable.concat(completables);
                j.d(concat, "Completable.concat(listO\u2026ll(email), insert(card)))");
                return concat;
            }
        });
        return LayoutInflaterHelper.applySchedulersCompletable(this.scheduler, completable, "profileDao.getProfiles()\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable savePromo(PromoCard promoCard) {
        j.e(promoCard, "promoCard");
        // Same profile lookup as savePromos, but no deleteByName runs, so only itemDao.insert
        // decides what happens to other cards stored under that email.
        io.reactivex.Completable completable = this.profileDao.loadAll().firstOrError().map(SingleProfileMapper.INSTANCE).flatMapCompletable(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                Profile profile = (Profile) obj;
                j.e(profile, "it");
                ItemDao itemDao = promoCardDao;
                PromoCard card = promoCard;
                String email = profile.getEmail();
                j.e(card, "from");
                j.e(email, "email");
                // Field order here must match the list conversion in savePromos. A new PromoCard
                // field has to be added to both, and to the three model mappers below.
                return itemDao.insert(new app.wallet.keys.PromoCard(card.id, email, card.buttonText, card.buttonUrl, card.color, card.backgroundColor, card.createdAt, card.description, card.disabled, card.footer, card.logo, card.previewFooter, card.previewLogo, card.previewTitle, card.sorting, card.title, card.updatedAt, card.buttonColor, card.buttonTextColor, card.blackText, card.isHidden, card.sortingOrder, card.isSelected));
            }
        });
        return LayoutInflaterHelper.applySchedulersCompletable(this.scheduler, completable, "profileDao.getProfiles()\u2026bscribeOn(scheduler.io())");
    }

    public static final class FirstProfileMapper<T, R> implements o0.b.d0.j {
        public static final FirstProfileMapper INSTANCE = new FirstProfileMapper<>();

        @Override
        public Object apply(Object obj) {
            List list = (List) obj;
            j.e(list, "it");
            // Casts the helper's result to Profile. FirstProfileMapper and SingleProfileMapper
            // contain the same code, so savePromos and savePromo choose the profile the same way.
            return (Profile) r0.n.g.j(list);
        }
    }

    public static final class PromoResponseMapper<T, R> implements o0.b.d0.j {
        public static final PromoResponseMapper INSTANCE = new PromoResponseMapper<>();

        @Override
        public Object apply(Object obj) throws Exception {
            PromoCardResponse promoCardResponse = (PromoCardResponse) obj;
            j.e(promoCardResponse, "result");
            // A missing data section becomes a plain Exception, which RxJava's map delivers as the
            // Single's error.
            if (promoCardResponse.getData() == null) {
                throw new Exception();
            }
            // getData is called again after the null check; an empty cards list gives an empty
            // result.
            Iterable cards = promoCardResponse.getData().getCards();
            ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(cards, 10));
            for (PromoCardResponse.PromoData.PromoCard card : (Iterable<PromoCardResponse.PromoData.PromoCard>) cards) {
                j.e(card, "from");
                // The literals false, 0 and false sit where the stored-card mappers pass isHidden,
                // getSortingOrder and isSelected, so fetched cards get these fixed values there.
                // The last number is passed to the constructor as given.
                arrayList.add(new PromoCard(card.getRecordId(), card.getButtonText(), card.getButtonUrl(), card.getColor(), card.getBackgroundColor(), card.getCreatedAt(), card.getDescription(), card.getDisabled(), card.getFooter(), card.getLogo(), card.getPreviewFooter(), card.getPreviewLogo(), card.getPreviewTitle(), card.getSorting(), card.getTitle(), card.getUpdatedAt(), card.getButtonColor(), card.getButtonTextColor(), card.getBlacktext(), false, 0, false, 3670016));
            }
            return arrayList;
        }
    }

    public static final class PromoEntityMapper<T, R> implements o0.b.d0.j {
        public static final PromoEntityMapper INSTANCE = new PromoEntityMapper<>();

        @Override
        public Object apply(Object obj) {
            Iterable list = (List) obj;
            j.e(list, "promo");
            ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(list, 10));
            for (app.wallet.keys.PromoCard dbPromoCard : (Iterable<app.wallet.keys.PromoCard>) list) {
                j.e(dbPromoCard, "from");
                // Copies every stored field except the email into the model card, in the same
                // order as SelectedPromoMapper, so both streams yield identical cards for
                // identical rows.
                arrayList.add(new PromoCard(dbPromoCard.getId(), dbPromoCard.getButtonText(), dbPromoCard.getButtonUrl(), dbPromoCard.getColor(), dbPromoCard.getBackgroundColor(), dbPromoCard.getCreatedAt(), dbPromoCard.getDescription(), dbPromoCard.getDisabled(), dbPromoCard.getFooter(), dbPromoCard.getLogo(), dbPromoCard.getPreviewFooter(), dbPromoCard.getPreviewLogo(), dbPromoCard.getPreviewTitle(), dbPromoCard.getSorting(), dbPromoCard.getTitle(), dbPromoCard.getUpdatedAt(), dbPromoCard.getButtonColor(), dbPromoCard.getButtonTextColor(), dbPromoCard.getBlackText(), dbPromoCard.isHidden(), dbPromoCard.getSortingOrder(), dbPromoCard.isSelected()));
            }
            return arrayList;
        }
    }

    public static final class SelectedPromoMapper<T, R> implements o0.b.d0.j {
        public static final SelectedPromoMapper INSTANCE = new SelectedPromoMapper<>();

        @Override
        public Object apply(Object obj) {
            Iterable list = (List) obj;
            j.e(list, "promo");
            ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(list, 10));
            for (app.wallet.keys.PromoCard dbPromoCard : (Iterable<app.wallet.keys.PromoCard>) list) {
                j.e(dbPromoCard, "from");
                // Same conversion as PromoEntityMapper; the two must be kept in step when fields
                // change.
                arrayList.add(new PromoCard(dbPromoCard.getId(), dbPromoCard.getButtonText(), dbPromoCard.getButtonUrl(), dbPromoCard.getColor(), dbPromoCard.getBackgroundColor(), dbPromoCard.getCreatedAt(), dbPromoCard.getDescription(), dbPromoCard.getDisabled(), dbPromoCard.getFooter(), dbPromoCard.getLogo(), dbPromoCard.getPreviewFooter(), dbPromoCard.getPreviewLogo(), dbPromoCard.getPreviewTitle(), dbPromoCard.getSorting(), dbPromoCard.getTitle(), dbPromoCard.getUpdatedAt(), dbPromoCard.getButtonColor(), dbPromoCard.getButtonTextColor(), dbPromoCard.getBlackText(), dbPromoCard.isHidden(), dbPromoCard.getSortingOrder(), dbPromoCard.isSelected()));
            }
            return arrayList;
        }
    }

    public static final class SingleProfileMapper<T, R> implements o0.b.d0.j {
        public static final SingleProfileMapper INSTANCE = new SingleProfileMapper<>();

        @Override
        public Object apply(Object obj) {
            List list = (List) obj;
            j.e(list, "it");
            return (Profile) r0.n.g.j(list);
        }
    }
}
