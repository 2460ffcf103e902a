/*
 * Declares a token store over EosWallet and EosTransaction models, plus fiat rates, account lookup
 * and balance queries. Its types show a chain: fetchTokenBalance produces a TokenBalanceResponse,
 * which fetchTokenInfo turns into a PushTransactionModel. Parameter names do not always match
 * their types, so callers should go by the declared types.
 */
package app.eos.repository;

import app.chain.action.TokenBalanceResponse;
import app.crypto.key.EosPrivateKey;
import app.eos.api.model.JsonToBinRequest;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.EosTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.AccountCredentials;
import app.wallet.model3.EosWallet;
import app.eos.model2.PushTransactionModel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import io.reactivex.Single;

public interface TokenRepository {
    io.reactivex.Flowable<List<EosWallet>> observeTokens();

    io.reactivex.Completable saveToken(EosWallet token);

    /**
     * Takes an AccountCredentials value despite the rate name, and observeFiatRates streams lists
     * of the same type.
     */
    io.reactivex.Completable saveFiatRate(AccountCredentials rate);

    io.reactivex.Completable updateTokenSupply(String tokenName, long timestamp);

    io.reactivex.Completable updateTokenBalance(String tokenName, BigDecimal balance);

    io.reactivex.Completable insertTransactions(List<EosTransaction> transactions);

    io.reactivex.Flowable<List<EosTransaction>> observeTokenTransactions();

    Single<PushTransactionModel> fetchTokenInfo(TokenBalanceResponse response);

    /**
     * Needs the account name, an EosPrivateKey, the token contract and a JsonToBinRequest in one
     * call.
     */
    Single<TokenBalanceResponse> fetchTokenBalance(String accountName, EosPrivateKey eosPrivateKey, String tokenContract, JsonToBinRequest request);

    io.reactivex.Completable setAutoUpdate(boolean isAuto);

    Single<List<String>> getTokenSymbols(String tokenName);

    Single<List<EosTransaction>> loadTokens(EosWallet token);

    io.reactivex.Completable updateWallet(EosWallet tokenName);

    io.reactivex.Completable clearTokens();

    io.reactivex.Flowable<List<AccountCredentials>> observeFiatRates();

    Single<CpuInfo> getAccount(String accountName);

    /**
     * Returns a Single of EosPrivateKey, not a fiat currency type.
     */
    Single<EosPrivateKey> getSelectedFiat();

    Single<BigDecimal> getTokenPrice(String tokenPair);

    io.reactivex.Completable removeTokensByGroup(int position);

    Single<Boolean> isSynced();

    Single<BigDecimal> getTotalBalance();

    io.reactivex.Flowable<Optional<EosTransaction>> observeTransaction(String symbol, BigInteger txid);

    io.reactivex.Flowable<Optional<EosWallet>> observeTokenAccount(String accountName);
}
