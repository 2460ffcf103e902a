/*
 * Uploads the user's Ethereum accounts each time a request is pushed into accountsUpdates. The
 * constructor subscribes once on the io scheduler; per request, the first account list from
 * WalletAccountsCombiner goes to AccountsFetchMapper, which gets the user id, then
 * AccountsSignMapper replaces the wallet items. Each request ends as true or false, which the
 * nested loggers only log.
 */
package app.wallet.eth;

import android.annotation.SuppressLint;
import android.util.Log;

import app.ethereum.wallet.repository.WalletApi;
import app.credential.UserIdSource;
import app.ui.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

@SuppressLint("CheckResult")
public final class SendEthAccountsUseCase {
    public final WalletApi ethereumGateway;
    public final WalletAccountsCombiner getEthAccountsUseCase;
    public final UserIdSource getUserIdUseCase;
    /**
     * Each onNext starts one upload; flatMapSingle does not wait for earlier requests, so two
     * quick requests can upload in parallel.
     */
    public final PublishSubject<Boolean> accountsUpdates;

    public SendEthAccountsUseCase(WalletApi walletApi, WalletAccountsCombiner walletAccountsCombiner, UserIdSource getUserIdUseCase, SchedulerProvider schedulerProvider) {
        this.ethereumGateway = walletApi;
        this.getEthAccountsUseCase = walletAccountsCombiner;
        this.getUserIdUseCase = getUserIdUseCase;
        PublishSubject<Boolean> subject = PublishSubject.create();
        this.accountsUpdates = subject;
        // every update request sends the current accounts, failures are reported as false
        this.accountsUpdates.flatMapSingle(new Function() {
            @Override
            public Object apply(Object o) {
                Boolean update = (Boolean) o;
                SendEthAccountsUseCase useCase = SendEthAccountsUseCase.this;
                Completable sendAccounts;
                try {
                    // firstOrError takes only the first combined account list, so each upload ends
                    // after one list; an empty source becomes an error and is reported as false.
                    sendAccounts = useCase.getEthAccountsUseCase.invoke().firstOrError().flatMapCompletable(new AccountsFetchMapper<>(useCase));
                } catch (Throwable e) {
                    // A synchronous throw from invoke() is wrapped here so it also becomes false
                    // instead of breaking the subject's stream.
                    sendAccounts = Completable.error(e);
                }
                // toSingleDefault re-emits the request value, true from every caller shown, once
                // the upload completes.
                return sendAccounts.toSingleDefault(update).onErrorReturn(ErrorToFalseMapper.INSTANCE);
            }
        }).onErrorReturn(AccountsErrorMapper.INSTANCE).subscribeOn(schedulerProvider.io()).subscribe(AccountsUpdateLogger.INSTANCE, AccountsUpdateErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public static final class AccountsErrorMapper<T, R> implements Function {
        public static final AccountsErrorMapper INSTANCE = new AccountsErrorMapper<>();

        @Override
        public Object apply(Object o) {
            return Boolean.FALSE;
        }
    }

    public static final class AccountsUpdateLogger<T> implements Consumer {
        public static final AccountsUpdateLogger INSTANCE = new AccountsUpdateLogger<>();

        @Override
        public void accept(Object o) {
            // Both branches log at error level; only the message differs.
            if (!(Boolean) o) {
                Log.e("SendEthAccountsUseCase", "Eth accounts update error");
            } else {
                Log.e("SendEthAccountsUseCase", "Eth accounts updated");
            }
        }
    }

    public static final class AccountsUpdateErrorLogger<T> implements Consumer {
        public static final AccountsUpdateErrorLogger INSTANCE = new AccountsUpdateErrorLogger<>();

        @Override
        public void accept(Object o) {
            ((Throwable) o).printStackTrace();
            Log.e("SendEthAccountsUseCase", "Eth accounts fatal error");
        }
    }
}
