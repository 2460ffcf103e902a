/*
 * Backs the Ethereum token wallet with local DAOs and a remote API, returning lazy Rx streams for
 * reads and writes. Reads combine token or token-transaction rows with the coin rates and the
 * selected fiat currency through combineLatest, then map them with toTokenWallet or
 * toTokenTransaction into priced models. Writes first resolve a credential and stamp its id on
 * each row before inserting or updating through the DAOs. Two methods go to the network:
 * queryTokens fetches logs through callEtherscan, and calculateBalance sends an eth_call through
 * callInfura. Every stream subscribes on scheduler.io(), and each first-element lookup fails its
 * stream when the list is empty.
 */
package app.ethereum.wallet.repository

import app.model.tx.option.BlockTag
import app.model.tx.option.SortOrder
import org.web3j.crypto.Hash
import app.data.dao.FiatCurrencyDao
import app.data.dao.ProfileDao
import app.data.dao.RateDao
import app.data.dao.RecordDao
import app.wallet.db.dao.AccountDao2
import app.wallet.db.dao.AssetDao
import app.wallet.db.dao.TokenDao
import app.wallet.keys.CoinRate as CoinUsdRateDB
import app.wallet.keys.CredentialEntity
import app.wallet.keys.FiatCurrency
import app.wallet.keys.Profile
import app.wallet.eth.storage.EthToken as EthTokenDB
import app.wallet.eth.storage.EthTokenTransaction as EthTokenTransactionDB
import app.wallet.eth.storage.EthWallet
import app.wallet.api2.WalletApi
import app.wallet.api.request2.EthCallParams
import app.wallet.api.request2.JsonRpcRequest
import app.wallet.api.request2.TopicLogQuery
import app.wallet.api.response2.JsonRpcResponse
import app.wallet.model2.EthTokenTransaction
import app.wallet.model2.Optional
import app.wallet.model3.EthToken
import app.ethereum.wallet.repository.WalletMappersKt.toTokenTransaction
import app.ethereum.wallet.repository.WalletMappersKt.toTokenWallet
import app.ui.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import java.math.BigInteger
import java.util.Locale

/**
 * Implements WalletDatabase by delegating storage to the injected DAOs and remote reads to
 * ethApiService; it holds no mutable state of its own, so each method only builds a stream that
 * does nothing until subscribed.
 */
class WalletRepositoryImpl(
    private val profileDao: ProfileDao,
    private val credentialDao: RecordDao,
    private val ethTokenDao: TokenDao,
    private val ethWalletDao: AccountDao2,
    private val ethTokenTransactionDao: AssetDao,
    private val coinUsdRateDao: RateDao,
    private val fiatCurrencyDao: FiatCurrencyDao,
    private val ethApiService: WalletApi,
    private val scheduler: SchedulerProvider
) :
    WalletDatabase {

    /**
     * The DAO takes the contract address first and the account index second, which is the reverse
     * of this method's parameter order.
     */
    override fun deleteToken(accountIndex: Int, contractAddress: String) =
        ethTokenDao.deleteToken(contractAddress, accountIndex).subscribeOn(scheduler.io())

    /**
     * combineLatest emits nothing until all three sources have emitted at least once, then reruns
     * TransactionListCombinerAlt whenever any of them changes, so a rate or currency change
     * re-prices the whole list.
     */
    override fun observeTokenList(): Flowable<List<EthTokenTransaction>> = Flowable.combineLatest(
        ethTokenTransactionDao.getAllAssets(),
        coinUsdRateDao.observeAll(),
        fiatCurrencyDao.getSelectedFiatCurrency(),
        TransactionListCombinerAlt
    )
        .subscribeOn(scheduler.io())

    /**
     * The hash argument serves both as the DAO's contract filter and as the transaction hash
     * matched in map; when no row matches, an empty Optional is emitted rather than an error.
     */
    override fun observeTokenById(hash: String, index: Int): Flowable<Optional<EthTokenTransaction>> =
        Flowable.combineLatest(
            ethTokenTransactionDao.getAssetsByContractAndAccount(hash, index),
            coinUsdRateDao.observeAll(),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            TransactionListCombiner
        )
            .map { transactions -> Optional<EthTokenTransaction>(transactions.firstOrNull { it.hash == hash }) }
            .subscribeOn(scheduler.io())

    /**
     * Every saved row is stamped with the id of the first credential from a single snapshot of
     * getCredentials; an empty credential list fails the Completable before anything is inserted.
     */
    override fun saveTokenList(transactions: List<EthTokenTransaction>): Completable =
        credentialDao.getCredentials()
            .firstOrError()
            .map(FirstCredentialOfProfile)
            .flatMapCompletable { credential ->
                val list = transactions.map {
                    // The contract address is lower-cased with Locale.ENGLISH, so the stored value
                    // does not depend on the case rules of the device locale.
                    EthTokenTransactionDB(
                        credentialId = credential.id,
                        transactionHash = it.hash,
                        accountIndex = it.accountIndex,
                        contractAddress = it.contractAddress.lowercase(Locale.ENGLISH),
                        value = it.value,
                        decimals = it.decimals,
                        coinName = it.coinName,
                        date = it.date,
                        addressFrom = it.addressFrom,
                        addressTo = it.addressTo,
                        fee = it.fee,
                        isSend = it.isSend,
                        confirmations = it.confirmations,
                        colorIndex = it.colorIndex
                    )
                }
                ethTokenTransactionDao.insertAssets(list)
            }.subscribeOn(scheduler.io())

    /**
     * Emits the first token for this contract and account, priced against the current rates and
     * the selected fiat currency, and emits it again when tokens, accounts, rates or currency
     * change; no match yields an empty Optional.
     */
    override fun observeTransaction(contractAddress: String, index: Int): Flowable<Optional<EthToken>> =
        Flowable.combineLatest(
            ethTokenDao.getTokensByContractAndAccount(contractAddress, index),
            ethWalletDao.getAllAccounts(),
            coinUsdRateDao.observeAll(),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            TokenWithRateCombiner
        )
            .subscribeOn(scheduler.io())

    /**
     * The credential is resolved as in saveTokenList: the first entry of the first emitted
     * credential list, with an error if that list is empty.
     */
    override fun updateSyncTime(contractAddress: String, accountIndex: Int, lastSyncTime: Long): Completable =
        credentialDao.getCredentials()
            .firstOrError()
            .map(FirstCredentialForTokenAdd)
            .flatMapCompletable { credential ->
                ethTokenDao.updateLastSyncTime(credential.id, contractAddress, accountIndex, lastSyncTime)
            }
            .subscribeOn(scheduler.io())

    /**
     * Uses the same pricing pipeline as observeTransaction, but for all tokens, with
     * TokenListCombiner mapping every row.
     */
    override fun observeTransactions(): Flowable<List<EthToken>> =
        Flowable.combineLatest(
            ethTokenDao.getAllTokens(),
            ethWalletDao.getAllAccounts(),
            coinUsdRateDao.observeAll(),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            TokenListCombiner
        )
            .subscribeOn(scheduler.io())

    /**
     * Unlike the other writes, this one finds the credential through the first profile's email
     * instead of taking it straight from getCredentials. The Completable errors unless both the
     * profile list and the credentials for that name are non-empty.
     */
    override fun addToken(token: EthToken): Completable =
        profileDao.getProfiles()
            .firstOrError().map(FirstProfile)
            .flatMap { profile -> credentialDao.observeByName(profile.email).firstOrError() }
            .map(FirstCredential)
            .flatMapCompletable { profile ->
                val ethToken = EthTokenDB(
                    credentialId = profile.id,
                    accountIndex = token.accountIndex,
                    contractAddress = token.contractAddress.lowercase(Locale.ENGLISH),
                    balance = token.balance,
                    decimals = token.decimals,
                    name = token.name,
                    shortName = token.shortName,
                    colorIndex = token.colorIndex,
                    sorting = token.sorting,
                    "",
                    lastSyncTime = token.lastSyncTime,
                    itemSorting = token.itemSorting
                )
                ethTokenDao.insertToken(ethToken)
            }
            .subscribeOn(scheduler.io())

    /**
     * Builds the same row shape as addToken, but resolves the credential from getCredentials and
     * calls updateToken instead of insertToken.
     */
    override fun updateWallet(token: EthToken): Completable = credentialDao.getCredentials()
        .firstOrError()
        .map(FirstCredentialForToken)
        .flatMapCompletable { profile ->
            val ethToken = EthTokenDB(
                credentialId = profile.id,
                accountIndex = token.accountIndex,
                contractAddress = token.contractAddress.lowercase(Locale.ENGLISH),
                balance = token.balance,
                decimals = token.decimals,
                name = token.name,
                shortName = token.shortName,
                colorIndex = token.colorIndex,
                sorting = token.sorting,
                "",
                lastSyncTime = token.lastSyncTime,
                itemSorting = token.itemSorting
            )
            ethTokenDao.updateToken(ethToken)
        }
        .subscribeOn(scheduler.io())

    /**
     * The balance is stored as a base-10 string; for example, BigInteger 1500 becomes "1500".
     */
    override fun updateBalance(contractAddress: String, accountIndex: Int, balance: BigInteger) = credentialDao.getCredentials()
        .firstOrError()
        .map(FirstCredentialForBalance)
        .flatMapCompletable { profile ->
            ethTokenDao.updateBalance(profile.id, contractAddress, accountIndex, balance.toString(10))
        }
        .subscribeOn(scheduler.io())

    /**
     * groupSort is written through updateItemSorting with no credential lookup, unlike the other
     * updates.
     */
    override fun updateTransactionState(accountIndex: Int, groupSort: Int, contractAddress: String) =
        ethTokenDao.updateItemSorting(accountIndex, groupSort, contractAddress).subscribeOn(scheduler.io())

    /**
     * Fetches this token contract's logs whose third topic is the account's padded address, newest
     * first, and maps them with a LogsMapper bound to that wallet.
     */
    override fun queryTokens(token: EthToken): Single<List<EthTokenTransaction>> {
        return ethWalletDao
            .getEthWallets(token.accountIndex)
            .firstOrError()
            .map(WalletSelectorForBalance)
            .flatMap { ethWallet ->
                val filterContract = "0x000000000000000000000000" + ethWallet.address.drop(2)
                // filterContract drops the address's first two characters and prefixes 0x plus 24
                // zeros, so 24 + 40 hex digits fill one 64-digit, 32-byte topic word.
                val topicLogQuery = TopicLogQuery().apply {
                    module = "logs"
                    action = "getLogs"
                    address = token.contractAddress
                    toBlock = BlockTag.LATEST.apiName //Latest
                    sort = SortOrder.DESC.apiName // Descending
                    // topic0 and topic2 must both match, which narrows the logs to this constant
                    // first topic and to entries whose third topic is the wallet.
                    topic0 = "0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef"
                    topic2 = filterContract
                }
                // The Etherscan call is subscribed on the io scheduler inside flatMap, so the
                // network request does not run on the caller's thread.
                ethApiService
                    .callEtherscan(topicLogQuery)
                    .map(LogsMapper(ethWallet))
                    .subscribeOn(scheduler.io())
            }
    }

    /**
     * Reads a token balance by calling the contract's balanceOf at the given block tag;
     * credentialIndex is passed as the account index when looking up the wallet.
     */
    override fun calculateBalance(
        contractAddress: String,
        credentialIndex: Int,
        blockType: BlockTag
    ): Single<BigInteger> {
        return ethWalletDao
            .getEthWallets(credentialIndex)
            .firstOrError()
            .map(WalletSelector)
            .flatMap { ethWallet ->
                val balanceOf = "balanceOf(address)"
                // The Keccak-256 hash of the signature text, with its 0x prefix dropped and only
                // the first 8 hex digits kept, gives the 4-byte ABI function selector.
                val balanceOfSha3 = Hash.sha3String(balanceOf).drop(2)
                    .substring(0, 8)
                val params = EthCallParams()
                    .apply {
                        to = contractAddress
                        // The call data is the 8-digit selector, then 24 zero digits, then the
                        // 40-digit address: one 4-byte selector followed by one 32-byte argument
                        // word. substring(2) drops the address's first two characters, so the
                        // stored address must carry a two-character prefix.
                        data = "0x" + balanceOfSha3 + "000000000000000000000000" + ethWallet.address.substring(2)
                    }
                // eth_call takes the call object and the block tag as its two params;
                // TokenBalanceMapper turns the JSON-RPC response into the BigInteger balance.
                ethApiService
                    .callInfura(JsonRpcRequest("eth_call", arrayOf<Any>(params, blockType.apiName), null, null, 12))
                    .flatMap(TokenBalanceMapper.INSTANCE as Function<JsonRpcResponse, Single<BigInteger>>)
            }
            .subscribeOn(scheduler.io())
    }

    /**
     * Goes through removeToken rather than deleteToken, and passes the arguments in the same order
     * as this method's parameters.
     */
    override fun deleteTransactionsFor(contractAddress: String, credentialIndex: Int): Completable = ethTokenDao
        .removeToken(contractAddress, credentialIndex)
        .subscribeOn(scheduler.io())

    /**
     * Each single-function selector below returns the first list element; first() throws
     * NoSuchElementException on an empty list, which Rx map turns into an onError on the stream.
     */
    private object FirstProfile : Function<List<Profile>, Profile> {
        override fun apply(t: List<Profile>): Profile {
            return t.first()
        }
    }

    private object FirstCredential : Function<List<CredentialEntity>, CredentialEntity> {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    /**
     * Used by queryTokens to pick the wallet for the account whose logs are requested.
     */
    private object WalletSelectorForBalance : Function<List<EthWallet>, EthWallet> {
        override fun apply(t: List<EthWallet>): EthWallet {
            return t.first()
        }
    }

    private object FirstCredentialOfProfile : Function<List<CredentialEntity>, CredentialEntity> {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    private object FirstCredentialForToken : Function<List<CredentialEntity>, CredentialEntity> {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    /**
     * Maps every transaction row using the shared rate list and the selected currency; its body is
     * identical to TransactionListCombiner's.
     */
    private object TransactionListCombinerAlt : Function3<List<EthTokenTransactionDB>, List<CoinUsdRateDB>,
            FiatCurrency, List<EthTokenTransaction>> {
        override fun apply(
            t1: List<EthTokenTransactionDB>,
            t2: List<CoinUsdRateDB>,
            t3: FiatCurrency
        ): List<EthTokenTransaction> {
            return t1.map { toTokenTransaction(it, t3, t2) }
        }
    }

    private object TransactionListCombiner : Function3<List<EthTokenTransactionDB>, List<CoinUsdRateDB>,
            FiatCurrency, List<EthTokenTransaction>> {
        override fun apply(
            t1: List<EthTokenTransactionDB>,
            t2: List<CoinUsdRateDB>,
            t3: FiatCurrency
        ): List<EthTokenTransaction> {
            return t1.map { toTokenTransaction(it, t3, t2) }
        }
    }

    private object FirstCredentialForTokenAdd : Function<List<CredentialEntity>, CredentialEntity> {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    private object FirstCredentialForBalance : Function<List<CredentialEntity>, CredentialEntity> {
        override fun apply(t: List<CredentialEntity>): CredentialEntity {
            return t.first()
        }
    }

    /**
     * Prices each token row against all wallets, all rates and the current fiat currency, keeping
     * the DAO's row order.
     */
    private object TokenListCombiner : Function4<List<EthTokenDB>, List<EthWallet>, List<CoinUsdRateDB>,
            FiatCurrency, List<EthToken>> {
        override fun apply(
            t1: List<EthTokenDB>,
            t2: List<EthWallet>,
            t3: List<CoinUsdRateDB>,
            t4: FiatCurrency
        ): List<EthToken> {
            return t1.map { toTokenWallet(it, t2, t4, t3) }
        }
    }

    /**
     * Maps all matching rows but keeps only the first, wrapped so that an empty query yields an
     * empty Optional instead of null.
     */
    private object TokenWithRateCombiner : Function4<List<EthTokenDB>, List<EthWallet>, List<CoinUsdRateDB>,
            FiatCurrency, Optional<EthToken>> {
        override fun apply(
            t1: List<EthTokenDB>,
            t2: List<EthWallet>,
            t3: List<CoinUsdRateDB>,
            t4: FiatCurrency
        ): Optional<EthToken> {
            return Optional(t1.map { toTokenWallet(it, t2, t4, t3) }.firstOrNull())
        }
    }

    /**
     * Used by calculateBalance, with the same empty-list failure as the other selectors.
     */
    private object WalletSelector : Function<List<EthWallet>, EthWallet> {
        override fun apply(t: List<EthWallet>): EthWallet {
            return t.first()
        }
    }
}
