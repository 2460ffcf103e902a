/*
 * Turns a transactions API response into one DogeAddress.Transaction built from the response's
 * first data entry only. Inputs are rebuilt from each input's previous output, and outputs from
 * the entry's output list. Both are stamped with the transaction's own hash and block height.
 * Missing fee, value, block height and index fall back to zero, and a missing time gives 0. A
 * missing hash, previous output, spent flag, script or address is instead passed through
 * r0.s.c.j.c before use.
 */
package app.doge.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.network.doge.response.TransactionsResponse;
import app.wallet.model3.DogeAddress;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import o0.b.d0.j;

import r0.n.g;

public final class TransactionMapper<T, R> implements j {
    public static final TransactionMapper INSTANCE = new TransactionMapper();

    @Override
    public Object apply(Object o) {
        TransactionsResponse it = (TransactionsResponse) o;
        r0.s.c.j.e(it, "it");
        // Only element 0 is read. An empty data list makes get(0) throw IndexOutOfBoundsException,
        // which fails the mapping.
        TransactionsResponse.TransactionDetails from = (TransactionsResponse.TransactionDetails) it.getData().get(0);
        r0.s.c.j.e(from, "from");
        String hash = from.getHash();
        r0.s.c.j.c(hash);
        BigInteger feeValue = from.getFee();
        BigInteger fee = feeValue == null ? BigInteger.ZERO : feeValue;
        r0.s.c.j.d(fee, "from.fee ?: BigInteger.ZERO");
        Long time = from.getTime();
        // The time is multiplied by 1000, so 1234 becomes 1234000.
        long timeMillis = (time != null ? time.longValue() : 0L) * 1000L;

        Iterable inputs = from.getInputs();
        ArrayList inputList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(inputs, 10));
        for (TransactionsResponse.TransactionDetails.TransactionInput input
                : (Iterable<TransactionsResponse.TransactionDetails.TransactionInput>) inputs) {
            // The Output built for an input takes its hash and block height from the enclosing
            // transaction. Its value, index, spent flag, script and address come from the input's
            // previous output.
            String inputHash = from.getHash();
            BigInteger inputBlockHeight = from.getBlockHeight();
            if (inputBlockHeight == null) {
                inputBlockHeight = BigInteger.ZERO;
            }
            r0.s.c.j.d(inputBlockHeight, "from.blockHeight ?: BigInteger.ZERO");
            r0.s.c.j.e(input, "from");
            r0.s.c.j.e(inputHash, "hash");
            r0.s.c.j.e(inputBlockHeight, "blockHeight");
            TransactionsResponse.TransactionDetails.TransactionOutput prevOut = input.getPrevOut();
            r0.s.c.j.c(prevOut);
            r0.s.c.j.e(prevOut, "from");
            r0.s.c.j.e(inputHash, "hash");
            r0.s.c.j.e(inputBlockHeight, "blockHeight");
            BigInteger value = prevOut.getValue();
            if (value == null) {
                value = BigInteger.ZERO;
            }
            r0.s.c.j.d(value, "from.value ?: BigInteger.ZERO");
            Integer indexValue = prevOut.getIndex();
            // A missing index maps to 0, the same as a real index 0.
            int index = indexValue != null ? indexValue.intValue() : 0;
            Boolean spentValue = prevOut.getSpent();
            r0.s.c.j.c(spentValue);
            boolean spent = spentValue;
            String script = prevOut.getScript();
            r0.s.c.j.c(script);
            String address = prevOut.getAddress();
            r0.s.c.j.c(address);
            DogeAddress.Transaction.Output output = new DogeAddress.Transaction.Output(inputHash, value, index, spent,
                    script, address, inputBlockHeight);
            inputList.add(new DogeAddress.Transaction.Input(output));
        }
        List inputsResult = g.L(inputList);

        Iterable outputs = from.getOutputs();
        ArrayList outputList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(outputs, 10));
        for (TransactionsResponse.TransactionDetails.TransactionOutput output
                : (Iterable<TransactionsResponse.TransactionDetails.TransactionOutput>) outputs) {
            // Outputs follow the same field rules as inputs but read each field directly from the
            // output entry.
            String outputHash = from.getHash();
            BigInteger outputBlockHeight = from.getBlockHeight();
            if (outputBlockHeight == null) {
                outputBlockHeight = BigInteger.ZERO;
            }
            r0.s.c.j.d(outputBlockHeight, "from.blockHeight ?: BigInteger.ZERO");
            r0.s.c.j.e(output, "from");
            r0.s.c.j.e(outputHash, "hash");
            r0.s.c.j.e(outputBlockHeight, "blockHeight");
            BigInteger outputValue = output.getValue();
            if (outputValue == null) {
                outputValue = BigInteger.ZERO;
            }
            r0.s.c.j.d(outputValue, "from.value ?: BigInteger.ZERO");
            Integer outputIndexValue = output.getIndex();
            int outputIndex = outputIndexValue != null ? outputIndexValue.intValue() : 0;
            Boolean outputSpentValue = output.getSpent();
            r0.s.c.j.c(outputSpentValue);
            boolean outputSpent = outputSpentValue;
            String outputScript = output.getScript();
            r0.s.c.j.c(outputScript);
            String outputAddress = output.getAddress();
            r0.s.c.j.c(outputAddress);
            outputList.add(new DogeAddress.Transaction.Output(outputHash, outputValue, outputIndex, outputSpent,
                    outputScript, outputAddress, outputBlockHeight));
        }
        List outputsResult = g.L(outputList);

        // The block height is read once more for the transaction itself, again falling back to
        // zero when absent.
        BigInteger blockHeightValue = from.getBlockHeight();
        BigInteger blockHeight = blockHeightValue == null ? BigInteger.ZERO : blockHeightValue;
        r0.s.c.j.d(blockHeight, "from.blockHeight ?: BigInteger.ZERO");

        return new DogeAddress.Transaction(hash, fee, timeMillis, inputsResult, outputsResult, blockHeight);
    }
}
