/*
 * Turns one get_actions response into wallet transactions for a single account. Transfer actions
 * are read in two passes over the same action list. The first pass keeps recipients other than
 * eosio.ramfee and eosio.ram, and the second keeps only those two. Each pass fills its own map
 * keyed by transaction id, and the result lists the first map's values followed by the second's. A
 * new date format and new maps are made on every apply call, so an instance holds no state between
 * calls besides its wallet.
 */
package app.eos.repository;

import com.google.gson.internal.LinkedTreeMap;
import app.analytics.AppExtensionsKt;
import chain.rpc.response.ActionModel;
import chain.rpc.response.IrreversibleActions;
import app.wallet.model2.EosTransaction;
import app.wallet.model3.EosWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Created per call by loadTokens with the wallet whose history is loaded. The wallet gives the
 * account name used for direction and the colorIndex passed as the last transaction argument.
 */
public final class ActionsMapper<T, R> implements Function<IrreversibleActions, List<EosTransaction>> {
    public final EosWallet $eosWallet;

    @Override
    public List<EosTransaction> apply(IrreversibleActions actions) throws ParseException {
        EosWallet eosWallet = this.$eosWallet;
        Locale locale = Locale.US;
        // Block times are parsed as UTC with milliseconds. A time that does not match the pattern
        // makes parse throw ParseException, which fails the whole mapping.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Maps are keyed by transaction id, so when several transfers share one transaction only
        // the last one put survives.
        HashMap<String, EosTransaction> transfers = new HashMap<>();
        HashMap<String, EosTransaction> ramTransfers = new HashMap<>();
        ArrayList<EosTransaction> result = new ArrayList<>();
        ArrayList<ActionModel> transferActions = new ArrayList<>();
        // Only actions named transfer go on from here; the shape of their data is checked in the
        // next loop.
        for (ActionModel action : actions.getActions()) {
            if (Intrinsics.areEqual(action.getActionTrace().getAct().getName(), "transfer")) {
                transferActions.add(action);
            }
        }
        for (ActionModel action : transferActions) {
            Object data = action.getActionTrace().getAct().getData();
            // Action data that is not a LinkedTreeMap is treated as null, and that action is
            // skipped.
            if (!(data instanceof LinkedTreeMap)) {
                data = null;
            }
            LinkedTreeMap rawData = (LinkedTreeMap) data;
            if (rawData != null) {
                // Missing fields default to empty strings. An empty quantity later reaches new
                // BigDecimal("") and throws NumberFormatException.
                String quantity = (String) rawData.get("quantity");
                if (quantity == null) {
                    quantity = "";
                }
                String to = (String) rawData.get("to");
                if (to == null) {
                    to = "";
                }
                String from = (String) rawData.get("from");
                if (from == null) {
                    from = "";
                }
                String memo = (String) rawData.get("memo");
                if (memo == null) {
                    memo = "";
                }
                ActionModel.Act.ActionData transfer = new ActionModel.Act.ActionData(from, to, quantity, memo);
                // Transfers to the RAM accounts are left out here
                if (!Intrinsics.areEqual(transfer.getToAccount(), "eosio.ramfee") && !Intrinsics.areEqual(transfer.getToAccount(), "eosio.ram")) {
                    // Quantity is an amount and a symbol separated by a space. For example,
                    // "1.5000 EOS" gives amount text "1.5000" and currency "EOS".
                    String amountText = CollectionsKt.first(StringsKt.split(transfer.getQuantity(), new String[]{" "}, false, 0));
                    // stripTrailingZeros followed by toPlainString avoids exponent form, so
                    // "1.5000" becomes "1.5" and "100.0000" becomes "100" rather than "1E+2".
                    String plainAmount = new BigDecimal(amountText).stripTrailingZeros().toPlainString();
                    String symbol = CollectionsKt.lastOrNull(StringsKt.split(transfer.getQuantity(), new String[]{" "}, false, 0));
                    String currency = symbol != null ? symbol : "EOS";
                    // Both the map key and the transaction id are the trace's transaction id.
                    String key = action.getActionTrace().getTrxId();
                    String id = action.getActionTrace().getTrxId();
                    String accountName = eosWallet.accountName;
                    Long seq = action.getGlobalActionSeq();
                    BigInteger actionSeq;
                    // A missing global action sequence becomes zero.
                    if (seq != null) {
                        actionSeq = BigInteger.valueOf(seq);
                    } else {
                        actionSeq = BigInteger.ZERO;
                    }
                    String sender = transfer.getFromAccount();
                    String receiver = transfer.getToAccount();
                    // Confirmations are the last irreversible block minus the action's block, cast
                    // to int. Irreversible block 1000 and action block 990 give 10, while action
                    // block 1005 gives -5.
                    int confirmations = (int) (actions.getLastIrreversibleBlock() - action.getActionTrace().getBlockNum());
                    Date date = format.parse(action.getActionTrace().getBlockTime());
                    long time = date.getTime();
                    BigDecimal amount = new BigDecimal(plainAmount);
                    BigDecimal fiatAmount = BigDecimal.ZERO;
                    String memoText = transfer.getMemo();
                    BigDecimal ramFee = BigDecimal.ZERO;
                    BigDecimal ramBytes = BigDecimal.ZERO;
                    BigDecimal netFee = BigDecimal.ZERO;
                    // A transfer is outgoing only when its sender equals this wallet's account
                    // name.
                    boolean isOutgoing = Intrinsics.areEqual(transfer.getFromAccount(), eosWallet.accountName);
                    // A transfer stays pending until the last irreversible block reaches its
                    // block. Equal numbers count as final: 1000 against 1000 is not pending.
                    boolean isPending = true;
                    if (actions.getLastIrreversibleBlock() >= action.getActionTrace().getBlockNum()) {
                        isPending = false;
                    }
                    int updateTimestamp = eosWallet.colorIndex;
                    // Amount and currency come from the quantity. Fiat amount, fees and RAM bytes
                    // start at zero, and the text argument after the amount is empty.
                    transfers.put(key,
                            new EosTransaction(id, accountName, actionSeq, currency, sender, receiver, confirmations, time, amount, "", fiatAmount, memoText, ramFee,
                            ramBytes, netFee, isOutgoing, isPending, updateTimestamp));
                }
            }
        }
        ArrayList<ActionModel> ramActions = new ArrayList<>();
        for (ActionModel action : actions.getActions()) {
            // This second pass selects by the recipient, taking the RAM transfers that the first
            // pass leaves out.
            Object actData = action.getActionTrace().getAct().getData();
            // This test reads the raw map directly, so a transfer to these recipients whose data
            // is not a LinkedTreeMap is never collected.
            if (Intrinsics.areEqual(action.getActionTrace().getAct().getName(), "transfer") && actData instanceof LinkedTreeMap
                    && (Intrinsics.areEqual(((LinkedTreeMap) actData).get("to"), "eosio.ramfee") || Intrinsics.areEqual(((LinkedTreeMap) actData).get("to"), "eosio.ram"))) {
                ramActions.add(action);
            }
        }
        for (ActionModel action : ramActions) {
            Object data = action.getActionTrace().getAct().getData();
            if (!(data instanceof LinkedTreeMap)) {
                data = null;
            }
            LinkedTreeMap rawData = (LinkedTreeMap) data;
            if (rawData != null) {
                String quantity = (String) rawData.get("quantity");
                if (quantity == null) {
                    quantity = "";
                }
                String to = (String) rawData.get("to");
                if (to == null) {
                    to = "";
                }
                String from = (String) rawData.get("from");
                if (from == null) {
                    from = "";
                }
                String memo = (String) rawData.get("memo");
                if (memo == null) {
                    memo = "";
                }
                ActionModel.Act.ActionData transfer = new ActionModel.Act.ActionData(from, to, quantity, memo);
                // Parsed the same way as in the first pass. No recipient filter is repeated here
                // because the list holds only RAM recipients.
                String amountText = CollectionsKt.first(StringsKt.split(transfer.getQuantity(), new String[]{" "}, false, 0));
                String plainAmount = new BigDecimal(amountText).stripTrailingZeros().toPlainString();
                String symbol = CollectionsKt.lastOrNull(StringsKt.split(transfer.getQuantity(), new String[]{" "}, false, 0));
                String currency = symbol != null ? symbol : "EOS";
                String key = action.getActionTrace().getTrxId();
                String id = action.getActionTrace().getTrxId();
                String accountName = eosWallet.accountName;
                Long seq = action.getGlobalActionSeq();
                BigInteger actionSeq;
                if (seq != null) {
                    actionSeq = BigInteger.valueOf(seq);
                } else {
                    actionSeq = BigInteger.ZERO;
                }
                String sender = transfer.getFromAccount();
                String receiver = transfer.getToAccount();
                int confirmations = (int) (actions.getLastIrreversibleBlock() - action.getActionTrace().getBlockNum());
                Date date = format.parse(action.getActionTrace().getBlockTime());
                long time = date.getTime();
                BigDecimal amount = new BigDecimal(plainAmount);
                BigDecimal fiatAmount = BigDecimal.ZERO;
                String memoText = transfer.getMemo();
                BigDecimal ramFee = BigDecimal.ZERO;
                BigDecimal ramBytes = BigDecimal.ZERO;
                BigDecimal netFee = BigDecimal.ZERO;
                boolean isOutgoing = Intrinsics.areEqual(transfer.getFromAccount(), eosWallet.accountName);
                // Same pending rule as the first pass, written as a single comparison.
                boolean isPending = actions.getLastIrreversibleBlock() < action.getActionTrace().getBlockNum();
                int updateTimestamp = eosWallet.colorIndex;
                ramTransfers.put(key,
                        new EosTransaction(id, accountName, actionSeq, currency, sender, receiver, confirmations, time, amount, "", fiatAmount, memoText, ramFee, ramBytes,
                        netFee, isOutgoing, isPending, updateTimestamp));
            }
        }
        // HashMap iteration order is unspecified, so transactions within each group come out in no
        // particular order.
        ArrayList<EosTransaction> transferList = new ArrayList<>(transfers.size());
        for (Map.Entry<String, EosTransaction> entry : transfers.entrySet()) {
            transferList.add(entry.getValue());
        }
        result.addAll(transferList);
        ArrayList<EosTransaction> ramTransferList = new ArrayList<>(ramTransfers.size());
        for (Map.Entry<String, EosTransaction> entry : ramTransfers.entrySet()) {
            ramTransferList.add(entry.getValue());
        }
        // RAM transfers always follow the regular transfers in the returned list.
        result.addAll(ramTransferList);
        return result;
    }

    public ActionsMapper(EosWallet eosWallet) {
        this.$eosWallet = eosWallet;
    }
}
