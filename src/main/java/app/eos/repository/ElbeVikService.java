package app.eos.repository;

import app.wallet.core.domain.model.ElbeVikTransaction;
import app.wallet.model2.Optional;
import app.wallet.core.domain.model.eos.ElbeVik;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import o0.b.w;

/**
 * Local persistence of EOS tokens and token transactions, plus one remote balance lookup.
 */
public interface ElbeVikService {
    o0.b.b_2 removeToken(String contract);

    o0.b.b_2 insertToken(ElbeVik token);

    o0.b.b_2 updateToken(ElbeVik token);

    o0.b.b_2 removeTokensForAccount(String accountName);

    o0.b.b_2 updateTokenBalance(String accountName, String contractAddress, BigDecimal balance);

    o0.b.b_2 updateTokenSequence(String accountName, String contractAddress, long sequence);

    o0.b.b_2 updateTokenGroup(int group, String contract);

    o0.b.g<List<ElbeVik>> observeTokenDetails();

    o0.b.g<Optional<ElbeVik>> observeAccountToken(String accountName, String contract);

    o0.b.g<List<ElbeVikTransaction>> observeTokenBalances();

    /**
     * globalActionSeq arrives as a BigInteger and is looked up as its decimal string.
     */
    o0.b.g<Optional<ElbeVikTransaction>> observeTransactionsByAction(String transactionId, BigInteger globalActionSeq);

    o0.b.b_2 saveTransactions(List<ElbeVikTransaction> transactions);

    /**
     * Declares InterruptedException because the implementation sleeps on the caller's thread
     * before building the request.
     */
    w<BigDecimal> fetchAccountBalance(String accountName, String contractAddress) throws InterruptedException;
}
