/*
 * Runs once the transactions and token list of one wallet are loaded. Transactions sent to a known
 * token contract of the same account become EthTokenTransaction records saved through the token
 * gateway. Contracts of zero-value transactions are merged with the existing suggestions and
 * passed to loadBalances. The save goes first and its failure is ignored, so the suggestion step
 * still runs.
 */
package app.wallet.eth;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.SuggestedToken;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.usecase.TokenSuggestionsHolder;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.text.StringsKt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SyncTransactionsMapper<T, R> implements Function {
    public final EthWalletSynchronizer this$0;
    public final List $transactions;
    public final EthWallet $wallet;

    public SyncTransactionsMapper(EthWalletSynchronizer ethWalletSynchronizer, List list, EthWallet ethWallet) {
        this.this$0 = ethWalletSynchronizer;
        this.$transactions = list;
        this.$wallet = ethWallet;
    }

    @Override
    public Object apply(Object o) {
        List<EthToken> tokenList = (List<EthToken>) o;

        // transactions sent to the contract of a known token
        ArrayList<EthTransaction> matchedTransactions = new ArrayList<>();
        for (Object item : this.$transactions) {
            EthTransaction transaction = (EthTransaction) item;
            EthToken matched = null;
            for (EthToken token : tokenList) {
                // Contract addresses match ignoring case, and the token must share the
                // transaction's account index, so a token on account 0 does not claim account 1's
                // transfers.
                if (StringsKt.equals(token.contractAddress, transaction.addressTo, true) && token.accountIndex == transaction.accountIndex) {
                    matched = token;
                    break;
                }
            }
            if (matched != null) {
                matchedTransactions.add(transaction);
            }
        }

        // The argument only sets the list's initial capacity; the list grows as needed.
        ArrayList<EthTokenTransaction> tokenTransactions = new ArrayList<>(AppExtensionsKt.sizeOrDefault(matchedTransactions, 10));
        for (EthTransaction transaction : matchedTransactions) {
            String walletAddress = this.$wallet.address;
            EthToken token = null;
            for (EthToken candidate : tokenList) {
                // Repeats the lookup of the filtering pass, so every transaction here finds its
                // token and token is not null below.
                if (StringsKt.equals(candidate.contractAddress, transaction.addressTo, true) && candidate.accountIndex == transaction.accountIndex) {
                    token = candidate;
                    break;
                }
            }
            BigInteger tokenValue;
            try {
                byte[] inputBytes = AppExtensionsKt.hexToBigInteger(transaction.input).toByteArray();
                // An input whose byte form is not exactly 69 bytes long still yields a record,
                // with zero token value, rather than being dropped.
                if (inputBytes.length != 69) {
                    tokenValue = BigInteger.ZERO;
                } else {
                    // the bytes from offset 37 on hold the token amount of the call
                    byte[] valueBytes = r0.n.g.g(inputBytes, 37, inputBytes.length);
                    tokenValue = new BigInteger(valueBytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tokenValue = BigInteger.ZERO;
            }
            // The amount comes from the decoded input; decimals, short name, colour index and
            // account come from the matched token; the remaining fields come from the transaction
            // and the wallet address.
            EthTokenTransaction ethTokenTransaction = new EthTokenTransaction(transaction.hash, token.accountIndex, transaction.addressTo, tokenValue, token.decimals, token.shortName, transaction.selectedFiatName, transaction.selectedFiatValue, transaction.date, transaction.addressFrom, walletAddress, transaction.fee, transaction.feeFiat, transaction.confirmations, transaction.isSend, token.colorIndex);
            tokenTransactions.add(ethTokenTransaction);
        }
        Completable saveTokensCompletable = this.this$0.ethereumTokenGateway.saveTokenList(tokenTransactions).onErrorComplete();

        TokenSuggestionsHolder saveSuggestedTokensUseCase = this.this$0.saveSuggestedTokensUseCase;
        // transactions without ether value are treated as token contract calls
        ArrayList<EthTransaction> zeroValueTransactions = new ArrayList<>();
        for (Object item : this.$transactions) {
            EthTransaction transaction = (EthTransaction) item;
            // Zero ether value is the only test here; these transactions need not match a known
            // token.
            if (transaction.value.compareTo(BigInteger.ZERO) == 0) {
                zeroValueTransactions.add(transaction);
            }
        }
        HashSet<String> seenContracts = new HashSet<>();
        ArrayList<EthTransaction> distinctTransactions = new ArrayList<>();
        for (EthTransaction transaction : zeroValueTransactions) {
            // HashSet.add returns false for a repeat, so only the first transaction per recipient
            // string is kept; unlike the token match above, this comparison is case-sensitive.
            if (seenContracts.add(transaction.addressTo)) {
                distinctTransactions.add(transaction);
            }
        }
        ArrayList<SuggestedToken> suggestedTokens = new ArrayList<>(AppExtensionsKt.sizeOrDefault(distinctTransactions, 10));
        for (EthTransaction transaction : distinctTransactions) {
            suggestedTokens.add(new SuggestedToken(transaction.addressTo, SuggestedToken.ChainType.ETH));
        }

        ArrayList<SuggestedToken> allTokens = new ArrayList<>();
        // The existing suggestions, read from a static field, go in first, so on a contract clash
        // the stored entry wins over the new one.
        allTokens.addAll(TokenSuggestionsHolder.suggestedTokens);
        allTokens.addAll(suggestedTokens);
        HashSet<Object> seenAddresses = new HashSet<>();
        ArrayList<SuggestedToken> uniqueTokens = new ArrayList<>();
        for (SuggestedToken token : allTokens) {
            if (seenAddresses.add(token.contract)) {
                uniqueTokens.add(token);
            }
        }
        return saveTokensCompletable.andThen(saveSuggestedTokensUseCase.suggestionsGateway.loadBalances(uniqueTokens));
    }
}
