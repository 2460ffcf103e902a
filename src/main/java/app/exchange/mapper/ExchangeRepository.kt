/*
 * Wraps the exchange HTTP API, the wallet config API and the local record and wallet-name stores
 * behind the OrderApi interface, with every reactive call subscribed on the scheduler's io thread.
 * Remote calls go out with currency codes lower-cased (USDT sent as "usdt20"), and the reply
 * passes through one of the nested mapper objects, which throws AppException unless the status is
 * "success". Stored exchange records are combined with the live asset list, converted and then
 * filtered, so the Flowable methods re-emit whenever either source changes. Writes take the first
 * stored credential's id as the owner of the saved rows.
 */
package app.exchange.mapper

import app.asset.repo.AssetRepository
import app.data.dao.RecordDao
import app.db.exchange.ExchangeWalletNameDao
import app.db.exchange.ExchangeWalletNameStore
import app.error.AppException
import app.exchange.api.ExchangeApi
import app.exchange.model3.ExchangeProvider
import app.exchange.model3.ExchangeStatus
import app.exchange.model3.RateType
import app.exchange.model4.ExchangeRecord
import app.exchange.model4.ExchangeWalletName
import app.exchange2.ExchangeCurrency
import app.exchange2.ExchangeLimits
import app.exchange2.ExchangeOrder
import app.exchange2.ExchangePair
import app.exchange2.ExchangePromo
import app.exchange2.ExchangeQuote
import app.exchange2.ExchangeTransaction
import app.wallet.core.data.source.preferences.AppPreferences
import app.ui.SchedulerProvider
import app.wallet.api.WalletApi
import app.wallet.api.request.ChangellyKycAcceptRequest
import app.wallet.api.response.ChangellyKycAcceptResponse
import app.wallet.api.response.ChangellyKycResponse
import app.wallet.keys.CredentialEntity
import app.wallet.model2.Optional
import app.wallet.model2.Asset
import exchange.request.CreateExchangeRequest
import exchange.request.EstimateRequest
import exchange.request.PayinHashRequest
import exchange.request.RatesRequest
import exchange.request.TransactionsRequest
import exchange.request.WalletCodeRequest
import exchange.response.AmountLimitsResponse
import exchange.response.CurrencyStatusResponse
import exchange.response.ListMapResponse
import exchange.response.OrderDetailsResponse
import exchange.response.OrderResponse
import exchange.response.ProviderRangesResponse
import exchange.response.RateOfferResponse
import exchange.response.Transaction
import exchange.response.TransactionListResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.Locale

/**
 * Every method that returns an Rx type builds a cold chain, so nothing runs until it is
 * subscribed.
 */
class ExchangeRepository(
        private val credentialDao: RecordDao,
        private val exchangesDao: ExchangeWalletNameStore,
        private val exchangeApiService: ExchangeApi,
        private val assetGateway: AssetRepository,
        private val preferenceHelper: AppPreferences,
        private val configApiService: WalletApi,
        private val exchangeWalletNameDao: ExchangeWalletNameDao,
                                          private val scheduler: SchedulerProvider): OrderApi  {


    /**
     * Reads the same preference flag that setDebugMode writes.
     */
    override fun isOnline(): Boolean = preferenceHelper.isExchangeNotificationsEnabled()

    override fun getOrderHistory(): Single<List<ExchangeCurrency>> {
        // Lists the supported currencies and their processors. NetworkListMapper turns "usdt20"
        // back into "USDT".
        return exchangeApiService.listCurrencies().map(NetworkListMapper)
                .subscribeOn(scheduler.io())
    }

    override fun saveTransactions(transactions: List<ExchangeTransaction>): Completable {
        // Only the first emission of stored credentials is used, and FirstCredentialSelector takes
        // its first entry. An empty credential list therefore ends the Completable with an error,
        // and no rows are inserted.
        return credentialDao.observeAll()
                .firstOrError()
                .map(FirstCredentialSelector)
                .flatMapCompletable { credential ->
                    exchangesDao.insertAll(transactions.map {
                        // Currency codes are upper-cased with the English locale, so the stored
                        // case does not depend on the device locale. Status, rate type and
                        // processor are stored as their identifier strings.
                        ExchangeRecord(
                                id = it.id,
                                credentialId = credential.id,
                                status = it.status.identifier,
                                currencyFrom = it.currencyFrom.toUpperCase(Locale.ENGLISH),
                                currencyTo = it.currencyTo.toUpperCase(Locale.ENGLISH),
                                destinationAddress = it.destinationAddress,
                                payinAddress = it.payInAddress,
                                payinExtraId = it.payInExtraId,
                                payinHash = it.payInHash,
                                amountExpectedTo = it.amountExpectedTo,
                                payoutHash = it.payOutHash,
                                amountFrom = it.amountFrom,
                                transactionId = it.transactionId,
                                createdAt = it.createdAt,
                                rateType = it.rateType.identifier,
                                processor = it.processor.identifier
                        )
                    })
                }
                .subscribeOn(scheduler.io())
    }

    /**
     * Posts the accepted flag for the wallet. ConfigUpdateResultMapper turns any status other than
     * "success" into an error.
     */
    override fun updateOrderStatus(walletId: String, status: Boolean): Completable {
        return configApiService.postChangellyKycAccepted(ChangellyKycAcceptRequest(walletId, status))
                .flatMapCompletable(ConfigUpdateResultMapper)
                .subscribeOn(scheduler.io())
    }

    override fun observeOrders(): Flowable<List<ExchangeTransaction>> {
        // combineLatest emits only after both the record table and the asset search have emitted
        // once. It then re-emits on every change to either, so the filtered list stays current.
        return Flowable.combineLatest(exchangesDao.getAll(), assetGateway.searchAssets(), TransactionAssetMerger)
                .map(ActiveTransactionFilter)
                .subscribeOn(scheduler.io())
    }

    override fun lookupExchange(orderId: String, walletId: String, payInHash: String): Single<ExchangeTransaction> {
        // Reports the pay-in hash for the order. The returned order is then converted against one
        // snapshot of the asset list (firstOrError), not a live stream.
        return exchangeApiService.markOrderPaid(orderId, PayinHashRequest(walletId, payInHash))
                .map(OrderResponseMapper)
                .flatMap { order ->
                    assetGateway.searchAssets()
                            .firstOrError()
                            .map { OrderMapper<Any, Any>(order).apply(it) as ExchangeTransaction }
                }
                .subscribeOn(scheduler.io())
    }

    override fun isPhoneRegistered(walletId: String): Single<Boolean> {
        // Reads the Changelly KYC accepted flag for the wallet. ExchangeEnabledMapper throws on a
        // failed or empty reply.
        return configApiService.getChangellyKycAccepted(walletId)
                .map(ExchangeEnabledMapper)
                .subscribeOn(scheduler.io())
    }

    override fun setDebugMode(value: Boolean) {
        preferenceHelper.setExchangeNotificationsEnabled(value)
    }

    /**
     * Same merge and filter as observeOrders, limited to records for the given credential id. Only
     * the first surviving transaction is wrapped, or an empty Optional when none pass the filter.
     */
    override fun getOrderDetails(id: String): Flowable<Optional<ExchangeTransaction>> {
        return Flowable.combineLatest(exchangesDao.getByCredentialId(id),
                        assetGateway.searchAssets(), TransactionAssetCombiner)
                .map(PendingTransactionFilter)
                .map(ResultWrapper)
                .subscribeOn(scheduler.io())
    }

    override fun getTransaction(walletId: String, promoCode: String): Single<ExchangePromo> {
        // PromoCodeMapper fills in defaults for any missing promo fields.
        return exchangeApiService.getPromoStatus(WalletCodeRequest(walletId, promoCode))
                .map(PromoCodeMapper)
                .subscribeOn(scheduler.io())
    }

    override fun createExchange(userId: String, fromCurrency: String, toCurrency: String,
                                address: String, amount: BigDecimal, refundAddress: String,
                                rateType: RateType, token: String?, cardToken: String?): Single<ExchangeOrder> {
        // The amount is sent with toPlainString, so a value such as 1E+3 goes out as "1000" and
        // not in exponent notation. Both currency codes pass through normalizeCurrency.
        return exchangeApiService.createOrder(
                CreateExchangeRequest(
                        normalizeCurrency(fromCurrency),
                        normalizeCurrency(toCurrency),
                        amount.toPlainString(),
                        userId,
                        address,
                        refundAddress,
                        rateType.identifier,
                        token,
                        cardToken, null, 512
                ))
                .map(ExchangeOrderMapper)
                .subscribeOn(scheduler.io())
    }

    override fun loadTransactions(userId: String, offset: Int, amount: Int, orderId: String?): Single<List<ExchangeTransaction>> {
        // offset and amount are passed through as paging values. A reply without data gives an
        // empty list, not an error. The orders are converted against one snapshot of the assets.
        return exchangeApiService.listOrders(TransactionsRequest(userId,
                offset, amount, orderId, null, 16))
                .map(OrdersListMapper)
                .flatMap { response ->
                    assetGateway.searchAssets()
                            .firstOrError()
                            .map { OrdersMapper<Any, Any>(response).apply(it) as List<ExchangeTransaction> }
                }
                .subscribeOn(scheduler.io())
    }

    override fun getExchangePairs(currency: String): Single<List<ExchangePair>> {
        // The currency is normalized before the request. The reply's ranges are flattened into one
        // list across providers.
        return exchangeApiService.getCurrencyList(normalizeCurrency(currency)).map(ProviderRatesMapper)
                .subscribeOn(scheduler.io())
    }

    override fun getPriceSummary(fromCurrency: String, toCurrency: String, value: BigDecimal?, afterCommission: BigDecimal?): Single<ExchangeQuote> {
        // Either amount may be null. A null amount is sent as null, and a non-null one is sent as
        // a plain string.
        return exchangeApiService.calculateOrder(EstimateRequest(
                normalizeCurrency(fromCurrency),
                normalizeCurrency(toCurrency),
                value?.toPlainString(),
                afterCommission?.toPlainString(), null, 16
        )).map(ExchangeEstimateMapper)
                .subscribeOn(scheduler.io())
    }

    override fun confirmOrders(list: List<ExchangeCurrency>): Completable {
        // Unlike saveTransactions, an empty credential list here completes without writing.
        // Otherwise all wallet names are replaced, each owned by the first credential and keeping
        // its processors' identifiers.
        return credentialDao.observeAll()
                .firstOrError()
                .flatMapCompletable { credentials ->
                    if (credentials.isEmpty())
                        Completable.complete()
                    else {
                        Completable.fromAction { exchangeWalletNameDao.replaceAll(list.map { exchangeCurrency ->
                            ExchangeWalletName(
                                    exchangeCurrency.shortName, credentials.first().id,
                                    processors = exchangeCurrency.processors.map { it.identifier }
                            )
                        }) }
                    }
                }
                .subscribeOn(scheduler.io())
    }

    override fun getLimits(userId: String, fromCurrency: String,
                                 toCurrency: String, rateType: RateType): Single<ExchangeLimits> {
        // ExchangeRateMapper requires minAmount, ratesType and processor in the reply.
        return exchangeApiService.getMinAmount(RatesRequest(
                userId,
                normalizeCurrency(fromCurrency),
                normalizeCurrency(toCurrency),
                rateType.identifier, null, 16
        ))
                .map(ExchangeRateMapper)
                .subscribeOn(scheduler.io())
    }

    // The exchange API expects USDT under the "usdt20" code
    fun normalizeCurrency(value: String): String {
        // For example, "USDT" or "usdt" becomes "usdt20" and "BTC" becomes "btc".
        // NetworkListMapper and ProviderRatesMapper reverse this on the way back.
        return if (value.toLowerCase(Locale.ENGLISH) == "usdt")
            "usdt20"
        else value.toLowerCase(Locale.ENGLISH)
    }

    /**
     * first() throws NoSuchElementException on an empty list. That is how saveTransactions fails
     * when no credential is stored.
     */
    object FirstCredentialSelector : Function<List<CredentialEntity>, CredentialEntity> {

        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    /**
     * The status must equal "success" exactly and data must be present. Otherwise AppException
     * carries the server's error.
     */
    object ExchangeEnabledMapper : Function<ChangellyKycResponse, Boolean> {

        override fun apply(t: ChangellyKycResponse): Boolean {
            if (t.status != "success" || t.data == null) {
                throw AppException(t.error)
            }
            return t.data.changellyKycAccepted
        }
    }

    /**
     * A failed update is reported as AppException(null, 1), so the server's error text is not
     * passed on.
     */
    object ConfigUpdateResultMapper : Function<ChangellyKycAcceptResponse, Completable> {
        override fun apply(response: ChangellyKycAcceptResponse): Completable {
            return if (response.status != "success")
                Completable.error(AppException(null, 1))
            else Completable.complete()
        }
    }

    /**
     * Unwraps the order from the mark-paid reply, or throws with the server's error.
     */
    object OrderResponseMapper : Function<OrderResponse, Transaction> {

        override fun apply(t: OrderResponse): Transaction {
            if (t.data == null || t.status != "success")
                throw AppException(t.error)
            return t.data
        }
    }

    /**
     * Keeps a transaction only if its status is not UNKNOWN, REFUNDED, OVERDUE or EXPIRED and it
     * has at least one non-blank hash. For example, a transaction with payInHash "" and payOutHash
     * null is dropped whatever its status.
     */
    object ActiveTransactionFilter : Function<List<ExchangeTransaction>, List<ExchangeTransaction>> {
        override fun apply(t: List<ExchangeTransaction>): List<ExchangeTransaction> {
            return t.filter {
                        it.status != ExchangeStatus.UNKNOWN &&
                                it.status != ExchangeStatus.REFUNDED &&
                                it.status != ExchangeStatus.OVERDUE &&
                                it.status != ExchangeStatus.EXPIRED &&
                                (!it.payInHash.isNullOrBlank() || !it.payOutHash.isNullOrBlank())
                    }
        }
    }

    /**
     * A missing availability becomes false, a missing name becomes "", and a missing dateEnd
     * becomes 0. dateEnd is multiplied by 1000, so 1700 becomes 1700000.
     */
    object PromoCodeMapper : Function<CurrencyStatusResponse, ExchangePromo> {

        override fun apply(t: CurrencyStatusResponse): ExchangePromo {
            if (t.data == null || t.status != "success")
                throw AppException(t.error)
            val data = t.data
            return ExchangePromo(data.available ?: false,
                    data.name ?: "",
                    (data.dateEnd ?: 0L) * 1000L)
        }
    }

    /**
     * Builds one ExchangeCurrency per key of the reply's map. The key "usdt20" (any case) becomes
     * "USDT", and any other key is upper-cased, so "eth" becomes "ETH".
     */
    object NetworkListMapper : Function<ListMapResponse, List<ExchangeCurrency>> {

        override fun apply(t: ListMapResponse): List<ExchangeCurrency> {
            if (t.data == null || t.status != "success")
                throw AppException(t.error)
            val output = mutableListOf<ExchangeCurrency>()
            output.addAll(t.data?.map {
                ExchangeCurrency(
                        shortName = when {
                            it.key.toLowerCase(Locale.ENGLISH) == "usdt20" -> "USDT"
                            else -> it.key.toUpperCase(Locale.ENGLISH)
                        },
                        processors = it.value.map {
                            // Processor strings are lower-cased before the lookup, so "COINSWITCH"
                            // and "coinswitch" resolve alike.
                            ExchangeProvider.fromIdentifier(it.toLowerCase(Locale.ENGLISH))
                        })
            } ?: emptyList())
            return output
        }
    }

    /**
     * Keeps only the head of the list. Any further matches for the credential are ignored.
     */
    object ResultWrapper : Function<List<ExchangeTransaction>, Optional<ExchangeTransaction>> {

        override fun apply(transactions: List<ExchangeTransaction>): Optional<ExchangeTransaction> {
            return Optional(transactions.firstOrNull())
        }
    }

    /**
     * Even on success, a missing orderId, expectedAmount, payinAddress, ratesType or processor
     * throws NullPointerException through !!. transactionId and payinExtraId may stay null.
     */
    object ExchangeOrderMapper : Function<OrderDetailsResponse, ExchangeOrder> {

        override fun apply(t: OrderDetailsResponse): ExchangeOrder {
            if (t.status != "success" || t.data == null)
                throw AppException(t.error)
            return ExchangeOrder(
                    id = t.data.orderId!!,
                    hashId = t.data.transactionId,
                    amountTo = t.data.expectedAmount!!,
                    payInAddress = t.data.payinAddress!!,
                    payInExtraId = t.data.payinExtraId,
                    rateType = RateType.fromIdentifier(t.data.ratesType!!.toLowerCase(Locale.ENGLISH)),
                    type = ExchangeProvider.fromIdentifier(t.data.processor!!.toLowerCase(Locale.ENGLISH)))
        }
    }

    /**
     * Each stored record is converted against the full asset list. The record count and order are
     * kept unchanged.
     */
    object TransactionAssetMerger : BiFunction<List<ExchangeRecord>, List<Asset>, List<ExchangeTransaction>> {

        override fun apply(transactions: List<ExchangeRecord>,
                           wallets: List<Asset>): List<ExchangeTransaction> {
            return transactions.map {
                it.toExchangeTransaction(wallets)
            }
        }
    }

    /**
     * Only the status is checked here. A successful reply with no data or no orders yields an
     * empty list.
     */
    object OrdersListMapper : Function<TransactionListResponse, List<Transaction>> {

        override fun apply(t: TransactionListResponse): List<Transaction> {
            if (t.status != "success")
                throw AppException(t.error)
            return t.data?.orders ?: emptyList()
        }
    }

    /**
     * Changelly ranges come first and Coinswitch ranges follow, each tagged with its provider. The
     * same currency can therefore appear twice, once per provider.
     */
    object ProviderRatesMapper : Function<ProviderRangesResponse, List<ExchangePair>> {

        override fun apply(t: ProviderRangesResponse): List<ExchangePair> {
            if (t.data == null || t.status != "success")
                throw AppException(t.error)
            val list = mutableListOf<ExchangePair>()
            // A missing provider section adds nothing. Inside a present section, each of the four
            // bounds is required, and a null bound throws NullPointerException.
            list.addAll(t.data.changelly?.map {
                ExchangePair(shortName = when {
                    it.key.toLowerCase(Locale.ENGLISH) == "usdt20" -> "USDT"
                    else -> it.key.toUpperCase(Locale.ENGLISH)
                },
                        minFrom = it.value.minFrom!!,
                        maxFrom = it.value.maxFrom!!,
                        minTo = it.value.minTo!!,
                        maxTo = it.value.maxTo!!,
                        type = ExchangeProvider.CHANGELLY)
            } ?: emptyList())
            // Key handling matches the Changelly block, so "usdt20" becomes "USDT" here as well.
            list.addAll(t.data.coinswitch?.map {
                ExchangePair(shortName = when {
                    it.key.toLowerCase(Locale.ENGLISH) == "usdt20" -> "USDT"
                    else -> it.key.toUpperCase(Locale.ENGLISH)
                },
                        minFrom = it.value.minFrom!!,
                        maxFrom = it.value.maxFrom!!,
                        minTo = it.value.minTo!!,
                        maxTo = it.value.maxTo!!,
                        type = ExchangeProvider.COINSWITCH)
            } ?: emptyList())
            return list
        }
    }

    /**
     * Same conversion as TransactionAssetMerger, used by getOrderDetails.
     */
    object TransactionAssetCombiner : BiFunction<List<ExchangeRecord>, List<Asset>, List<ExchangeTransaction>> {

        override fun apply(transactions: List<ExchangeRecord>,
                           wallets: List<Asset>): List<ExchangeTransaction> {
            return transactions.map {
                it.toExchangeTransaction(wallets)
            }
        }
    }

    /**
     * Same status and hash rule as ActiveTransactionFilter, applied before ResultWrapper picks the
     * first item.
     */
    object PendingTransactionFilter : Function<List<ExchangeTransaction>, List<ExchangeTransaction>> {
        override fun apply(t: List<ExchangeTransaction>): List<ExchangeTransaction> {
            return t.filter {
                        it.status != ExchangeStatus.UNKNOWN &&
                                it.status != ExchangeStatus.REFUNDED &&
                                it.status != ExchangeStatus.OVERDUE &&
                                it.status != ExchangeStatus.EXPIRED &&
                                (!it.payInHash.isNullOrBlank() || !it.payOutHash.isNullOrBlank())
                    }
        }
    }

    /**
     * A missing expected amount becomes BigDecimal.ZERO. ratesType and processor are required, and
     * a missing one throws NullPointerException.
     */
    object ExchangeEstimateMapper : Function<RateOfferResponse, ExchangeQuote> {

        override fun apply(t: RateOfferResponse): ExchangeQuote {
            if (t.data == null || t.status != "success")
                throw AppException(t.error)
            return ExchangeQuote(
                    amount = t.data.expectedAmount ?: BigDecimal.ZERO,
                    rateType = RateType.fromIdentifier(t.data.ratesType!!.toLowerCase(Locale.ENGLISH)),
                    processor = ExchangeProvider.fromIdentifier(t.data.processor!!.toLowerCase(Locale.ENGLISH)),
                    offerId = t.data.offerId,
                    expireTime = System.currentTimeMillis())
        }
    }

    /**
     * Only minAmount, ratesType and processor are required. maxAmount and both to-amount bounds
     * pass through as they arrive, including null.
     */
    object ExchangeRateMapper : Function<AmountLimitsResponse, ExchangeLimits> {

        override fun apply(t: AmountLimitsResponse): ExchangeLimits {
            if (t.status != "success" || t.data == null)
                throw AppException(t.error)
            return ExchangeLimits(
                    minAmount = t.data.minAmount!!,
                    maxAmount = t.data.maxAmount,
                    minAmountTo = t.data.minToAmount,
                    maxAmountTo = t.data.maxToAmount,
                    rateType = RateType.fromIdentifier(t.data.ratesType!!.toLowerCase(Locale.ENGLISH)),
                    processor = ExchangeProvider.fromIdentifier(t.data.processor!!.toLowerCase(Locale.ENGLISH)))
        }
    }

}
