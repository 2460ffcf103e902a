/*
 * Used as an RxJava BiFunction through its shared INSTANCE. apply casts both arguments to
 * AddressDataResponse, changes the first one in place and returns that same object. The first
 * response's transaction list must therefore accept additions, and anyone holding that response
 * sees the merge.
 */
package app.doge.wallet.repository;

import app.network.doge.response.AddressDataResponse;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

/**
 * Combines two address responses: the transactions of the second are appended to the first,
 * and the first keeps the higher of both last blocks.
 */
public final class ResponseMerger<T1, T2, R> implements io.reactivex.functions.BiFunction {
    /**
     * The class holds no fields besides this one, so a single instance can serve every call.
     */
    public static final ResponseMerger INSTANCE = new ResponseMerger<>();

    @Override
    public Object apply(Object first, Object second) {
        AddressDataResponse response1 = (AddressDataResponse) first;
        AddressDataResponse response2 = (AddressDataResponse) second;
        j.e(response1, "response1");
        j.e(response2, "response2");
        AddressDataResponse.AddressData data2 = response2.getData();
        List<AddressDataResponse.Transaction> transactions2;
        // A second response with no data or no transaction list contributes nothing.
        if (data2 == null || (transactions2 = data2.getTransactions()) == null) {
            transactions2 = new ArrayList<>();
        }
        AddressDataResponse.AddressData data1 = response1.getData();
        // If the first response lacks data or a transaction list, the second's transactions are
        // dropped rather than moved over. The merged order is first then second, and duplicates
        // are kept.
        if (data1 != null) {
            List<AddressDataResponse.Transaction> transactions1 = data1.getTransactions();
            if (transactions1 != null) {
                transactions1.addAll(transactions2);
            }
        }
        AddressDataResponse.AddressData merged = response1.getData();
        if (merged != null) {
            AddressDataResponse.AddressData firstData = response1.getData();
            long lastBlock = 0L;
            Long firstBlock;
            long firstValue;
            // Missing last blocks count as 0 in the comparison.
            if (firstData != null && (firstBlock = firstData.getLastBlock()) != null) {
                firstValue = firstBlock;
            } else {
                firstValue = 0L;
            }
            AddressDataResponse.AddressData secondData = response2.getData();
            Long secondBlock;
            long secondValue;
            if (secondData != null && (secondBlock = secondData.getLastBlock()) != null) {
                secondValue = secondBlock;
            } else {
                secondValue = 0L;
            }
            Long newLastBlock;
            // Ties go to the second response: 100 vs 120 gives 120, 130 vs 120 gives 130, and two
            // missing values give 0, never null.
            if (firstValue > secondValue) {
                AddressDataResponse.AddressData data = response1.getData();
                if (data != null) {
                    Long block = data.getLastBlock();
                    if (block != null) {
                        lastBlock = block;
                    }
                }
                newLastBlock = lastBlock;
            } else {
                AddressDataResponse.AddressData data = response2.getData();
                if (data != null) {
                    Long block = data.getLastBlock();
                    if (block != null) {
                        lastBlock = block;
                    }
                }
                newLastBlock = lastBlock;
            }
            merged.setLastBlock(newLastBlock);
        }
        return response1;
    }
}
