/*
 * Implements WalletRepository for buying by pairing PayApi calls with this package's mapper
 * objects and local DAOs. Each network result passes through a mapper that throws AppException on
 * a non-success reply, which fails the returned Single. Local orders come from observeEntries,
 * which joins stored transactions with fiat rates through TransactionsCombiner. saveTransactions
 * stores API events tagged with the first stored credential's id. Every returned stream subscribes
 * on the io scheduler, so subscription work leaves the caller's thread.
 */
package app.buy.repository

import app.buy.model2.BuyEvent
import app.buy.model2.BuyLimits
import app.buy.model2.BuyPayment
import app.buy.model2.BuyQuote
import app.buy.model2.BuyTransaction as BuyTransactionEntity
import app.buy.transactions.BuyTransaction
import app.buy.transactions.BuyWalletName
import app.data.dao.FiatCurrencyDao
import app.data.dao.RecordDao
import app.wallet.core.data.source.preferences.AppPreferences
import app.db.buy.BuyTransactionDao
import app.db.buy.BuyWalletNameDao
import app.ui.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import pay.api.PayApi
import pay.request.CreateOrderRequest
import pay.request.GetQuoteRequest
import pay.request.OrdersListRequest
import java.math.BigDecimal

internal class BuyRepositoryImpl(
    private val fiatCurrencyDao: FiatCurrencyDao,
    private val credentialDao: RecordDao,
    private val buyTransactionDao: BuyTransactionDao,
    private val buyApiService: PayApi,
    private val buyWalletNameDao: BuyWalletNameDao,
    private val preferenceHelper: AppPreferences,
    private val scheduler: SchedulerProvider
) : WalletRepository {

    /**
     * Reads and writes the same preference flag that setEnabled sets.
     */
    override fun isEnabled(): Boolean = preferenceHelper.isBuyNotificationsEnabled

    /**
     * combineLatest emits only once all three DAO streams have emitted, then again on any change
     * to transactions, rate lists or the selected currency.
     */
    override fun observeEntries(): Flowable<List<BuyTransactionEntity>> =
        Flowable.combineLatest(buyTransactionDao.getAll(),
            fiatCurrencyDao.getAllFiatCurrencies(),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            TransactionsCombiner).subscribeOn(scheduler.io())

    override fun setEnabled(value: Boolean) {
        preferenceHelper.isBuyNotificationsEnabled = value
    }

    /**
     * Fetches the server's limits; an empty buy list yields an empty list, not an error.
     */
    override fun observeWallets(): Single<List<BuyLimits>> =
        buyApiService.getLimits()
            .map(BuyLimitsMapper)
            .subscribeOn(scheduler.io())

    override fun createWallet(
        digitalCurrency: String,
        fiatCurrency: String,
        requestedCurrency: String,
        amount: BigDecimal,
        walletId: String
    ): Single<BuyQuote> {
        // Requests a quote with the fixed "prod" environment; the reply becomes a BuyQuote.
        return buyApiService.getQuote(
            GetQuoteRequest("prod", digitalCurrency, fiatCurrency, requestedCurrency, amount, walletId)
        ).map(BuyQuoteMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Returns the digital currency codes in upper case, as CurrenciesMapper produces them.
     */
    override fun getWalletIds(): Single<List<String>> =
        buyApiService.listCurrencies()
            .map(CurrenciesMapper)
            .subscribeOn(scheduler.io())

    override fun updateWallet(
        quoteId: String,
        digitalCurrency: String,
        fiatCurrency: String,
        digitalAmount: BigDecimal,
        fiatAmount: BigDecimal,
        destinationAddress: String,
        walletId: String,
        callbackUrl: String?
    ): Single<BuyPayment> {
        // Places an order for an earlier quote; callbackUrl may be null and is passed through
        // unchanged.
        return buyApiService.createOrder(
            CreateOrderRequest(
                "prod",
                quoteId,
                digitalCurrency,
                fiatCurrency,
                digitalAmount,
                fiatAmount,
                destinationAddress,
                walletId,
                callbackUrl
            )
        )
            .map(CreatePaymentMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Reads the credentials once: firstOrError takes the first emitted list, or errors if the
     * stream completes without one.
     */
    override fun deleteWallets(tickers: List<String>): Completable {
        return credentialDao
            .getCredentials()
            .firstOrError()
            .flatMapCompletable {
                // With no stored credential, nothing is saved and the Completable succeeds.
                if (it.isEmpty()) {
                    Completable.complete()
                } else {
                    // every ticker is bound to the first stored credential
                    buyWalletNameDao.saveRatesAsync(tickers.map { s ->
                        BuyWalletName(s, it.first().id)
                    })
                }
            }.subscribeOn(scheduler.io())
    }

    /**
     * Lists orders for walletId, optionally limited by createdSince.
     */
    override fun getTransactions(walletId: String, createdSince: String?): Single<List<BuyEvent>> {
        return buyApiService.listOrders(
            OrdersListRequest(
                "prod",
                walletId,
                createdSince,
                // events of every state are requested only in the sandbox environment
                if ("prod" == "sandbox") "all" else null
            )
        )
            .map(BuyEventsMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * CredentialMapper takes the first credential, so an empty list fails the Completable instead
     * of inserting.
     */
    override fun saveTransactions(transactions: List<BuyEvent>): Completable {
        return credentialDao
            .getCredentials()
            .firstOrError()
            .map(CredentialMapper)
            .flatMapCompletable {
                // Each BuyEvent maps to one stored row, with its eventId as the row id and the
                // credential id inserted in third position.
                buyTransactionDao.insertAll(transactions.map { event ->
                    BuyTransaction(
                        event.eventId,
                        event.paymentId,
                        it.id,
                        event.digitalCurrency,
                        event.digitalAmount,
                        event.fiatCurrency,
                        event.fiatAmount,
                        event.destinationAddress,
                        event.status,
                        event.createdAt
                    )
                })
            }.subscribeOn(scheduler.io())
    }
}
