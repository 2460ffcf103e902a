package app.ethereum.wallet.repository;

import app.wallet.api.response2.EventLog;
import app.wallet.api.response2.TransactionLogsResponse;
import app.wallet.eth.storage.EthWallet;
import app.wallet.model2.EthTokenTransaction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Function;

/**
 * Turns the explorer's ERC-20 Transfer logs (topics: event, from, to; data: the amount; all hex) into
 * token transactions of one wallet, in the explorer's order. WalletRepositoryImpl.queryTokens asks for
 * the logs of one token contract that the wallet received.
 */
public final class LogsMapper implements Function<TransactionLogsResponse, List<EthTokenTransaction>> {
    public final EthWallet ethWallet;

    public LogsMapper(EthWallet ethWallet) {
        this.ethWallet = ethWallet;
    }

    @Override
    public List<EthTokenTransaction> apply(TransactionLogsResponse response) {
        List<EthTokenTransaction> transactions = new ArrayList<>();
        for (EventLog log : response.getResult()) {
            List<String> topics = log.getTopics();
            if (topics.size() < 3) continue;
            String from = topicAddress(topics.get(1));
            String to = topicAddress(topics.get(2));
            BigInteger fee = hex(log.getGasUsed()).multiply(hex(log.getGasPrice()));
            int confirmations = Math.max(0, ethWallet.getBlockHeight().subtract(hex(log.getBlockNumber())).intValue());
            transactions.add(new EthTokenTransaction(log.getTransactionHash().toLowerCase(Locale.ENGLISH), ethWallet.getAccountIndex(),
                    log.getAddress().toLowerCase(Locale.ENGLISH), hex(log.getData()), 18, "", "", BigDecimal.ZERO,
                    hex(log.getTimeStamp()).longValue() * 1000L, from, to, fee, BigDecimal.ZERO, confirmations,
                    from.equalsIgnoreCase(ethWallet.getAddress()), 0));
        }
        return transactions;
    }

    /** A 32-byte topic holds an address in its last 20 bytes. */
    private static String topicAddress(String topic) {
        return "0x" + topic.substring(Math.max(2, topic.length() - 40)).toLowerCase(Locale.ENGLISH);
    }

    private static BigInteger hex(String value) {
        if (value == null || value.isEmpty() || value.equals("0x")) return BigInteger.ZERO;
        return value.startsWith("0x") ? new BigInteger(value.substring(2), 16) : new BigInteger(value);
    }
}
