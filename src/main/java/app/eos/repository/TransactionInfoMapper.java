/*
 * Reduces get_transaction details to a CpuInfo made of three values: the reference block id, the
 * header's max net usage words times 8, and the absolute RAM delta. The RAM delta comes from the
 * first trace that has any deltas, and stays null when no trace has one.
 */
package app.eos.repository;

import chain.rpc.response.TransactionDetails;
import app.wallet.model2.CpuInfo;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class TransactionInfoMapper<T, R> implements Function<TransactionDetails, CpuInfo> {
    public static final TransactionInfoMapper INSTANCE = new TransactionInfoMapper<>();

    @Override
    public CpuInfo apply(TransactionDetails transactionDetails) {
        String refBlockId = transactionDetails.getTrx().getHeader().getRefBlockId();
        // The word count arrives as text, so "12" gives 96. Non-numeric text throws
        // NumberFormatException.
        int netUsage = Integer.parseInt(transactionDetails.getTrx().getHeader().getMaxNetUsageWords()) * 8;
        Iterator<TransactionDetails.AccountRamTrace> iterator = transactionDetails.getTraces().iterator();
        Integer ramDelta = null;
        TransactionDetails.AccountRamTrace accountRamTrace = null;
        // First trace that carries RAM deltas
        while (iterator.hasNext()) {
            TransactionDetails.AccountRamTrace trace = iterator.next();
            if (!trace.getAccountRamDeltas().isEmpty()) {
                accountRamTrace = trace;
                break;
            }
        }
        if (accountRamTrace != null) {
            ArrayList<TransactionDetails.AccountRamTrace.RamDelta> accountRamDeltas = accountRamTrace.getAccountRamDeltas();
            if (accountRamDeltas != null) {
                // Only the first delta of that trace is read; a delta of -320 becomes 320.
                TransactionDetails.AccountRamTrace.RamDelta delta = CollectionsKt.first(accountRamDeltas);
                if (delta != null) {
                    ramDelta = Math.abs(delta.getDelta());
                }
            }
        }
        return new CpuInfo(refBlockId, netUsage, ramDelta);
    }
}
