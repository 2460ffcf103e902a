package app.brilenor.tx.build;

import app.bitflag.KeyChain;
import app.codec.base.Script;
import app.codec.base.spec.PrivateKey;
import app.royale.network.RoyaleNetwork;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.AddressSummary;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxOutput;
import com.dordeza.android.core.crypto.ECKey;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.ByteSpreadBuilder;
import kotlin.jvm.internal.Intrinsics;
import script.Opcodes;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the final [WalletSnapshot] out of the addresses, the private keys derived for them and
 * the last block height.
 */
public final class KeyedUtxoBuilder<T1, T2, R> implements BiFunction<BtcvWalletSyncService.AddressPair, BigInteger, R> {
    public final BtcvWallet scriptType;
    public final BtcvWalletSyncService repository;

    public KeyedUtxoBuilder(BtcvWalletSyncService repository, BtcvWallet scriptType) {
        this.repository = repository;
        this.scriptType = scriptType;
    }

    /**
     * Maps every unspent output that belongs to a derived address to a TxOutput carrying its
     * private key and a rebuilt locking script, saves those outputs, sums them into the balance
     * and keeps the first copy of each transaction hash.
     */
    @Override
    public R apply(BtcvWalletSyncService.AddressPair addresses, BigInteger blockHeight) {
        // extracting the list of all unspent outputs
        LinkedHashSet<TxOutput> allTxHashes = new LinkedHashSet<>();

        // mapping of hash (address) to a private key (it is necessary to link unspent output
        // to the key used to spend that output)
        HashMap<String, PrivateKey> privateKeyForAddress = new HashMap<>();

        // key chains used to derive the addresses and their private keys
        KeyChain inKeyChain = repository.walletsRepository.getTransactionList(scriptType.getAddressType());
        // Throws NullPointerException when no key chain exists for this address type, before any
        // key is derived.
        Intrinsics.checkNotNull(inKeyChain);
        KeyChain outKeyChain = repository.walletsRepository.getHistoryPage(scriptType.getAddressType());
        Intrinsics.checkNotNull(outKeyChain);
        // indices run up to and including the number of known addresses
        for (int i = 0; i <= addresses.inAddresses.size(); i++) {
            String address = AppExtensionsKt.getSegwitAddress(inKeyChain, scriptType.getAddressType(), i);
            ECKey ecKey = inKeyChain.getKey(i);
            PrivateKey key = new PrivateKey(ecKey, RoyaleNetwork.instance);
            privateKeyForAddress.put(address, key);
        }
        for (int i = 0; i <= addresses.outAddresses.size(); i++) {
            final String address = AppExtensionsKt.getSegwitAddress(outKeyChain, scriptType.getAddressType(), i);
            final ECKey ecKey = outKeyChain.getKey(i);
            PrivateKey key = new PrivateKey(ecKey, RoyaleNetwork.instance);
            // A later put replaces an earlier one, so an address produced by both chains ends up
            // with the out chain's key.
            privateKeyForAddress.put(address, key);
        }

        // Insertion order is kept, so outputs of in addresses come first; repeated outputs are
        // dropped only as far as Output equality treats them as equal.
        Set<AddressSummary.Transaction.Output> outs = new LinkedHashSet<>();
        // collecting the unspent outputs of the in addresses
        for (AddressSummary s : addresses.inAddresses) {
            outs.addAll(s.unspentOutputs);
        }
        // And the out addresses
        for (AddressSummary s : addresses.outAddresses) {
            outs.addAll(s.unspentOutputs);
        }

        Iterator<AddressSummary.Transaction.Output> iterator = outs.iterator();
        // loop to convert unspent outs => tx outputs
        while (iterator.hasNext()) {
            AddressSummary.Transaction.Output out = iterator.next();
            // Outputs whose address has no derived key are skipped and never reach the saved list
            // or the balance.
            if (privateKeyForAddress.containsKey(out.address)) {
                PrivateKey privateKey = privateKeyForAddress.get(out.address);
                if (privateKey != null) {
                    final String txHash = out.hash;
                    final int index = out.index;
                    byte[] keyHash = privateKey.publicKey.getPubKeyHash();
                    Script script;
                    if (scriptType.getAddressType() == BtcvWallet.AddressType.P2WPKH) {
                        // OP_0 <length> <key hash>
                        ByteSpreadBuilder builder = new ByteSpreadBuilder(3);
                        // For a 20-byte hash this gives a 22-byte program: the 0 byte, the length
                        // byte 20, then the hash.
                        builder.add((byte) 0);
                        builder.add((byte) keyHash.length);
                        builder.addSpread(keyHash);
                        script = new Script(builder.toArray());
                    } else {
                        // OP_DUP OP_HASH160 <length> <key hash> OP_EQUALVERIFY OP_CHECKSIG
                        ByteSpreadBuilder builder = new ByteSpreadBuilder(6);
                        builder.add(Opcodes.OP_DUP);
                        builder.add(Opcodes.OP_HASH160);
                        byte length = (byte) keyHash.length;
                        // A length of 1 to 75 is pushed with a single length byte; anything else
                        // would need a different push form.
                        if (!(length >= 1 && length <= 75)) {
                            throw new IllegalArgumentException("Only one byte op size is supported.");
                        }
                        builder.add(length);
                        builder.addSpread(keyHash);
                        builder.add(Opcodes.OP_EQUALVERIFY);
                        builder.add(Opcodes.OP_CHECKSIG);
                        script = new Script(builder.toArray());
                    }
                    String scriptHex = AppExtensionsKt.toHex(script.getProgram());
                    TxOutput utxo = new TxOutput(txHash, index, scriptHex, out.value, privateKey, null, 32);
                    allTxHashes.add(utxo);
                }
            }
        }

        //java linked hash set is ordered
        List<TxOutput> allOutputList = r0.n.g.B(allTxHashes, new ValueDescComparator<>());
        // The store receives the sorted list, so its order follows the comparator rather than the
        // set order.
        this.repository.bitcoinVaultGateway.saveTransactions(allOutputList, scriptType.getAddressType());
        //the current wallet balance is the sum of all unspent outs
        BigInteger balance = AppExtensionsKt.sumOfBigIntegers(allOutputList, ValueExtractor.INSTANCE);

        //all transactions from in/out addresses, without duplicates by hash
        ArrayList<AddressSummary.Transaction> allTransactions = new ArrayList<>();
        for (AddressSummary s : addresses.inAddresses) {
            allTransactions.addAll(s.transactions);
        }
        for (AddressSummary s : addresses.outAddresses) {
            allTransactions.addAll(s.transactions);
        }
        HashSet<String> seenHashes = new HashSet<>();
        ArrayList<AddressSummary.Transaction> listOfAllTransactions = new ArrayList<>();
        for (AddressSummary.Transaction transaction : allTransactions) {
            // add returns false for a hash already seen, so the first copy wins, and copies from
            // in addresses beat those from out addresses.
            if (seenHashes.add(transaction.hash)) {
                listOfAllTransactions.add(transaction);
            }
        }
        // The cast to R is unchecked and does nothing at run time; callers must bind R to
        // WalletSnapshot.
        return (R) new BtcvWalletSyncService.WalletSnapshot(addresses, listOfAllTransactions, blockHeight, balance);
    }
}
