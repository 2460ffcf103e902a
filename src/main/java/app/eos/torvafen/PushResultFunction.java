/*
 * Converts a push response into a Single that either emits a PushTransactionModel or fails. A
 * non-empty transaction id counts as success: processed block data and receipt fields are copied
 * one by one, with missing parts becoming zero, false or empty strings. Otherwise the error text
 * comes from the error details, then from the error's what field, then from a fixed message. The
 * class holds no state, so the single INSTANCE can be shared.
 */
package app.eos.torvafen;

import app.eos.model2.ProcessedModel;
import app.eos.model2.PushTransactionModel;
import app.eos.model2.ReceiptModel;
import chain.rpc.response.ErrorResponse;
import chain.rpc.response.ProcessedTransaction;
import chain.rpc.response.TransactionReceipt;
import chain.rpc.response.TransactionResponse;

import o0.b.d0.j;
import io.reactivex.Single;

public final class PushResultFunction<T, R> implements j {
    public static final PushResultFunction INSTANCE = new PushResultFunction<>();

    @Override
    public Object apply(Object obj) {
        Single result;
        TransactionResponse it = (TransactionResponse) obj;
        String transactionId = it.getTransactionId();
        // A null id and an empty id both count as failure, so a response whose id is empty takes
        // the error branch even when processed data is present.
        if (!(transactionId == null || transactionId.length() == 0)) {
            String id = it.getTransactionId();
            ProcessedTransaction processed = it.getProcessed();
            // getProcessed() is read again and null-checked before each field. A missing processed
            // block yields blockNum 0, empty blockTime, elapsed 0, an empty id, netUsage 0 and
            // scheduled false.
            long blockNum = processed != null ? processed.getBlockNum() : 0L;
            processed = it.getProcessed();
            String blockTime = processed != null ? processed.getBlockTime() : null;
            if (blockTime == null) {
                blockTime = "";
            }
            processed = it.getProcessed();
            long elapsed = processed != null ? processed.getElapsed() : 0L;
            processed = it.getProcessed();
            String processedId = processed != null ? processed.getId() : null;
            if (processedId == null) {
                processedId = "";
            }
            processed = it.getProcessed();
            long netUsage = processed != null ? processed.getNetUsage() : 0L;
            processed = it.getProcessed();
            // Receipt fields fall back separately. When processed is present but has no receipt,
            // cpuUsageUs and netUsageWords are 0 and status is empty.
            TransactionReceipt receipt = processed != null ? processed.getReceipt() : null;
            long cpuUsageUs = receipt != null ? receipt.getCpuUsageUs() : 0L;
            processed = it.getProcessed();
            receipt = processed != null ? processed.getReceipt() : null;
            long netUsageWords = receipt != null ? receipt.getNetUsageWords() : 0L;
            processed = it.getProcessed();
            receipt = processed != null ? processed.getReceipt() : null;
            String status = receipt != null ? receipt.getStatus() : null;
            if (status == null) {
                status = "";
            }
            ReceiptModel receiptModel = new ReceiptModel(cpuUsageUs, netUsageWords, status);
            processed = it.getProcessed();
            boolean scheduled = processed != null ? processed.getScheduled() : false;
            ProcessedModel processedModel = new ProcessedModel(blockNum, blockTime, elapsed, processedId, netUsage, receiptModel, scheduled);
            // The model is wrapped in a SingleJust, so both branches return a Single for the
            // caller to compose.
            return new io.reactivex.internal.operators.single.SingleJust<>(new PushTransactionModel(id, processedModel));
        }
        ErrorResponse errorResponse = it.getError();
        if (errorResponse != null) {
            // Error details are checked first. When r0.n.g.k yields a non-null detail, its message
            // becomes the Throwable text.
            ErrorResponse.Detail detail = r0.n.g.k(errorResponse.getDetails());
            if (detail != null) {
                result = new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new Throwable(detail.getMessage())));
            } else {
                // With no detail, the error's what text is used when it is non-null.
                String what = errorResponse.getWhat();
                if (what != null) {
                    result = new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new Throwable(what)));
                } else {
                    result = null;
                }
            }
        } else {
            result = null;
        }
        Single error = result;
        // This is reached when there is no error object or neither source gave text. For example,
        // an empty id with a null error fails with Error push transaction.
        if (error == null) {
            error = new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new Throwable("Error push transaction")));
        }
        return error;
    }
}
