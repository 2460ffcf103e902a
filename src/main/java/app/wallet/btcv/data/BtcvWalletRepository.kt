/*
 * Turns remote address history, unspent outputs and fee data into wallet models, and keeps BTCV
 * wallet rows, transaction rows and per-credential settings in local DAOs. fetchAddressInfo zips
 * the history and unspent responses into one summary per requested address. It rebuilds each
 * input's spender address from its witness key or signature script, and records the reported last
 * block in a field that getTotalBalance later reads. Every write follows one chain: take the first
 * credential list emitted by credentialDao, take its first entry, then run a DAO update keyed by
 * that credential's id and the address type identifier. Observing methods merge a DAO stream with
 * the BTCV rate and the selected fiat currency in private combiner objects, which divide stored
 * amounts by 10^8 before pricing them. getTotalBalance yields zero until a fetchAddressInfo result
 * has been computed, and getTransactions yields an empty list until saveTransactions has stored
 * outputs.
 */
package app.wallet.btcv.data

import app.address.legacy.LegacyAddress
import app.royale.address.AddressDecoder
import app.royale.network.RoyaleNetwork.instance as BtcvParams
import app.royale.type.RoyaleScriptType as ScriptType
import com.dordeza.android.core.crypto.ECKey as Utils
import app.crypto.hash.Base58
import app.error.AppException
import app.data.dao.FiatCurrencyDao
import app.data.dao.RateDao
import app.data.dao.RecordDao
import app.btc.db.dao.TransactionDao
import app.btc.db.dao.WalletDao
import app.wallet.keys.CoinRate
import app.wallet.keys.CredentialEntity
import app.wallet.keys.FiatCurrency
import app.brilenor.storage.entity.BtcvTransactionEntity
import app.brilenor.storage.entity.BtcvWalletEntity
import app.btc.api.BtcApi
import app.btc.api.request.HistoryRequest
import app.btc.api.request.UnspentRequest
import app.btc.api.response.FeesResponse
import app.wallet.model2.BtcvTransaction
import app.wallet.model2.Optional
import app.fee.btcv.BtcvFee
import app.wallet.model3.AddressSummary as BtcvAddress
import app.wallet.model3.BtcvWallet
import app.wallet.model3.BtcvWallet.AddressType
import app.wallet.model3.TxOutput
import app.ui.SchedulerProvider
import app.analytics.safeHexToBytes as decodeHex
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implements WalletDataSource over the injected DAOs and API; apart from getTotalBalance,
 * saveTransactions and getTransactions, each method returns an Rx type subscribed on
 * scheduler.io().
 */
class BtcvWalletRepository(
    private val credentialDao: RecordDao,
    private val btcvWalletDao: WalletDao,
    private val btcvTransactionDao: TransactionDao,
    private val btcvApiService: BtcApi,
    private val coinUsdRateDao: RateDao,
    private val fiatCurrencyDao: FiatCurrencyDao,
    private val scheduler: SchedulerProvider
): WalletDataSource
{
    // Held only in memory for the P2WPKH address type: saveTransactions replaces it and
    // getTransactions returns it, so it starts empty and this class never persists it.
    private var outputs: List<TxOutput> = emptyList()

    // Both API requests carry the same address list, and Single.zip waits for both; if either
    // fails, the returned Single fails and no summaries are produced. The result has one entry per
    // requested address in request order, so duplicate addresses yield duplicate entries.
    override fun fetchAddressInfo(addresses: List<String>): Single<List<BtcvAddress>> {
        return Single.zip(
            btcvApiService.fetchHistory(HistoryRequest(addresses)),
            btcvApiService.fetchUnspent(UnspentRequest(addresses)), BiFunction { history, unspents ->
                latestBlock = history.data.lastBlock?.toBigInteger() ?: 0.toBigInteger()
                addresses.map { address ->
                    val historyAddress = history.data.txs?.find { it.address == address }
                    val transactions = historyAddress?.txs?.map { tx ->
                        val txHash = tx.hash ?: ""
                        val confirmations = tx.rawData?.confirmations?.toBigInteger() ?: 0.toBigInteger()
                        // The reported time is multiplied by 1000, so 1500 becomes 1500000; a
                        // missing time gives 0.
                        val timeStamp = (tx.rawData?.time ?: 0) * 1000
                        val inputs = tx.rawData?.inputs?.map { vin ->
                            val script = vin.scriptSig?.hex ?: ""
                            val scriptHex = vin.scriptSig?.hex ?: ""
                            val spentTx = vin.txId ?: ""
                            // Second witness item, or null when the witness is absent or has fewer
                            // than two items; both witness-based branches below need it.
                            val pubKey = vin.txInWitness?.getOrNull(1)
                            // The spender's address comes from the witness public key or from the script itself
                            val spender = when {
                                // Hashes the witness public key, puts the two bytes 0 and 20 in
                                // front of that 20-byte hash, hashes the 22 bytes again and
                                // Base58Check-encodes the result with the network version byte.
                                scriptHex.startsWith("160014") && pubKey != null -> {
                                    val pubKeyHash = Utils.hash160(pubKey.decodeHex())
                                    val scriptHash = byteArrayOf(0, 20, *pubKeyHash)
                                    Base58.encodeChecked(BtcvParams.versionByte(), Utils.hash160(scriptHash))
                                }
                                // With no signature script, AddressDecoder builds the spender
                                // directly from the hash160 of the witness public key.
                                scriptHex.isEmpty() && pubKey != null -> {
                                    val pubKeyHash = Utils.hash160(pubKey.decodeHex())
                                    AddressDecoder(BtcvParams, pubKeyHash).encode()
                                }
                                else -> {
                                    // A script the resolver rejects becomes a null type, which
                                    // falls through to an empty spender string rather than failing
                                    // the whole fetch.
                                    val scriptType = try {
                                        ScriptType.resolver.resolve(scriptHex)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    val bytes = scriptHex.decodeHex()
                                    // The script type's position decides how the hash is cut out of the script
                                    when (scriptType?.ordinal) {
                                        // Ordinal 0 strips two bytes from each end of the script
                                        // before building a LegacyAddress.
                                        0 -> LegacyAddress(
                                            BtcvParams,
                                            bytes.drop(2).dropLast(2).toByteArray()
                                        ).toString()
                                        // Ordinal 2 strips one byte from each end and
                                        // Base58Check-encodes the rest with the version byte.
                                        2 -> Base58.encodeChecked(
                                            BtcvParams.versionByte(),
                                            bytes.drop(1).dropLast(1).toByteArray()
                                        )
                                        // Ordinal 3 drops only the first two bytes and hands the
                                        // remainder to AddressDecoder; any other ordinal, or an
                                        // unresolved type, gives an empty spender.
                                        3 -> AddressDecoder(BtcvParams, bytes.drop(2).toByteArray()).encode()
                                        else -> ""
                                    }
                                }
                            }
                            // Each input carries the hash of its enclosing transaction plus the id
                            // of the transaction it spends; missing ids fall back to empty
                            // strings.
                            BtcvAddress.Transaction.Input(txHash, spentTx, script, spender)
                        }?.toMutableList() ?: mutableListOf<BtcvAddress.Transaction.Input>()
                        // This local list shadows the outputs field, which fetchAddressInfo leaves
                        // untouched. Each value is scaled by 10^8 and truncated to an integer, so
                        // 0.5 becomes 50000000, and a missing value becomes zero.
                        val outputs = tx.rawData?.outputs?.map { vout ->
                            val value = vout.value?.scaleByPowerOfTen(8)?.toBigInteger()
                                ?: BigInteger.ZERO
                            // A missing output index defaults to 0, and the receiver falls back to
                            // an empty string when no address is listed.
                            val index = vout.index ?: 0
                            val receiver = vout.scriptPubKey?.addresses?.firstOrNull() ?: ""
                            val type = vout.scriptPubKey?.type ?: ""
                            BtcvAddress.Transaction.Output(txHash, value, index, type, receiver)
                        }?.toMutableList() ?: mutableListOf<BtcvAddress.Transaction.Output>()
                        // The second constructor argument is always zero here; inputs and outputs
                        // default to empty lists when the raw data lacks them.
                        BtcvAddress.Transaction(
                            txHash,
                            BigInteger.ZERO,
                            timeStamp,
                            inputs,
                            outputs,
                            confirmations
                        )
                    } ?: emptyList()
                    val utxoAddress = unspents.addresses.find { it.address == address }
                    // Unspent outputs take the requested address as receiver and an empty type
                    // string; an address absent from the unspent response gets an empty list.
                    val unspentOutputs = mutableListOf<BtcvAddress.Transaction.Output>()
                    utxoAddress?.unspents?.forEach { vout ->
                        val value = vout.value?.toBigInteger() ?: 0.toBigInteger()
                        val index = vout.txPos ?: 0
                        unspentOutputs.add(
                            BtcvAddress.Transaction.Output(vout.txHash ?: "", value, index, "", address)
                        )
                    }
                    BtcvAddress(address, unspentOutputs, transactions)
                }
            }).subscribeOn(scheduler.io())
    }

    override fun removeAccount(id: Int): Completable
    {
        return btcvWalletDao
            .updateGroup(id)
            .subscribeOn(scheduler.io())
    }

    // Last block height from the most recent fetchAddressInfo combine; starts at zero.
    private var latestBlock: BigInteger = BigInteger.ZERO

    override fun getTotalBalance(): Single<BigInteger> {
        // fromCallable reads the field at subscription time, not when this method is called, so a
        // subscription made after a fetch completes sees the new height. Without subscribeOn it
        // runs on the subscribing thread.
        return Single.fromCallable { latestBlock }
    }

    // Maps the fee response through FeeMapper, so an empty or missing fee list arrives as an
    // AppException error.
    override fun getExchangeRates(): Single<List<BtcvFee>>
    {
        return btcvApiService
            .fetchFees()
            .map(FeeMapper)
            .subscribeOn(scheduler.io())
    }

    // Only P2WPKH is accepted; any other type throws at once on the calling thread, and the stored
    // list is replaced, not merged.
    override fun saveTransactions(outputs: List<TxOutput>, addressType: AddressType)
    {
        if (addressType == AddressType.P2WPKH)
            {
                this.outputs = outputs
            }
        else
            {
                throw IllegalArgumentException("unsupported address type")
            }
    }

    // combineLatest emits once wallets, the BTCV rate list and the selected fiat currency have
    // each emitted, then again whenever any of them changes.
    override fun observeAccounts(): Flowable<List<BtcvWallet>>
    {
        return Flowable
            .combineLatest(
                btcvWalletDao.getAllWallets(),
                coinUsdRateDao.observeByShortName("BTCV"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                WalletListCombiner
            ).subscribeOn(scheduler.io())
    }

    // Reads the credential list once through firstOrError, and an empty list makes first() throw
    // inside map, which surfaces as an error of the Completable. The credential id, accountId and
    // address type identifier then go to updateSorting.
    override fun updateAccount(accountId: Int, addressType: AddressType): Completable
    {
        return credentialDao
            .observeAll()
            .firstOrError()
            .map(FirstCredentialForWallet)
            .flatMapCompletable { credential ->
                btcvWalletDao.updateSorting(credential.id, accountId, addressType.identifier)
            }.subscribeOn(scheduler.io())
    }

    // Copies the wallet's fields into a BtcvWalletEntity owned by the first credential's id; the
    // sixth field is always an empty string here.
    override fun saveAccount(wallet: BtcvWallet): Completable
    {
        return credentialDao
            .observeAll()
            .firstOrError()
            .map(FirstCredentialForTransactions)
            .flatMapCompletable {
                accountEntity ->
                btcvWalletDao.insertWallet(
                    BtcvWalletEntity(
                        accountEntity.id,
                        wallet.addressType.identifier,
                        wallet.decimals,
                        wallet.name,
                        wallet.shortName,
                        "",
                        wallet.blockHeight,
                        wallet.balance,
                        wallet.colorIndex,
                        wallet.sorting,
                        wallet.isHidden,
                        wallet.lastSyncTime,
                        wallet.inIndex,
                        wallet.outIndex,
                        wallet.description,
                        wallet.itemSorting
                    )
                )
            }
            .subscribeOn(scheduler.io())
    }

    // Same combine as observeAccounts but filtered by address type, with WalletStateCombiner
    // keeping only the first matching wallet.
    override fun observeUtxos(addressType: AddressType): Flowable<Optional<BtcvWallet>>
    {
        return Flowable
            .combineLatest(
                btcvWalletDao.getWalletsByAddressType(addressType.identifier),
                coinUsdRateDao.observeByShortName("BTCV"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                WalletStateCombiner
            ).subscribeOn(scheduler.io())
    }

    // Deletes wallet rows by address type identifier alone, without looking up a credential.
    override fun clearUtxos(addressType: AddressType): Completable
    {
        return btcvWalletDao
            .delete(addressType.identifier)
            .subscribeOn(scheduler.io())
    }

    // The sync time is stored for the first credential and the given address type.
    override fun updateLastSyncTime(lastSyncTime: Long, addressType: AddressType): Completable
    {
        return credentialDao
            .observeAll()
            .firstOrError()
            .map(FirstCredentialForRate)
            .flatMapCompletable { credential ->
                btcvWalletDao
                    .updateLastSyncTime(credential.id, lastSyncTime, addressType.identifier)
            }.subscribeOn(scheduler.io())
    }

    // Mirrors saveTransactions: non-P2WPKH types throw, and P2WPKH returns the list last saved, or
    // an empty one if none was saved.
    override fun getTransactions(addressType: AddressType): List<TxOutput>
    {
        return if (addressType == AddressType.P2WPKH)
            {
                outputs
            }
        else
            {
                throw IllegalArgumentException("unsupported address type")
            }
    }

    // Writes the out index for the first credential and the given address type.
    override fun setWalletOutIndex(outIndex: Int, addressType: AddressType): Completable =
        credentialDao.observeAll().firstOrError().map(FirstCredentialForIndex)
            .flatMapCompletable { btcvWalletDao.updateOutIndex(it.id, outIndex, addressType.identifier) }.subscribeOn(scheduler.io())

    // The index is written through updateInIndex for the first credential and address type.
    override fun setColorIndex(index: Int, addressType: AddressType): Completable
    {
        return credentialDao
            .observeAll()
            .firstOrError()
            .map(FirstCredentialForIndex)
            .flatMapCompletable { credential ->
                btcvWalletDao.updateInIndex(credential.id, index, addressType.identifier)
            }.subscribeOn(scheduler.io())
    }

    // The balance is stored as its decimal string, so 150000 becomes "150000".
    override fun updateBalance(balance: BigInteger, addressType: AddressType): Completable
    {
        return credentialDao
            .observeAll()
            .firstOrError()
            .map(FirstCredentialForBalance)
            .flatMapCompletable { credential ->
                btcvWalletDao.updateBalance(credential.id, balance.toString(), addressType.identifier)
            }.subscribeOn(scheduler.io())
    }

    // Emits the whole transaction table priced in the selected fiat currency whenever
    // transactions, the BTCV rate or the fiat selection changes.
    override fun observeFiats(): Flowable<List<BtcvTransaction>>
    {
        return Flowable
            .combineLatest(
                btcvTransactionDao.getAllTransactions(),
                coinUsdRateDao.observeByShortName("BTCV"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                TransactionCombiner
            ).subscribeOn(scheduler.io())
    }

    // Each transaction is stored under the first credential's id; an empty list passes an empty
    // list to insertTransactions.
    override fun saveFiats(transactions: List<BtcvTransaction>): Completable
    {
        return credentialDao
            .observeAll()
            .firstOrError()
            .map(FirstCredentialForGroup)
            .flatMapCompletable {
                account ->
                btcvTransactionDao.insertTransactions(
                    transactions.map { transaction ->
                        BtcvTransactionEntity(
                            transaction.hash,
                            account.id,
                            transaction.addressType.identifier,
                            transaction.value,
                            transaction.date,
                            transaction.addressFrom,
                            transaction.addressTo,
                            transaction.fee,
                            transaction.confirmations,
                            transaction.isSend,
                            transaction.colorIndex
                        )
                    }
                )
            }.subscribeOn(scheduler.io())
    }

    // Prices each stored transaction and its fee in the selected fiat currency.
    private object TransactionCombiner:
        Function3<List<BtcvTransactionEntity>, List<CoinRate>, FiatCurrency, List<BtcvTransaction>>
    {
        override fun apply(
            transactions: List<BtcvTransactionEntity>,
            rate: List<CoinRate>,
            fiat: FiatCurrency
        ): List<BtcvTransaction> {
            // An empty rate list gives a price of zero, so every fiat value and fee comes out
            // zero.
            val ratePrice = rate.firstOrNull()?.price ?: BigDecimal.ZERO
            // The BTCV price is multiplied once by the fiat currency's usdRate, and that product
            // scales every amount in the list. Dividing by a power of ten always terminates, so
            // the divide calls below never hit a non-terminating quotient.
            val usdRate = fiat.usdRate * ratePrice
            return transactions.map { transaction ->
                val value = BigDecimal(transaction.value)
                // Example: value 200000000 (satoshi) and usdRate 3 give 200000000 / 10^8 * 3 = 6. The
                // fee uses the same factor.
                val fiatValue = value.divide(BigDecimal(10).pow(8)) * usdRate
                val fee = BigDecimal(transaction.fee)
                val feeFiat = fee.divide(BigDecimal(10).pow(8)) * usdRate
                BtcvTransaction(
                    transaction.transactionHash,
                    transaction.value,
                    "BTCV",
                    fiat.shortName,
                    fiatValue,
                    transaction.date,
                    transaction.addressFrom,
                    transaction.addressTo,
                    AddressType.fromIdentifier(transaction.addressType),
                    transaction.fee,
                    feeFiat,
                    transaction.confirmations,
                    transaction.isSend,
                    transaction.colorIndex
                )
            }
        }
    }

    // Each FirstCredential object returns the first credential in the list and throws
    // NoSuchElementException when the list is empty, which RxJava's map turns into an error of the
    // chain.
    private object FirstCredentialForRate: Function<List<CredentialEntity>, CredentialEntity>
    {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    private object FirstCredentialForBalance: Function<List<CredentialEntity>, CredentialEntity>
    {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    private object FirstCredentialForIndex: Function<List<CredentialEntity>, CredentialEntity>
    {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    private object FirstCredentialForGroup: Function<List<CredentialEntity>, CredentialEntity>
    {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    private object FirstCredentialForTransactions: Function<List<CredentialEntity>, CredentialEntity>
    {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    private object FirstCredentialForWallet: Function<List<CredentialEntity>, CredentialEntity>
    {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    // Converts every wallet row through TokenMapper with the first rate, or with null when the
    // rate list is empty.
    private object WalletListCombiner:
        Function3<List<BtcvWalletEntity>, List<CoinRate>, FiatCurrency, List<BtcvWallet>>
    {
        override fun apply(
            wallets: List<BtcvWalletEntity>,
            rate: List<CoinRate>,
            fiat: FiatCurrency
        ): List<BtcvWallet> {
            return wallets.map { coin ->
                TokenMapper.toToken(coin, fiat, rate.firstOrNull())
            }
        }
    }

    private object WalletStateCombiner:
        Function3<List<BtcvWalletEntity>, List<CoinRate>, FiatCurrency, Optional<BtcvWallet>>
    {
        override fun apply(
            wallets: List<BtcvWalletEntity>,
            rate: List<CoinRate>,
            fiat: FiatCurrency
        ): Optional<BtcvWallet> {
            val coins = wallets.map { coin ->
                TokenMapper.toToken(coin, fiat, rate.firstOrNull())
            }
            // Wraps the first mapped wallet, or null when no row matches the address type, so
            // subscribers still get an emission when no wallet exists.
            return Optional(coins.firstOrNull())
        }
    }

    // Builds a one-element fee list from the first fee entry.
    private object FeeMapper: Function<FeesResponse, List<BtcvFee>>
    {
        override fun apply(response: FeesResponse): List<BtcvFee> {
            val items = response.data
            // A null or empty data list is rejected with AppException; a null feePerByte in the
            // first entry throws a NullPointerException instead.
            if ((items?.size ?: 0) < 1)
                throw AppException("Api fail")
            else
                {
                    val fees = mutableListOf<BtcvFee>()
                    val feeResponse = items!![0]
                    val feePerByte = feeResponse.feePerByte!!
                    // The limit passed with the fee is fixed at 1, and entries after the first are
                    // ignored.
                    val gasLimit = 1
                    val fastFee = BtcvFee(feePerByte, gasLimit)
                    fees.add(fastFee)
                    return fees
                }
        }
    }
}
