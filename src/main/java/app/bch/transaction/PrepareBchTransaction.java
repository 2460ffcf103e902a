/*
 * Builds and signs a Bitcoin Cash spend when subscribed and emits it once as a HexDumpBuilder. It
 * first picks wallet unspent outputs from the factory's gateway until they exceed the amount plus
 * fee plus a margin. It then forms a draft with one payment output and, when changeAmount() is
 * positive, a change output. For each input it computes a signature digest over all inputs,
 * sequences and outputs, signs it with that input's key and writes the unlocking script, followed
 * by the outputs and locktime. Any exception thrown here reaches the subscriber through onError,
 * because ObservableCreate catches it.
 */
package app.bch.transaction;

import android.util.Log;

import org.bouncycastle.util.encoders.Hex;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.cashaddr.CashAddress;
import app.codec.base.ByteBuilder;
import app.codec.base.spec.PrivateKey2;
import app.codec.base.number.Int64LE;
import app.codec.base.number.UInt;
import app.codec.base.number.VarInt;
import app.analytics.AppExtensionsKt;
import app.crypto.hash.Sha256Hash;
import app.mainnet.address.LegacyAddress;
import app.mainnet.network.BitcoinCashMainNet;
import app.mainnet.script.ScriptOpcodes;
import app.mainnet.script.SigHashType;
import app.mainnet.transaction.HexDumpBuilder;
import app.mainnet.transaction.OutputType;
import app.mainnet.transaction.SpendableInput;
import app.mainnet.transaction.TransactionDraft;
import app.mainnet.transaction.TransactionOutput;
import app.model.tx.TransactionInfoBtc;
import app.wallet.model3.TxOutput;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Prepare bitcoin cash transaction
 *
 * Picks unspent outputs that cover value and fee, signs every input
 * and emits the transaction as a hex dump.
 */
public final class PrepareBchTransaction<T> implements ObservableOnSubscribe<HexDumpBuilder> {

    /**
     * Gives access to the unspent-output gateway and to the wallet API used for the change
     * address.
     */
    public final BchTransactionFactory factory;

    /**
     * Supplies the destination in note, plus valueSatoshi and feeSatoshi, all read during
     * subscribe.
     */
    public final TransactionInfoBtc txInfo;

    public PrepareBchTransaction(BchTransactionFactory factory, TransactionInfoBtc txInfo) {
        this.factory = factory;
        this.txInfo = txInfo;
    }

    @Override
    public final void subscribe(@NotNull final ObservableEmitter<HexDumpBuilder> emitter) {
        List<TxOutput> listTx = new ArrayList<>();
        // The target adds a fixed 1000-satoshi margin over value and fee. Example: value 50000 and
        // fee 1000 give 52000; outputs of 30000 and 25000 reach 55000 after the second, so
        // selection stops there.
        long valueSpend = txInfo.valueSatoshi + txInfo.feeSatoshi + 1000L;
        long valueBalance = 0L;
        // Outputs are taken in the order the gateway returns them. Each one is added before the
        // check, so the output that crosses the target is included. If the total never exceeds the
        // target, every output is used.
        for (TxOutput output : factory.bchGateway.getAddresses()) {
            valueBalance += output.value.longValue();
            listTx.add(output);
            if (valueBalance > valueSpend) {
                break;
            }
        }

        Log.d("PrepareBchTransaction", "available balance on unspent " + valueBalance);

        TransactionDraft transactionDraft = new TransactionDraft(null);

        // convert address from cash address to base58
        String address = AppExtensionsKt.isValidCashAddress(txInfo.note) ? new LegacyAddress(BitcoinCashMainNet.instance, false, CashAddress.toHash160(txInfo.note), null).toString() : txInfo.note;

        // One input is created per selected output, carrying its outpoint, locking script, amount
        // and a key bound to the Bitcoin Cash main network. This order is the one used for both
        // signing and serialization.
        for (final TxOutput tx : listTx) {
            transactionDraft.inputs.add(new SpendableInput(tx.txHash, tx.index, tx.script, tx.value.longValue(), new PrivateKey2(tx.privateKey.ecKey, BitcoinCashMainNet.instance)));
        }

        // A negative fee is rejected before the draft is filled.
        long fee = txInfo.feeSatoshi;
        if (!(fee >= 0L)) {
            throw new IllegalArgumentException("Fee must not be less than zero".toString());
        }
        transactionDraft.fee = fee;
        // The change output, if one is created, is sent to whatever getNetworkName() returns.
        transactionDraft.changeAddress = factory.walletsRepository.getNetworkName();
        // The payment output comes first; change, when present, is appended after it.
        transactionDraft.outputs.add(new TransactionOutput(txInfo.valueSatoshi, address, OutputType.CUSTOM));

        TransactionDraft tx = transactionDraft;

        // An empty gateway leaves no inputs and ends here with IllegalStateException, delivered to
        // the subscriber as onError.
        if (tx.inputs.isEmpty()) {
            throw new IllegalStateException("Transaction must contain at least one input".toString());
        }
        // Outputs are copied so the change output can be added without touching the draft's own
        // list. This copy feeds both the signature digests and the serialized outputs.
        LinkedList<TransactionOutput> outputs = new LinkedList<>(tx.outputs);
        if (tx.changeAmount() > 0L) {
            outputs.add(new TransactionOutput(tx.changeAmount(), tx.changeAddress, OutputType.CHANGE));
        }
        if (outputs.isEmpty()) {
            throw new IllegalStateException("Transaction must contain at least one output".toString());
        }

        HexDumpBuilder transaction = new HexDumpBuilder();

        String version = TransactionDraft.VERSION.toString();
        // Fields are added in transaction serialization order: version, input count, each input,
        // output count, each output, locktime.
        HexDumpBuilder.addField(transaction, "Version", version, false, 4);

        long countInputs = tx.inputs.size();
        VarInt varInt = new VarInt(countInputs);
        HexDumpBuilder.addField(transaction, "Input count", varInt.toString(), false, 4);

        new LinkedList<>();

        // Each iteration builds the signature preimage for input i. It contains the version, the
        // double SHA-256 of all outpoints, the double SHA-256 of all sequences, this input's
        // outpoint, script code, amount and sequence, the double SHA-256 of all outputs, the
        // locktime and the sighash type. The three aggregate hashes are the same for every input;
        // only the outpoint, script code and amount differ.
        for (int i = 0; i < tx.inputs.size(); i++) {
            ByteBuilder signBase = new ByteBuilder(new byte[0]);
            signBase.append(TransactionDraft.VERSION.litEndBytes);
            LinkedList<SpendableInput> inputs = tx.inputs;
            SpendableInput currentInput = inputs.get(i);
            LinkedList<SpendableInput> _inputs = inputs;
            SpendableInput _currentInput = currentInput;
            LinkedList<TransactionOutput> _outputs = outputs;
            ByteBuilder hashBuilder = new ByteBuilder(new byte[0]);
            ByteBuilder hashBuilder2 = new ByteBuilder(new byte[0]);
            Iterator inputIterator = _inputs.iterator();

            // Each outpoint is the previous transaction hash bytes followed by the 4-byte
            // little-endian output index.
            while (inputIterator.hasNext()) {
                SpendableInput input = (SpendableInput) inputIterator.next();
                hashBuilder2.append(input.getTransactionHashBytes());
                hashBuilder2.append(new UInt(input.index).litEndBytes);
            }

            byte[] prevOuts = hashBuilder2.snapshot();
            byte[] hashTwice = Sha256Hash.hashTwice(prevOuts, 0, prevOuts.length);
            hashBuilder.append(hashTwice);
            ByteBuilder listTx2 = new ByteBuilder(new byte[0]);
            Iterator sequenceIterator = _inputs.iterator();

            // Every input uses the same constant SEQUENCE, so this hashes that value repeated once
            // per input.
            while (sequenceIterator.hasNext()) {
                SpendableInput input = (SpendableInput) sequenceIterator.next();
                UInt sequence = SpendableInput.SEQUENCE;
                listTx2.append(sequence.litEndBytes);
            }

            byte[] sequences = listTx2.snapshot();
            byte[] hashTwice2 = Sha256Hash.hashTwice(sequences, 0, sequences.length);
            hashBuilder.append(hashTwice2);
            hashBuilder.append(_currentInput.getTransactionHashBytes());
            hashBuilder.append(new UInt(_currentInput.index).litEndBytes);

            // P2PKH script code of the input being signed
            ByteBuilder hash = new ByteBuilder(new byte[0]);
            // The script code is built from this input's own public key hash rather than from the
            // stored output script. Its layout is OP_DUP OP_HASH160, a 20-byte push of the hash,
            // OP_EQUALVERIFY OP_CHECKSIG: 25 bytes in all.
            hash.append(ScriptOpcodes.OP_DUP);
            hash.append(ScriptOpcodes.OP_HASH160);
            final byte bytes = (byte) 20;
            boolean isValidLength = true;
            // Values 1 to 75 are direct push opcodes in Bitcoin script, where the opcode byte
            // itself is the data length; 20 always passes.
            if (!(bytes >= 1 && bytes <= 75)) {
                isValidLength = false;
            }
            if (!isValidLength) {
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            }
            hash.append(bytes);
            hash.append(_currentInput.privateKey.publicKeyHash());
            hash.append(ScriptOpcodes.OP_EQUALVERIFY);
            hash.append(ScriptOpcodes.OP_CHECKSIG);
            byte[] scriptCode = hash.snapshot();

            ByteBuilder scriptBuilder = new ByteBuilder(scriptCode);
            // At 25 bytes, the script code's length fits the one-byte prefix written before it.
            byte scriptLength = (byte) scriptBuilder.size();
            if (!(scriptLength >= 1 && scriptLength <= 75)) {
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            }
            hashBuilder.append(scriptLength);
            hashBuilder.append(scriptBuilder.snapshot());
            // The spent output's value, as an 8-byte little-endian integer, ties the signature to
            // that amount.
            hashBuilder.append(new Int64LE(_currentInput.amount, null).litEndBytes);
            hashBuilder.append(SpendableInput.SEQUENCE.litEndBytes);

            ByteBuilder outsBuilder = new ByteBuilder(new byte[0]);
            Iterator outputIterator = _outputs.iterator();

            while (outputIterator.hasNext()) {
                TransactionOutput output = (TransactionOutput) outputIterator.next();
                // Each output is serialized as an 8-byte little-endian amount, a VarInt script
                // length and the locking script, the same layout the dump uses below.
                byte[] lockingScript = (output).buildLockingScript();
                ByteBuilder outBuilder = new ByteBuilder(new byte[0]);
                byte[] amountAsBytes = new Int64LE((output).amount, null).litEndBytes;
                outBuilder.append(amountAsBytes);
                outBuilder.append(new VarInt((long) lockingScript.length).litEndBytes);
                outBuilder.append(lockingScript);
                byte[] eachOutAsBytes = outBuilder.snapshot();
                outsBuilder.append(eachOutAsBytes);
            }

            byte[] outsAsBytes = outsBuilder.snapshot();
            byte[] outsAsBytesT = Sha256Hash.hashTwice(outsAsBytes, 0, outsAsBytes.length);
            hashBuilder.append(outsAsBytesT);
            byte[] commitBytes = hashBuilder.snapshot();
            signBase.append(commitBytes);
            signBase.append(TransactionDraft.LOCK_TIME.litEndBytes);
            byte[] hashData = SigHashType.ALL.litEndBytes;
            signBase.append(hashData);
            byte[] signBaseHexBytes = signBase.snapshot();
            // The digest for input i is the double SHA-256 of the whole preimage, and it is what
            // the private key signs.
            byte[] sigHash = Sha256Hash.hashTwice(signBaseHexBytes, 0, signBaseHexBytes.length);
            SpendableInput signedInput = tx.inputs.get(i);
            byte[] sigHashLocal = sigHash;
            transaction.dump.append("   Input").append(System.lineSeparator());

            PrivateKey2 key = signedInput.privateKey;
            byte[] sigHashBytes = sigHashLocal;

            // unlocking script: <signature length> <signature + sighash type> <public key length> <public key>
            ByteBuilder unlocking = new ByteBuilder(new byte[0]);
            byte[] derBytes = key.sign(sigHashBytes);
            unlocking.append(derBytes);
            unlocking.append(SigHashType.ALL.toLitEndBytes());
            // The signature and the sighash type bytes together form one push, whose length byte
            // is prepended. Casting to byte turns lengths over 127 negative, so they fail the
            // 1-to-75 check just as 76 to 127 do.
            byte signatureLength = (byte) unlocking.size();
            if (!(signatureLength >= 1 && signatureLength <= 75)) {
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            }
            unlocking.prepend(signatureLength);
            // The public key is pushed the same way: its length byte, then the key bytes.
            byte publicKeyLength = (byte) key.publicKey().length;
            if (!(publicKeyLength >= 1 && publicKeyLength <= 75)) {
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            }
            unlocking.append(publicKeyLength);
            byte[] unlockBytes = key.publicKey();
            unlocking.append(unlockBytes);
            byte[] unlockHex = unlocking.snapshot();
            // Input fields follow serialization order: previous transaction hash, output index,
            // unlocking script length as a VarInt, unlocking script, sequence.
            byte[] transactionHash = signedInput.getTransactionHashBytes();
            String hashString = AppExtensionsKt.toHex(transactionHash);
            HexDumpBuilder.addField(transaction, "      Transaction out", hashString, false, 4);
            String indexString = new UInt(signedInput.index).toString();
            HexDumpBuilder.addField(transaction, "      Tout index", indexString, false, 4);
            long unlockLength = unlockHex.length;
            VarInt unlockVarInt = new VarInt(unlockLength);
            byte[] varIntBytes = unlockVarInt.litEndBytes;
            String unlockLengthHex = AppExtensionsKt.toHex(varIntBytes);
            HexDumpBuilder.addField(transaction, "      Unlock length", unlockLengthHex, false, 4);
            String unlockingHex = AppExtensionsKt.toHex(unlockHex);
            HexDumpBuilder.addField(transaction, "      Unlock", unlockingHex, false, 4);
            String sequence2 = SpendableInput.SEQUENCE.toString();
            HexDumpBuilder.addField(transaction, "      Sequence", sequence2, false, 4);
        }

        // Outputs are counted from the local list, so a change output added earlier is included.
        long countOutput = outputs.size();
        VarInt outputVarInt = new VarInt(countOutput);
        HexDumpBuilder.addField(transaction, "Output count", outputVarInt.toString(), false, 4);

        // Each output writes its type label to the dump, then its amount, locking script length
        // and locking script.
        for (final TransactionOutput output : outputs) {
            StringBuilder sb = new StringBuilder();
            sb.append("   Output (");
            sb.append((output).type.label);
            sb.append(')');
            String outputAsString = sb.toString();
            transaction.dump.append(outputAsString).append(System.lineSeparator());

            long amount = output.amount;
            String amountString = new Int64LE(amount, null).toString();
            HexDumpBuilder.addField(transaction, "      Satoshi", amountString, false, 4);

            long countLock = output.buildLockingScript().length;
            String countLockString = new VarInt(countLock).toString();
            HexDumpBuilder.addField(transaction, "      Lock length", countLockString, false, 4);

            byte[] lockingScript = output.buildLockingScript();
            String hexString = Hex.toHexString(lockingScript);
            HexDumpBuilder.addField(transaction, "      Lock", hexString, false, 4);
        }

        // Locktime closes the transaction. It is the same constant used in every signature digest,
        // so the two must stay equal.
        String lockTime = TransactionDraft.LOCK_TIME.toString();
        HexDumpBuilder.addField(transaction, "Locktime", lockTime, false, 4);


        // Only one item is emitted per subscription.
        emitter.onNext(transaction);
    }

}
