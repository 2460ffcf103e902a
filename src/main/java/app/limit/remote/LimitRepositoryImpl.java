/*
 * Keeps daily spending limits in step between local storage and a remote wallet API. Local limits
 * are TokenLimit rows written through limitDao and keyed by the id of the first credential that
 * credentialDao lists. saveLimit takes that credential once, while observeLimits re-reads the rows
 * for each new credential list. Remote calls go through configApiService, and nested mapper
 * classes turn a response status other than "success" into an AppException error. Each public
 * method passes its arguments to j.e first and ends by handing its chain to LayoutInflaterHelper
 * with the scheduler provider.
 */
package app.limit.remote;

import app.analytics.AppExtensionsKt;
import app.data.dao.RecordDao;
import app.data.dao.WalletDao;
import app.error.AppException;
import app.wallet.api.WalletApi;
import app.wallet.api.request.LimitRequest;
import app.wallet.api.request.TransactionRequest;
import app.wallet.api.response.LimitInfo;
import app.wallet.api.response.LimitResponse;
import app.wallet.api.response.LimitUpdateResponse;
import app.wallet.api.response.TransactionResponse;
import app.wallet.auth.DailyLimit;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.TokenLimit;
import app.wallet.model2.Optional;
import app.ui.SchedulerProvider;

import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

import r0.s.c.j;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Stores limits to the db and exchanges limit and transaction data with the config api service
 */
public final class LimitRepositoryImpl implements LimitRepository {

    /**
     * Local store of TokenLimit rows, written by saveLimit and queried by observeLimits.
     */
    public final WalletDao limitDao;
    public final WalletApi configApiService;
    /**
     * Source of stored credentials; the id of the first listed credential keys every TokenLimit
     * read or written here.
     */
    public final RecordDao credentialDao;
    public final SchedulerProvider scheduler;

    public LimitRepositoryImpl(WalletDao limitDao, WalletApi configApiService, RecordDao credentialDao, SchedulerProvider scheduler) {
        j.e(limitDao, "limitDao");
        j.e(configApiService, "configApiService");
        j.e(credentialDao, "credentialDao");
        j.e(scheduler, "scheduler");

        this.limitDao = limitDao;
        this.configApiService = configApiService;
        this.credentialDao = credentialDao;
        this.scheduler = scheduler;
    }

    @Override
    public Completable saveLimit(final DailyLimit limit) {
        j.e(limit, "limit");

        // Only the first emission of observeAll is used, so the limit is saved once against the
        // credential list current at subscription; a stream that completes without emitting fails
        // with NoSuchElementException from firstOrError.
        Completable completable = credentialDao.observeAll()
            .firstOrError()
            .map(FirstCredentialSelector.INSTANCE)
            .flatMapCompletable(credential -> {
                j.e(credential, "credential");
                WalletDao walletDao = this.limitDao;
                DailyLimit from = limit;
                int credentialId = credential.getId();
                j.e(from, "from");
                // The row stores the type's code rather than the enum, paired with the credential
                // id and the USD limit; observeLimits maps the code back through fromIdentifier.
                return walletDao.insert(new TokenLimit(from.getType().getCode(), credentialId, from.getLimitInUsd()));
            });

        // The chain, the scheduler provider and a label string go to LayoutInflaterHelper, and
        // every public method here ends the same way.
        return LayoutInflaterHelper.subscribeCompletable(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<DailyLimit> getDailyLimit(String walletId, DailyLimit.LimitType type) {
        j.e(walletId, "walletId");
        j.e(type, "type");

        // SendLimitMapper turns the remote response into either a SEND DailyLimit or an
        // AppException error.
        Single<DailyLimit> single = configApiService.getLimit(walletId)
            .flatMap(SendLimitMapper.INSTANCE);

        return LayoutInflaterHelper.subscribeSingle(scheduler, single, "configApiService.getDail\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Flowable<Optional<DailyLimit>> observeLimits(final DailyLimit.LimitType type) {
        j.e(type, "type");

        // Unlike saveLimit this follows every emission of observeAll, so each new credential list
        // re-runs the lookup using that list's first credential and the requested type code.
        Flowable<Optional<DailyLimit>> observable = credentialDao.observeAll()
            .map(FirstCredentialMapper.INSTANCE)
            .flatMap(new Function() {
                @Override
                public Object apply(Object obj) {
                    CredentialEntity credential = (CredentialEntity) obj;
                    j.e(credential, "it");
                    return limitDao.findWallets(credential.getId(), type.getCode());
                }
            })
            .map(LimitListMapper.INSTANCE)
            .map(LimitListResultWrapper.INSTANCE);

        return LayoutInflaterHelper.subscribeObservable(scheduler, observable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable saveTransaction(String walletId, String currency, BigDecimal amount, BigDecimal amountUsd) {
        j.e(walletId, "walletId");
        j.e(currency, "currency");
        j.e(amount, "amount");
        j.e(amountUsd, "amountUsd");

        WalletApi walletApi = configApiService;
        // Amounts are sent as toPlainString text, so new BigDecimal("1E+3") goes out as "1000"
        // rather than in exponent form.
        String plainAmount = amount.toPlainString();
        j.d(plainAmount, "amount.toPlainString()");
        String plainAmountUsd = amountUsd.toPlainString();
        j.d(plainAmountUsd, "amountUsd.toPlainString()");

        // SaveTransactionMapper turns a non-success status into an AppException error; success
        // completes with no value.
        Completable completable = walletApi.postTransaction(new TransactionRequest(walletId, currency, plainAmount, plainAmountUsd, null, 16))
            .flatMapCompletable(SaveTransactionMapper.INSTANCE);

        return LayoutInflaterHelper.subscribeCompletable(scheduler, completable, "configApiService.saveTra\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable updateDailyLimit(final BigDecimal amountUsd, String walletId) {
        j.e(amountUsd, "amountUsd");
        j.e(walletId, "walletId");


        // Only the send slot of the limits carries amountUsd, while the other two Limits arguments
        // are null; walletId selects which wallet the service updates.
        Completable completable = configApiService.postLimit(new LimitRequest(walletId, new LimitRequest.Limits(new LimitRequest.Limits.SendLimit(amountUsd), null, null, 6)))
            .flatMapCompletable(UpdateDailyLimitMapper.INSTANCE);

        return LayoutInflaterHelper.subscribeCompletable(scheduler, completable, "configApiService.updateD\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<BigDecimal> getDailySpent(String walletId) {
        j.e(walletId, "walletId");

        // Reads the same getLimit response as getDailyLimit but keeps the current amount instead
        // of the daily value.
        Single<BigDecimal> single = configApiService.getLimit(walletId)
            .map(DailySpentMapper.INSTANCE);

        return LayoutInflaterHelper.subscribeSingle(scheduler, single, "configApiService.getDail\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Passes the credential list to r0.n.g.j and casts the result; saveLimit applies it to the
     * single list taken by firstOrError.
     */
    public static final class FirstCredentialSelector implements Function<List<? extends CredentialEntity>, CredentialEntity> {
        public static final FirstCredentialSelector INSTANCE = new FirstCredentialSelector();

        @Override
        public CredentialEntity apply(List<? extends CredentialEntity> list) {
            j.e(list, "it");
            return (CredentialEntity) r0.n.g.j(list);
        }
    }

    public static final class SendLimitMapper implements Function<LimitResponse, Single<DailyLimit>> {
        public static final SendLimitMapper INSTANCE = new SendLimitMapper();

        @Override
        public Single<DailyLimit> apply(LimitResponse response) {
            Single<DailyLimit> result;
            j.e(response, "response");
            // Example: a response with status "success" but null data still yields an AppException
            // error here, whereas DailySpentMapper returns BigDecimal.ZERO for the same response.
            if (!j.a(response.getStatus(), "success") || response.getData() == null) {
                String errorResponse = response.getError();
                AppException exception = new AppException(errorResponse);
                // Single.error(Callable) calls this supplier per subscriber, and justCallable
                // hands back this same exception instance each time.
                java.util.concurrent.Callable<AppException> errorSupplier = io.reactivex.internal.functions.Functions.justCallable(exception);
                result = Single.error(errorSupplier);
            } else {
                DailyLimit.LimitType limitType = DailyLimit.LimitType.SEND;
                // A missing daily value becomes zero rather than an error, so a successful
                // response whose data has a null daily yields a SEND limit of 0.
                BigDecimal bigDecimal = response.getData().getDaily();
                if (bigDecimal == null) {
                    bigDecimal = BigDecimal.ZERO;
                }
                j.d(bigDecimal, "response.data.daily ?: BigDecimal.ZERO");
                DailyLimit dailyLimit = new DailyLimit(limitType, bigDecimal);
                result = Single.just(dailyLimit);
            }

            return result;

        }
    }

    public static final class DailySpentMapper implements Function<LimitResponse, BigDecimal> {
        public static final DailySpentMapper INSTANCE = new DailySpentMapper();

        @Override
        public BigDecimal apply(LimitResponse response) {
            j.e(response, "response");
            if (!j.a(response.getStatus(), "success")) {
                // The AppException passes through LayoutInflaterHelper.sneakyThrow and the result
                // is thrown; an exception thrown inside map reaches the Single's subscriber as
                // onError.
                throw LayoutInflaterHelper.sneakyThrow(new AppException(response.getError()));
            }
            LimitInfo info = response.getData();
            // Both the data and its current amount may be null, and either case falls back to
            // zero.
            BigDecimal bigDecimal = info != null ? info.getCurrentAmount() : null;
            if (bigDecimal == null) {
                bigDecimal = BigDecimal.ZERO;
            };
            return bigDecimal;
        }
    }

    /**
     * Same selection as FirstCredentialSelector, but observeLimits applies it to every credential
     * list emitted.
     */
    public static final class FirstCredentialMapper implements Function<List<? extends CredentialEntity>, CredentialEntity> {
        public static final FirstCredentialMapper INSTANCE = new FirstCredentialMapper();

        @Override
        public CredentialEntity apply(List<? extends CredentialEntity> list) {
            j.e(list, "it");
            return (CredentialEntity) r0.n.g.j(list);
        }
    }

    public static final class LimitListMapper implements Function<List<? extends TokenLimit>, List<? extends DailyLimit>> {
        public static final LimitListMapper INSTANCE = new LimitListMapper();

        @Override
        public List<DailyLimit> apply(List<? extends TokenLimit> list) {
            j.e(list, "limits");
            // sizeOrDefault(list, 10) only sets the ArrayList's initial capacity; the loop still
            // adds exactly one DailyLimit per row.
            int size = AppExtensionsKt.sizeOrDefault(list, 10);
            ArrayList result = new ArrayList(size);
            for (TokenLimit from : list) {
                j.e(from, "from");
                // The stored type code is mapped back to a LimitType, and the USD limit is copied
                // unchanged.
                DailyLimit.LimitType limitType = DailyLimit.LimitType.Companion.fromIdentifier(from.getType());
                BigDecimal bigDecimal = from.getLimitUsd();
                result.add(new DailyLimit(limitType, bigDecimal));
            }
            return result;

        }
    }


    public static final class LimitListResultWrapper implements Function<List<? extends DailyLimit>, Optional<DailyLimit>> {
        public static final LimitListResultWrapper INSTANCE = new LimitListResultWrapper();

        @Override
        public Optional<DailyLimit> apply(List<? extends DailyLimit> list) {
            j.e(list, "it");
            // The DailyLimit list is passed to r0.n.g.k and its result is wrapped in a new
            // Optional, so observeLimits emits one Optional per list of rows.
            return new Optional(r0.n.g.k(list));
        }
    }

    /**
     * Carries no data back: a "success" status completes, and any other status errors with the
     * response's error text.
     */
    public static final class SaveTransactionMapper implements Function<TransactionResponse, Completable> {
        public static final SaveTransactionMapper INSTANCE = new SaveTransactionMapper();

        @Override
        public Completable apply(TransactionResponse response) {
            j.e(response, "response");
            Completable result;
            if (!j.a(response.getStatus(), "success")) {
                AppException exception = new AppException(response.getError());
                result = Completable.error(exception);
            } else {
                result = Completable.complete();
            }
            return result;

        }
    }

    /**
     * Applies the same status rule as SaveTransactionMapper to the response of postLimit.
     */
    public static final class UpdateDailyLimitMapper implements Function<LimitUpdateResponse, Completable> {
        public static final UpdateDailyLimitMapper INSTANCE = new UpdateDailyLimitMapper();

        @Override
        public Completable apply(LimitUpdateResponse response) {
            j.e(response, "response");
            Completable result;
            if (!j.a(response.getStatus(), "success")) {
                AppException exception = new AppException(response.getError());
                result = Completable.error(exception);
            } else {
                result = Completable.complete();
            }
            return result;

        }
    }

}
