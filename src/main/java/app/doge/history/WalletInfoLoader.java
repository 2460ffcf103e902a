/*
 * Builds a WalletSnapshot from the fetched in and out addresses. It derives a private key for each
 * address index of both key chains, keeps only unspent outputs whose address has such a key, turns
 * them into TxOutputs, saves them through dogeGateway and sums their values into the balance.
 * Transactions seen under several addresses are merged by hash into one entry. The block height is
 * left at zero; FeeApplier is what writes a real height into a snapshot.
 */
package app.doge.history;

import app.bitflag.KeyChain;
import app.codec.base.spec.PrivateKey;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;
import com.dordeza.android.core.crypto.ECKey;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import network.MainNet;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class WalletInfoLoader<T, R> implements Function<TransactionHistoryFetcher.AddressPair, TransactionHistoryFetcher.WalletSnapshot> {
    public final TransactionHistoryFetcher repository;
    public final DogeWallet wallet;

    public WalletInfoLoader(TransactionHistoryFetcher repository, DogeWallet wallet) {
        this.repository = repository;
        this.wallet = wallet;
    }

    @Override
    public TransactionHistoryFetcher.WalletSnapshot apply(TransactionHistoryFetcher.AddressPair addresses) {
        TransactionHistoryFetcher transactionHistoryFetcher = this.repository;
        DogeWallet.AddressType addressType = this.wallet.getAddressType();

        // extracting the list of all unspent outputs
        LinkedHashSet<TxOutput> allTxHashes = new LinkedHashSet<>();

        // Links each derived address to the key that can spend its outputs; a repeated address
        // keeps the key put last.
        HashMap<String, PrivateKey> privateKeyForAddress = new HashMap<>();

        // key chains used to derive the addresses and their private keys
        KeyChain inKeyChain = transactionHistoryFetcher.walletsRepository.getTokenDetails(addressType);
        // checkNotNull throws if either key chain is missing, so no snapshot is built without
        // both.
        Intrinsics.checkNotNull(inKeyChain);
        KeyChain outKeyChain = transactionHistoryFetcher.walletsRepository.getTokenBalance(addressType);
        Intrinsics.checkNotNull(outKeyChain);
        // indices run up to and including the number of known addresses
        for (int i = 0; i <= addresses.inAddresses.size(); i++) {
            // The bound is inclusive, so one index past the known addresses is derived too: three
            // in addresses give indices 0 to 3 and four keys.
            final String address = AppExtensionsKt.getLegacyAddress(inKeyChain, addressType, i);
            final ECKey ecKey = inKeyChain.getKey(i);
            final PrivateKey key = new PrivateKey(ecKey, MainNet.INSTANCE);
            privateKeyForAddress.put(address, key);
        }
        for (int i = 0; i <= addresses.outAddresses.size(); i++) {
            final String address = AppExtensionsKt.getLegacyAddress(outKeyChain, addressType, i);
            final ECKey ecKey = outKeyChain.getKey(i);
            final PrivateKey key = new PrivateKey(ecKey, MainNet.INSTANCE);
            privateKeyForAddress.put(address, key);
        }

        // The set drops outputs that compare equal and keeps in-address outputs ahead of
        // out-address ones.
        Set<DogeAddress.Transaction.Output> outs = new LinkedHashSet<>();

        for (DogeAddress address : addresses.inAddresses) {
            outs.addAll(address.unspentOutputs);
        }
        // And the out addresses
        for (DogeAddress address : addresses.outAddresses) {
            outs.addAll(address.unspentOutputs);
        }

        // loop to convert unspent output => tx outputs
        for (DogeAddress.Transaction.Output out : outs) {
            // Outputs whose address matches no derived key are dropped, as is an address mapped to
            // null; script, value and height come from the output as fetched.
            if (privateKeyForAddress.containsKey(out.address)) {
                PrivateKey privateKey = privateKeyForAddress.get(out.address);
                if (privateKey != null) {
                    final String txHash = out.hash;
                    final int index = out.index;
                    final String script = out.script;
                    final BigInteger value = out.value;
                    final BigInteger blockHeight = out.blockHeight;
                    TxOutput utxo = new TxOutput(txHash, index, script, value, privateKey, blockHeight);
                    allTxHashes.add(utxo);
                }
            }
        }

        //java linked hash set is ordered
        List<TxOutput> allOutputList = r0.n.g.B(allTxHashes, new DescendingAmountComparator<>());
        // The list is stored under the wallet's address type before the balance is summed from it.
        this.repository.dogeGateway.saveUtxos(allOutputList, this.wallet.getAddressType());

        // Balance is the sum of the kept values, e.g. outputs of 300 and 500 give 800.
        BigInteger balance = AppExtensionsKt.sumOfBigIntegers(allOutputList, AmountExtractor.INSTANCE);

        //all transactions from in/out addresses
        final TransactionHistoryFetcher transactionHistoryFetcher2 = this.repository;
        Objects.requireNonNull(transactionHistoryFetcher2);

        // Keyed by hash: the first Transaction seen is kept and later copies only add their inputs
        // and outputs to it.
        HashMap<String, DogeAddress.Transaction> dataByHash2 = new HashMap<>();

        for (DogeAddress pendingTxs : addresses.inAddresses) {
            for (DogeAddress.Transaction data : pendingTxs.transactions) {
                if (dataByHash2.containsKey(data.hash)) {
                    // merging the inputs and outputs into the transaction already collected
                    DogeAddress.Transaction get = dataByHash2.get(data.hash);
                    Intrinsics.checkNotNull(get);
                    DogeAddress.Transaction finalData = get;
                    // The kept object's lists change in place: inputs [a] under one address and
                    // [b] under another end as one entry with [a, b]; an input listed under both
                    // appears twice.
                    finalData.inputs.addAll(data.inputs);
                    DogeAddress.Transaction get2 = dataByHash2.get(data.hash);
                    Intrinsics.checkNotNull(get2);
                    DogeAddress.Transaction finalData2 = get2;
                    finalData2.outputs.addAll(data.outputs);
                } else {
                    dataByHash2.put(data.hash, data);
                }
            }
        }

        // Out-address transactions merge into the same map, so a hash under both an in and an out
        // address yields one entry.
        for (DogeAddress txs : addresses.outAddresses) {
            for (DogeAddress.Transaction data : txs.transactions) {
                if (dataByHash2.containsKey(data.hash)) {
                    // merging the inputs and outputs into the transaction already collected
                    DogeAddress.Transaction get = dataByHash2.get(data.hash);
                    Intrinsics.checkNotNull(get);
                    DogeAddress.Transaction finalData = get;
                    finalData.inputs.addAll(data.inputs);
                    DogeAddress.Transaction get2 = dataByHash2.get(data.hash);
                    Intrinsics.checkNotNull(get2);
                    DogeAddress.Transaction finalData2 = get2;
                    finalData2.outputs.addAll(data.outputs);
                } else {
                    dataByHash2.put(data.hash, data);
                }
            }
        }
        HashMap<String, DogeAddress.Transaction> it = dataByHash2;
        // HashMap values come in no fixed order, so transactions do not follow address order.
        Collection<DogeAddress.Transaction> values = it.values();

        List<DogeAddress.Transaction> listOfAllTransactions = r0.n.g.I(values);
        // Stays zero until a FeeApplier writes the fetched height into this snapshot.
        BigInteger blockHeight = BigInteger.ZERO;

        return new TransactionHistoryFetcher.WalletSnapshot(addresses, listOfAllTransactions, blockHeight, balance);
    }
}
