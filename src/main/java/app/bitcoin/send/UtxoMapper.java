/*
 * Combines a wallet's address lists with the current block height into a WalletHistory. It derives
 * a private key for each index of both key chains and keeps only the unspent outputs whose address
 * has such a key. For each kept output it builds a locking script, and it stores the resulting
 * TxOutput list through the gateway. It then sums their values as the balance and merges, by hash,
 * transactions that appear under several addresses. saveUtxos runs inside apply, so it happens as
 * a side effect each time the zipped sources emit.
 */
package app.bitcoin.send;

import network.MainNet;
import script.Opcodes;
import app.bitflag.KeyChain;
import app.codec.base.Script;
import app.codec.base.spec.PrivateKey2;
import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.TxOutput;
import app.wallet.core.util.ext.WalletUtils;
import com.dordeza.android.core.crypto.ECKey;
import kotlin.jvm.internal.ByteSpreadBuilder;
import r0.n.g;
import r0.s.c.j;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class UtxoMapper<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final TransactionHistoryRepository historyRepository;
    public final BtcWallet wallet;

    public UtxoMapper(TransactionHistoryRepository transactionHistoryRepository, BtcWallet btcWallet) {
        this.historyRepository = transactionHistoryRepository;
        this.wallet = btcWallet;
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        TransactionHistoryRepository.AddressPair pair = (TransactionHistoryRepository.AddressPair) obj;
        BigInteger bigInteger = (BigInteger) obj2;
        j.e(pair, "addresses");
        j.e(bigInteger, "blockHeight");
        TransactionHistoryRepository transactionHistoryRepository = this.historyRepository;
        BtcWallet.AddressType addressType = this.wallet.getAddressType();
        Objects.requireNonNull(transactionHistoryRepository);
        // LinkedHashSet keeps insertion order and drops any TxOutput equal to one already added.
        Set<TxOutput> utxos = new LinkedHashSet<>();
        HashMap<String, PrivateKey2> privateKeys = new HashMap<>();
        KeyChain externalChain = transactionHistoryRepository.walletsRepository.getBalanceByToken(addressType);
        j.c(externalChain);
        KeyChain keyChain = externalChain;
        KeyChain internalChain = transactionHistoryRepository.walletsRepository.getTransferFee(addressType);
        j.c(internalChain);
        KeyChain keyChain2 = internalChain;
        // The loop bound is inclusive, so 3 in addresses derive keys for indexes 0 to 3, four in
        // all; an empty list still derives index 0.
        int i = pair.inAddresses.size();
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                String address = WalletUtils.getAddress(keyChain, addressType, i2);
                ECKey key = keyChain.getKey(i2);
                MainNet mainNet = MainNet.INSTANCE;
                privateKeys.put(address, new PrivateKey2(key, mainNet));
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        int i3 = pair.outAddresses.size();
        if (i3 >= 0) {
            int i4 = 0;
            while (true) {
                String address2 = WalletUtils.getAddress(keyChain2, addressType, i4);
                ECKey key2 = keyChain2.getKey(i4);
                MainNet mainNet2 = MainNet.INSTANCE;
                privateKeys.put(address2, new PrivateKey2(key2, mainNet2));
                if (i4 == i3) {
                    break;
                }
                i4++;
            }
        }
        // Outputs from all addresses are pooled in one set, so an output listed under two
        // addresses is kept once when the Output objects are equal.
        Set<BtcAddress.Transaction.Output> outputs = new LinkedHashSet<>();
        Iterator<BtcAddress> it = pair.inAddresses.iterator();
        while (it.hasNext()) {
            outputs.addAll(it.next().unspentOutputs);
        }
        Iterator<BtcAddress> it2 = pair.outAddresses.iterator();
        while (it2.hasNext()) {
            outputs.addAll(it2.next().unspentOutputs);
        }
        for (BtcAddress.Transaction.Output output : outputs) {
            // Outputs whose address is not a key of privateKeys are dropped, so they reach neither
            // the stored UTXOs nor the balance.
            if (privateKeys.containsKey(output.address)) {
                PrivateKey2 privateKey2 = privateKeys.get(output.address);
                if (privateKey2 != null) {
                    String str = output.hash;
                    int i5 = output.n;
                    j.d(privateKey2, "privateKey");
                    byte[] f = privateKey2.ecKey.f();
                    // Locking script: P2PKH, otherwise a version 0 witness program
                    Script script;
                    if (addressType == BtcWallet.AddressType.P2PKH) {
                        // Layout is OP_DUP, OP_HASH160, a one-byte push length, the data,
                        // OP_EQUALVERIFY, OP_CHECKSIG; for 20 data bytes the script is 25 bytes
                        // long.
                        ByteSpreadBuilder builder = new ByteSpreadBuilder(6);
                        builder.add(Opcodes.OP_DUP);
                        builder.add(Opcodes.OP_HASH160);
                        byte pushSize = (byte) f.length;
                        // Lengths 1 to 75 fit a direct push opcode; the byte cast turns lengths
                        // above 127 negative, and any failing length aborts the whole apply with
                        // IllegalArgumentException, so no UTXOs are saved.
                        if (!(pushSize >= 1 && pushSize <= 75)) {
                            throw new IllegalArgumentException("Only one byte op size is supported.");
                        }
                        builder.add(pushSize);
                        builder.addSpread(f);
                        builder.add(Opcodes.OP_EQUALVERIFY);
                        builder.add(Opcodes.OP_CHECKSIG);
                        script = new Script(builder.toArray());
                    } else {
                        // Version byte 0, then the length byte and the data; 20 data bytes give a
                        // 22-byte script.
                        ByteSpreadBuilder builder = new ByteSpreadBuilder(3);
                        builder.add((byte) 0);
                        builder.add((byte) f.length);
                        builder.addSpread(f);
                        script = new Script(builder.toArray());
                    }
                    byte[] snapshot = script.toBytes();
                    j.f(snapshot, "$this$hex");
                    // The script is kept as hex text inside the TxOutput.
                    String bytesToHex = WalletUtils.bytesToHex(snapshot);
                    j.b(bytesToHex, "HexUtils.toHex(this)");
                    BigInteger bigInteger2 = output.value;
                    utxos.add(new TxOutput(str, i5, bytesToHex, bigInteger2, privateKey2, null, 32));
                }
            }
        }
        // The list returned here is both saved and summed, so the stored UTXOs and the reported
        // balance come from the same outputs.
        List sorted = g.B(utxos, new AmountDescComparator<>());
        this.historyRepository.bitcoinGateway.saveUtxos(sorted, this.wallet.getAddressType());
        // For example, outputs worth 10000 and 2500 give a balance of 12500.
        BigInteger sumOfBigIntegers = WalletUtils.sumOfBigIntegers(sorted, AmountSelector.INSTANCE);
        Objects.requireNonNull(this.historyRepository);
        // The first transaction object seen for a hash is kept, and later entries with that hash
        // append their inputs and outputs to it, mutating that kept object.
        HashMap<String, BtcAddress.Transaction> hashMap = new HashMap<>();
        Iterator<BtcAddress> it3 = pair.inAddresses.iterator();
        while (it3.hasNext()) {
            for (BtcAddress.Transaction transaction : it3.next().transactions) {
                if (hashMap.containsKey(transaction.hash)) {
                    BtcAddress.Transaction t = hashMap.get(transaction.hash);
                    j.c(t);
                    t.inputs.addAll(transaction.inputs);
                    BtcAddress.Transaction t2 = hashMap.get(transaction.hash);
                    j.c(t2);
                    t2.outputs.addAll(transaction.outputs);
                } else {
                    hashMap.put(transaction.hash, transaction);
                }
            }
        }
        // Out addresses are merged into the same map after in addresses, so a transaction first
        // seen under an in address absorbs the parts listed under out addresses.
        Iterator<BtcAddress> it4 = pair.outAddresses.iterator();
        while (it4.hasNext()) {
            for (BtcAddress.Transaction transaction2 : it4.next().transactions) {
                if (hashMap.containsKey(transaction2.hash)) {
                    BtcAddress.Transaction t3 = hashMap.get(transaction2.hash);
                    j.c(t3);
                    t3.inputs.addAll(transaction2.inputs);
                    BtcAddress.Transaction t4 = hashMap.get(transaction2.hash);
                    j.c(t4);
                    t4.outputs.addAll(transaction2.outputs);
                } else {
                    hashMap.put(transaction2.hash, transaction2);
                }
            }
        }
        Collection values = hashMap.values();
        j.d(values, "allTransactions.values");
        // values come out in HashMap iteration order, which is unspecified, before being passed to
        // g.I.
        return new TransactionHistoryRepository.WalletHistory(pair, g.I(values), bigInteger, sumOfBigIntegers);
    }
}
