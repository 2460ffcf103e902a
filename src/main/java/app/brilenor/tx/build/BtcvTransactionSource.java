/*
 * Builds and signs a spend transaction when subscribed, then emits it once to the observer. It
 * picks unspent outputs from the gateway until they exceed the send amount plus fee plus a margin,
 * and loads them into a TransactionBuilder with the fee, the recipient output and a change
 * address. For each input it computes a signature hash, in either the witness or the legacy
 * layout, and signs it. It then writes fields into a BtcvTransaction in wire order. Witness data
 * is collected during the input pass and written after the outputs, just before the lock time.
 */
package app.brilenor.tx.build;

import android.util.Log;

import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxOutput;
import app.analytics.AppExtensionsKt;
import app.crypto.hash.Sha256Hash;
import app.codec.base.ByteBuilder;
import app.codec.base.number.Int64LE;
import app.codec.base.number.UInt;
import app.codec.base.number.VarInt;
import app.codec.base.spec.PrivateKey2;
import app.royale.network.RoyaleNetwork;
import app.royale.script.ScriptOpcodes;
import app.royale.script.SighashFlags;
import app.royale.transaction.BtcvTransaction;
import app.royale.transaction.OutputType;
import app.royale.transaction.SpendableInput;
import app.core.royale.transaction.TransactionBuilder;
import app.royale.transaction.TransactionOutput;
import app.royale.type.RoyaleScriptType;
import app.model.tx.TransactionInfoBtc;

import com.dordeza.android.core.crypto.ECKey;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.ByteSpreadBuilder;

import java.util.ArrayList;
import java.util.LinkedList;

public final class BtcvTransactionSource<T> implements ObservableOnSubscribe<BtcvTransaction> {
    /**
     * Factory whose gateway supplies the unspent outputs and whose wallets repository supplies the
     * change address.
     */
    public final BtcvTxFactory wallet;
    public final TransactionInfoBtc sendParams;
    /**
     * Account that gives the address type used to query unspent outputs and the index used to look
     * up the change address.
     */
    public final BtcvWallet account;

    public BtcvTransactionSource(BtcvTxFactory txFactory, TransactionInfoBtc sendParams2, BtcvWallet btcvWallet) {
        this.wallet = txFactory;
        this.sendParams = sendParams2;
        this.account = btcvWallet;
    }

    /**
     * Runs the whole build on the subscribing thread. Any of the argument, state or null-pointer
     * exceptions below stops the build before anything is emitted.
     */
    @Override
    public final void subscribe(ObservableEmitter<BtcvTransaction> emitter) {
        ArrayList<TxOutput> arrayList = new ArrayList<>();
        TransactionInfoBtc sendParams = this.sendParams;
        // Amount plus fee plus a fixed margin of 1000
        long valueSatoshi = sendParams.valueSatoshi + sendParams.feeSatoshi + 1000L;
        // Running total of the selected outputs. For example, with a value of 50000, a fee of 2000
        // and the margin, the target is 53000. Outputs of 30000 and 30000 give 30000 and then
        // 60000, so selection stops after the second one. If the outputs never pass the target,
        // all of them are taken and nothing fails here.
        long j = 0L;
        for (TxOutput txOutput : this.wallet.btcvGateway.getTransactions(this.account.getAddressType())) {
            j += txOutput.value.longValue();
            arrayList.add(txOutput);
            if (j > valueSatoshi) {
                break;
            }
        }
        Log.d("PrepareBtcvTransaction", "available balance on unspent " + j);
        BtcvTxFactory btcvTxFactory = this.wallet;
        TransactionInfoBtc transactionInfoBtc = this.sendParams;
        BtcvWallet accVenv = this.account;
        TransactionBuilder output = new TransactionBuilder(null);
        // The recipient address is read from the params' note field.
        String address = transactionInfoBtc.note;
        for (TxOutput txOutput : arrayList) {
            ECKey key = txOutput.privateKey.ecKey;
            PrivateKey2 privateKey = new PrivateKey2(key, RoyaleNetwork.instance);
            // Each selected output becomes an input that carries its own private key, so inputs
            // may be signed by different keys.
            output.inputs.add(new SpendableInput(txOutput.txHash, txOutput.index, txOutput.script, txOutput.value.longValue(), privateKey));
        }
        long fee = transactionInfoBtc.feeSatoshi;
        if (fee < 0L) {
            throw new IllegalArgumentException("Fee must not be less than zero");
        }
        output.fee = fee;
        // Change goes to the public key at the account's in-index.
        String changeAddress2 = btcvTxFactory.walletsRepository.getPublicKeyAt(accVenv.getInIndex());
        output.changeAddress = changeAddress2;
        long value = transactionInfoBtc.valueSatoshi;
        output.outputs.add(new TransactionOutput(value, address, OutputType.CUSTOM));
        if (output.inputs.isEmpty()) {
            throw new IllegalStateException("Transaction must contain at least one input");
        }
        // The full output list is the recipient output plus an optional change output. This list,
        // not output.outputs, is what gets hashed and serialized below.
        LinkedList<TransactionOutput> linkedList = new LinkedList<>(output.outputs);
        // A change output is added only when the builder reports a positive change amount. A zero
        // or negative amount leaves a single output.
        if (output.changeAmount() > 0L) {
            long changeAmount = output.changeAmount();
            String str2 = output.changeAddress;
            if (str2 == null) {
                throw new NullPointerException();
            }
            linkedList.add(new TransactionOutput(changeAmount, str2, OutputType.CHANGE));
        }
        if (linkedList.isEmpty()) {
            throw new IllegalStateException("Transaction must contain at least one output");
        }
        // Segwit is decided once for the whole transaction. It controls the marker and flag bytes
        // and the witness section, while each input's isChange decides its own sighash layout and
        // witness.
        boolean isSegwit = output.isSegwit();
        BtcvTransaction output2 = new BtcvTransaction();
        output2.addField(BtcvTransaction.Field.VERSION, TransactionBuilder.VERSION.toString());
        if (isSegwit) {
            output2.addField(BtcvTransaction.Field.MARKER, AppExtensionsKt.bytesToHex(new byte[]{0}));
            output2.addField(BtcvTransaction.Field.FLAG, AppExtensionsKt.bytesToHex(new byte[]{TransactionBuilder.FLAG}));
        }
        output2.addField(BtcvTransaction.Field.INPUT_COUNT, new VarInt((long) output.inputs.size()).toString());
        LinkedList<byte[]> linkedList2 = new LinkedList<>();
        int size = output.inputs.size();
        // One pass per input builds that input's signature preimage as version, body, lock time
        // and sighash type, then double-SHA-256s it and writes the input fields.
        for (int i = 0; i < size; i++) {
            ByteBuilder byteBuilder = new ByteBuilder(new byte[0]);
            byteBuilder.append(TransactionBuilder.VERSION.litEndBytes);
            // Inputs flagged isChange take the witness-style preimage. All other inputs take the
            // legacy preimage.
            boolean witnessSighash = output.inputs.get(i).isChange;
            LinkedList<SpendableInput> inputs = output.inputs;
            byte[] bytes;
            if (witnessSighash) {
                // Witness signature hash: prevouts hash, sequences hash, outpoint, script code, amount, sequence, outputs hash
                ByteBuilder bld = new ByteBuilder(new byte[0]);
                SpendableInput info = inputs.get(i);
                ByteBuilder prevOuts = new ByteBuilder(new byte[0]);
                for (SpendableInput it3 : inputs) {
                    prevOuts.append(it3.transactionBytes);
                    prevOuts.append(new UInt(it3.outputIndex).litEndBytes);
                }
                byte[] prevOutsBytes = prevOuts.getBytes();
                bld.append(Sha256Hash.hashTwice(prevOutsBytes, 0, prevOutsBytes.length));
                ByteBuilder sequences = new ByteBuilder(new byte[0]);
                for (SpendableInput obj : inputs) {
                    sequences.append(obj.sequence.litEndBytes);
                }
                byte[] sequencesBytes = sequences.getBytes();
                bld.append(Sha256Hash.hashTwice(sequencesBytes, 0, sequencesBytes.length));
                bld.append(info.transactionBytes);
                bld.append(new UInt(info.outputIndex).litEndBytes);
                // Script code is a pay-to-pubkey-hash template of 25 bytes: five opcode bytes plus
                // the 20-byte hash. Its length byte 25 is written before it.
                ByteSpreadBuilder builder = new ByteSpreadBuilder(6);
                builder.add(ScriptOpcodes.opDup);
                builder.add(ScriptOpcodes.opHash160);
                builder.add(oneByteOpSize(20));
                builder.addSpread(info.privateKey.getPubKeyHash());
                builder.add(ScriptOpcodes.opEqualVerify);
                builder.add(ScriptOpcodes.opCheckSig);
                ByteBuilder txPrepare = new ByteBuilder(builder.toArray());
                bld.append(new byte[]{oneByteOpSize(txPrepare.size())});
                bld.append(txPrepare.getBytes());
                // The amount being spent is committed as an 8-byte little-endian value. Only the
                // witness layout includes it.
                bld.append(new Int64LE(info.amount, null).litEndBytes);
                bld.append(info.sequence.litEndBytes);
                ByteBuilder outs = new ByteBuilder(new byte[0]);
                for (TransactionOutput e4 : linkedList) {
                    outs.append(e4.serialize());
                }
                byte[] outsBytes = outs.getBytes();
                byte[] outsHash = Sha256Hash.hashTwice(outsBytes, 0, outsBytes.length);
                bld.append(outsHash);
                bytes = bld.getBytes();
            } else {
                // Legacy signature hash: only the signed input carries its locking script
                ByteBuilder head = new ByteBuilder(new byte[0]);
                // The legacy body copies every outpoint and sequence. Only the input being signed
                // (i2 == i) carries its locking script; the others carry an empty script, so each
                // signature covers a different preimage.
                head.append(new VarInt((long) inputs.size()).litEndBytes);
                int length2 = inputs.size();
                for (int i2 = 0; i2 < length2; i2++) {
                    SpendableInput in = inputs.get(i2);
                    head.append(in.transactionBytes);
                    head.append(new UInt(in.outputIndex).litEndBytes);
                    if (i2 == i) {
                        byte[] lockBytes = AppExtensionsKt.safeHexToBytes(in.lockingScript);
                        head.append(new VarInt((long) lockBytes.length).litEndBytes);
                        head.append(lockBytes);
                    } else {
                        head.append(new VarInt(0L).litEndBytes);
                    }
                    head.append(in.sequence.litEndBytes);
                }
                head.append(new VarInt((long) linkedList.size()).litEndBytes);
                for (TransactionOutput out : linkedList) {
                    head.append(out.serialize());
                }
                bytes = head.toBytes();
            }
            byteBuilder.append(bytes);
            // Lock time and the SIGHASH_ALL type close every preimage, in both layouts, before the
            // double hash.
            byteBuilder.append(TransactionBuilder.LOCK_TIME.litEndBytes);
            UInt sighashAll = SighashFlags.sighashAll;
            byteBuilder.append(sighashAll.litEndBytes);
            byte[] signBase = byteBuilder.toBytes();
            byte[] sigHash = Sha256Hash.hashTwice(signBase, 0, signBase.length);
            SpendableInput info = output.inputs.get(i);
            // The input's locking script is classified to choose its unlocking script, and the
            // choice is made by the type's enum ordinal.
            RoyaleScriptType of = RoyaleScriptType.Companion.fromScript(output.inputs.get(i).lockingScript);
            output2.beginSection(BtcvTransaction.Field.INPUT);
            PrivateKey2 privateKey2 = info.privateKey;
            int ordinal = of.ordinal();
            byte[] unlocking;
            // Ordinal 0 takes a scriptSig that pushes the signature and then the public key.
            if (ordinal == 0) {
                // Signature with sighash type, then public key
                ByteBuilder scriptSig = new ByteBuilder(new byte[0]);
                byte[] pubKey = privateKey2.getPublicKey();
                byte[] signature = privateKey2.sign(sigHash);
                scriptSig.append(signature);
                scriptSig.append(sighashAll.asByte());
                // The push length covers the signature plus its trailing sighash byte, so it is
                // prepended only after that byte is appended.
                scriptSig.prepend(new byte[]{oneByteOpSize(scriptSig.size())});
                scriptSig.append(new byte[]{oneByteOpSize(pubKey.length)});
                scriptSig.append(pubKey);
                unlocking = scriptSig.getBytes();
            } else if (ordinal == 2) {
                // Witness program (OP_0 and public key hash) pushed as the redeem script
                ByteBuilder redeemScript = new ByteBuilder(new byte[0]);
                byte[] pubKeyHash = privateKey2.ecKey.getPubKeyHash();
                redeemScript.append(new byte[]{0});
                redeemScript.append((byte) pubKeyHash.length);
                redeemScript.append(pubKeyHash);
                redeemScript.prepend(new byte[]{oneByteOpSize(redeemScript.size())});
                unlocking = redeemScript.getBytes();
            } else if (ordinal == 3) {
                unlocking = new byte[0];
            } else {
                throw new IllegalArgumentException();
            }
            output2.addField(BtcvTransaction.Field.TRANSACTION_OUT, AppExtensionsKt.toHexString(info.transactionBytes));
            output2.addField(BtcvTransaction.Field.TOUT_INDEX, new UInt(info.outputIndex).toString());
            output2.addField(BtcvTransaction.Field.UNLOCK_LENGTH, AppExtensionsKt.bytesToHex(new VarInt((long) unlocking.length).litEndBytes));
            output2.addField(BtcvTransaction.Field.UNLOCK, AppExtensionsKt.bytesToHex(unlocking));
            output2.addField(BtcvTransaction.Field.SEQUENCE, SpendableInput.sequenceFinal.toString());
            // Witnesses are only gathered here, in input order. They are written after the
            // outputs, as the segwit layout places them.
            if (isSegwit) {
                SpendableInput witnessInput = output.inputs.get(i);
                byte[] witness;
                // A witness input signs the same sigHash computed above and pushes the signature
                // with its type byte, followed by the 33-byte compressed public key.
                if (witnessInput.isChange) {
                    PrivateKey2 witnessKey = witnessInput.privateKey;
                    ByteBuilder it3 = new ByteBuilder(new byte[0]);
                    ByteSpreadBuilder sigBuilder = new ByteSpreadBuilder(2);
                    sigBuilder.addSpread(witnessKey.sign(sigHash));
                    sigBuilder.add(sighashAll.asByte());
                    ByteBuilder it4 = new ByteBuilder(sigBuilder.toArray());
                    byte[] pubKeyEncoded = witnessKey.ecKey.getPubKeyPoint().getEncoded(true);
                    // Two witness items: signature and compressed public key
                    it3.append((byte) 2);
                    it3.append(new byte[]{oneByteOpSize(it4.size())});
                    it3.append(it4.toBytes());
                    it3.append(new byte[]{oneByteOpSize(pubKeyEncoded.length)});
                    it3.append(pubKeyEncoded);
                    witness = it3.getBytes();
                } else {
                    // A non-witness input still gets one entry, a zero item count, so the witness
                    // list stays aligned one-to-one with the inputs.
                    witness = new byte[]{(byte) 0};
                }
                linkedList2.add(witness);
            }
        }
        // Outputs are written from the same list that was hashed, in the same order, so the
        // serialized outputs match what every signature committed to.
        output2.addField(BtcvTransaction.Field.OUTPUT_COUNT, new VarInt((long) linkedList.size()).toString());
        for (TransactionOutput output3 : linkedList) {
            output2.beginSection(BtcvTransaction.Field.OUTPUT);
            output2.addField(BtcvTransaction.Field.AMOUNT, new Int64LE(output3.amount, null).toString());
            output2.addField(BtcvTransaction.Field.LOCK_LENGTH, new VarInt((long) output3.buildLockingScript().length).toString());
            output2.addField(BtcvTransaction.Field.LOCK, AppExtensionsKt.bytesToHex(output3.buildLockingScript()));
        }
        if (isSegwit) {
            output2.beginSection(BtcvTransaction.Field.WITNESSES);
            for (byte[] witness : linkedList2) {
                output2.addField(BtcvTransaction.Field.WITNESS, AppExtensionsKt.bytesToHex(witness));
            }
        }
        // Lock time is the last field and matches the value appended to each preimage.
        output2.addField(BtcvTransaction.Field.LOCKTIME, TransactionBuilder.LOCK_TIME.toString());
        // The finished transaction is emitted once.
        emitter.onNext(output2);
    }

    // Length byte for a direct push, which must fit a single-byte push opcode (1..75)
    private static byte oneByteOpSize(int size) {
        byte opSize = (byte) size;
        if (opSize < 1 || opSize > 75) {
            throw new IllegalArgumentException("Only one byte op size is supported.");
        }
        return opSize;
    }
}
