/*
 * Joins the BNB wallet's local tables, the BNB price and selected fiat-currency streams, and the
 * remote API into RxJava streams behind ExchangeApi. Reads use combineLatest over the stored rows,
 * the BNB rate and the selected fiat currency, so they re-emit when any of the three changes, and
 * a static combiner turns the rows into display models. Writes first take one emission of
 * credentialDao.observeAll(), map it to a CredentialEntity and key the stored rows by its id.
 * Remote calls go through bnbApiService, and fetchTransactionsPage follows pages recursively. Most
 * results are passed to a LayoutInflaterHelper wrapper together with the injected scheduler.
 */
package app.bnb.wallet.repository;

import app.bnb.api.BnbApi;
import app.bnb.api.request.BnbAddressRequest;
import app.bnb.api.request.BnbTransactionsRequest;
import app.bnb.api.response.BnbTransactionsResponse;
import app.bnb.dao.TransactionDao;
import app.bnb.dao.WalletDao;
import app.analytics.AppExtensionsKt;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.error.AppException;
import app.fee.bnb.BnbFee;
import app.ui.SchedulerProvider;
import app.wallet.keys.CredentialEntity;


import app.wallet.model2.BnbTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;
import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import o0.b.d0.j;

public final class BnbWalletRepository implements ExchangeApi {
	/**
	 * Its io() scheduler is used directly by fetchTransactionsPage and getTransactions, and the
	 * provider is passed to every LayoutInflaterHelper wrapper call.
	 */
	public final SchedulerProvider scheduler;
	/**
	 * Read only through observeAll(), whose first emission supplies the credential id for the
	 * balance, sync-time, transaction and wallet writes.
	 */
	public final RecordDao credentialDao;
	public final WalletDao bnbWalletDao;
	public final TransactionDao bnbTransactionDao;
	public final BnbApi bnbApiService;
	public final RateDao coinUsdRateDao;
	public final FiatCurrencyDao fiatCurrencyDao;

	public BnbWalletRepository(
		RecordDao credentialDao,
		WalletDao bnbWalletDao,
		TransactionDao bnbTransactionDao,
		BnbApi bnbApiService,
		RateDao coinUsdRateDao,
		FiatCurrencyDao fiatCurrencyDao,
		SchedulerProvider scheduler
	) {
		this.credentialDao = credentialDao;
		this.bnbWalletDao = bnbWalletDao;
		this.bnbTransactionDao = bnbTransactionDao;
		this.bnbApiService = bnbApiService;
		this.coinUsdRateDao = coinUsdRateDao;
		this.fiatCurrencyDao = fiatCurrencyDao;
		this.scheduler = scheduler;
	}

	/**
	 * Passes sorting straight to bnbWalletDao.updateSorting; no transaction row is touched here.
	 */
	@Override public Completable cancelTransaction(int sorting) {
		final Completable co = bnbWalletDao.updateSorting(sorting);
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "bnbWalletDao.updateGroup\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Emits the stored transaction with this hash as an Optional, which is empty when no row
	 * matches. combineLatest waits until all three sources have emitted once, then re-emits
	 * whenever any of them changes.
	 */
	@Override public Flowable<Optional<BnbTransaction>> getWalletBalance(String hash) {
		Flowable combined = Flowable.combineLatest(bnbTransactionDao.observeTransactionsByHash(hash), coinUsdRateDao.observeByShortName("BNB"),
			fiatCurrencyDao.getSelectedFiatCurrency(), app.bnb.wallet.repository.TransactionFiatCombiner.INSTANCE).map(new app.bnb.wallet.repository.HashFilter<>(hash));
		return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Maps the fee response through FeeMapper, which errors on a missing or empty list. It
	 * subscribes on RxJava's Schedulers.io() directly instead of the injected scheduler.
	 */
	@Override public Single<BnbFee> getAccountInfo() {
		final Single wdj = bnbApiService.getFees().map(FeeMapper.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io());

		return wdj;
	}

	/**
	 * Requests the balance for address and converts it with BalanceMapper to a count of 10^-8
	 * units; nothing is written locally.
	 */
	@Override public Single<BigInteger> getFeeEstimate(String address) {
		final Single s = bnbApiService.getBalance(new BnbAddressRequest(address)).map(BalanceMapper.INSTANCE);
		return LayoutInflaterHelper.singleOnIo(scheduler, s, "bnbApiService.balance(Ba\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Stores balance as a base-10 string on the wallet row of the credential id, so 150000000 is
	 * saved as "150000000". firstOrError fails the Completable if observeAll() completes without
	 * emitting.
	 */
	@Override public Completable updateFee(final BigInteger balance) {
		final Completable co = credentialDao.observeAll().firstOrError().map(FirstCredentialForBalance.INSTANCE).flatMapCompletable(new j() {
			@Override
			public Object apply(Object o) {
				String bal = balance.toString(10);
				return BnbWalletRepository.this.bnbWalletDao.updateBalance(((CredentialEntity) o).getId(), bal);
			}
		});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Emits the Optional that WalletFiatCombiner builds from all stored wallet rows, the BNB rate
	 * and the selected fiat currency, again re-emitting on any change.
	 */
	@Override public Flowable<Optional<BnbWallet>> getNetworkStatus() {
		final Flowable combined = Flowable.combineLatest(bnbWalletDao.observeWallets(), coinUsdRateDao.observeByShortName("BNB"),
			fiatCurrencyDao.getSelectedFiatCurrency(), app.bnb.wallet.repository.WalletFiatCombiner.INSTANCE);
		return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Calls only bnbWalletDao.deleteAll; bnbTransactionDao is not used here.
	 */
	@Override public Completable clearCache() {
		final Completable co = bnbWalletDao.deleteAll();
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "bnbWalletDao.delete()\n  \u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Zips the first emission of the paged fetch chain with one snapshot each of the BNB rate and
	 * the fiat currency through TransactionMapper. The Single never updates later, and if any of
	 * the three completes empty, firstOrError fails it.
	 */
	@Override public Single<List<BnbTransaction>> getTransactions(final String address) {
		// Converts milliseconds to seconds: 1234567890123 ms becomes 1234567890.
		final long endTime = System.currentTimeMillis() / 1000;
		// Both values are the same instant; startTime is only handed to FetchTransactionsFunction.
		final long startTime = endTime;
		// Mask bit 8 makes the helper use a page size of 1000 starting at offset 0, so the 0
		// passed as limit is ignored.
		final Observable transactions = fetchTransactionsPageDefaults$default(this, address, endTime, 0, 0, 8)
			.concatMap(new app.bnb.wallet.repository.FetchTransactionsFunction<>(this, address, startTime)).subscribeOn(scheduler.io());
		final Single zipped = Single.zip(transactions.firstOrError(),
			coinUsdRateDao.observeByShortName("BNB").firstOrError(),
			fiatCurrencyDao.getSelectedFiatCurrency().firstOrError(),
			new app.bnb.wallet.repository.TransactionMapper<>(address));
		return LayoutInflaterHelper.singleOnIo(scheduler, zipped, "Single.zip(\n            \u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Uses the same three-way combineLatest as getWalletBalance, but over every stored
	 * transaction, converted by TransactionListFiatCombiner without filtering.
	 */
	@Override public Flowable<List<BnbTransaction>> getAllTransactions() {
		Flowable combined = Flowable.combineLatest(bnbTransactionDao.observeTransactions(), coinUsdRateDao.observeByShortName("BNB"),
			fiatCurrencyDao.getSelectedFiatCurrency(), app.bnb.wallet.repository.TransactionListFiatCombiner.INSTANCE);
		return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Writes lastSyncTime onto the wallet row keyed by the credential id; no transaction rows are
	 * deleted here.
	 */
	@Override public Completable removeOldTransactions(final long lastSyncTime) {
		final Completable co = credentialDao.observeAll().firstOrError().map(app.bnb.wallet.repository.FirstCredentialForBalanceUpdate.INSTANCE)
			.flatMapCompletable(new j() {
				@Override
				public Object apply(Object o) {
					CredentialEntity credentialEntity = (CredentialEntity) o;
					return bnbWalletDao.updateLastSyncTime(credentialEntity.getId(), lastSyncTime);
				}
			});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Copies each domain transaction into a store row tagged with the credential id and inserts
	 * them all in one insertTransactions call. An empty list still makes that call, with no rows.
	 */
	@Override public Completable saveTransactions(final List<BnbTransaction> transactions) {
		final Completable co = credentialDao.observeAll().firstOrError().map(app.bnb.wallet.repository.FirstCredentialForTransactions.INSTANCE)
			.flatMapCompletable(new j() {
				@Override
				public Object apply(Object o) {
					CredentialEntity credentialEntity = (CredentialEntity) o;
					final TransactionDao transactionDao = bnbTransactionDao;
					// The id is read once per emission, so every row in this batch carries the
					// same credential id.
					final int id = credentialEntity.getId();

					ArrayList<wallet.store.bnb.BnbTransaction> destination = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
					for (BnbTransaction transaction : transactions) {
						destination.add(new wallet.store.bnb.BnbTransaction(transaction.txHash, id, transaction.rawValue, transaction.timestamp,
							transaction.sender, transaction.recipient, transaction.fee, transaction.confirmationCount,
							transaction.sent, transaction.colorTag, transaction.memo));
					}

					return transactionDao.insertTransactions(destination);
				}
			});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Builds one store wallet from every field of the domain wallet plus the credential id and
	 * inserts it.
	 */
	@Override public Completable saveTransaction(final BnbWallet wallet) {
		final Completable co = credentialDao.observeAll().firstOrError().map(app.bnb.wallet.repository.FirstCredentialForWalletUpdate.INSTANCE)
			.flatMapCompletable(new j() {
				@Override
				public Object apply(Object o) {
					CredentialEntity credentialEntity = (CredentialEntity) o;
					return bnbWalletDao.insertWallet(new wallet.store.bnb.BnbWallet(credentialEntity.getId(), wallet.address, wallet.balance,
						wallet.decimals, wallet.blockHeight, wallet.name, wallet.shortName, wallet.description, wallet.colorIndex,
						wallet.sorting, wallet.isHidden, wallet.lastSyncTime, wallet.itemSorting));
				}
			});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Each response is checked, and the next page is requested only after this one arrives,
	 * recursing with offset + limit. For example, with total 2500 and limit 1000, offsets 0, 1000
	 * and 2000 are fetched, and 2500 > 3000 stops the chain. MergeResponsesFunction zips each
	 * response with the rest of the chain.
	 */
	public final Observable<BnbTransactionsResponse> fetchTransactionsPage(final String address, final long endTime, final int offset, final int limit) {
		// Requests the last 90 days (in seconds) and follows further pages while the total exceeds offset plus page size.
		final Observable page = bnbApiService.listTransactions(new BnbTransactionsRequest(address, endTime - 7776000L, endTime, offset, limit)).toObservable().concatMap(new j() {
			@Override
			public Object apply(Object o) {
				BnbTransactionsResponse response = (BnbTransactionsResponse) o;
				Observable result;
				// An unsuccessful response ends the chain with AppException(null, 1) instead of a
				// page.
				if (!response.isSuccess()) {
					AppException error = new AppException(null, 1);
					java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
					result = Observable.error(errorSupplier);
				} else {
					Integer total = response.getData().getTotal();
					// A null total counts as 0, so no further page is requested.
					int trans = total != null ? total : 0;
					if (trans > offset + limit) {
						result = Observable.zip(Observable.just(response), fetchTransactionsPage(address, endTime, offset + limit, limit),
							MergeResponsesFunction.INSTANCE);
					} else {
						result = Observable.just(response);
					}
				}

				return result;
			}
		}).subscribeOn(scheduler.io());
		return page;
	}

	/**
	 * Supplies a default only for bit 8, which replaces limit with 1000; endTime and offset are
	 * always used as passed.
	 */
	public static Observable fetchTransactionsPageDefaults$default(BnbWalletRepository repository, String address, long endTime, int offset, int limit, int mask) {
		if ((mask & 8) != 0) {
			limit = 1000;
		}

		return repository.fetchTransactionsPage(address, endTime, offset, limit);
	}
}
