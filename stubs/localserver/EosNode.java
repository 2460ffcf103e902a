// Stand-in for the EOS node behind the back end's EOS proxy (POST api.company.example/proxy/eos, the
// body's "method" naming the chain API call), part of the local server. It keeps its own chain state:
// accounts (key, liquid balance, CPU and NET stakes, RAM quota and usage) and the RAM market, and
// applies the actions of the transactions that the app pushes: delegatebw, buyrambytes
// and token transfers (eosio.token's, and a token contract's against TokenNodes' EOS token
// balances). abi_json_to_bin packs an action's arguments in this node's own form (the hex of
// their JSON), which the app handles as opaque bytes and which push_transaction reads back from the
// packed transaction; get_transaction answers a recorded one, get_actions an account's recorded
// transfers. See stubs/README.md.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The constructor registers one handler per chain call with the local server. push decodes a
 * packed transaction and, under the node's lock, applies its actions while saving the touched
 * accounts, the token ledgers and the RAM reserves. When an action is refused, it restores all
 * three. It then records the transaction for get_transaction and get_actions to read back.
 */
public final class EosNode {

    /** One account: its active key and its resources; amounts in EOS. */
    public static final class Account {
        public final String name;
        public final String publicKey;
        public BigDecimal liquid;
        public BigDecimal cpuStake = new BigDecimal("1.0000");
        public BigDecimal netStake = new BigDecimal("1.0000");
        public long ramQuota = 8192;
        public long ramUsage = 3000;

        Account(String name, String publicKey, BigDecimal liquid) {
            this.name = name;
            this.publicKey = publicKey;
            this.liquid = liquid.setScale(4, RoundingMode.DOWN);
        }
    }

    public static final String CHAIN_ID = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906";

    public final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The RAM market's reserves: bytes of RAM and EOS. A byte costs quote / base EOS. */
    public long ramBase = 64L * 1024 * 1024 * 1024;
    public BigDecimal ramQuote = new BigDecimal("6000000.0000");
    /** The pushed transactions, in order: id, actions (account, name and arguments as JSON). */
    public final List<JsonObject> transactions = Collections.synchronizedList(new ArrayList<>());
    private long headBlock = 1000;
    private final LocalServer server;

    EosNode(LocalServer server) {
        this.server = server;
        String path = "api.company.example/proxy/eos";
        server.rpc(path, "get_info", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("chain_id", CHAIN_ID);
            info.addProperty("head_block_num", headBlock);
            // Only the first eight hex digits carry the block number; the rest of the id is zeros,
            // not a hash as on a chain.
            info.addProperty("head_block_id", String.format("%08x", headBlock) + "0".repeat(56));
            info.addProperty("head_block_time", time(System.currentTimeMillis()));
            info.addProperty("last_irreversible_block_num", headBlock - 1);
            return info;
        });
        server.rpc(path, "get_account", call -> {
            Account account = accounts.get(params(call).get("account_name").getAsString());
            return account == null ? null : accountJson(account);
        });
        server.rpc(path, "get_key_accounts", call -> {
            String key = params(call).get("public_key").getAsString();
            JsonArray names = new JsonArray();
            synchronized (accounts) {
                for (Account account : accounts.values()) if (account.publicKey.equals(key)) names.add(account.name);
            }
            JsonObject answer = new JsonObject();
            answer.add("account_names", names);
            return answer;
        });
        // The request's code, scope and table are not read, so any query gets the single RAM
        // market row.
        server.rpc(path, "get_table_rows", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("supply", "10000000000.0000 RAMCORE");
            row.add("base", reserve(ramBase + " RAM"));
            row.add("quote", reserve(ramQuote.toPlainString() + " EOS"));
            JsonArray rows = new JsonArray();
            rows.add(row);
            JsonObject answer = new JsonObject();
            answer.add("rows", rows);
            answer.addProperty("more", false);
            return answer;
        });
        server.rpc(path, "abi_json_to_bin", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("binargs", hex(params(call).get("args").toString().getBytes(StandardCharsets.UTF_8)));
            return answer;
        });
        // Every available key is answered as required, whatever the transaction needs, where a
        // node returns only the keys its authorities call for.
        server.rpc(path, "get_required_keys", call -> {
            JsonObject answer = new JsonObject();
            answer.add("required_keys", params(call).get("available_keys"));
            return answer;
        });
        server.rpc(path, "push_transaction", call -> push(params(call)));
        // a pushed transaction's block, net usage and RAM change (the transaction details' fee line)
        server.rpc(path, "get_transaction", call -> {
            String id = params(call).get("id").getAsString();
            synchronized (transactions) {
                for (JsonObject recorded : transactions) {
                    if (recorded.get("id").getAsString().equals(id)) return details(recorded);
                }
            }
            return error("unknown transaction " + id);
        });
        // the account's transfers (eosio.token's and the token contracts'), oldest first: from the pos-th, offset of them
        server.rpc(path, "get_actions", call -> {
            String name = params(call).get("account_name").getAsString();
            // A negative pos or offset gets no special meaning here: pos below zero starts at the
            // oldest transfer, and a negative offset never stops the list.
            int pos = params(call).get("pos").getAsInt(), seq = 0, global = 0;
            JsonArray actions = new JsonArray();
            synchronized (transactions) {
                for (JsonObject recorded : transactions) {
                    for (JsonElement act : recorded.getAsJsonArray("actions")) {
                        JsonObject data = act.getAsJsonObject().getAsJsonObject("data");
                        global++;
                        if (!act.getAsJsonObject().get("name").getAsString().equals("transfer")
                                || !name.equals(data.get("from").getAsString()) && !name.equals(data.get("to").getAsString())) continue;
                        if (seq++ < pos || actions.size() == params(call).get("offset").getAsInt()) continue;
                        JsonObject trace = new JsonObject(), action = new JsonObject();
                        trace.add("trx_id", recorded.get("id"));
                        trace.add("block_num", recorded.get("block_num"));
                        trace.add("block_time", recorded.get("block_time"));
                        trace.add("act", act);
                        action.addProperty("global_action_seq", global);
                        action.addProperty("account_action_seq", seq - 1);
                        action.add("action_trace", trace);
                        actions.add(action);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("actions", actions);
            answer.addProperty("last_irreversible_block", headBlock - 1);
            return answer;
        });
    }

    /** get_transaction's answer for a recorded transaction: its header, receipt and the RAM it changed. */
    private static JsonObject details(JsonObject recorded) {
        JsonObject header = new JsonObject();
        header.addProperty("ref_block_num", recorded.get("block_num").getAsString());
        header.addProperty("max_net_usage_words", recorded.get("net_usage_words").getAsString());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("status", "executed");
        receipt.addProperty("cpu_usage_us", "350");
        receipt.addProperty("net_usage_words", recorded.get("net_usage_words").getAsString());
        JsonObject trx = new JsonObject();
        trx.add("receipt", receipt);
        trx.add("trx", header);
        JsonArray deltas = new JsonArray();
        if (recorded.get("ram_delta").getAsLong() != 0) {
            JsonObject delta = new JsonObject();
            delta.addProperty("account", recorded.getAsJsonArray("actions").get(0).getAsJsonObject()
                    .getAsJsonArray("authorization").get(0).getAsString().split("@")[0]);
            delta.addProperty("delta", recorded.get("ram_delta").getAsLong());
            deltas.add(delta);
        }
        JsonObject trace = new JsonObject();
        trace.add("account_ram_deltas", deltas);
        JsonArray traces = new JsonArray();
        traces.add(trace);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", recorded.get("id").getAsString());
        answer.add("trx", trx);
        answer.add("traces", traces);
        return answer;
    }

    /** An account that exists on the chain before the app imports or creates it. */
    public Account addAccount(String name, String publicKey, String liquid) {
        Account account = new Account(name, publicKey, new BigDecimal(liquid));
        accounts.put(name, account);
        return account;
    }

    private static JsonObject params(LocalServer.Call call) {
        return call.json().getAsJsonObject("params");
    }

    private static JsonObject reserve(String balance) {
        JsonObject reserve = new JsonObject();
        reserve.addProperty("balance", balance);
        reserve.addProperty("weight", "0.50000000000000000");
        return reserve;
    }

    private static JsonObject limit(long max, long used) {
        JsonObject limit = new JsonObject();
        limit.addProperty("max", max);
        limit.addProperty("used", used);
        limit.addProperty("available", max - used);
        return limit;
    }

    private static JsonObject accountJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("account_name", account.name);
        json.addProperty("core_liquid_balance", account.liquid.toPlainString() + " EOS");
        json.addProperty("ram_quota", account.ramQuota);
        json.addProperty("ram_usage", account.ramUsage);
        json.addProperty("cpu_weight", account.cpuStake.movePointRight(4).longValue());
        json.addProperty("net_weight", account.netStake.movePointRight(4).longValue());
        // Each staked EOS buys 100 ms of CPU and 100 KB of NET a day here; a tenth of them is used.
        long cpu = account.cpuStake.multiply(new BigDecimal(100_000)).longValue();
        long net = account.netStake.multiply(new BigDecimal(100 * 1024)).longValue();
        json.add("cpu_limit", limit(cpu, cpu / 10));
        json.add("net_limit", limit(net, net / 10));
        JsonObject total = new JsonObject();
        total.addProperty("owner", account.name);
        total.addProperty("cpu_weight", account.cpuStake.toPlainString() + " EOS");
        total.addProperty("net_weight", account.netStake.toPlainString() + " EOS");
        total.addProperty("ram_bytes", account.ramQuota);
        json.add("total_resources", total);
        JsonObject self = total.deepCopy();
        self.remove("owner");
        self.remove("ram_bytes");
        self.addProperty("from", account.name);
        self.addProperty("to", account.name);
        json.add("self_delegated_bandwidth", self);
        return json;
    }

    /** Reads the packed transaction, applies its actions in order, all or none, and answers with its id. */
    private synchronized JsonObject push(JsonObject body) throws Exception {
        byte[] packed = unhex(body.get("packed_trx").getAsString());
        // Only the presence of a signature is checked; no signature is verified against the
        // account's key.
        if (!body.has("signatures") || body.getAsJsonArray("signatures").size() == 0) return error("unsatisfied authorization: no signature");
        ByteBuffer in = ByteBuffer.wrap(packed).order(ByteOrder.LITTLE_ENDIAN);
        // The transaction header, expiration and reference block included, is read past with no
        // check.
        in.getInt();
        in.getShort();
        in.getInt();
        varint(in);
        varint(in);
        varint(in);
        if (varint(in) != 0) return error("context-free actions are not supported");
        List<JsonObject> actions = new ArrayList<>();
        for (long count = varint(in); count > 0; count--) {
            JsonObject action = new JsonObject();
            action.addProperty("account", name(in.getLong()));
            action.addProperty("name", name(in.getLong()));
            JsonArray authorization = new JsonArray();
            for (long auths = varint(in); auths > 0; auths--) {
                authorization.add(name(in.getLong()) + "@" + name(in.getLong()));
            }
            action.add("authorization", authorization);
            byte[] data = new byte[(int) varint(in)];
            in.get(data);
            action.add("data", JsonParser.parseString(new String(data, StandardCharsets.UTF_8)));
            actions.add(action);
        }
        Map<String, Account> before = new LinkedHashMap<>();
        Map<String, Map<String, String>> ledgersBefore = new LinkedHashMap<>();
        server.tokens.eosTokenBalances.forEach((code, ledger) -> ledgersBefore.put(code, new LinkedHashMap<>(ledger)));
        BigDecimal quoteBefore = ramQuote;
        long baseBefore = ramBase;
        for (JsonObject action : actions) {
            JsonObject data = action.getAsJsonObject("data");
            // The first authorization's actor pays; any from field in the action's data is not
            // compared with it.
            String actor = action.getAsJsonArray("authorization").get(0).getAsString().split("@")[0];
            Account payer = accounts.get(actor);
            if (payer == null) return error("unknown account " + actor);
            String failure = apply(action.get("account").getAsString(), action.get("name").getAsString(), data, payer, before);
            if (failure != null) {
                for (Account saved : before.values()) accounts.put(saved.name, saved);
                server.tokens.eosTokenBalances.putAll(ledgersBefore);
                ramQuote = quoteBefore;
                ramBase = baseBefore;
                return error(failure);
            }
        }
        // The head block moves only when a transaction is accepted, one transaction per block.
        headBlock++;
        String id = hex(MessageDigest.getInstance("SHA-256").digest(packed));
        JsonObject recorded = new JsonObject();
        recorded.addProperty("id", id);
        recorded.add("actions", new com.google.gson.Gson().toJsonTree(actions));
        recorded.addProperty("block_num", headBlock);
        recorded.addProperty("block_time", time(System.currentTimeMillis()));
        recorded.addProperty("net_usage_words", packed.length / 8 + 1);
        long ramDelta = 0;
        for (Account saved : before.values()) {
            Account now = accounts.get(saved.name);
            if (now != null && now.ramUsage != saved.ramUsage) ramDelta = now.ramUsage - saved.ramUsage;
        }
        recorded.addProperty("ram_delta", ramDelta);
        transactions.add(recorded);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("status", "executed");
        // CPU time is a fixed 350 microseconds for any transaction, and net usage comes from the
        // packed size alone.
        receipt.addProperty("cpu_usage_us", 350);
        receipt.addProperty("net_usage_words", packed.length / 8 + 1);
        JsonObject processed = new JsonObject();
        processed.addProperty("id", id);
        processed.addProperty("block_num", headBlock);
        processed.addProperty("block_time", time(System.currentTimeMillis()));
        processed.addProperty("elapsed", 350);
        processed.addProperty("net_usage", (packed.length / 8 + 1) * 8);
        processed.add("receipt", receipt);
        processed.addProperty("scheduled", false);
        JsonObject answer = new JsonObject();
        answer.addProperty("transaction_id", id);
        answer.add("processed", processed);
        return answer;
    }

    /** Applies one action; the accounts it changes are saved in before first. Null, or why it is refused. */
    private String apply(String contract, String action, JsonObject data, Account payer, Map<String, Account> before) {
        save(payer, before);
        switch (contract + "::" + action) {
            // The action's transfer flag is not read.
            case "eosio::delegatebw": {
                BigDecimal cpu = quantity(data.get("stake_cpu_quantity"));
                BigDecimal net = quantity(data.get("stake_net_quantity"));
                if (cpu.signum() < 0 || net.signum() < 0 || cpu.add(net).signum() == 0) return "must stake a positive amount";
                if (cpu.add(net).compareTo(payer.liquid) > 0) return "overdrawn balance";
                Account receiver = accounts.get(data.get("receiver").getAsString());
                if (receiver == null) return "unknown receiver";
                save(receiver, before);
                payer.liquid = payer.liquid.subtract(cpu).subtract(net);
                receiver.cpuStake = receiver.cpuStake.add(cpu);
                receiver.netStake = receiver.netStake.add(net);
                return null;
            }
            case "eosio::buyrambytes": {
                long bytes = data.get("bytes").getAsLong();
                if (bytes <= 0) return "must reserve a positive amount";
                // The market's price for those bytes, and the 0.5% fee on top.
                BigDecimal cost = ramQuote.multiply(BigDecimal.valueOf(bytes)).divide(BigDecimal.valueOf(ramBase - bytes), 4, RoundingMode.UP);
                BigDecimal fee = cost.divide(new BigDecimal(200), 4, RoundingMode.UP);
                if (cost.add(fee).compareTo(payer.liquid) > 0) return "overdrawn balance";
                Account receiver = accounts.get(data.get("receiver").getAsString());
                if (receiver == null) return "unknown receiver";
                save(receiver, before);
                payer.liquid = payer.liquid.subtract(cost).subtract(fee);
                receiver.ramQuota += bytes;
                ramBase -= bytes;
                ramQuote = ramQuote.add(cost);
                return null;
            }
            case "eosio.token::transfer": {
                BigDecimal amount = quantity(data.get("quantity"));
                Account to = accounts.get(data.get("to").getAsString());
                if (to == null) return "to account does not exist";
                // The quantity's symbol is never checked, so a transfer in any symbol moves liquid
                // EOS.
                if (amount.signum() <= 0) return "must transfer positive quantity";
                if (amount.compareTo(payer.liquid) > 0) return "overdrawn balance";
                save(to, before);
                payer.liquid = payer.liquid.subtract(amount);
                to.liquid = to.liquid.add(amount);
                return null;
            }
            default: {
                // a token contract's transfer, against the token balances that TokenNodes keeps for it ("12.3400 TKN")
                Map<String, String> ledger = server.tokens.eosTokenBalances.get(contract);
                if (ledger == null || !action.equals("transfer")) return "unknown action " + contract + "::" + action;
                BigDecimal amount = quantity(data.get("quantity"));
                String to = data.get("to").getAsString(), symbol = " " + data.get("quantity").getAsString().trim().split(" ")[1];
                BigDecimal held = new BigDecimal(ledger.getOrDefault(payer.name, "0").split(" ")[0]);
                if (!accounts.containsKey(to)) return "to account does not exist";
                if (amount.signum() <= 0) return "must transfer positive quantity";
                if (amount.compareTo(held) > 0) return "overdrawn balance";
                ledger.put(payer.name, held.subtract(amount).toPlainString() + symbol);
                ledger.put(to, new BigDecimal(ledger.getOrDefault(to, "0").split(" ")[0]).add(amount).toPlainString() + symbol);
                return null;
            }
        }
    }

    private static void save(Account account, Map<String, Account> before) {
        if (before.containsKey(account.name)) return;
        Account copy = new Account(account.name, account.publicKey, account.liquid);
        copy.cpuStake = account.cpuStake;
        copy.netStake = account.netStake;
        copy.ramQuota = account.ramQuota;
        copy.ramUsage = account.ramUsage;
        before.put(account.name, copy);
    }

    /** "1.5000 EOS" as 1.5000. */
    private static BigDecimal quantity(JsonElement quantity) {
        return new BigDecimal(quantity.getAsString().trim().split(" ")[0]);
    }

    private static JsonObject error(String what) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", what);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject error = new JsonObject();
        // Every refusal, whatever its kind, gets this same error code and code 500.
        error.addProperty("code", 3050003);
        error.addProperty("what", what);
        error.add("details", details);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 500);
        answer.add("error", error);
        return answer;
    }

    private static long varint(ByteBuffer in) {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = in.get();
            value |= (long) (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /** An EOS name from its 64-bit form: 12 characters of 5 bits (".12345a-z") and a last one of 4. */
    static String name(long value) {
        String chars = ".12345abcdefghijklmnopqrstuvwxyz";
        char[] name = new char[13];
        long tmp = value;
        for (int i = 0; i <= 12; i++) {
            name[12 - i] = chars.charAt((int) (tmp & (i == 0 ? 0x0f : 0x1f)));
            tmp >>>= (i == 0 ? 4 : 5);
        }
        String text = new String(name);
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '.') end--;
        return text.substring(0, end);
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b & 0xff));
        return text.toString();
    }

    private static byte[] unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int k = 0; k < bytes.length; k++) bytes[k] = (byte) Integer.parseInt(hex.substring(2 * k, 2 * k + 2), 16);
        return bytes;
    }
}
