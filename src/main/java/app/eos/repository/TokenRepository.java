package app.eos.repository;

import app.wallet.core.crypto.eos.action.model.TokenBalanceResponse;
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

import o0.b.w;

/**
 * Access to EOS tokens, their transactions, fiat rates and account data. Methods named observe*
 * return a watched source, and the others return a single outcome or a completion.
 */
public interface TokenRepository {
    o0.b.g<List<EosWallet>> observeTokens();

    o0.b.b_2 saveToken(EosWallet token);

    o0.b.b_2 saveFiatRate(AccountCredentials rate);

    o0.b.b_2 updateTokenSupply(String tokenName, long timestamp);

    o0.b.b_2 updateTokenBalance(String tokenName, BigDecimal balance);

    o0.b.b_2 insertTransactions(List<EosTransaction> transactions);

    o0.b.g<List<EosTransaction>> observeTokenTransactions();

    w<PushTransactionModel> fetchTokenInfo(TokenBalanceResponse response);

    w<TokenBalanceResponse> fetchTokenBalance(String accountName, EosPrivateKey eosPrivateKey, String tokenContract, JsonToBinRequest request);

    o0.b.b_2 setAutoUpdate(boolean isAuto);

    w<List<String>> getTokenSymbols(String tokenName);

    w<List<EosTransaction>> loadTokens(EosWallet token);

    o0.b.b_2 deleteToken(EosWallet tokenName);

    o0.b.b_2 clearTokens();

    o0.b.g<List<AccountCredentials>> observeFiatRates();

    w<CpuInfo> getAccount(String accountName);

    w<EosPrivateKey> getSelectedFiat();

    w<BigDecimal> getTokenPrice(String tokenPair);

    /**
     * Removal is keyed by an int group position, not by token name, so every token in that group
     * is affected.
     */
    o0.b.b_2 removeTokensByGroup(int position);

    w<Boolean> isSynced();

    w<BigDecimal> getTotalBalance();

    /**
     * txid is a BigInteger, so action ids beyond the long range can still be looked up.
     */
    o0.b.g<Optional<EosTransaction>> observeTransaction(String symbol, BigInteger txid);

    o0.b.g<Optional<EosWallet>> observeTokenAccount(String accountName);
}
