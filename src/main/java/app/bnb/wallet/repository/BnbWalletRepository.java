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
import app.wallet.keys.bnb.BnbTransactionsEntity;
import app.wallet.keys.bnb.BnbWalletEntity;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;
import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import o0.b.b_2;
import o0.b.d0.j;
import o0.b.e0.e.e.l;
import o0.b.e0.e.e.u;
import o0.b.g;
import o0.b.p;
import o0.b.w;

/**
 * Repository for the BNB wallet. It joins stored wallet and transaction rows with the BNB rate and
 * the selected fiat currency, and calls the BNB API. Every write is keyed by the id of the
 * credential that the FirstCredential* mappers pick.
 */
public final class BnbWalletRepository implements ExchangeApi {
	public final SchedulerProvider scheduler;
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
	 * Only the wallet DAO's sorting value is written here. No transaction is touched.
	 */
	@Override public b_2 cancelTransaction(int sorting) {
		final b_2 co = bnbWalletDao.updateSorting(sorting);
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "bnbWalletDao.updateGroup\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Stored transactions for the hash are priced by TransactionFiatCombiner. HashFilter then
	 * keeps the entry whose txHash matches, and yields an Optional holding null when none does.
	 */
	@Override public g<Optional<BnbTransaction>> getWalletBalance(String hash) {
		g combined = g.g(bnbTransactionDao.observeTransactionsByHash(hash), coinUsdRateDao.observeByShortName("BNB"),
			fiatCurrencyDao.getSelectedFiatCurrency(), app.bnb.wallet.repository.TransactionFiatCombiner.INSTANCE).p(new app.bnb.wallet.repository.HashFilter<>(hash));
		return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * FeeMapper throws AppException when the response has no fee entry. This stream is not passed
	 * through the scheduler helper used by the other methods.
	 */
	@Override public w<BnbFee> getAccountInfo() {
		final w wdj = bnbApiService.getFees().j(FeeMapper.INSTANCE).q(o0.b.h0.a.c);

		return wdj;
	}

	/**
	 * The result is the free BNB balance in 1e-8 units (see BalanceMapper).
	 */
	@Override public w<BigInteger> getFeeEstimate(String address) {
		final w s = bnbApiService.getBalance(new BnbAddressRequest(address)).j(BalanceMapper.INSTANCE);
		return LayoutInflaterHelper.singleOnIo(scheduler, s, "bnbApiService.balance(Ba\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * The balance is stored as a base-10 string, so 150000000 is written as "150000000".
	 */
	@Override public b_2 updateFee(final BigInteger balance) {
		final b_2 co = credentialDao.observeAll().n().j(FirstCredentialForBalance.INSTANCE).h(new j() {
			@Override
			public Object apply(Object o) {
				// Radix 10 keeps the stored text in plain decimal digits.
				String bal = balance.toString(10);
				return BnbWalletRepository.this.bnbWalletDao.updateBalance(((CredentialEntity) o).getId(), bal);
			}
		});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	@Override public g<Optional<BnbWallet>> getNetworkStatus() {
		final g combined = g.g(bnbWalletDao.observeWallets(), coinUsdRateDao.observeByShortName("BNB"),
			fiatCurrencyDao.getSelectedFiatCurrency(), app.bnb.wallet.repository.WalletFiatCombiner.INSTANCE);
		return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Removes every wallet row, not only the current credential's.
	 */
	@Override public b_2 clearCache() {
		final b_2 co = bnbWalletDao.deleteAll();
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "bnbWalletDao.delete()\n  \u2026bscribeOn(scheduler.io())");
	}

	@Override public w<List<BnbTransaction>> getTransactions(final String address) {
		// The request subtracts a window measured in seconds from this value, so milliseconds are
		// divided down here.
		final long endTime = System.currentTimeMillis() / 1000;
		// Both values mark the same moment, the time this method is called.
		final long startTime = endTime;
		// Mask 8 makes the helper use its default page limit of 1000, so the 0 passed as limit is
		// ignored.
		final p transactions = fetchTransactionsPageDefaults$default(this, address, endTime, 0, 0, 8)
			.f(new app.bnb.wallet.repository.FetchTransactionsFunction<>(this, address, startTime)).r(scheduler.io());
		// TransactionMapper keeps only BNB transfers and prices them with the rate and the fiat
		// currency zipped in here.
		final w zipped = w.w(transactions.j(),
			coinUsdRateDao.observeByShortName("BNB").n(),
			fiatCurrencyDao.getSelectedFiatCurrency().n(),
			new app.bnb.wallet.repository.TransactionMapper<>(address));
		return LayoutInflaterHelper.singleOnIo(scheduler, zipped, "Single.zip(\n            \u2026bscribeOn(scheduler.io())");
	}

	@Override public g<List<BnbTransaction>> getAllTransactions() {
		g combined = g.g(bnbTransactionDao.observeTransactions(), coinUsdRateDao.observeByShortName("BNB"),
			fiatCurrencyDao.getSelectedFiatCurrency(), app.bnb.wallet.repository.TransactionListFiatCombiner.INSTANCE);
		return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Only lastSyncTime on the first credential's wallet row is written. No transaction rows are
	 * deleted.
	 */
	@Override public b_2 removeOldTransactions(final long lastSyncTime) {
		final b_2 co = credentialDao.observeAll().n().j(app.bnb.wallet.repository.FirstCredentialForBalanceUpdate.INSTANCE)
			.h(new j() {
				@Override
				public Object apply(Object o) {
					CredentialEntity credentialEntity = (CredentialEntity) o;
					return bnbWalletDao.updateLastSyncTime(credentialEntity.getId(), lastSyncTime);
				}
			});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Every BnbTransaction becomes an entity tagged with the first credential's id, and all of
	 * them go to the DAO in one insert. An empty list leads to an insert of an empty list.
	 */
	@Override public b_2 saveTransactions(final List<BnbTransaction> transactions) {
		final b_2 co = credentialDao.observeAll().n().j(app.bnb.wallet.repository.FirstCredentialForTransactions.INSTANCE)
			.h(new j() {
				@Override
				public Object apply(Object o) {
					CredentialEntity credentialEntity = (CredentialEntity) o;
					final TransactionDao transactionDao = bnbTransactionDao;
					final int id = credentialEntity.getId();

					ArrayList<BnbTransactionsEntity> destination = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
					for (BnbTransaction transaction : transactions) {
						destination.add(new BnbTransactionsEntity(transaction.txHash, id, transaction.value, transaction.timestamp,
							transaction.fromAddress, transaction.toAddress, transaction.fee, transaction.decimals,
							transaction.outgoing, transaction.status, transaction.memo));
					}

					return transactionDao.insertTransactions(destination);
				}
			});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Every wallet field is passed into a new entity owned by the first credential's id.
	 */
	@Override public b_2 saveTransaction(final BnbWallet wallet) {
		final b_2 co = credentialDao.observeAll().n().j(app.bnb.wallet.repository.FirstCredentialForWalletUpdate.INSTANCE)
			.h(new j() {
				@Override
				public Object apply(Object o) {
					CredentialEntity credentialEntity = (CredentialEntity) o;
					return bnbWalletDao.insertWallet(new BnbWalletEntity(credentialEntity.getId(), wallet.address, wallet.balance,
						wallet.decimals, wallet.blockHeight, wallet.name, wallet.shortName, wallet.note, wallet.colorIndex,
						wallet.sorting, wallet.hidden, wallet.lastSyncTime, wallet.itemSorting));
				}
			});
		return LayoutInflaterHelper.completableOnIo(scheduler, co, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
	}

	/**
	 * Starts at offset and asks for up to limit entries. The window is 7776000 seconds, which is
	 * 90 × 86400.
	 */
	public final p<BnbTransactionsResponse> fetchTransactionsPage(final String address, final long endTime, final int offset, final int limit) {
		// Requests the last 90 days (in seconds) and follows further pages while the total exceeds the page size.
		final p page = bnbApiService.listTransactions(new BnbTransactionsRequest(address, endTime - 7776000L, endTime, offset, limit)).t().f(new j() {
			@Override
			public Object apply(Object o) {
				BnbTransactionsResponse response = (BnbTransactionsResponse) o;
				p result;
				// An unsuccessful response is turned into an AppException instead of being treated
				// as an empty page.
				if (!response.isSuccess()) {
					AppException error = new AppException(null, 1);
					o0.b.e0.b.a.k errorSupplier = new o0.b.e0.b.a.k<>(error);
					result = new l<>(errorSupplier);
				} else {
					Integer total = response.getData().getTotal();
					// A missing total counts as 0, so no further page is requested.
					int trans = total != null ? total : 0;
					if (trans > limit) {
						result = p.s(new u<>(response), fetchTransactionsPage(address, endTime, offset + limit, limit),
							MergeResponsesFunction.INSTANCE);
					} else {
						result = new u<>(response);
					}
				}

				return result;
			}
		}).r(scheduler.io());
		return page;
	}

	/**
	 * Only bit 8 of mask matters, and it replaces limit with 1000. Offset is always passed on
	 * unchanged.
	 */
	public static p fetchTransactionsPageDefaults$default(BnbWalletRepository repository, String address, long endTime, int offset, int limit, int mask) {
		if ((mask & 8) != 0) {
			limit = 1000;
		}

		return repository.fetchTransactionsPage(address, endTime, offset, limit);
	}
}
