// Part of the local server (stubs/localserver, see LocalServer): the Bitcoin Cash node behind the back
// end's BCH proxy (BchProxyApi: blockchainInfo, addressUtxo, addressTransactions, sendRawTransaction),
// the BTCV explorer (BtcApi: history, unspent) and the BTC proxy's address info (BtcProxyApi.getAddressInfo). Each holds its own chain state: the transactions
// that paid the addresses (pay() adds one, as a block would; a BCH or BTCV transaction pushed to it goes into the next block
// the same way) and the block height; unspent outputs are the outputs that no kept transaction spends.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps each chain in memory as lists of JSON records. Every pay call and every pushed transaction
 * raises that chain's height by one and sits alone in the new block, whereas a real chain mines
 * blocks on its own schedule and packs many transactions into each. Unspent outputs are found by
 * scanning the kept transactions for inputs that spend them, so a transaction counts only once it
 * has been added to its list.
 */
public final class UtxoNodes {
    /** BCH: the transactions in AddressTxPage's shape (txid, blockheight, vin, vout), oldest first. */
    public final List<JsonObject> bchTransactions = Collections.synchronizedList(new ArrayList<>());
    public volatile long bchBlocks = 800_000;
    /** BTCV: the transactions of each address in HistoryResponse's shape (hash, rawData), oldest first. */
    public final List<JsonObject> btcvTransactions = Collections.synchronizedList(new ArrayList<>());
    public volatile long btcvBlocks = 200_000;
    /** BTC: the payments to each address (hash, address, value in satoshi, block), oldest first. */
    public final List<JsonObject> btcPayments = Collections.synchronizedList(new ArrayList<>());
    public volatile long btcBlocks = 820_000;

    UtxoNodes(LocalServer server) {
        String bch = "api.coinproxy.example/proxy/bch";
        server.rpc(bch, "blockchainInfo", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("chain", "main");
            info.addProperty("blocks", bchBlocks);
            return info;
        });
        server.rpc(bch, "addressUtxo", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement address : addresses(call)) {
                JsonObject info = new JsonObject();
                info.addProperty("legacyAddress", address.getAsString());
                info.addProperty("scriptPubKey", p2pkhScript(address.getAsString()));
                JsonArray utxos = new JsonArray();
                for (JsonObject tx : snapshot(bchTransactions)) {
                    for (JsonElement out : tx.getAsJsonArray("vout")) {
                        JsonObject output = out.getAsJsonObject();
                        if (!paysTo(output, address.getAsString()) || spent(bchTransactions, "txid", tx.get("txid").getAsString(), output.get("n").getAsInt())) continue;
                        JsonObject utxo = new JsonObject();
                        utxo.addProperty("txid", tx.get("txid").getAsString());
                        utxo.addProperty("vout", output.get("n").getAsInt());
                        utxo.addProperty("satoshis", output.get("value").getAsBigDecimal().movePointRight(8).longValueExact());
                        utxo.addProperty("height", tx.get("blockheight").getAsLong());
                        utxo.addProperty("confirmations", bchBlocks - tx.get("blockheight").getAsLong() + 1);
                        utxos.add(utxo);
                    }
                }
                info.add("utxos", utxos);
                answer.add(info);
            }
            return answer;
        });
        server.rpc(bch, "addressTransactions", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement address : addresses(call)) {
                JsonArray txs = new JsonArray();
                for (JsonObject tx : snapshot(bchTransactions)) {
                    boolean touches = false;
                    for (JsonElement out : tx.getAsJsonArray("vout")) touches |= paysTo(out.getAsJsonObject(), address.getAsString());
                    for (JsonElement in : tx.getAsJsonArray("vin")) touches |= address.getAsString().equals(in.getAsJsonObject().get("addr").getAsString());
                    if (touches) txs.add(tx);
                }
                JsonObject page = new JsonObject();
                page.addProperty("legacyAddress", address.getAsString());
                page.addProperty("pagesTotal", 1);
                page.addProperty("currentPage", 0);
                page.add("txs", txs);
                answer.add(page);
            }
            return answer;
        });
        server.rpc(bch, "sendRawTransaction", call -> {
            JsonArray hashes = new JsonArray();
            for (JsonElement hex : call.json().getAsJsonObject("params").getAsJsonArray("hexes")) {
                JsonObject pushed = server.push("BCH", hex.getAsString());
                if (pushed == null) throw new IllegalStateException(server.broadcastError);
                mineBch(pushed);
                hashes.add(pushed.get("hash").getAsString());
            }
            return hashes;
        });

        // BtcProxyApi.getAddressInfo (method all): each asked address's payments as its balance changes and unspent outputs
        server.rpc("api.coinproxy.example/proxy/v2/btc", "all", call -> {
            JsonArray transactions = new JsonArray();
            JsonArray utxos = new JsonArray();
            for (JsonElement address : call.json().getAsJsonArray("active")) {
                for (JsonObject payment : snapshot(btcPayments)) {
                    if (!payment.get("address").equals(address)) continue;
                    JsonObject change = new JsonObject();
                    change.add("address", address);
                    change.add("hash", payment.get("hash"));
                    change.add("balance_change", payment.get("value"));
                    change.add("block_id", payment.get("block"));
                    change.add("time", payment.get("time"));
                    transactions.add(change);
                    JsonObject utxo = new JsonObject();
                    utxo.add("address", address);
                    utxo.add("transaction_hash", payment.get("hash"));
                    // Each BTC payment is listed as unspent output 0 for as long as it stays in
                    // btcPayments, whatever transactions follow, whereas on a real chain an output
                    // leaves the unspent set once it is spent.
                    utxo.addProperty("index", 0);
                    utxo.add("value", payment.get("value"));
                    utxo.add("block_id", payment.get("block"));
                    utxos.add(utxo);
                }
            }
            JsonObject data = new JsonObject();
            data.add("transactions", transactions);
            data.add("utxo", utxos);
            data.addProperty("lastblock", btcBlocks);
            return LocalServer.success(data);
        });
        server.route("POST", "api.provider.example/proxy/btcv/history", call -> {
            JsonArray entries = new JsonArray();
            for (JsonElement address : call.json().getAsJsonArray("addresses")) {
                JsonArray txs = new JsonArray();
                for (JsonObject tx : snapshot(btcvTransactions)) {
                    for (JsonElement out : tx.getAsJsonObject("rawData").getAsJsonArray("vout")) {
                        if (paysTo(out.getAsJsonObject(), address.getAsString())) {
                            JsonObject entry = tx.deepCopy();
                            entry.getAsJsonObject("rawData").addProperty("confirmations", btcvBlocks - tx.get("height").getAsLong() + 1);
                            txs.add(entry);
                            break;
                        }
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("address", address.getAsString());
                entry.add("txs", txs);
                entries.add(entry);
            }
            JsonObject data = new JsonObject();
            data.addProperty("lastBlock", btcvBlocks);
            data.add("txs", entries);
            return LocalServer.success(data);
        });
        server.route("POST", "api.provider.example/proxy/btcv/unspent", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement address : call.json().getAsJsonArray("addresses")) {
                JsonArray unspent = new JsonArray();
                for (JsonObject tx : snapshot(btcvTransactions)) {
                    for (JsonElement out : tx.getAsJsonObject("rawData").getAsJsonArray("vout")) {
                        JsonObject output = out.getAsJsonObject();
                        if (!paysTo(output, address.getAsString()) || spent(btcvTransactions, "txId", tx.get("hash").getAsString(), output.get("n").getAsInt())) continue;
                        JsonObject utxo = new JsonObject();
                        utxo.addProperty("tx_hash", tx.get("hash").getAsString());
                        utxo.addProperty("tx_pos", output.get("n").getAsInt());
                        utxo.addProperty("height", tx.get("height").getAsLong());
                        utxo.addProperty("value", output.get("value").getAsBigDecimal().movePointRight(8).longValueExact());
                        unspent.add(utxo);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("address", address.getAsString());
                entry.add("unspent", unspent);
                answer.add(entry);
            }
            return LocalServer.success(answer);
        });
    }

    /** BCH: a new block's transaction paying satoshis to a P2PKH address, legacy or CashAddr (listed in its legacy form, as the node answers). */
    public JsonObject payBch(String address, long satoshis) throws Exception {
        if (address.startsWith("bitcoincash:")) address = app.crypto.hash.Base58.encodeChecked(0, app.cashaddr.CashAddress.toHash160(address));
        bchBlocks++;
        JsonObject tx = new JsonObject();
        tx.addProperty("txid", txid("BCH", address, satoshis));
        tx.addProperty("blockheight", bchBlocks);
        tx.addProperty("blocktime", System.currentTimeMillis() / 1000);
        tx.addProperty("fees", BigDecimal.ZERO);
        // The transaction has no inputs at all, whereas on a real chain new coins come only from a
        // coinbase input. The spent() scan still sees an empty vin, so this output counts as
        // unspent until a later pushed transaction names it.
        tx.add("vin", new JsonArray());
        JsonArray vout = new JsonArray();
        vout.add(output(address, satoshis, 0, p2pkhScript(address), "pubkeyhash"));
        tx.add("vout", vout);
        bchTransactions.add(tx);
        return tx;
    }

    /** BTC: a new block's transaction paying satoshis to an address (its output 0). */
    public JsonObject payBtc(String address, long satoshis) throws Exception {
        JsonObject payment = new JsonObject();
        payment.addProperty("hash", txid("BTC", address, satoshis));
        payment.addProperty("address", address);
        payment.addProperty("value", satoshis);
        payment.addProperty("block", ++btcBlocks);
        payment.addProperty("time", System.currentTimeMillis() / 1000);
        btcPayments.add(payment);
        return payment;
    }

    /** BTCV: a new block's transaction paying satoshis to an address. */
    public JsonObject payBtcv(String address, long satoshis) throws Exception {
        btcvBlocks++;
        JsonObject raw = new JsonObject();
        String hash = txid("BTCV", address, satoshis);
        raw.addProperty("txId", hash);
        raw.addProperty("time", System.currentTimeMillis() / 1000);
        raw.add("vin", new JsonArray());
        JsonArray vout = new JsonArray();
        vout.add(output(address, satoshis, 0, "", "witness_v0_keyhash"));
        raw.add("vout", vout);
        JsonObject tx = new JsonObject();
        tx.addProperty("hash", hash);
        tx.addProperty("height", btcvBlocks);
        tx.add("rawData", raw);
        btcvTransactions.add(tx);
        return tx;
    }

    /** BCH: a pushed transaction (LocalServer.push) in a new block: each input names the address and value of the node's output it
     *  spends, each output the P2PKH or P2SH address that it pays (legacy form); the fee is what the inputs bring less the outputs. */
    public JsonObject mineBch(JsonObject pushed) {
        Raw raw = new Raw(pushed.get("raw").getAsString());
        JsonObject tx = new JsonObject();
        tx.addProperty("txid", pushed.get("hash").getAsString());
        tx.addProperty("blockheight", ++bchBlocks);
        tx.addProperty("blocktime", pushed.get("time").getAsLong());
        JsonArray vin = new JsonArray();
        long fee = 0;
        for (int k = 0; k < raw.spentTxids.size(); k++) {
            JsonObject spent = null;
            for (JsonObject earlier : snapshot(bchTransactions)) {
                if (!earlier.get("txid").getAsString().equals(raw.spentTxids.get(k))) continue;
                for (JsonElement out : earlier.getAsJsonArray("vout")) if (out.getAsJsonObject().get("n").getAsInt() == raw.spentIndexes.get(k)) spent = out.getAsJsonObject();
            }
            // An input whose spent output is not kept here counts as zero satoshis and gets an
            // empty addr, whereas a real node does not accept a transaction that spends an unknown
            // output.
            long value = spent == null ? 0 : spent.get("value").getAsBigDecimal().movePointRight(8).longValueExact();
            JsonObject input = new JsonObject();
            input.addProperty("txid", raw.spentTxids.get(k));
            input.addProperty("vout", raw.spentIndexes.get(k));
            input.addProperty("n", k);
            input.addProperty("addr", spent == null ? "" : spent.getAsJsonObject("scriptPubKey").getAsJsonArray("addresses").get(0).getAsString());
            input.addProperty("valueSat", value);
            vin.add(input);
            fee += value;
        }
        JsonArray vout = new JsonArray();
        for (int k = 0; k < raw.values.size(); k++) {
            vout.add(output(address(raw.scripts.get(k), 0, 5), raw.values.get(k), k, raw.scripts.get(k), raw.scripts.get(k).startsWith("76a914") ? "pubkeyhash" : "scripthash"));
            fee -= raw.values.get(k);
        }
        // When the outputs add up to more than the inputs, the fee is written as zero, whereas a
        // real node rejects such a transaction. For example, 10,000 satoshis in and 12,000 out
        // gives fee -2000, which is recorded as 0.
        tx.addProperty("fees", BigDecimal.valueOf(Math.max(fee, 0)).movePointLeft(8));
        tx.add("vin", vin);
        tx.add("vout", vout);
        bchTransactions.add(tx);
        return tx;
    }

    /** BTCV: a pushed transaction (LocalServer.push) in a new block: its inputs (spent output, script, witness) as the explorer lists
     *  them, its outputs with the bech32 (P2WPKH) or Base58 (P2PKH, P2SH) address that they pay. */
    public JsonObject mineBtcv(JsonObject pushed) {
        Raw raw = new Raw(pushed.get("raw").getAsString());
        JsonObject rawData = new JsonObject();
        rawData.addProperty("txId", pushed.get("hash").getAsString());
        rawData.addProperty("time", pushed.get("time").getAsLong());
        JsonArray vin = new JsonArray();
        for (int k = 0; k < raw.spentTxids.size(); k++) {
            JsonObject input = new JsonObject();
            input.addProperty("txId", raw.spentTxids.get(k));
            input.addProperty("vout", raw.spentIndexes.get(k));
            JsonObject scriptSig = new JsonObject();
            scriptSig.addProperty("hex", raw.scriptSigs.get(k));
            input.add("scriptSig", scriptSig);
            if (!raw.witnesses.isEmpty()) input.add("txinwitness", raw.witnesses.get(k));
            vin.add(input);
        }
        JsonArray vout = new JsonArray();
        for (int k = 0; k < raw.values.size(); k++) {
            String script = raw.scripts.get(k);
            vout.add(output(address(script, 60, 5), raw.values.get(k), k, script,
                    script.startsWith("0014") ? "witness_v0_keyhash" : script.startsWith("76a914") ? "pubkeyhash" : "scripthash"));
        }
        rawData.add("vin", vin);
        rawData.add("vout", vout);
        JsonObject tx = new JsonObject();
        tx.addProperty("hash", pushed.get("hash").getAsString());
        tx.addProperty("height", ++btcvBlocks);
        tx.add("rawData", rawData);
        btcvTransactions.add(tx);
        return tx;
    }

    /** The address that an output script pays: P2PKH and P2SH in Base58Check with these versions, P2WPKH in BTCV's bech32. */
    private static String address(String script, int p2pkh, int p2sh) {
        byte[] bytes = org.bouncycastle.util.encoders.Hex.decode(script);
        if (script.startsWith("76a914") && bytes.length == 25) return app.crypto.hash.Base58.encodeChecked(p2pkh, java.util.Arrays.copyOfRange(bytes, 3, 23));
        if (script.startsWith("a914") && bytes.length == 23) return app.crypto.hash.Base58.encodeChecked(p2sh, java.util.Arrays.copyOfRange(bytes, 2, 22));
        if (script.startsWith("0014") && bytes.length == 22) {
            return new app.royale.address.AddressDecoder(app.royale.network.RoyaleNetwork.instance, java.util.Arrays.copyOfRange(bytes, 2, 22)).encode();
        }
        return "";
    }

    /** A raw transaction, legacy or segwit: the outputs that its inputs spend (txid in display order, index), their scripts and
     *  witnesses, and its outputs (satoshis, script). */
    private static final class Raw {
        final List<String> spentTxids = new ArrayList<>();
        final List<Integer> spentIndexes = new ArrayList<>();
        final List<String> scriptSigs = new ArrayList<>();
        final List<JsonArray> witnesses = new ArrayList<>();
        final List<Long> values = new ArrayList<>();
        final List<String> scripts = new ArrayList<>();
        private final byte[] bytes;
        private int at = 4;

        Raw(String hex) {
            bytes = org.bouncycastle.util.encoders.Hex.decode(hex);
            boolean segwit = bytes[at] == 0 && bytes[at + 1] == 1;
            if (segwit) at += 2;
            for (long k = 0, n = varInt(); k < n; k++) {
                byte[] txid = take(32);
                for (int i = 0; i < 16; i++) { byte b = txid[i]; txid[i] = txid[31 - i]; txid[31 - i] = b; }
                spentTxids.add(org.bouncycastle.util.encoders.Hex.toHexString(txid));
                spentIndexes.add((int) littleEndian(4));
                scriptSigs.add(org.bouncycastle.util.encoders.Hex.toHexString(take((int) varInt())));
                at += 4;
            }
            for (long k = 0, n = varInt(); k < n; k++) {
                values.add(littleEndian(8));
                scripts.add(org.bouncycastle.util.encoders.Hex.toHexString(take((int) varInt())));
            }
            for (int k = 0; segwit && k < spentTxids.size(); k++) {
                JsonArray items = new JsonArray();
                for (long i = 0, n = varInt(); i < n; i++) items.add(org.bouncycastle.util.encoders.Hex.toHexString(take((int) varInt())));
                witnesses.add(items);
            }
        }

        private byte[] take(int n) {
            at += n;
            return java.util.Arrays.copyOfRange(bytes, at - n, at);
        }

        private long littleEndian(int n) {
            long value = 0;
            for (int i = 0; i < n; i++) value |= (bytes[at + i] & 0xffL) << (8 * i);
            at += n;
            return value;
        }

        private long varInt() {
            int first = bytes[at++] & 0xff;
            return first < 0xfd ? first : littleEndian(first == 0xfd ? 2 : first == 0xfe ? 4 : 8);
        }
    }

    private static JsonObject output(String address, long satoshis, int n, String script, String type) {
        JsonObject scriptPubKey = new JsonObject();
        scriptPubKey.addProperty("hex", script);
        scriptPubKey.addProperty("type", type);
        JsonArray addresses = new JsonArray();
        addresses.add(address);
        scriptPubKey.add("addresses", addresses);
        JsonObject output = new JsonObject();
        output.addProperty("value", BigDecimal.valueOf(satoshis).movePointLeft(8));
        output.addProperty("n", n);
        output.add("scriptPubKey", scriptPubKey);
        return output;
    }

    /** Whether a listed transaction (its inputs at the top, or under rawData as BTCV's explorer has them) spends output n of that one. */
    private static boolean spent(List<JsonObject> transactions, String idKey, String id, int n) {
        for (JsonObject tx : snapshot(transactions)) {
            for (JsonElement in : (tx.has("rawData") ? tx.getAsJsonObject("rawData") : tx).getAsJsonArray("vin")) {
                JsonObject input = in.getAsJsonObject();
                if (id.equals(input.get(idKey).getAsString()) && input.get("vout").getAsInt() == n) return true;
            }
        }
        return false;
    }

    private static boolean paysTo(JsonObject output, String address) {
        JsonObject script = output.getAsJsonObject("scriptPubKey");
        return script != null && script.getAsJsonArray("addresses").contains(new com.google.gson.JsonPrimitive(address));
    }

    private static JsonArray addresses(LocalServer.Call call) {
        return call.json().getAsJsonObject("params").getAsJsonArray("addresses");
    }

    private static List<JsonObject> snapshot(List<JsonObject> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static int paid;

    /**
     * The id is a SHA-256 of the coin, address, amount and a running counter, not the double
     * SHA-256 of the serialized transaction that Bitcoin uses. These ids therefore can't be
     * recomputed from any transaction bytes, and paying the same address the same amount twice
     * still gives two different ids.
     */
    private static synchronized String txid(String coin, String address, long satoshis) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((coin + address + satoshis + ":" + paid++).getBytes());
        return org.bouncycastle.util.encoders.Hex.toHexString(hash);
    }

    /** The P2PKH locking script of a Base58Check legacy address: OP_DUP OP_HASH160 <hash160> OP_EQUALVERIFY OP_CHECKSIG. */
    static String p2pkhScript(String address) {
        String alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        BigInteger value = BigInteger.ZERO;
        for (char c : address.toCharArray()) {
            int digit = alphabet.indexOf(c);
            if (digit < 0) return "";
            value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] bytes = value.toByteArray();
        // version byte, 20-byte hash, 4-byte checksum: the hash is the 20 bytes before the checksum
        if (bytes.length < 24) return "";
        byte[] hash = java.util.Arrays.copyOfRange(bytes, bytes.length - 24, bytes.length - 4);
        return "76a914" + org.bouncycastle.util.encoders.Hex.toHexString(hash) + "88ac";
    }
}
