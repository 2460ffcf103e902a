// Part of the local server (stubs/localserver, see LocalServer): the chains that the ETH token, EOS
// token and XDC stores sync from, answered from the state held here.
// - ERC-20 tokens on the Ethereum node (proxy/infura): eth_call balanceOf(address) reads the token
//   ledger; a raw transaction that calls a token's transfer(address,uint256) moves its balance (when
//   the sender holds enough) and writes a Transfer log, which the explorer (proxy/etherscan,
//   module logs, action getLogs) lists by contract and receiver.
// - EOS tokens: get_table_rows on a token contract's "accounts" table reads the token ledger.
// - XDC (proxy/xdc, JSON-RPC; proxy/xdcscan, the explorer's txlist, values in XDC and addresses written
//   xdc…): balances by address, a block height, the signed transfers that the app broadcasts (balance
//   and fee checked, then applied).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionDecoder;

public final class TokenNodes {

    /** Topic 0 of an ERC-20 Transfer(address,address,uint256) log. */
    public static final String TRANSFER_TOPIC = "0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef";

    /** ERC-20 balances: by token contract, then holder (both 0x, lower case), in the token's smallest unit. */
    public final Map<String, Map<String, BigInteger>> ethTokenBalances = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The Transfer logs of the token transfers applied, oldest first. */
    public final List<JsonObject> ethTokenLogs = Collections.synchronizedList(new ArrayList<>());
    /** EOS token balances: by token contract, then account, as the chain writes them ("12.3400 TKN"). */
    public final Map<String, Map<String, String>> eosTokenBalances = Collections.synchronizedMap(new LinkedHashMap<>());
    /** XDC balances in wei by address (0x, lower case), the chain's height and its transactions, oldest first. */
    public final Map<String, BigInteger> xdcBalances = Collections.synchronizedMap(new LinkedHashMap<>());
    public long xdcBlock = 5000;
    public final List<JsonObject> xdcTransactions = Collections.synchronizedList(new ArrayList<>());

    TokenNodes(LocalServer server) {
        String infura = "api.backend.example/proxy/infura";
        LocalServer.Handler ethNode = server.handler("POST", infura);
        server.route("POST", infura, call -> {
            JsonObject request = call.json();
            JsonArray params = request.getAsJsonArray("params");
            String method = request.get("method").getAsString();
            if (method.equals("eth_call")) {
                JsonObject tx = params.get(0).getAsJsonObject();
                String data = tx.get("data").getAsString();
                if (!data.startsWith("0x70a08231")) return null;
                BigInteger balance = tokenBalance(tx.get("to").getAsString(), "0x" + data.substring(data.length() - 40));
                return rpcAnswer(request, "0x" + word(balance));
            }
            Object answer = ethNode == null ? null : ethNode.answer(call);
            if (answer != null && method.equals("eth_sendRawTransaction")) transferToken(params.get(0).getAsString());
            return answer;
        });

        String etherscan = "api.backend.example/proxy/etherscan";
        LocalServer.Handler explorer = server.handler("POST", etherscan);
        server.route("POST", etherscan, call -> {
            JsonObject query = call.json();
            if (!"getLogs".equals(text(query, "action"))) return explorer == null ? null : explorer.answer(call);
            String contract = text(query, "address").toLowerCase();
            String receiver = text(query, "topic2").toLowerCase();
            List<JsonObject> logs = new ArrayList<>();
            synchronized (ethTokenLogs) {
                for (JsonObject log : ethTokenLogs) {
                    JsonArray topics = log.getAsJsonArray("topics");
                    if (log.get("address").getAsString().equals(contract) && (receiver.isEmpty() || topics.get(2).getAsString().equals(receiver))) {
                        logs.add(log);
                    }
                }
            }
            if ("desc".equals(text(query, "sort"))) Collections.reverse(logs);
            JsonArray result = new JsonArray();
            logs.forEach(result::add);
            return explorerAnswer(result);
        });

        String eos = "api.company.example/proxy/eos";
        LocalServer.Handler eosNode = server.handler("POST", eos);
        server.route("POST", eos, call -> {
            JsonObject request = call.json();
            JsonObject params = request.has("params") && request.get("params").isJsonObject() ? request.getAsJsonObject("params") : new JsonObject();
            if (!"get_table_rows".equals(text(request, "method")) || !"accounts".equals(text(params, "table"))) {
                return eosNode == null ? null : eosNode.answer(call);
            }
            String balance = eosTokenBalances.getOrDefault(text(params, "code"), Map.of()).get(text(params, "scope"));
            JsonArray rows = new JsonArray();
            if (balance != null) {
                JsonObject row = new JsonObject();
                row.addProperty("balance", balance);
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("rows", rows);
            answer.addProperty("more", false);
            return answer;
        });

        String xdc = "api.sample-app.example/proxy/xdc";
        server.rpc(xdc, "eth_blockNumber", call -> rpcAnswer(call.json(), "0x" + Long.toHexString(xdcBlock)));
        server.rpc(xdc, "eth_getBalance", call -> rpcAnswer(call.json(),
                "0x" + xdcBalances.getOrDefault(xdcAddress(param(call, 0)), BigInteger.ZERO).toString(16)));
        server.rpc(xdc, "eth_getTransactionCount", call -> {
            String address = xdcAddress(param(call, 0));
            long count;
            synchronized (xdcTransactions) {
                count = xdcTransactions.stream().filter(tx -> tx.get("from").getAsString().equals(address)).count();
            }
            return rpcAnswer(call.json(), "0x" + Long.toHexString(count));
        });
        server.rpc(xdc, "eth_sendRawTransaction", call -> rpcAnswer(call.json(), sendXdc(param(call, 0))));
        server.route("POST", "api.sample-app.example/proxy/xdcscan", call -> {
            JsonObject query = call.json();
            String address = xdcAddress(text(query, "address"));
            int page = query.has("page") ? query.get("page").getAsInt() : 0;
            int size = query.has("pageSize") ? query.get("pageSize").getAsInt() : 100;
            List<JsonObject> mine = new ArrayList<>();
            synchronized (xdcTransactions) {
                for (JsonObject tx : xdcTransactions) {
                    if (tx.get("from").getAsString().equals(address) || tx.get("to").getAsString().equals(address)) mine.add(0, tx);
                }
            }
            JsonArray result = new JsonArray();
            for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
                JsonObject tx = mine.get(i).deepCopy();
                tx.addProperty("confirmations", xdcBlock - Long.parseLong(tx.get("blockNumber").getAsString()));
                // the explorer's form: the value in XDC, the addresses written xdc…
                tx.addProperty("value", new java.math.BigDecimal(new BigInteger(tx.get("value").getAsString()), 18).stripTrailingZeros().toPlainString());
                for (String side : new String[]{"from", "to"}) tx.addProperty(side, "xdc" + tx.get(side).getAsString().substring(2));
                result.add(tx);
            }
            return explorerAnswer(result);
        });
    }

    public BigInteger tokenBalance(String contract, String holder) {
        return ethTokenBalances.getOrDefault(contract.toLowerCase(), Map.of()).getOrDefault(holder.toLowerCase(), BigInteger.ZERO);
    }

    /** A broadcast transaction that calls transfer(address,uint256) on a token contract. */
    private void transferToken(String raw) throws Exception {
        RawTransaction tx = TransactionDecoder.decode(raw);
        String data = tx.getData() == null ? "" : tx.getData().replaceFirst("^0x", "");
        if (tx.getTo() == null || !data.startsWith("a9059cbb") || data.length() < 136) return;
        String contract = tx.getTo().toLowerCase();
        String from = LocalServer.ethSender(raw);
        String to = "0x" + data.substring(32, 72).toLowerCase();
        BigInteger amount = new BigInteger(data.substring(72, 136), 16);
        synchronized (ethTokenBalances) {
            Map<String, BigInteger> ledger = ethTokenBalances.computeIfAbsent(contract, c -> new LinkedHashMap<>());
            if (ledger.getOrDefault(from, BigInteger.ZERO).compareTo(amount) < 0) return;
            ledger.put(from, ledger.get(from).subtract(amount));
            ledger.put(to, ledger.getOrDefault(to, BigInteger.ZERO).add(amount));
        }
        JsonObject log = new JsonObject();
        log.addProperty("address", contract);
        JsonArray topics = new JsonArray();
        topics.add(TRANSFER_TOPIC);
        topics.add("0x" + "0".repeat(24) + from.substring(2));
        topics.add("0x" + "0".repeat(24) + to.substring(2));
        log.add("topics", topics);
        log.addProperty("data", "0x" + word(amount));
        log.addProperty("blockNumber", "0x" + Long.toHexString(1000 + ethTokenLogs.size()));
        log.addProperty("timeStamp", "0x" + Long.toHexString(System.currentTimeMillis() / 1000));
        log.addProperty("gasUsed", "0x" + tx.getGasLimit().toString(16));
        log.addProperty("gasPrice", "0x" + tx.getGasPrice().toString(16));
        log.addProperty("transactionHash", org.web3j.crypto.Hash.sha3(raw));
        ethTokenLogs.add(log);
    }

    /** An XDC transfer: its hash, or null (the node refuses it) when the sender can't pay value and fee. */
    private String sendXdc(String raw) {
        RawTransaction tx = TransactionDecoder.decode(raw);
        String from = LocalServer.ethSender(raw);
        String to = xdcAddress(tx.getTo());
        BigInteger fee = BigInteger.valueOf(21000).multiply(tx.getGasPrice());
        synchronized (xdcBalances) {
            BigInteger balance = xdcBalances.getOrDefault(from, BigInteger.ZERO);
            if (balance.compareTo(tx.getValue().add(fee)) < 0) return null;
            xdcBalances.put(from, balance.subtract(tx.getValue().add(fee)));
            xdcBalances.put(to, xdcBalances.getOrDefault(to, BigInteger.ZERO).add(tx.getValue()));
        }
        String hash = org.web3j.crypto.Hash.sha3(raw);
        JsonObject record = new JsonObject();
        record.addProperty("blockNumber", String.valueOf(++xdcBlock));
        record.addProperty("timestamp", System.currentTimeMillis() / 1000);
        record.addProperty("hash", hash);
        record.addProperty("nonce", tx.getNonce().longValue());
        record.addProperty("from", from);
        record.addProperty("to", to);
        record.addProperty("value", tx.getValue().toString());
        record.addProperty("gas", tx.getGasLimit().toString());
        record.addProperty("gasPrice", tx.getGasPrice().toString());
        record.addProperty("gasUsed", "21000");
        record.addProperty("isError", "0");
        record.addProperty("txreceipt_status", "1");
        record.addProperty("input", tx.getData() == null ? "0x" : tx.getData());
        xdcTransactions.add(record);
        return hash;
    }

    /** XDC writes addresses with an "xdc" prefix where Ethereum writes "0x"; both are kept as 0x, lower case. */
    public static String xdcAddress(String address) {
        String lower = address == null ? "" : address.toLowerCase();
        return lower.startsWith("xdc") ? "0x" + lower.substring(3) : lower;
    }

    private static String param(LocalServer.Call call, int index) {
        return call.json().getAsJsonArray("params").get(index).getAsString();
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    private static String word(BigInteger value) {
        String hex = value.toString(16);
        return "0".repeat(Math.max(0, 64 - hex.length())) + hex;
    }

    private static JsonObject rpcAnswer(JsonObject request, String result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("jsonrpc", "2.0");
        answer.add("id", request.get("id"));
        if (result != null) answer.addProperty("result", result);
        return answer;
    }

    private static JsonObject explorerAnswer(JsonArray result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "OK");
        answer.add("result", result);
        return answer;
    }
}
