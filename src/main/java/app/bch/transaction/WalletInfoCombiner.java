/*
 * Builds the WalletInfo for an AddressPair and the current block height. It finds the first unused
 * address in each list and stores those indices in the preference store. It derives private keys
 * for the addresses from two KeyChains and keeps only the unspent outputs whose address has a key.
 * Those outputs are sorted by value, saved and summed into the balance. The transactions of all
 * addresses are merged, dropping duplicate hashes.
 */
package app.bch.transaction;

import app.bitflag.KeyChain;
import app.codec.base.spec.PrivateKey2;
import app.mainnet.network.BitcoinCashMainNet;
import app.util.Extensions;
import app.wallet.model3.BchAddress;
import app.wallet.model3.TxOutput;
import com.dordeza.android.core.crypto.ECKey;
import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class WalletInfoCombiner
        implements BiFunction<WalletInfoLoader.AddressPair, BigInteger, WalletInfoLoader.WalletInfo> {
    public final WalletInfoLoader loader;

    @Override
    public WalletInfoLoader.WalletInfo apply(WalletInfoLoader.AddressPair addresses, BigInteger blockHeight)
            throws Exception {
        WalletInfoLoader loader = this.loader;

        // Index of the first address without transactions, -1 when every address is used.
        int lastIncomingAddressIndex = -1;
        int position = 0;
        for (BchAddress address : addresses.inAddresses) {
            if (address.transactions.isEmpty()) {
                lastIncomingAddressIndex = position;
                break;
            }
            position++;
        }
        int lastChangeAddressIndex = -1;
        position = 0;
        for (BchAddress address : addresses.outAddresses) {
            if (address.transactions.isEmpty()) {
                lastChangeAddressIndex = position;
                break;
            }
            position++;
        }
        // Both lists must contain an unused address. An empty list, or one whose addresses all
        // have transactions, leaves its index at -1 and aborts the whole combine with an
        // exception.
        if (lastIncomingAddressIndex == -1 || lastChangeAddressIndex == -1) {
            throw new Exception();
        }
        // The incoming index goes to setRetryCount and the change index to setPinLength. Neither
        // is written unless both checks passed.
        loader.generalGateway.setRetryCount(lastIncomingAddressIndex);
        loader.generalGateway.setPinLength(lastChangeAddressIndex);

        Set<TxOutput> unspentTxs = new LinkedHashSet<>();
        HashMap<String, PrivateKey2> hdMap = new HashMap<>();
        KeyChain currentKeyChain = loader.walletsRepository.getSettings();
        KeyChain currentAccount = loader.walletsRepository.getDefaultWallet();

        int inSize = addresses.inAddresses.size();
        // The loop bound is inclusive, so keys are derived for one index past the list: 3 incoming
        // addresses give indices 0 to 3, or 4 map entries. Incoming keys come from getSettings and
        // change keys from getDefaultWallet.
        for (int index = 0; index <= inSize; index++) {
            String address = currentKeyChain.getAddress(index).toString();
            ECKey key = currentKeyChain.getKey(index);
            hdMap.put(address, new PrivateKey2(key, BitcoinCashMainNet.instance));
        }
        int outSize = addresses.outAddresses.size();
        for (int index = 0; index <= outSize; index++) {
            String address = currentAccount.getAddress(index).toString();
            ECKey key = currentAccount.getKey(index);
            hdMap.put(address, new PrivateKey2(key, BitcoinCashMainNet.instance));
        }

        // The LinkedHashSet drops outputs that appear under more than one address, as judged by
        // their equals, and keeps their first-seen order.
        Set<BchAddress.Transaction.Output> totalUnspents = new LinkedHashSet<>();
        for (BchAddress address : addresses.inAddresses) {
            totalUnspents.addAll(address.unspentOutputs);
        }
        for (BchAddress address : addresses.outAddresses) {
            totalUnspents.addAll(address.unspentOutputs);
        }
        // An unspent output whose address has no derived key is dropped, so it is neither saved
        // nor counted in the balance.
        for (BchAddress.Transaction.Output unspent : totalUnspents) {
            if (hdMap.containsKey(unspent.address)) {
                PrivateKey2 privateKey = hdMap.get(unspent.address);
                if (privateKey != null) {
                    unspentTxs.add(new TxOutput(unspent.hash, unspent.index, unspent.script, unspent.value,
                            privateKey, null, 32));
                }
            }
        }

        // Sorted largest value first. The same sorted list is both saved and summed, so the stored
        // outputs and the balance always agree.
        List<TxOutput> unspentsMapped = CollectionsKt.sortedWith(unspentTxs, new AmountComparator());
        loader.bchGateway.saveAddresses(unspentsMapped);
        BigInteger balance = Extensions.sumBy(unspentsMapped, AmountSelector2.INSTANCE);

        ArrayList<BchAddress.Transaction> transactions = new ArrayList<>();
        for (BchAddress address : addresses.inAddresses) {
            transactions.addAll(address.transactions);
        }
        for (BchAddress address : addresses.outAddresses) {
            transactions.addAll(address.transactions);
        }
        // Transactions from incoming addresses come first, so when a change address shares a hash,
        // the incoming copy is the one kept.
        HashSet<String> seenHashes = new HashSet<>();
        ArrayList<BchAddress.Transaction> allTransactions = new ArrayList<>();
        for (BchAddress.Transaction transaction : transactions) {
            if (seenHashes.add(transaction.hash)) {
                allTransactions.add(transaction);
            }
        }
        return new WalletInfoLoader.WalletInfo(addresses, allTransactions, blockHeight, balance);
    }

    public WalletInfoCombiner(WalletInfoLoader loader) {
        this.loader = loader;
    }
}
