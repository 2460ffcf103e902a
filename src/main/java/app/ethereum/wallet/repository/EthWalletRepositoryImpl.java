/*
 * Implements the Ethereum wallet repository over local DAOs and two remote services.
 * Credential-scoped writes read credentialDao.observeAll() once with firstOrError, reduce the list
 * to one CredentialEntity with a FirstCredentialMapper, then make one DAO call keyed by that id;
 * if observeAll completes without emitting, firstOrError fails and nothing is written. Live reads
 * join DAO rows with the ETH rate and the selected fiat currency through Flowable.combineLatest,
 * so a change in any of the three re-runs the combiner. Remote calls go through ethApiService or
 * configApiService, followed by mapper steps from this package. Every method except renameWallet
 * passes its chain, with scheduler, to an Outlines helper before returning it.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.codec.base.ByteBuilder;
import app.codec.base.number.UInt;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.model.tx.option.BlockTag;
import app.ui.SchedulerProvider;

import app.wallet.api.request.EthAddressesRequest;
import app.wallet.api.request2.AddressesUpdateRequest;
import app.wallet.api.request2.BaseLogQuery;
import app.wallet.api.request2.JsonRpcRequest;
import app.wallet.api.request2.WalletAddressQuery;
import app.wallet.db.dao.AccountDao;
import app.wallet.db.dao.AccountDao2;
import app.wallet.db.dao.EthTransactionDao;

import app.wallet.keys.CredentialEntity;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.EthAccount;
import app.wallet.model3.EthWallet;
import app.wallet.model3.WalletSerializer;
import shared.outline.Outlines;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import r0.s.c.j;

/**
 * WalletApi implementation.
 */
public final class EthWalletRepositoryImpl implements WalletApi {

    /**
     * Read once per credential-scoped write; its first emission decides which credential id the
     * DAO call uses.
     */
    public final RecordDao     credentialDao;
    /**
     * Target of the wallet-row reads, counts, inserts, updates and deletes.
     */
    public final AccountDao2   ethWalletDao;
    /**
     * Transaction rows, read by hash and account or in full, and written in bulk by insertTokens.
     */
    public final EthTransactionDao ethTransactionDao;
    /**
     * Handles the JSON-RPC node calls through callInfura, the txlist log query, and the wallet
     * address list read and update.
     */
    public final app.wallet.api2.WalletApi      ethApiService;
    /**
     * Only queried with the short name "ETH"; its emissions feed all four combineLatest reads.
     */
    public final RateDao       coinUsdRateDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    /**
     * Account rows: read by observeWalletItems, inserted singly or in bulk, and alias-updated by
     * index.
     */
    public final AccountDao    ethAccountDao;
    /**
     * Used only by saveAddressesOrder.
     */
    public final app.wallet.api.WalletApi     configApiService;
    /**
     * Passed to every Outlines helper call in this class.
     */
    public final SchedulerProvider   scheduler;

    /**
     * Stores the nine collaborators as given; nothing is read or subscribed here.
     */
    public EthWalletRepositoryImpl(RecordDao credentialDao,
                            AccountDao2 ethWalletDao,
                            EthTransactionDao ethTransactionDao,
                            app.wallet.api2.WalletApi ethApiService,
                            RateDao coinUsdRateDao,
                            FiatCurrencyDao fiatCurrencyDao,
                            AccountDao ethAccountDao,
                            app.wallet.api.WalletApi configApiService,
                            SchedulerProvider scheduler) {
        j.e(credentialDao, "credentialDao");
        j.e(ethWalletDao, "ethWalletDao");
        j.e(ethTransactionDao, "ethTransactionDao");
        j.e(ethApiService, "ethApiService");
        j.e(coinUsdRateDao, "coinUsdRateDao");
        j.e(fiatCurrencyDao, "fiatCurrencyDao");
        j.e(ethAccountDao, "ethAccountDao");
        j.e(configApiService, "configApiService");
        j.e(scheduler, "scheduler");
        this.credentialDao = credentialDao;
        this.ethWalletDao = ethWalletDao;
        this.ethTransactionDao = ethTransactionDao;
        this.ethApiService = ethApiService;
        this.coinUsdRateDao = coinUsdRateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.ethAccountDao = ethAccountDao;
        this.configApiService = configApiService;
        this.scheduler = scheduler;
    }

  /**
   * Resolves the current credential, then writes balance through ethWalletDao.updateAccountName
   * keyed by credential id and accountIndex. balance.toString(10) gives plain base-10 digits with
   * no exponent, so a balance of 1500000000000000000 is stored as exactly that string.
   */
  @Override
  public Completable updateAccountBalance(final int accountIndex, final BigInteger balance) {
    j.e(balance, "balance");

    final Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper2.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    CredentialEntity credential = (CredentialEntity) value;
                    j.e(credential, "it");
                    AccountDao2 ethWalletDao = EthWalletRepositoryImpl.this.ethWalletDao;
                    final int id = credential.getId();
                    int index = accountIndex;
                    String balanceText = balance.toString(10);
                    j.d(balanceText, "balance.toString(10)");
                    return ethWalletDao.updateAccountName(
                            id,
                            index,
                            balanceText
                    );
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * Inserts one account row through ethAccountDao.insertAccount, built from the resolved
   * credential id, account.accountIndex, account.alias and false. CredentialToAccounts builds rows
   * of the same shape for insertWalletItems.
   */
  @Override
  public Completable saveAccount(final EthAccount account) {
    j.e(account, "account");

    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper6.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    CredentialEntity credential = (CredentialEntity) value;
                    j.e(credential, "it");
                    AccountDao ethAccountDao = EthWalletRepositoryImpl.this.ethAccountDao;
                    EthAccount from = account;
                    int id = credential.getId();
                    j.e(from, "from");
                    return ethAccountDao.insertAccount(
                            new app.wallet.eth.storage.EthAccount(id, from.accountIndex, from.alias, false)
                    );
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * The DAO rows for hash and accountIndex are combined with the ETH rate and the selected fiat
   * currency in CombineTxRateMapper, then FindTransactionByHash keeps the entry that passes its
   * hash check. The result is an Optional, wrapping null when nothing passes. A change in any of
   * the three sources produces a fresh Optional.
   */
  @Override
  public Flowable<Optional<EthTransaction>> observeTokens(String hash, int accountIndex) {
    j.e(hash, "hash");
    Flowable<Optional<EthTransaction>> flowable = Flowable.combineLatest(
            ethTransactionDao.getByHashAndAccount(hash, accountIndex),
            coinUsdRateDao.observeByShortName("ETH"),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            CombineTxRateMapper.INSTANCE
    ).map(new FindTransactionByHash(hash));
    return Outlines.flowableOnIo(scheduler, flowable, "Flowable.combineLatest(\n…bscribeOn(scheduler.io())");
  }

  /**
   * Rebuilds wallet as a storage EthWallet with the resolved credential id first and the thirteen
   * model fields after it, then hands it to ethWalletDao.updateAccount. Keep the argument order in
   * step with saveWallet and the storage constructor.
   */
  @Override
  public Completable updateWallet(final EthWallet wallet) {
    j.e(wallet, "wallet");

    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper8.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    CredentialEntity credential = (CredentialEntity) value;
                    j.e(credential, "it");
                    AccountDao2 ethWalletDao = EthWalletRepositoryImpl.this.ethWalletDao;
                    EthWallet from = wallet;
                    int id = credential.getId();
                    j.e(from, "from");
                    return ethWalletDao.updateAccount(
                            new app.wallet.eth.storage.EthWallet(
                                    id,
                                    from.accountIndex,
                                    from.address,
                                    from.balance,
                                    from.decimals,
                                    from.blockHeight,
                                    from.name,
                                    from.shortName,
                                    from.description,
                                    from.colorIndex,
                                    from.sorting,
                                    from.isHidden,
                                    from.lastSyncTime,
                                    from.itemSorting
                            )
                    );
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * Sends an eth_gasPrice JSON-RPC request, and GasPriceMapper parses the hex result into a
   * BigInteger, which per the JSON-RPC standard is the node's current gas price in wei. A null
   * result fails the Single with AppException.
   */
  @Override
  public Single<BigInteger> getLatestBlockNumber() {
    Single<BigInteger> single;
    single = ethApiService.callInfura(new JsonRpcRequest("eth_gasPrice", null, null, null, 14))
            .map(GasPriceMapper.INSTANCE);
    return Outlines.singleOnIo(scheduler, single, "ethApiService.getInfura(…bscribeOn(scheduler.io())");
  }

  /**
   * Submits raw as the only parameter of eth_sendRawTransaction. flatMap is used because
   * BalanceSendMapper returns a Single. That Single carries the non-empty result string, which for
   * this call is the transaction hash per the JSON-RPC standard, or fails with AppException when
   * the result is null or empty.
   */
  @Override
  public Single<String> fetchAccountName(String raw) {
    j.e(raw, "raw");
    Single<String> single;
    single = ethApiService.callInfura(new JsonRpcRequest("eth_sendRawTransaction", new Object[]{raw}, null, null, 12))
            .flatMap(BalanceSendMapper.INSTANCE);
    return Outlines.singleOnIo(scheduler, single, "ethApiService.getInfura(…bscribeOn(scheduler.io())");
  }

  /**
   * Deletes through ethWalletDao.deleteAccount with walletId as given; unlike the
   * credential-scoped writes, no credential is looked up first.
   */
  @Override
  public Completable removeEthWallets(int walletId) {
    Completable completable = ethWalletDao.deleteAccount(walletId);
    return Outlines.completableOnIo(scheduler, completable, "ethWalletDao.updateGroup…bscribeOn(scheduler.io())");
  }

  /**
   * Live count from ethWalletDao.countAccounts with no credential filter; observeWalletCount is
   * the per-credential variant.
   */
  @Override
  public Flowable<Integer> countWallets() {
    Flowable<Integer> flowable;
    flowable = ethWalletDao.countAccounts();
    return Outlines.flowableOnIo(scheduler, flowable, "ethWalletDao.getEthWalle…bscribeOn(scheduler.io())");
  }

  /**
   * Sends eth_blockNumber, and BlockNumberMapper parses the hex result into a BigInteger, which is
   * the latest block number under the JSON-RPC standard. A null result fails with AppException.
   */
  @Override
  public Single<BigInteger> getMaxSupply() {
    Single<BigInteger> single;
    single = ethApiService.callInfura(new JsonRpcRequest("eth_blockNumber", null, null, null, 14))
            .map(BlockNumberMapper.INSTANCE);
    return Outlines.singleOnIo(scheduler, single, "ethApiService.getInfura(…bscribeOn(scheduler.io())");
  }

  /**
   * Live count from ethWalletDao.countByCredential for credentialId.
   */
  @Override
  public Flowable<Integer> observeWalletCount(int credentialId) {
    Flowable<Integer> flowable;
    flowable = ethWalletDao.countByCredential(credentialId);
    return Outlines.flowableOnIo(scheduler, flowable, "ethWalletDao.getEthWalle…bscribeOn(scheduler.io())");
  }

  /**
   * Live list of every stored transaction, converted by CombineTxRateMapper2 with the current ETH
   * rate and fiat currency; unlike observeTokens, there is no hash or account filter.
   */
  @Override
  public Flowable<List<EthTransaction>> observeAllTokens() {
    Flowable<List<EthTransaction>> flowable = Flowable.combineLatest(
            ethTransactionDao.getAll(),
            coinUsdRateDao.observeByShortName("ETH"),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            CombineTxRateMapper2.INSTANCE
    );
    return Outlines.flowableOnIo(scheduler, flowable, "Flowable.combineLatest(\n…bscribeOn(scheduler.io())");
  }

  /**
   * Passes accountId and status straight to ethWalletDao.updateAccountStatus without resolving a
   * credential.
   */
  @Override
  public Completable updateTransactionStatus(int accountId, int status) {
    Completable completable = ethWalletDao.updateAccountStatus(accountId, status);
    return Outlines.completableOnIo(scheduler, completable, "ethWalletDao.updateItemS…bscribeOn(scheduler.io())");
  }

  /**
   * Queries the log service with module account, action txlist, the wallet's address and sort
   * desc. TxListResponseMapper turns the response into the record list, and TransactionMapper
   * converts each record using ethWallet's index, color, address and block height. Nothing is
   * stored here; insertTokens writes such results.
   */
  @Override
  public Single<List<EthTransaction>> loadTokensForWallet(EthWallet ethWallet) {
    j.e(ethWallet, "ethWallet");
    BaseLogQuery query = new BaseLogQuery();
    query.setModule("account");
    query.setAction("txlist");
    query.setAddress(ethWallet.address);
    query.setSort("desc");
    Single<List<EthTransaction>> single;
    single = ethApiService.queryEtherscanLogs(query)
            .flatMap(TxListResponseMapper.INSTANCE)
            .map(new TransactionMapper(ethWallet));
    return Outlines.singleOnIo(scheduler, single, "ethApiService.getEthTran…bscribeOn(scheduler.io())");
  }

  /**
   * Writes alias through ethWalletDao.updateAccountColor keyed by credential id and accountIndex.
   * Unlike the other writes, the chain is returned as built and is not passed to an Outlines
   * helper with scheduler.
   */
  @Override
  public Completable renameWallet(final int accountIndex, final String alias) {
    j.e(alias, "alias");

    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    CredentialEntity credential = (CredentialEntity) value;
                    j.e(credential, "it");
                    return EthWalletRepositoryImpl.this.ethWalletDao.updateAccountColor(
                            credential.getId(), accountIndex, alias
                    );
                }
            });
    j.d(completable, "credentialDao.getCredent…d, accountIndex, alias) }");
    return completable;
  }

  /**
   * Fetches the address list for walletId with a WalletAddressQuery and maps it through
   * AddressResponseMapper. That mapper fails the Single with AppException when the status check
   * fails or the list is missing.
   */
  @Override
  public Single<List<EthAccount>> loadWalletsByAccount(String walletId) {
    j.e(walletId, "walletId");
    Single<List<EthAccount>> single;
    single = ethApiService
            .getWalletAddresses(new WalletAddressQuery(walletId, null, 2))
            .map(AddressResponseMapper.INSTANCE);
    return Outlines.singleOnIo(scheduler, single, "ethApiService.getAddress…bscribeOn(scheduler.io())");
  }

  /**
   * Live list of all wallet rows, converted by CombineWallets with the ETH rate and the selected
   * fiat currency; any emission from the three sources rebuilds the whole list.
   */
  @Override
  public Flowable<List<EthWallet>> getEthWallets() {
    Flowable<List<EthWallet>> flowable = Flowable.combineLatest(
            ethWalletDao.getAllAccounts(),
            coinUsdRateDao.observeByShortName("ETH"),
            fiatCurrencyDao.getSelectedFiatCurrency(),
            CombineWallets.INSTANCE
    );
    return Outlines.flowableOnIo(scheduler, flowable, "Flowable.combineLatest(\n…bscribeOn(scheduler.io())");
  }

  /**
   * Replaces the server-side address list for walletId with one WalletAddressEntry per account, in
   * the same order. Each entry holds a hex id built below, the account index, the alias and FALSE,
   * and all entries go in a single AddressesUpdateRequest. ResultToCompletable completes only when
   * the status check passes. No local row is written. All id bytes are fixed except the account
   * index, so two accounts with equal indexes get equal ids.
   */
  @Override
  public Completable replaceWalletItems(final String walletId, final List<EthAccount> accounts) {
    j.e(walletId, "walletId");
    j.e(accounts, "accounts");

    app.wallet.api2.WalletApi ethApiService = this.ethApiService;
    int size = AppExtensionsKt.sizeOrDefault(
            accounts,
            10
    );
    ArrayList uniqueContent = new ArrayList(size);
    for (EthAccount account : accounts) {
      j.e(account, "account");

      // Serialized account key: header bytes, import marker and derivation path of the account.
      byte[] data = new byte[0];
      ByteBuilder byteBuilder = new ByteBuilder(data);

      // After the five fixed lead bytes comes the NONE constant; Arrays.copyOf hands the builder a
      // new array rather than the shared constant itself.
      byteBuilder.append((byte) 0);
      byteBuilder.append((byte) 2);
      byteBuilder.append((byte) 1);
      byteBuilder.append((byte) 0);
      byteBuilder.append((byte) 0);
      byte[] noneBytes = WalletSerializer.UniqueImportBytes.NONE;
      j.d(noneBytes, "UniqueImportBytes.NONE");
      byteBuilder.append(Arrays.copyOf(noneBytes, noneBytes.length));
      // The index's little-endian UInt bytes are hex-encoded only so they can be spliced between
      // the two fixed hex fragments; the joined string is then decoded back to bytes.
      byte[] eBytes = new UInt(account.accountIndex).litEndBytes;
      j.d(eBytes, "UInt.of(account.accountIndex).litEndBytes");
      j.f(eBytes, "$this$hex");
      String hex = AppExtensionsKt.bytesToHex(eBytes);
      byte[] hexToBytes = AppExtensionsKt.hexToBytes(
              "802c000000813c00000082" + hex + "03000000000400000000"
      );
      // A one-byte length prefix precedes the spliced bytes; the cast keeps only the low 8 bits of
      // the length.
      byteBuilder.append((byte) hexToBytes.length);
      byteBuilder.append(Arrays.copyOf(hexToBytes, hexToBytes.length));
      byte[] serialize = byteBuilder.snapshot();

      j.f(serialize, "$this$hex");
      // The whole buffer, lead bytes and length prefix included, is hex-encoded to form the entry
      // id.
      String id = AppExtensionsKt.bytesToHex(serialize);
      uniqueContent.add(new AddressesUpdateRequest.WalletAddressEntry(id,
              account.accountIndex,
              account.alias, Boolean.FALSE)
              );
    }

    Completable completable = ethApiService
            .updateWalletAddresses(new AddressesUpdateRequest(walletId, uniqueContent, null, 4))
            .flatMapCompletable(ResultToCompletable.INSTANCE);

    return Outlines.completableOnIo(scheduler, completable, "ethApiService.updateAddr…bscribeOn(scheduler.io())");
  }

  /**
   * Resolves the credential and lets CredentialToAccounts turn each model account into a storage
   * row with that credential id and false. The whole list then goes into one
   * ethAccountDao.insertAccounts call. An empty accounts list still reaches insertAccounts, as an
   * empty list.
   */
  @Override
  public Completable insertWalletItems(final List<EthAccount> accounts) {
    j.e(accounts, "accounts");

    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper7.INSTANCE)
            .map(new CredentialToAccounts(accounts))
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    List consumes = (List) value;
                    j.e(consumes, "it");
                    return EthWalletRepositoryImpl.this.ethAccountDao.insertAccounts(consumes);
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * The resolved credential only gates the write: ethAccountDao.updateAlias is keyed by
   * accountIndex alone and receives no credential id. If observeAll completes without emitting,
   * the alias is not updated.
   */
  @Override
  public Completable updateWalletName(final int accountIndex, final String name) {
    j.e(name, "name");

    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper10.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    j.e((CredentialEntity) value, "it");
                    return EthWalletRepositoryImpl.this.ethAccountDao.updateAlias(
                            accountIndex, name
                    );
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * Resolves the credential, converts each model transaction into a storage EthTransaction with
   * the credential id as its second field, and inserts them all in one ethTransactionDao.insertAll
   * call. Only the fields passed below are stored. The model's other values, such as the "ETH" and
   * empty-string slots that TransactionMapper fills, are not carried over.
   */
  @Override
  public Completable insertTokens(final List<EthTransaction> transactions) {
    j.e(transactions, "transactions");

    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper9.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    CredentialEntity credential = (CredentialEntity) value;
                    j.e(credential, "credential");
                    EthTransactionDao ethTransactionDao = EthWalletRepositoryImpl.this.ethTransactionDao;

                    Iterable<EthTransaction> consumes = transactions;
                    // The list is built inside apply, so it reflects the contents of transactions
                    // when the chain runs, not when insertTokens was called.
                    ArrayList<app.wallet.eth.storage.EthTransaction> list = new ArrayList<>(AppExtensionsKt.sizeOrDefault(
                            consumes,
                            10
                    ));
                    for (EthTransaction it : consumes) {
                        int credentialId = credential.getId();
                        j.e(it, "from");
                        app.wallet.eth.storage.EthTransaction ethTransaction = new app.wallet.eth.storage.EthTransaction(
                                it.hash,
                                credentialId,
                                it.accountIndex,
                                it.value,
                                it.input,
                                it.date,
                                it.addressFrom,
                                it.addressTo,
                                it.fee,
                                it.confirmations,
                                it.outgoing,
                                it.colorIndex);
                        list.add(ethTransaction);
                    }
                    return ethTransactionDao.insertAll(list);
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * Writes blockHeight as base-10 text, so 12345678 becomes "12345678", through
   * ethWalletDao.updateName keyed by credential id only. ethTransactionDao is not called by this
   * method.
   */
  @Override
  public Completable deleteTransactionsBefore(final BigInteger blockHeight) {
    j.e(blockHeight, "blockHeight");
    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper3.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    CredentialEntity credential = (CredentialEntity) value;
                    j.e(credential, "it");
                    AccountDao2 ethWalletDao = EthWalletRepositoryImpl.this.ethWalletDao;
                    final int id = credential.getId();
                    String blockHeightText = blockHeight.toString(10);
                    j.d(blockHeightText, "blockHeight.toString(10)");
                    return ethWalletDao.updateName(id, blockHeightText);
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * Passes walletId straight to ethWalletDao.deleteByCredential without resolving a credential.
   */
  @Override
  public Completable deleteWalletItem(int walletId) {
    Completable completable = ethWalletDao.deleteByCredential(walletId);
    return Outlines.completableOnIo(scheduler, completable, "ethWalletDao.delete(acco…bscribeOn(scheduler.io())");
  }

  /**
   * Sends eth_getTransactionCount with address and the block tag's apiName, and
   * TransactionCountMapper parses the hex count into a BigInteger. Under the JSON-RPC standard,
   * that count is the next nonce the address would use at that tag. A null result fails with
   * AppException.
   */
  @Override
  public Single<BigInteger> computeNonce(String address, BlockTag blockType) {
    j.e(address, "address");
    j.e(blockType, "blockType");
    Single<BigInteger> single;
    single = ethApiService.callInfura(new JsonRpcRequest("eth_getTransactionCount", new Object[]{address, blockType.apiName}, null, null, 12))
            .map(TransactionCountMapper.INSTANCE);
    return Outlines.singleOnIo(scheduler, single, "ethApiService.getInfura(…bscribeOn(scheduler.io())");
  }

  /**
   * Inserts wallet through ethWalletDao.insertAccount, using the same credential-first,
   * thirteen-field mapping as updateWallet.
   */
  @Override
  public Completable saveWallet(final EthWallet wallet) {
    j.e(wallet, "wallet");

    Completable completable = credentialDao.observeAll().firstOrError()
            .map(FirstCredentialMapper5.INSTANCE)
            .flatMapCompletable(new o0.b.d0.j() {
                @Override
                public Object apply(Object value) {
                    CredentialEntity credential = (CredentialEntity) value;
                    j.e(credential, "it");
                    AccountDao2 ethWalletDao = EthWalletRepositoryImpl.this.ethWalletDao;
                    EthWallet from = wallet;
                    int id = credential.getId();
                    j.e(from, "from");
                    return ethWalletDao.insertAccount(
                            new app.wallet.eth.storage.EthWallet(
                                    id,
                                    from.accountIndex,
                                    from.address,
                                    from.balance,
                                    from.decimals,
                                    from.blockHeight,
                                    from.name,
                                    from.shortName,
                                    from.description,
                                    from.colorIndex,
                                    from.sorting,
                                    from.isHidden,
                                    from.lastSyncTime,
                                    from.itemSorting));
                }
            });
    return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
  }

  /**
   * Live account list: each ethAccountDao.getAccounts emission is replaced by a new list from
   * AccountsMapper that holds only index and alias.
   */
  @Override
  public Flowable<List<EthAccount>> observeWalletItems() {
    Flowable<List<EthAccount>> flowable = ethAccountDao.getAccounts()
            .map(AccountsMapper.INSTANCE);
    return Outlines.flowableOnIo(scheduler, flowable, "ethAccountDao.getAllAcco…bscribeOn(scheduler.io())");
  }

    /**
     * Sends eth_getBalance for address at the block tag's apiName. BalanceMapper is used with
     * flatMap because it returns a Single. It converts the hex result to base-10 text and then to
     * a BigInteger, which per the JSON-RPC standard is the balance in wei. A null or empty
     * conversion fails with a plain Throwable, not AppException.
     */
    @Override
    public Single<BigInteger> estimateFee(BlockTag blockType, String address) {
        j.e(blockType, "blockType");
        j.e(address, "address");
        Single<BigInteger> single;
        single = ethApiService
                .callInfura(new JsonRpcRequest("eth_getBalance", new Object[]{
                        address,
                        blockType.apiName
                }, null, null, 12))
                .flatMap(BalanceMapper.INSTANCE);
        return Outlines.singleOnIo(scheduler, single, "ethApiService.getInfura(…bscribeOn(scheduler.io())");
    }

    /**
     * Posts walletId and addresses, in list order, to configApiService.postEthAddresses.
     * ConfigResultToCompletable completes only when the response status check passes, and
     * otherwise fails with AppException.
     */
    @Override
    public Completable saveAddressesOrder(final String walletId, List<String> addresses) {
        j.e(walletId, "walletId");
        j.e(addresses, "addresses");
        Completable completable = configApiService
                .postEthAddresses(new EthAddressesRequest(walletId, addresses))
                .flatMapCompletable(ConfigResultToCompletable.INSTANCE);
        return Outlines.completableOnIo(scheduler, completable, "configApiService.sendEth…bscribeOn(scheduler.io())");
    }

    /**
     * Live single-wallet view for credentialId: rows from getAccountsByCredential pass through
     * CombineWalletsBalance with the ETH rate and fiat currency, which reduces the converted list
     * to one Optional.
     */
    @Override
    public Flowable<Optional<EthWallet>> observeAccount(final int credentialId) {
        Flowable<Optional<EthWallet>> flowable = Flowable.combineLatest(
                ethWalletDao.getAccountsByCredential(credentialId),
                coinUsdRateDao.observeByShortName("ETH"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                CombineWalletsBalance.INSTANCE
        );
        return Outlines.flowableOnIo(scheduler, flowable, "Flowable.combineLatest(\n…bscribeOn(scheduler.io())");
    }

    /**
     * Writes lastSyncTime through ethWalletDao.updateTimestamp keyed by credential id and
     * accountIndex; the value is passed unchanged, with no unit conversion.
     */
    @Override
    public Completable updateLastSyncTime(final int accountIndex, final long lastSyncTime) {
        Completable completable = credentialDao.observeAll().firstOrError()
                .map(FirstCredentialMapper4.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object value) {
                        CredentialEntity credential = (CredentialEntity) value;
                        j.e(credential, "it");
                        return EthWalletRepositoryImpl.this.ethWalletDao.updateTimestamp(
                                credential.getId(), accountIndex, lastSyncTime
                        );
                    }
                });
        return Outlines.completableOnIo(scheduler, completable, "credentialDao.getCredent…bscribeOn(scheduler.io())");
    }
}
