/*
 * Builds and signs a Bitcoin transaction for one transfer and emits it as a BtcSendRequest through
 * an RxJava Maybe. subscribe picks unspent outputs for the wallet's address type until they cover
 * the amount, fee and a margin. It turns them into inputs of a TxBuilderParams, adds the recipient
 * output, and adds a change output when change is positive. It then computes a signature hash per
 * input from either a segwit-style or a legacy preimage, and builds each input's unlocking script
 * and, when any input is segwit, its witness. Results are written into the request field by field
 * in serialized transaction order, and the request is emitted once at the end.
 */
package app.transfer;

import android.util.Log;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.BtcWallet;
import app.model.tx.TransactionInfoBtc;
import app.crypto.hash.Sha256Hash;
import app.codec.base.ByteBuilder;
import app.codec.base.number.Int64LE;
import app.codec.base.number.UInt;
import app.codec.base.number.VarInt;
import app.codec.base.spec.PrivateKey2;
import app.wallet.tx.model.BtcSendRequest;
import app.wallet.tx.model.OutputType;
import app.wallet.tx.model.TxBuilderParams;
import app.wallet.tx.model.TxInput;
import app.wallet.tx.model.TxOutput;
import script.Opcodes;
import app.royale.script.SighashFlags;
import app.royale.type.RoyaleScriptType;
import kotlin.jvm.internal.ByteSpreadBuilder;
import outline.Outlines;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;

/**
 * Serves as the subscribe body of a Maybe: each subscription reruns the whole selection and
 * signing and calls onSuccess once, never onComplete. Every validation failure is thrown out of
 * subscribe rather than handed to the emitter.
 */
public final class BtcTransactionSource<T> implements MaybeOnSubscribe<BtcSendRequest> {
    /**
     * Supplies bitcoinGateway, which lists the unspent outputs, and walletsRepository, whose
     * getSignedPayload result is used as the change address.
     */
    public final BtcTransferUseCase wallet;
    /**
     * Its txInfo gives the amount and fee in satoshi, and in note the recipient address.
     */
    public final TransferCriteria state;
    /**
     * Its address type selects which unspent outputs are fetched, and it is the argument for the
     * change address lookup.
     */
    public final BtcWallet request;

    @Override
    public final void subscribe(MaybeEmitter<BtcSendRequest> emitter) {
        ArrayList<app.wallet.model3.TxOutput> selectedOutputs = new ArrayList<>();
        // required adds a 1000-satoshi margin on top of amount and fee, but the check below
        // enforces only amount plus fee. For example, value 50000 and fee 2000 give required
        // 53000.
        long required = this.state.txInfo.valueSatoshi + this.state.txInfo.feeSatoshi + 1000L;
        long available = 0L;
        // take unspent outputs until they cover amount, fee and a small reserve
        for (app.wallet.model3.TxOutput unspent : this.wallet.bitcoinGateway.getUtxos(this.request.getAddressType())) {
            available += unspent.value.longValue();
            selectedOutputs.add(unspent);
            // The comparison is strictly greater, so reaching required exactly keeps taking
            // outputs. Selection follows the gateway's list order with no sorting by value.
            if (available > required) {
                break;
            }
        }
        // Passes when all outputs together cover amount plus fee, even if they fall short of the
        // margin. With outputs of 30000 and 22000 against value 50000 and fee 2000, the loop runs
        // out at 52000 and the check passes because 52000 is not below 52000.
        if (available < this.state.txInfo.valueSatoshi + this.state.txInfo.feeSatoshi) {
            throw new IllegalStateException("Insufficient funds for amount and fee");
        }
        // Logs the total value of the selected outputs, not the whole wallet balance.
        Log.d("PrepareBtcTransaction", "available balance on unspent " + available);
        BtcTransferUseCase useCase = this.wallet;
        TransactionInfoBtc transactionInfo = this.state.txInfo;
        BtcWallet btcWallet = this.request;
        // Each selected unspent output becomes one TxInput carrying its own private key, so each
        // input is later signed with the key of the output it spends.
        TxBuilderParams txBuilderParams = new TxBuilderParams(null);
        for (app.wallet.model3.TxOutput unspent : selectedOutputs) {
            String txHash = unspent.txHash;
            int index = unspent.index;
            String script = unspent.script;
            long value = unspent.value.longValue();
            PrivateKey2 privateKey = unspent.privateKey;
            txBuilderParams.inputs.add(new TxInput(txHash, index, script, value, privateKey));
        }
        long fee = transactionInfo.feeSatoshi;
        // A negative fee is rejected and zero is allowed; this runs after the funds check, so that
        // check has already used the raw fee.
        if (!(fee >= 0)) {
            throw new IllegalArgumentException("Fee must not be less than zero".toString());
        }
        txBuilderParams.fee = fee;
        String changeAddress = useCase.walletsRepository.getSignedPayload(btcWallet);
        txBuilderParams.changeAddress = changeAddress;
        // The note field of the transaction info is taken as the destination address.
        String address = transactionInfo.note;
        long amount = transactionInfo.valueSatoshi;
        txBuilderParams.outputs.add(new TxOutput(amount, address, OutputType.CUSTOM));
        // This can fire only if the gateway returned no outputs and amount plus fee is zero or
        // less, since otherwise the funds check above throws first.
        if (!(!txBuilderParams.inputs.isEmpty())) {
            throw new IllegalStateException("Transaction must contain at least one input".toString());
        }
        // The recipient output is copied into a separate list, so change is added to buildOutputs
        // only and not to txBuilderParams.outputs. Both the preimages and the serialized outputs
        // read buildOutputs.
        LinkedList<TxOutput> buildOutputs = new LinkedList<>(txBuilderParams.outputs);
        // changeAmount is computed by TxBuilderParams; when it is zero or negative, no change
        // output is added.
        if (txBuilderParams.changeAmount() > 0) {
            long changeAmount = txBuilderParams.changeAmount();
            String builderChangeAddress = txBuilderParams.changeAddress;
            if (builderChangeAddress == null) {
                throw new NullPointerException();
            }
            buildOutputs.add(new TxOutput(changeAmount, builderChangeAddress, OutputType.CHANGE));
        }
        if (!(!buildOutputs.isEmpty())) {
            throw new IllegalStateException("Transaction must contain at least one output".toString());
        }
        // This one flag, covering the whole transaction, decides the marker and flag fields and
        // whether witnesses are collected. Each input's own isSegwit picks its preimage and
        // witness form.
        boolean hasSegwitInputs = txBuilderParams.hasSegwitInputs();
        BtcSendRequest btcSendRequest = new BtcSendRequest();
        String version = TxBuilderParams.VERSION.toString();
        btcSendRequest.setField(BtcSendRequest.TransactionField.VERSION, version);
        if (hasSegwitInputs) {
            // A zero marker byte followed by the flag byte goes right after the version, before
            // the input count.
            String marker = AppExtensionsKt.bytesToHex(new byte[]{0});
            btcSendRequest.setField(BtcSendRequest.TransactionField.MARKER, marker);
            String flag = AppExtensionsKt.bytesToHex(new byte[]{TxBuilderParams.FLAG});
            btcSendRequest.setField(BtcSendRequest.TransactionField.FLAG, flag);
        }
        String inputCount = new VarInt(txBuilderParams.inputs.size()).toString();
        btcSendRequest.setField(BtcSendRequest.TransactionField.INPUT_COUNT, inputCount);
        // Holds one witness per input in input order; it is filled only when the transaction has
        // segwit inputs and is written after the outputs.
        LinkedList<byte[]> witnesses = new LinkedList<>();
        int size = txBuilderParams.inputs.size();
        for (int i = 0; i < size; i++) {
            // Each input gets its own signing buffer that starts with the version; the preimage,
            // lock time and sighash type are appended to it below.
            ByteBuilder signBase = new ByteBuilder(new byte[0]);
            byte[] versionBytes = TxBuilderParams.VERSION.bytes;
            signBase.append(Arrays.copyOf(versionBytes, versionBytes.length));
            boolean isSegwit = txBuilderParams.inputs.get(i).isSegwit;
            LinkedList<TxInput> inputs = txBuilderParams.inputs;
            byte[] preimage;
            if (isSegwit) {
                // segwit preimage: hashed prevouts, sequences and outputs around the signed input
                ByteBuilder byteBuilder = new ByteBuilder(new byte[0]);
                TxInput currentInput = inputs.get(i);
                ByteBuilder prevOuts = new ByteBuilder(new byte[0]);
                for (TxInput input : inputs) {
                    byte[] digest = input.transactionDigest;
                    prevOuts.append(Arrays.copyOf(digest, digest.length));
                    byte[] indexBytes = new UInt(input.outputIndex).bytes;
                    prevOuts.append(Arrays.copyOf(indexBytes, indexBytes.length));
                }
                // Double SHA-256 over every input's transaction digest and output index, in input
                // order. It is the same for all inputs but is recomputed on each pass.
                byte[] prevOutsBytes = prevOuts.snapshot();
                byte[] prevOutsHash = Sha256Hash.hashTwice(prevOutsBytes, 0, prevOutsBytes.length);
                byteBuilder.append(Arrays.copyOf(prevOutsHash, prevOutsHash.length));
                ByteBuilder sequences = new ByteBuilder(new byte[0]);
                for (TxInput input : inputs) {
                    byte[] sequenceBytes = input.sequence.bytes;
                    sequences.append(Arrays.copyOf(sequenceBytes, sequenceBytes.length));
                }
                byte[] sequencesBytes = sequences.snapshot();
                byte[] sequencesHash = Sha256Hash.hashTwice(sequencesBytes, 0, sequencesBytes.length);
                byteBuilder.append(Arrays.copyOf(sequencesHash, sequencesHash.length));
                byte[] currentDigest = currentInput.transactionDigest;
                byteBuilder.append(Arrays.copyOf(currentDigest, currentDigest.length));
                byte[] currentIndexBytes = new UInt(currentInput.outputIndex).bytes;
                byteBuilder.append(Arrays.copyOf(currentIndexBytes, currentIndexBytes.length));
                // The script code is a pay-to-public-key-hash script over the key's hash: OP_DUP,
                // OP_HASH160, a push of 20, the hash, OP_EQUALVERIFY, OP_CHECKSIG. With a 20-byte
                // hash that totals 25 bytes, so scriptSize below is 25. The builder is sized for
                // five single bytes and one spread array.
                ByteSpreadBuilder scriptCode = new ByteSpreadBuilder(6);
                scriptCode.add(Opcodes.OP_DUP);
                scriptCode.add(Opcodes.OP_HASH160);
                byte hashSize = (byte) 20;
                if (!(hashSize >= 1 && hashSize <= 75)) {
                    throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                }
                scriptCode.add(hashSize);
                scriptCode.addSpread(currentInput.privateKey.getAddressHash());
                scriptCode.add(Opcodes.OP_EQUALVERIFY);
                scriptCode.add(Opcodes.OP_CHECKSIG);
                ByteBuilder scriptBuilder = new ByteBuilder(scriptCode.toArray());
                // The size is cast to byte and must fall in 1 to 75, the range where one length
                // byte serves as the push.
                byte scriptSize = (byte) scriptBuilder.size();
                if (!(scriptSize >= 1 && scriptSize <= 75)) {
                    throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                }
                byteBuilder.append(new byte[]{scriptSize});
                byte[] scriptBytes = scriptBuilder.snapshot();
                byteBuilder.append(Arrays.copyOf(scriptBytes, scriptBytes.length));
                // The amount of the output being spent goes in as 64-bit little endian, so the
                // signature commits to the input's value.
                byte[] amountBytes = new Int64LE(currentInput.amount, null).bytes;
                byteBuilder.append(Arrays.copyOf(amountBytes, amountBytes.length));
                byte[] currentSequenceBytes = currentInput.sequence.bytes;
                byteBuilder.append(Arrays.copyOf(currentSequenceBytes, currentSequenceBytes.length));
                // The hashed outputs include the change output when there is one, because
                // buildOutputs is used.
                ByteBuilder outs = new ByteBuilder(new byte[0]);
                for (TxOutput output : buildOutputs) {
                    byte[] serialized = output.toBytes();
                    outs.append(Arrays.copyOf(serialized, serialized.length));
                }
                byte[] outsBytes = outs.snapshot();
                byte[] outsHash = Sha256Hash.hashTwice(outsBytes, 0, outsBytes.length);
                // The output hash and the accumulated builder go to Outlines.buildLengthPrefixed,
                // whose result becomes this input's preimage; the version is already in signBase
                // and the lock time follows.
                preimage = Outlines.buildLengthPrefixed(outsHash, outsHash.length, byteBuilder);
            } else {
                // legacy preimage: only the signed input carries its locking script
                ByteBuilder byteBuilder = new ByteBuilder(new byte[0]);
                // In the legacy form, the VarInt input count leads, followed by every input in
                // order.
                byte[] inputCountBytes = new VarInt(inputs.size()).bytes;
                byteBuilder.append(Arrays.copyOf(inputCountBytes, inputCountBytes.length));
                int inputsSize = inputs.size();
                for (int j = 0; j < inputsSize; j++) {
                    TxInput input = inputs.get(j);
                    byte[] digest = input.transactionDigest;
                    byteBuilder.append(Arrays.copyOf(digest, digest.length));
                    byte[] indexBytes = new UInt(input.outputIndex).bytes;
                    byteBuilder.append(Arrays.copyOf(indexBytes, indexBytes.length));
                    // Only the input being signed carries its locking script, decoded from hex and
                    // prefixed by its VarInt length; the others get a zero length. For example,
                    // signing input 1 of 3 yields empty, script, empty.
                    if (j == i) {
                        byte[] lockBytes = AppExtensionsKt.safeHexToBytes(input.lockingScript);
                        byte[] lockLength = new VarInt(lockBytes.length).bytes;
                        byteBuilder.append(Arrays.copyOf(lockLength, lockLength.length));
                        byteBuilder.append(Arrays.copyOf(lockBytes, lockBytes.length));
                    } else {
                        byte[] emptyLength = new VarInt(0L).bytes;
                        byteBuilder.append(Arrays.copyOf(emptyLength, emptyLength.length));
                    }
                    byte[] sequenceBytes = input.sequence.bytes;
                    byteBuilder.append(Arrays.copyOf(sequenceBytes, sequenceBytes.length));
                }
                // The output count and every serialized output, including change, complete the
                // legacy preimage.
                byte[] outputCountBytes = new VarInt(buildOutputs.size()).bytes;
                byteBuilder.append(Arrays.copyOf(outputCountBytes, outputCountBytes.length));
                for (TxOutput output : buildOutputs) {
                    byte[] serialized = output.toBytes();
                    byteBuilder.append(Arrays.copyOf(serialized, serialized.length));
                }
                preimage = byteBuilder.toBytes();
            }
            signBase.append(Arrays.copyOf(preimage, preimage.length));
            // Both preimage forms are closed with the lock time and the sighash-all type. The
            // result of Outlines.buildLengthPrefixed is double SHA-256 hashed into sigHash, which
            // both the unlocking script and the witness sign.
            byte[] lockTimeBytes = TxBuilderParams.LOCK_TIME.bytes;
            signBase.append(Arrays.copyOf(lockTimeBytes, lockTimeBytes.length));
            UInt sigHashAll = SighashFlags.sighashAll;
            byte[] sigHashAllBytes = sigHashAll.bytes;
            byte[] signBytes = Outlines.buildLengthPrefixed(sigHashAllBytes, sigHashAllBytes.length, signBase);
            byte[] sigHash = Sha256Hash.hashTwice(signBytes, 0, signBytes.length);
            TxInput signedInput = txBuilderParams.inputs.get(i);
            // The script type is parsed from the locking script of the input being signed and is
            // read separately from its isSegwit flag.
            RoyaleScriptType scriptType = RoyaleScriptType.resolver.resolve(txBuilderParams.inputs.get(i).lockingScript);
            // Each input opens its own INPUT section before its fields are set.
            btcSendRequest.startSection(BtcSendRequest.TransactionField.INPUT);
            PrivateKey2 key = signedInput.privateKey;
            // The unlocking script is chosen by the ordinal of the parsed ScriptType, so
            // reordering that enum's constants changes which branch runs. Ordinal 0 gets a
            // signature and key push, ordinal 2 gets a single push of OP_0 plus the key hash, ordinal 3
            // gets an empty script, and any other value throws.
            int ordinal = scriptType.ordinal();
            byte[] unlocking;
            if (ordinal != 0) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException();
                    }
                    unlocking = new byte[0];
                } else {
                    ByteBuilder byteBuilder = new ByteBuilder(new byte[0]);
                    byte[] keyBytes = key.getAddressHash();
                    // OP_0
                    byteBuilder.append(new byte[]{0});
                    // The key hash length byte, 20 for a 20-byte hash, makes the following bytes a
                    // push of the hash.
                    byteBuilder.append((byte) keyBytes.length);
                    byteBuilder.append(Arrays.copyOf(keyBytes, keyBytes.length));
                    byte pushSize = (byte) byteBuilder.size();
                    if (!(pushSize >= 1 && pushSize <= 75)) {
                        throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                    }
                    // Prefixing the total length turns OP_0 plus the key hash push into one data push.
                    // For a 20-byte hash that is 0x00 0x14 hash, 22 bytes, prefixed by 0x16.
                    byteBuilder.prepend(new byte[]{pushSize});
                    unlocking = byteBuilder.snapshot();
                }
            } else {
                ByteBuilder byteBuilder = new ByteBuilder(new byte[0]);
                byte[] publicKeyBytes = key.getPublicKeyBytes();
                // The sighash byte is appended after the signature, so signatureSize counts it;
                // for example, a 71-byte signature gives 72, written as the prefix 0x48.
                byte[] sign = key.sign(sigHash);
                byteBuilder.append(Arrays.copyOf(sign, sign.length));
                byteBuilder.append(sigHashAll.toByte());
                byte signatureSize = (byte) byteBuilder.size();
                if (!(signatureSize >= 1 && signatureSize <= 75)) {
                    throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                }
                byteBuilder.prepend(new byte[]{signatureSize});
                // The key length byte and the key follow, giving the layout signature length,
                // signature, sighash byte, key length, key.
                byte keySize = (byte) publicKeyBytes.length;
                if (!(keySize >= 1 && keySize <= 75)) {
                    throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                }
                byteBuilder.append(new byte[]{keySize});
                unlocking = Outlines.buildLengthPrefixed(publicKeyBytes, publicKeyBytes.length, byteBuilder);
            }
            // The outpoint is written as hex of the transaction digest and the UInt index, the
            // same values hashed into the preimages.
            btcSendRequest.setField(BtcSendRequest.TransactionField.TRANSACTION_OUT, AppExtensionsKt.toHexString(signedInput.transactionDigest));
            String outputIndex = new UInt(signedInput.outputIndex).toString();
            btcSendRequest.setField(BtcSendRequest.TransactionField.TOUT_INDEX, outputIndex);
            // The unlock length is a VarInt of the script size; the empty script from the ordinal
            // 3 branch gives a zero length.
            byte[] unlockLength = new VarInt(unlocking.length).bytes;
            String unlockLengthHex = AppExtensionsKt.bytesToHex(unlockLength);
            btcSendRequest.setField(BtcSendRequest.TransactionField.UNLOCK_LENGTH, unlockLengthHex);
            String unlockingHex = AppExtensionsKt.bytesToHex(unlocking);
            btcSendRequest.setField(BtcSendRequest.TransactionField.UNLOCK, unlockingHex);
            String sequence = TxInput.SEQUENCE.toString();
            btcSendRequest.setField(BtcSendRequest.TransactionField.SEQUENCE, sequence);
            if (hasSegwitInputs) {
                TxInput witnessInput = txBuilderParams.inputs.get(i);
                byte[] witness;
                // A segwit input gets two witness items: the signature with its sighash byte and
                // the compressed public key, which getEncoded(true) returns as 33 bytes.
                if (witnessInput.isSegwit) {
                    PrivateKey2 witnessKey = witnessInput.privateKey;
                    ByteBuilder byteBuilder = new ByteBuilder(new byte[0]);
                    // The spread builder is sized for the signature array plus the single sighash
                    // byte.
                    ByteSpreadBuilder signatureSpread = new ByteSpreadBuilder(2);
                    signatureSpread.addSpread(witnessKey.sign(sigHash));
                    signatureSpread.add(sigHashAll.toByte());
                    ByteBuilder signatureBuilder = new ByteBuilder(signatureSpread.toArray());
                    byte[] pubKeyEncoded = witnessKey.publicKey.getPoint().getEncoded(true);
                    // witness item count: signature and public key
                    byteBuilder.append((byte) 2);
                    byte signatureSize = (byte) signatureBuilder.size();
                    if (!(signatureSize >= 1 && signatureSize <= 75)) {
                        throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                    }
                    byteBuilder.append(new byte[]{signatureSize});
                    byte[] signatureBytes = signatureBuilder.toBytes();
                    byteBuilder.append(Arrays.copyOf(signatureBytes, signatureBytes.length));
                    byte keySize = (byte) pubKeyEncoded.length;
                    if (!(keySize >= 1 && keySize <= 75)) {
                        throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                    }
                    byteBuilder.append(new byte[]{keySize});
                    witness = Outlines.buildLengthPrefixed(pubKeyEncoded, pubKeyEncoded.length, byteBuilder);
                } else {
                    // A single zero byte means zero witness items, so non-segwit inputs still hold
                    // their place in the witness list.
                    witness = new byte[]{(byte) 0};
                }
                witnesses.add(witness);
            }
        }
        // Outputs are written after all inputs: the count, then each output's amount, lock length
        // and locking script.
        String outputCount = new VarInt(buildOutputs.size()).toString();
        btcSendRequest.setField(BtcSendRequest.TransactionField.OUTPUT_COUNT, outputCount);
        for (TxOutput output : buildOutputs) {
            btcSendRequest.startSection(BtcSendRequest.TransactionField.OUTPUT);
            long outputAmount = output.amount;
            btcSendRequest.setField(BtcSendRequest.TransactionField.AMOUNT, new Int64LE(outputAmount, null).toString());
            String lockLength = new VarInt(output.lockingScript().length).toString();
            btcSendRequest.setField(BtcSendRequest.TransactionField.LOCK_LENGTH, lockLength);
            byte[] lockingScript = output.lockingScript();
            String lockHex = AppExtensionsKt.bytesToHex(lockingScript);
            btcSendRequest.setField(BtcSendRequest.TransactionField.LOCK, lockHex);
        }
        // Witnesses follow the outputs and precede the lock time, one per input in the order
        // collected above.
        if (hasSegwitInputs) {
            btcSendRequest.startSection(BtcSendRequest.TransactionField.WITNESSES);
            for (byte[] witness : witnesses) {
                String witnessHex = AppExtensionsKt.bytesToHex(witness);
                btcSendRequest.setField(BtcSendRequest.TransactionField.WITNESS, witnessHex);
            }
        }
        String lockTime = TxBuilderParams.LOCK_TIME.toString();
        btcSendRequest.setField(BtcSendRequest.TransactionField.LOCKTIME, lockTime);
        // This is the only path that reaches the emitter, and it runs once after every field has
        // been set.
        emitter.onSuccess(btcSendRequest);
    }

    /**
     * The constructor only stores references; all selection and signing work happens in subscribe.
     */
    public BtcTransactionSource(BtcTransferUseCase wallet, TransferCriteria state, BtcWallet request) {
        this.wallet = wallet;
        this.state = state;
        this.request = request;
    }
}
