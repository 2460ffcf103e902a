/*
 * Stores and fetches the BTC wallets of the first stored credential, one row per AddressType, and
 * their transactions, combining DAO streams with the BTC proxy API. Writes that need the
 * credential first take the first emitted credential list and use its first entry. Stored rows are
 * joined with the BTC USD rate rows and the selected fiat currency through WalletModelMapper.
 * Unspent outputs and the last block seen live only in memory. Most returned streams subscribe on
 * the IO scheduler.
 */
package app.wallet.btc.repository

import app.btc.proxy.BtcProxyApi
import app.btc.proxy.request.AddressListRequest
import app.btc.proxy.request.TxHashesRequest
import app.data.dao.FiatCurrencyDao
import app.data.dao.RateDao
import app.data.dao.RecordDao
import app.db.btc.wallet.dao.BtcAddressDao
import app.db.btc.wallet.dao.BtcTransactionDao
import app.fee.btc.BtcFee
import app.ui.SchedulerProvider
import app.wallet.keys.CredentialEntity
import app.wallet.model2.BtcTransaction
import app.wallet.model2.Optional
import app.wallet.model3.BtcAddress
import app.wallet.model3.BtcWallet
import app.wallet.model3.BtcWallet.AddressType
import app.wallet.model3.TxOutput
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import wallet.store.btc.BtcTransaction as BtcTransactionEntity
import wallet.store.btc.BtcWallet as BtcWalletEntity
import java.math.BigInteger

/**
 * The BTC wallets (one a address type) of the current credential: their rows, transactions and the
 * proxy's address, transaction and fee data. The BTC sibling of BtcvWalletRepository, which
 * WalletServiceProvider builds.
 */
class BtcWalletRepository(
    private val credentialDao: RecordDao,
    private val btcWalletDao: BtcAddressDao,
    private val btcTransactionDao: BtcTransactionDao,
    private val btcApiService: BtcProxyApi,
    private val coinUsdRateDao: RateDao,
    private val fiatCurrencyDao: FiatCurrencyDao,
    private val scheduler: SchedulerProvider
) : WalletService {

    // Held only in memory, as BtcvWalletRepository keeps its outputs.
    private val utxos = HashMap<AddressType, List<TxOutput>>()

    /**
     * Last block height reported by the proxy in getTransactionsByAddresses. It starts at zero and
     * keeps its previous value when a response lacks one.
     */
    private var latestBlock: BigInteger = BigInteger.ZERO

    /**
     * Takes only the first emission of the credential list, then its first element. An empty list
     * makes first() throw NoSuchElementException, which the Single carries as its error, and a
     * stream that completes without emitting gives the same error through firstOrError.
     */
    private fun credential(): Single<CredentialEntity> = credentialDao.observeAll().firstOrError().map { it.first() }

    /**
     * Sends every address in one request with method "all". The map records the reported last
     * block as a side effect, then WalletModelMapper turns the response into one BtcAddress per
     * requested address.
     */
    override fun getTransactionsByAddresses(addresses: List<String>): Single<List<BtcAddress>> =
        btcApiService.getAddressInfo(AddressListRequest(addresses, null, null).apply { setMethod("all") }).map { response ->
            latestBlock = response.data?.lastBlock?.toBigInteger() ?: latestBlock
            WalletModelMapper.toTransactionList(response.data, addresses)
        }.subscribeOn(scheduler.io())

    /**
     * Runs one delete per AddressType concurrently and completes once all have completed. The
     * first failing delete ends the merged Completable.
     */
    override fun deleteAccount(credentialId: Int): Completable =
        Completable.merge(AddressType.values().map { btcWalletDao.deleteByAddress(it.identifier) }).subscribeOn(scheduler.io())

    override fun getTotalBalance(): Single<BigInteger> = Single.fromCallable { latestBlock }

    /**
     * Requests just this hash, then picks the matching entry with first { }. If the proxy returns
     * no transaction with that hash, this throws NoSuchElementException, which ends the Single.
     */
    override fun getTransactionDetails(hash: String): Single<BtcAddress.Transaction> =
        btcApiService.getTransactions(TxHashesRequest(listOf(hash))).map { response ->
            val tx = response.data.first { it.hash == hash }
            // One mapper serves both the inputs' previous outputs and the transaction's own
            // outputs. A missing value becomes zero, false or an empty string, and each output is
            // stamped with this transaction's hash and block height.
            val output = { o: app.btc.proxy.response.TransactionsResponse.TransactionInfo.TxOutput ->
                BtcAddress.Transaction.Output(tx.hash, o.value ?: BigInteger.ZERO, o.index ?: 0, o.spent ?: false, o.script ?: "", o.address ?: "", tx.blockHeight ?: BigInteger.ZERO)
            }
            // The time is multiplied by 1000, so 1700000000 becomes 1700000000000, and a missing
            // time gives 0. Inputs without a prevOut are dropped before mapping, so they never
            // appear in the input list.
            BtcAddress.Transaction(tx.hash, tx.fee ?: BigInteger.ZERO, (tx.time ?: 0L) * 1000,
                tx.inputs.orEmpty().mapNotNull { it.prevOut }.map { BtcAddress.Transaction.Input(output(it)) },
                tx.outputs.orEmpty().map(output), tx.blockHeight ?: BigInteger.ZERO)
        }.subscribeOn(scheduler.io())

    /**
     * Tags each row with the credential's id and the address type's identifier, then inserts them
     * in one batch. An empty list still waits for the credential lookup first.
     */
    override fun saveTransactions(transactions: List<BtcTransaction>): Completable =
        credential().flatMapCompletable { credential ->
            btcTransactionDao.insertTransactions(transactions.map {
                BtcTransactionEntity(it.hash, credential.id, it.addressType.identifier, it.value, it.date,
                    it.addressFrom, it.addressTo, it.fee, it.confirmations, it.isSend, it.colorIndex)
            })
        }.subscribeOn(scheduler.io())

    /**
     * Writes the wallet under the current credential's id through entity(), the same mapping that
     * updateWallet uses.
     */
    override fun saveWallet(wallet: BtcWallet): Completable =
        credential().flatMapCompletable { credential ->
            btcWalletDao.insertAddress(entity(credential.id, wallet))
        }.subscribeOn(scheduler.io())

    /**
     * Shared by saveWallet and updateWallet, so both write the same column layout. The credential
     * id always comes from the caller's lookup.
     */
    private fun entity(credentialId: Int, wallet: BtcWallet) = BtcWalletEntity(credentialId,
        wallet.addressType.identifier, wallet.decimals, wallet.name, wallet.shortName, "", wallet.blockHeight, wallet.balance,
        wallet.colorIndex, wallet.sorting, wallet.isHidden, wallet.lastSyncTime, wallet.inIndex, wallet.outIndex,
        wallet.description, wallet.itemSorting)

    /**
     * combineLatest waits until the transaction rows, the BTC rate rows and the fiat currency have
     * each emitted once, then re-emits on any change. Only the first matching row is mapped: no
     * row gives an empty Optional, and no rate row passes null as the rate.
     */
    override fun observeTransactions(accountName: String, addressType: AddressType): Flowable<Optional<BtcTransaction>> =
        Flowable.combineLatest(btcTransactionDao.observeByHashAndType(accountName, addressType.identifier),
            coinUsdRateDao.observeByShortName("BTC"), fiatCurrencyDao.getSelectedFiatCurrency(),
            { rows, rates, fiat -> Optional(rows.firstOrNull()?.let { WalletModelMapper.toTransaction(it, fiat, rates.firstOrNull()) }) }
        ).subscribeOn(scheduler.io())

    /**
     * Same combination as observeTransactions, but maps every row, using the first rate row (or
     * null) for all of them.
     */
    override fun observeAllTransactions(): Flowable<List<BtcTransaction>> =
        Flowable.combineLatest(btcTransactionDao.observeAll(), coinUsdRateDao.observeByShortName("BTC"), fiatCurrencyDao.getSelectedFiatCurrency(),
            { rows, rates, fiat -> rows.map { WalletModelMapper.toTransaction(it, fiat, rates.firstOrNull()) } }
        ).subscribeOn(scheduler.io())

    /** Rewrites the stored row of this address type with one field changed (the DAO has no query for it). */
    private fun change(addressType: AddressType, edit: (BtcWallet) -> Unit): Completable =
        observeWallets(addressType).firstOrError().flatMapCompletable { wallet ->
            wallet.value?.let { edit(it); updateWallet(it) } ?: Completable.complete()
        }

    /**
     * Goes through change(), which reads the current wallet once and rewrites the whole row. If no
     * wallet of this type is stored, it completes without writing.
     */
    override fun updateColorIndex(colorIndex: Int, addressType: AddressType): Completable =
        change(addressType) { it.colorIndex = colorIndex }

    override fun updateItemSorting(itemSorting: Int, addressType: AddressType): Completable =
        btcWalletDao.deleteByCredentialAndType(itemSorting, addressType.identifier).subscribeOn(scheduler.io())

    override fun updateSorting(sorting: Int, addressType: AddressType): Completable =
        btcWalletDao.deleteByCredentialId(sorting).subscribeOn(scheduler.io())

    /**
     * Returns an empty list when nothing has been saved for this address type.
     */
    override fun getUtxos(addressType: AddressType): List<TxOutput> = utxos[addressType].orEmpty()

    /**
     * Replaces any earlier list for the type. The outputs exist only as long as this repository
     * instance.
     */
    override fun saveUtxos(addresses: List<TxOutput>, addressType: AddressType) {
        utxos[addressType] = addresses
    }

    /**
     * Emits an Optional of the first wallet row for this type, mapped with the first BTC rate row
     * and the selected fiat, and empty when no row exists. change() takes only its first emission.
     */
    override fun observeWallets(addressType: AddressType): Flowable<Optional<BtcWallet>> =
        Flowable.combineLatest(btcWalletDao.observeAddressesByCredential(addressType.identifier),
            coinUsdRateDao.observeByShortName("BTC"), fiatCurrencyDao.getSelectedFiatCurrency(),
            { rows, rates, fiat -> Optional(rows.firstOrNull()?.let { WalletModelMapper.toWallet(it, fiat, rates.firstOrNull()) }) }
        ).subscribeOn(scheduler.io())

    override fun updateWallet(btcWallet: BtcWallet): Completable =
        credential().flatMapCompletable { btcWalletDao.updateAddress(entity(it.id, btcWallet)) }.subscribeOn(scheduler.io())

    override fun removeWallets(addressType: AddressType): Completable =
        btcWalletDao.deleteByAddress(addressType.identifier).subscribeOn(scheduler.io())

    /**
     * Looks up the credential first, then sets only the last-sync column for that credential and
     * this type.
     */
    override fun updateLastSyncTime(time: Long, addressType: AddressType): Completable =
        credential().flatMapCompletable { btcWalletDao.updateLastSync(it.id, time, addressType.identifier) }.subscribeOn(scheduler.io())

    override fun observeAllWallets(): Flowable<List<BtcWallet>> =
        Flowable.combineLatest(btcWalletDao.observeAllAddresses(), coinUsdRateDao.observeByShortName("BTC"), fiatCurrencyDao.getSelectedFiatCurrency(),
            { rows, rates, fiat -> rows.map { WalletModelMapper.toWallet(it, fiat, rates.firstOrNull()) } }
        ).subscribeOn(scheduler.io())

    override fun updateInIndex(inIndex: Int, addressType: AddressType): Completable =
        credential().flatMapCompletable { btcWalletDao.updateConfirmations(it.id, inIndex, addressType.identifier) }.subscribeOn(scheduler.io())

    override fun updateOutIndex(outIndex: Int, addressType: AddressType): Completable =
        credential().flatMapCompletable { btcWalletDao.updateColorIndex(it.id, outIndex, addressType.identifier) }.subscribeOn(scheduler.io())

    override fun updateBalance(balance: BigInteger, addressType: AddressType): Completable =
        credential().flatMapCompletable { btcWalletDao.updateAddressLabel(it.id, balance.toString(), addressType.identifier) }.subscribeOn(scheduler.io())

    /**
     * Like updateColorIndex, this is a read-modify-write of the whole row through change(), so
     * nothing is written for a type with no stored wallet.
     */
    override fun updateBlockHeight(blockHeight: BigInteger, addressType: AddressType): Completable =
        change(addressType) { it.blockHeight = blockHeight }

    /**
     * Sorts the proxy's fee entries with KeyComparator and numbers them by position: the first
     * sorted entry gets level 0, the next 1, and so on. Each entry's feePerByte is carried over
     * unchanged.
     */
    override fun getPriceHistory(): Single<List<BtcFee>> =
        btcApiService.getFees().map { fees -> fees.sortedWith(KeyComparator()).mapIndexed { level, fee -> BtcFee(fee.feePerByte, level) } }
            .subscribeOn(scheduler.io())
}
