/*
 * Builds and signs a Doge payment when the Observable made by DogeTransactionFactory is
 * subscribed. subscribe takes unspent outputs from the factory's dogeGateway until they pass value
 * plus fee plus a margin, and turns each one into an input. It adds the payment output, plus a
 * change output when changeAmount is positive, and records every piece in a RawTransaction that is
 * emitted once. Each input is signed by hashing a freshly serialized copy of the whole
 * transaction. Exceptions thrown inside subscribe, such as for a negative fee or an unsupported
 * locking script, reach the subscriber as the Observable's error.
 */
package app.doge.history;

import android.util.Log;

import app.codec.base.ByteBuilder;
import app.codec.base.number.Int64LE;
import app.codec.base.number.UInt;
import app.codec.base.number.VarInt;
import app.codec.base.spec.PrivateKey2;
import app.crypto.hash.Sha256Hash;
import app.doge.tx.model.OutputType;
import app.doge.tx.model.RawTransaction;
import app.doge.tx.model.TransactionBuilder;
import app.doge.tx.model.TransactionOutput;
import app.doge.tx.model.TxInput;
import app.doge.tx.network.DogeNetwork;
import app.doge.tx.sig.ScriptTemplate;
import app.doge.tx.sig.SigHashType;
import app.analytics.AppExtensionsKt;
import app.model.tx.TransactionInfoBtc;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;

import com.dordeza.android.core.crypto.ECKey;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import outline.Outlines;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public final class PrepareDogeTransaction<T> implements ObservableOnSubscribe<RawTransaction> {
    public final /* synthetic */ DogeWallet $dogeWallet;
    public final /* synthetic */ TransactionInfoBtc $txInfo;
    public final /* synthetic */ DogeTransactionFactory this$0;

    public PrepareDogeTransaction(DogeTransactionFactory dogeTransactionFactory, TransactionInfoBtc transactionInfoBtc, DogeWallet dogeWallet) {
        this.this$0 = dogeTransactionFactory;
        this.$txInfo = transactionInfoBtc;
        this.$dogeWallet = dogeWallet;
    }

    /**
     * Runs once per subscription, so every subscriber queries the UTXOs and signs again from
     * scratch.
     */
    @Override
    public final void subscribe(ObservableEmitter<RawTransaction> emitter) {
        ArrayList<TxOutput> arrayList = new ArrayList<>();
        // Collect unspent outputs until they cover value + fee plus a margin of 1000
        long valueSatoshi = this.$txInfo.valueSatoshi + this.$txInfo.feeSatoshi + 1000;
        long balance = 0;
        for (TxOutput txOutput : this.this$0.dogeGateway.getUtxos(this.$dogeWallet.getAddressType())) {
            java.math.BigInteger value = txOutput.value;
            balance += value.longValue();
            arrayList.add(txOutput);
            // The comparison is strictly greater. With value 500000 and fee 100000 the target is
            // 601000, so outputs of 400000 then 300000 reach 700000 and stop the loop after two.
            // If the sum never passes the target, every returned output is used and nothing is
            // raised here.
            if (balance > valueSatoshi) {
                break;
            }
        }
        Log.d("PrepareDogeTransaction", "available balance on unspent " + balance);
        DogeTransactionFactory dogeTransactionFactory = this.this$0;
        TransactionInfoBtc transactionInfoBtc = this.$txInfo;
        DogeWallet dogeWallet = this.$dogeWallet;
        // The builder starts empty. Its inputs, fee, changeAddress and outputs are filled below
        // and then read back to serialize and sign.
        TransactionBuilder empty = new TransactionBuilder(null);
        String note = transactionInfoBtc.note;
        for (TxOutput txOutput2 : arrayList) {
            String txHash = txOutput2.txHash;
            int index = txOutput2.index;
            String script = txOutput2.script;
            java.math.BigInteger boxedValue = txOutput2.value;
            long longValue2 = boxedValue.longValue();
            ECKey ecKey = txOutput2.privateKey.ecKey;
            DogeNetwork network = DogeNetwork.INSTANCE;
            PrivateKey2 privateKey = new PrivateKey2(ecKey, network);
            // Each selected output becomes an input that carries its own key, wrapped with
            // DogeNetwork for signing.
            empty.inputs.add(new TxInput(txHash, index, script, longValue2, privateKey));
        }
        // The note set by DogeTransactionFactory holds the destination address.
        String address = note;
        long feeSatoshi = transactionInfoBtc.feeSatoshi;
        // A zero fee passes. A negative fee skips all the work below and throws the
        // IllegalArgumentException at the end of the method.
        if (feeSatoshi >= 0) {
            empty.fee = feeSatoshi;
            // Change goes to the address that getSecretAt returns for the wallet's in-index.
            String changeAddress = dogeTransactionFactory.walletsRepository.getSecretAt(dogeWallet.getInIndex());
            empty.changeAddress = changeAddress;
            long valueSatoshi2 = transactionInfoBtc.valueSatoshi;
            empty.outputs.add(new TransactionOutput(valueSatoshi2, address, OutputType.CUSTOM));
            // If getUtxos returned nothing, there are no inputs and the input
            // IllegalStateException below is thrown.
            if (!empty.inputs.isEmpty()) {
                LinkedList<TransactionOutput> outputs = empty.outputs;
                // The change output is added only to this copy, so empty.outputs keeps just the
                // payment output. The copy is the list that gets hashed, signed and written.
                LinkedList<TransactionOutput> linkedList = new LinkedList<>(outputs);
                if (empty.changeAmount() > 0) {
                    long changeAmount = empty.changeAmount();
                    String builderChangeAddress = empty.changeAddress;
                    // A positive change with no change address throws NullPointerException. A
                    // change of zero or less adds no output.
                    if (builderChangeAddress != null) {
                        linkedList.add(new TransactionOutput(changeAmount, builderChangeAddress, OutputType.CHANGE));
                    } else {
                        throw new NullPointerException();
                    }
                }
                if (!linkedList.isEmpty()) {
                    RawTransaction rawTransaction = new RawTransaction();
                    RawTransaction.Part part = RawTransaction.Part.VERSION;
                    // Parts are added in the order version, input count, each input, output count,
                    // each output, lock time.
                    String transactionBuilder = TransactionBuilder.VERSION.toString();
                    rawTransaction.addPart(part, transactionBuilder);
                    RawTransaction.Part part2 = RawTransaction.Part.INPUT_COUNT;
                    String varInt = new VarInt((long) empty.inputs.size()).toString();
                    rawTransaction.addPart(part2, varInt);
                    int size = empty.inputs.size();
                    // Each input is signed over the transaction with only its own locking script filled in
                    for (int signedIndex = 0; signedIndex < size; signedIndex++) {
                        // The preimage is rebuilt for every signedIndex. byteBuilder collects the
                        // full signing preimage, while byteBuilder2 collects the input and output
                        // body that is appended after the version.
                        ByteBuilder byteBuilder = new ByteBuilder(new byte[0]);
                        byte[] asLitEndBytes = TransactionBuilder.VERSION.litEndBytes;
                        byteBuilder.append(Arrays.copyOf(asLitEndBytes, asLitEndBytes.length));
                        LinkedList<TxInput> inputs = empty.inputs;
                        ByteBuilder byteBuilder2 = new ByteBuilder(new byte[0]);
                        int size2 = inputs.size();
                        byte[] asLitEndBytes2 = new VarInt((long) size2).litEndBytes;
                        byteBuilder2.append(Arrays.copyOf(asLitEndBytes2, asLitEndBytes2.length));
                        int size3 = inputs.size();
                        for (int inputIndex = 0; inputIndex < size3; inputIndex++) {
                            TxInput txInput2 = inputs.get(inputIndex);
                            byte[] txHashBytes = txInput2.txHash;
                            byteBuilder2.append(Arrays.copyOf(txHashBytes, txHashBytes.length));
                            int prevIndex = txInput2.index;
                            byte[] asLitEndBytes3 = new UInt(prevIndex).litEndBytes;
                            byteBuilder2.append(Arrays.copyOf(asLitEndBytes3, asLitEndBytes3.length));
                            // For example, with three inputs and signing index 1, inputs 0 and 2
                            // get a zero script length. Input 1 gets its lock script, prefixed by
                            // the script's varint length.
                            if (inputIndex == signedIndex) {
                                byte[] safeHexToBytes = AppExtensionsKt.hexToBytes(txInput2.lockScript);
                                byte[] asLitEndBytes4 = new VarInt((long) safeHexToBytes.length).litEndBytes;
                                byteBuilder2.append(Arrays.copyOf(asLitEndBytes4, asLitEndBytes4.length));
                                byteBuilder2.append(Arrays.copyOf(safeHexToBytes, safeHexToBytes.length));
                            } else {
                                byte[] asLitEndBytes5 = new VarInt(0L).litEndBytes;
                                byteBuilder2.append(Arrays.copyOf(asLitEndBytes5, asLitEndBytes5.length));
                            }
                            byte[] asLitEndBytes6 = txInput2.sequence.litEndBytes;
                            byteBuilder2.append(Arrays.copyOf(asLitEndBytes6, asLitEndBytes6.length));
                        }
                        // This list includes any change output, so the signature commits to it as
                        // well.
                        long size4 = (long) linkedList.size();
                        byte[] asLitEndBytes7 = new VarInt(size4).litEndBytes;
                        byteBuilder2.append(Arrays.copyOf(asLitEndBytes7, asLitEndBytes7.length));
                        for (TransactionOutput output : linkedList) {
                            byte[] lockingScript = output.lockingScript();
                            ByteBuilder outputBuilder = new ByteBuilder(new byte[0]);
                            long outputValue = output.value;
                            byte[] valueBytes = new Int64LE(outputValue, null).litEndBytes;
                            outputBuilder.append(Arrays.copyOf(valueBytes, valueBytes.length));
                            byte[] lengthBytes = new VarInt((long) lockingScript.length).litEndBytes;
                            outputBuilder.append(Arrays.copyOf(lengthBytes, lengthBytes.length));
                            // Each output contributes its Int64LE value, the varint length of its
                            // locking script, and the bytes that buildLengthPrefixed returns.
                            byte[] outputBytes = Outlines.buildLengthPrefixed(lockingScript, lockingScript.length, outputBuilder);
                            byteBuilder2.append(Arrays.copyOf(outputBytes, outputBytes.length));
                        }
                        byte[] bytes = byteBuilder2.toBytes();
                        byteBuilder.append(Arrays.copyOf(bytes, bytes.length));
                        // The lock time closes the preimage before the sighash type is added.
                        byte[] asLitEndBytes8 = TransactionBuilder.LOCK_TIME.litEndBytes;
                        byteBuilder.append(Arrays.copyOf(asLitEndBytes8, asLitEndBytes8.length));
                        SigHashType sigHashType = SigHashType.INSTANCE;
                        UInt sigHashAll = SigHashType.ALL;
                        byte[] asLitEndBytes9 = sigHashAll.litEndBytes;
                        // buildSignBase combines the SIGHASH ALL bytes with the preimage. That
                        // result is double SHA-256 hashed below, and the digest is what the
                        // input's key signs.
                        byte[] bytes2 = Outlines.buildSignBase(asLitEndBytes9, asLitEndBytes9.length, byteBuilder);
                        Sha256Hash sha256Hash = Sha256Hash.ZERO;
                        byte[] doubleSha256Range = Sha256Hash.doubleSha256Range(bytes2, 0, bytes2.length);
                        TxInput signedInput = empty.inputs.get(signedIndex);
                        String lock = empty.inputs.get(signedIndex).lockScript;
                        byte[] safeHexToBytes2 = AppExtensionsKt.hexToBytes(lock);
                        byte firstByte = safeHexToBytes2[0];
                        ScriptTemplate scriptTemplate = ScriptTemplate.INSTANCE;
                        boolean isTemplate = true;
                        // Only scripts whose first two and last two bytes match the ScriptTemplate
                        // constants are accepted. Any other lock script throws the
                        // IllegalArgumentException in the else branch.
                        if (!(firstByte == ScriptTemplate.PREFIX && safeHexToBytes2[1] == ScriptTemplate.SECOND && safeHexToBytes2[safeHexToBytes2.length - 2] == ScriptTemplate.SUFFIX_A && safeHexToBytes2[safeHexToBytes2.length - 1] == ScriptTemplate.SUFFIX_B)) {
                            isTemplate = false;
                        }
                        if (isTemplate) {
                            StringBuilder sb = rawTransaction.text;
                            Outlines.appendSectionTitle(sb, "  Input", sb, "append(value)", sb);
                            PrivateKey2 privateKey2 = signedInput.key;
                            ByteBuilder byteBuilder3 = new ByteBuilder(new byte[0]);
                            byte[] publicKey = privateKey2.getPublicKey();
                            // The signature is followed by the sighash type bytes, and the total
                            // length is then prepended as a single byte.
                            byteBuilder3.append(privateKey2.sign(doubleSha256Range));
                            byteBuilder3.append(sigHashAll.toBytes());
                            byte[] sigSizePrefix = new byte[1];
                            byte sigSize = (byte) byteBuilder3.size();
                            boolean sigSizeOk = true;
                            // The size is cast to byte before the check. A 72-byte total gives
                            // prefix 72, while 200 becomes -56 and is rejected, as is anything
                            // above 75.
                            if (!(1 <= sigSize && 75 >= sigSize)) {
                                sigSizeOk = false;
                            }
                            if (!sigSizeOk) {
                                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                            } else {
                                sigSizePrefix[0] = sigSize;
                                byteBuilder3.prepend(sigSizePrefix);
                                byte[] keySizePrefix = new byte[1];
                                byte keyLength = (byte) publicKey.length;
                                boolean keySizeOk = false;
                                // The public key follows the same one-byte rule, so a 33-byte key
                                // is written with prefix 33.
                                if (1 <= keyLength && 75 >= keyLength) {
                                    keySizeOk = true;
                                }
                                if (!keySizeOk) {
                                    throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                                } else {
                                    keySizePrefix[0] = keyLength;
                                    byteBuilder3.append(keySizePrefix);
                                    // The unlocking script is the length-prefixed signature, then
                                    // the key length byte, then what buildLengthPrefixed returns
                                    // for the public key.
                                    byte[] buildLengthPrefixed = Outlines.buildLengthPrefixed(publicKey, publicKey.length, byteBuilder3);
                                    // Only the input being signed is written on each pass, so
                                    // inputs appear in rawTransaction in the same order as
                                    // empty.inputs.
                                    rawTransaction.addPart(RawTransaction.Part.TRANSACTION_OUT, AppExtensionsKt.bytesToHex(signedInput.txHash));
                                    RawTransaction.Part part3 = RawTransaction.Part.TOUT_INDEX;
                                    String indexString = new UInt(signedInput.index).toString();
                                    rawTransaction.addPart(part3, indexString);
                                    RawTransaction.Part part4 = RawTransaction.Part.UNLOCK_LENGTH;
                                    byte[] asLitEndBytes10 = new VarInt((long) buildLengthPrefixed.length).litEndBytes;
                                    String bytesToHex = AppExtensionsKt.bytesToHex(asLitEndBytes10);
                                    rawTransaction.addPart(part4, bytesToHex);
                                    RawTransaction.Part part5 = RawTransaction.Part.UNLOCK;
                                    String bytesToHex2 = AppExtensionsKt.bytesToHex(buildLengthPrefixed);
                                    rawTransaction.addPart(part5, bytesToHex2);
                                    RawTransaction.Part part6 = RawTransaction.Part.SEQUENCE;
                                    String transactionInput = TxInput.SEQUENCE.toString();
                                    rawTransaction.addPart(part6, transactionInput);
                                }
                            }
                        } else {
                            throw new IllegalArgumentException(Outlines.formatArgs(new Object[]{lock}, 1, "Provided locking script is not P2PKH, P2WPKH or P2SH [%s]", "java.lang.String.format(format, *args)"));
                        }
                    }
                    // Outputs are written only after every input is signed, and they come from the
                    // same list that was hashed.
                    RawTransaction.Part part7 = RawTransaction.Part.OUTPUT_COUNT;
                    String varInt2 = new VarInt((long) linkedList.size()).toString();
                    rawTransaction.addPart(part7, varInt2);
                    Iterator iterator = linkedList.iterator();
                    while (iterator.hasNext()) {
                        TransactionOutput transactionOutput = (TransactionOutput) iterator.next();
                        StringBuilder sb2 = rawTransaction.text;
                        Outlines.appendSectionTitle(sb2, "  Output", sb2, "append(value)", sb2);
                        RawTransaction.Part part8 = RawTransaction.Part.AMOUNT;
                        rawTransaction.addPart(part8, new Int64LE(transactionOutput.value, null).toString());
                        RawTransaction.Part part9 = RawTransaction.Part.LOCK_LENGTH;
                        String varInt3 = new VarInt((long) transactionOutput.lockingScript().length).toString();
                        rawTransaction.addPart(part9, varInt3);
                        RawTransaction.Part part10 = RawTransaction.Part.LOCK;
                        byte[] lockingScript2 = transactionOutput.lockingScript();
                        String bytesToHex3 = AppExtensionsKt.bytesToHex(lockingScript2);
                        rawTransaction.addPart(part10, bytesToHex3);
                    }
                    RawTransaction.Part part11 = RawTransaction.Part.LOCKTIME;
                    String lockTime = TransactionBuilder.LOCK_TIME.toString();
                    rawTransaction.addPart(part11, lockTime);
                    // The transaction is emitted once, after all inputs and outputs have been
                    // recorded.
                    emitter.onNext(rawTransaction);
                    return;
                }
                throw new IllegalStateException("Transaction must contain at least one output".toString());
            }
            throw new IllegalStateException("Transaction must contain at least one input".toString());
        }
        // Reached only for a negative fee. The two throws above cover an empty output list and an
        // empty input list.
        throw new IllegalArgumentException("Fee must not be less than zero".toString());
    }
}
