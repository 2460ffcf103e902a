/*
 * Implements ExchangeHistoryApi over local DAO streams for sell history and the remote sell API
 * for quotes, limits, orders and completion. History reads join four DAO Flowables with
 * combineLatest and a combiner object. Writes stamp orders with the first stored credential id.
 * Each network reply passes through a mapper that turns a non-success status into an error. Every
 * returned stream subscribes on the provider's io scheduler, so callers pick their own observeOn.
 */
package app.exchange.history

import app.data.dao.FiatCurrencyDao
import app.data.dao.RateDao
import app.data.dao.RecordDao
import app.exchange.dao.ExchangeDao
import app.sell.api.SellApi
import app.sell.request.SellDoneRequest
import app.sell.request.SellOrderCreateRequest
import app.sell.request.SellOrderInfoRequest
import app.sell.request.SellQuoteRequest
import app.ui.SchedulerProvider
import app.sell.model.SellTransaction as SellTransactionEntity
import app.wallet.sell2.SellCurrencies
import app.wallet.sell2.SellLimits
import app.wallet.sell2.SellOrder
import app.wallet.sell2.SellOrderInfo
import app.wallet.sell2.SellPayment
import app.wallet.sell2.SellQuote
import app.wallet.sell2.SellTransaction
import app.wallet.model2.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Holds no mutable state; each method builds a new Rx chain from the injected DAOs and API
 * service.
 */
class SellRepositoryImpl(
    private val fiatCurrencyDao: FiatCurrencyDao,
    private val coinUsdRateDao: RateDao,
    private val credentialDao: RecordDao,
    private val sellTransactionDao: ExchangeDao,
    private val sellApiService: SellApi,
    private val scheduler: SchedulerProvider
) : ExchangeHistoryApi {

    /**
     * combineLatest emits nothing until all four sources have emitted once, then re-emits the
     * whole converted list whenever currencies, the selected fiat, rates or stored transactions
     * change.
     */
    override fun loadHistory(): Flowable<List<SellTransaction>> {
        return Flowable.combineLatest(
            fiatCurrencyDao.getAllFiatCurrencies(),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            coinUsdRateDao.observeAll(),
            sellTransactionDao.getAll(),
            CombineCurrenciesFunction
        ).subscribeOn(scheduler.io())
    }

    /**
     * Same join as loadHistory, but with the stream for one id; if its list holds no match, the
     * result is an Optional holding null rather than an error.
     */
    override fun loadTransaction(id: String): Flowable<Optional<SellTransaction>> {
        return Flowable.combineLatest(
            fiatCurrencyDao.getAllFiatCurrencies(),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            coinUsdRateDao.observeAll(),
            sellTransactionDao.getById(id),
            SelectTransactionFunction(id)
        ).subscribeOn(scheduler.io())
    }

    /**
     * Only the first emission of the credential list is read: firstOrError fails if that stream
     * completes empty, and an empty list fails in FirstCredentialIdMapper, so nothing is inserted
     * in either case. Each SellOrder is copied field by field, with status stored as its code and
     * every row given the same credentialId.
     */
    override fun saveCurrencies(transactions: List<SellOrder>): Completable {
        return credentialDao.observeAll().firstOrError()
            .map(FirstCredentialIdMapper)
            .flatMapCompletable { credentialId ->
                sellTransactionDao.insertAll(
                    transactions
                        .map {
                            SellTransactionEntity(
                                id = it.id,
                                credentialId = credentialId,
                                paymentId = it.paymentId,
                                mode = it.mode,
                                digitalCurrency = it.digitalCurrency,
                                digitalAmount = it.digitalAmount,
                                fiatCurrency = it.fiatCurrency,
                                fiatAmount = it.fiatAmount,
                                refundAddress = it.refundAddress,
                                status = it.status.code,
                                statusTimestamp = it.statusTimestamp,
                                tx = it.tx,
                                createdAt = it.createdAt,
                                payAddress = it.payAddress,
                                digitalAmountPaid = it.digitalAmountPaid,
                                digitalAmountRefund = it.digitalAmountRefund
                            )
                        }
                )
            }.subscribeOn(scheduler.io())
    }

    /**
     * Fetches order info for orderId, with walletId in the request object; an exception thrown by
     * SellInfoMapper arrives as onError of the Single.
     */
    override fun getExchangeRate(orderId: String, walletId: String): Single<SellOrderInfo> {
        return sellApiService.fetchOrderInfo(SellOrderInfoRequest(walletId), orderId)
            .map(SellInfoMapper)
            .subscribeOn(scheduler.io())
    }

    override fun getCoins(): Single<SellCurrencies> {
        return sellApiService.listCurrencies()
            .map(SellCurrenciesMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Requests a quote priced by digital amount, so the fiat-amount slot is null, the opposite of
     * estimateExchange; the last argument is the literal "sandbox".
     */
    override fun createExchange(
        digitalCurrency: String,
        fiatCurrency: String,
        digitalAmount: BigDecimal,
        walletId: String
    ): Single<SellQuote> {
        return sellApiService.createQuote(
            SellQuoteRequest(
                digitalCurrency,
                fiatCurrency,
                walletId,
                digitalAmount,
                null,
                "sandbox"
            )
        )
            .map(SellQuoteMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Bounds come back with five decimals, min rounded up and max rounded down, per
     * SellLimitsMapper.
     */
    override fun getMinimalAmount(digitalName: String, fiatName: String): Single<SellLimits> {
        return sellApiService.getLimits(digitalName, fiatName)
            .map(SellLimitsMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Arguments go to SellOrderCreateRequest by position, so their order must match its
     * constructor; there, gasPrice comes before gasLimit, unlike this method's parameters. The
     * reply must carry orderId, returnUrl and redirectData, or CreateSellMapper fails.
     */
    override fun createTransaction(
        digitalCurrency: String,
        fiatCurrency: String,
        digitalAmount: BigDecimal,
        fiatAmount: BigDecimal,
        quoteId: String,
        refundAddress: String,
        walletId: String,
        feePerByte: BigInteger?,
        gasLimit: BigInteger?,
        gasPrice: BigInteger?
    ): Single<SellPayment> {
        return sellApiService.createOrder(
            SellOrderCreateRequest(
                walletId,
                quoteId,
                digitalCurrency,
                fiatCurrency,
                digitalAmount,
                fiatAmount,
                refundAddress,
                "sandbox",
                null,
                feePerByte,
                gasPrice,
                gasLimit
            )
        )
            .map(CreateSellMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Sends the completion request with the transaction hash; flatMapCompletable turns a "success"
     * reply into completion and any other status into an AppException error.
     */
    override fun requestRefund(
        digitalAmount: BigDecimal,
        orderId: String,
        hash: String,
        walletId: String
    ): Completable {
        return sellApiService.completeOrder(
            SellDoneRequest(
                digitalAmount,
                walletId,
                orderId,
                hash,
                "sandbox"
            )
        )
            .flatMapCompletable(ConfirmSellMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Requests a quote priced by fiat amount, so the digital-amount slot is null and fiatAmount
     * fills the next one; the reply goes through SellQuoteForFiatMapper.
     */
    override fun estimateExchange(
        digitalCurrency: String,
        fiatCurrency: String,
        fiatAmount: BigDecimal,
        walletId: String
    ): Single<SellQuote> {
        return sellApiService.createQuote(
            SellQuoteRequest(
                digitalCurrency,
                fiatCurrency,
                walletId,
                null,
                fiatAmount,
                "sandbox"
            )
        )
            .map(SellQuoteForFiatMapper)
            .subscribeOn(scheduler.io())
    }
}
