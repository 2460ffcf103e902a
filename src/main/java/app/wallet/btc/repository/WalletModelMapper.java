/*
 * Turns stored Bitcoin wallet and transaction records into display models priced in a chosen fiat
 * currency, and rebuilds an address-info response as one BtcAddress per local address. Both
 * pricing methods compute the fiat price as the currency's USD rate times the coin's USD price,
 * using zero when the price is missing. toTransactionList filters the response's transactions and
 * unspent outputs by each address, then converts them into output and transaction objects.
 */
package app.wallet.btc.repository;

import app.btc.proxy.response.AddressInfoResponse.AddressInfoData;
import app.btc.proxy.response.AddressInfoResponse.AddressTransaction;
import app.btc.proxy.response.AddressInfoResponse.Utxo;
import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.BtcTransaction;
import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;

import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import r0.n.g;
import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class WalletModelMapper
{
    public static final BtcTransaction toTransaction(wallet.store.btc.BtcTransaction from, FiatCurrency fiat, CoinRate usdPrice)
    {
        j.e(from, "from");
        j.e(fiat, "fiat");

        BigDecimal price;
        // Example: a USD rate of 0.9 and a price of 30000 give 27000. A null CoinRate or price
        // gives zero, so every fiat amount computed below is zero.
        BigDecimal fiatPrice = fiat.getUsdRate().multiply((usdPrice != null && (price = usdPrice.getPrice()) != null) ? price : BigDecimal.ZERO);

        // amounts are stored in satoshi, shifted by 8 decimal places before conversion to fiat
        BigInteger value = from.getValue();
        // With the 8-place shift, 150000000 satoshi at a fiat price of 27000 gives 1.5 × 27000 =
        // 40500.
        BigDecimal fiatValue = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, new BigDecimal(value), fiatPrice);

        BigInteger fee = from.getFee();
        // The fee uses the same fiat price as the value, so a zero price also makes the fiat fee
        // zero.
        BigDecimal feeFiat = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, new BigDecimal(fee), fiatPrice);

        // The coin code is fixed to "BTC". Raw satoshi value and fee are passed next to their fiat
        // amounts, and the stored address-type identifier is resolved through the AddressType
        // companion.
        return new BtcTransaction(
                from.getTransactionHash(),
                from.getValue(),
                "BTC",
                fiat.getShortName(),
                fiatValue,
                from.getDate(),
                from.getAddressFrom(),
                from.getAddressTo(),

                BtcWallet.AddressType.Companion.fromIdentifier(from.getAddressType()),

                from.getFee(), feeFiat,
                from.getConfirmations(),
                from.isSend(), from.getColorIndex());
    }

    /**
     * Copies the stored wallet's names, visibility, color, decimals, sort settings, sync time,
     * block height, balance and indices, then adds the fiat price and 24h change.
     */
    public static final BtcWallet toWallet(wallet.store.btc.BtcWallet from, FiatCurrency fiat, CoinRate usdPrice)
    {
        j.e(from, "from");
        j.e(fiat, "fiat");

        BigDecimal price;
        BigDecimal change24h;
        BigDecimal fiatPrice = fiat.getUsdRate().multiply((usdPrice != null && (price = usdPrice.getPrice()) != null) ? price : BigDecimal.ZERO);
        j.d(fiatPrice, "fiat.usdRate.multiply(us\u2026price ?: BigDecimal.ZERO)");

        // A null CoinRate or 24h change is passed as zero, so the wallet still builds without rate
        // data; the balance is copied as stored, not converted.
        return new BtcWallet(
                from.getName(),
                from.getShortName(),
                fiat.getShortName(),

                BtcWallet.AddressType.Companion.fromIdentifier(from.getAddressType()),

                from.isHidden(),
                fiatPrice, (usdPrice != null && (change24h = usdPrice.getChange24h()) != null) ? change24h : BigDecimal.ZERO,
                from.getColorIndex(),
                from.getDecimals(),

                from.getSorting(), from.getItemSorting(),

                from.getLastSyncTime(),

                from.getBlockHeight(),
                from.getBalance(),

                from.getInIndex(), from.getOutIndex(),

                (from.getDescription()));
    }

    /**
     * Produces one BtcAddress per local address, in input order. An empty list gives an empty
     * result, and a repeated address gives repeated entries.
     */
    public static final List<BtcAddress> toTransactionList(AddressInfoData from, List<String> localAddresses)
    {
        j.e(from, "from");
        j.e(localAddresses, "localAddresses");

        ArrayList<BtcAddress> addresses = new ArrayList<>();

        for (String address : localAddresses) {
            // The full transaction list is scanned again for each address, so the work grows with
            // addresses × transactions.
            List<AddressTransaction> allTransactions = from.getTransactions();
            Iterable<AddressTransaction> transactions;
            if (allTransactions != null) {
                ArrayList<AddressTransaction> matching = new ArrayList<>();
                for (AddressTransaction it : allTransactions) {
                    // Only entries for this address that have both a balance change and a hash are
                    // kept, so the later null fallbacks for those two fields never apply here.
                    if (j.a(it.getAddress(), address) && it.getBalanceChange() != null && it.getHash() != null) {
                        matching.add(it);
                    }
                }
                transactions = matching;
            } else {
                // With no transaction list in the response, every address gets no transactions.
                transactions = EmptyList.INSTANCE;
            }

            Iterable<Utxo> allUtxos = from.getUtxo();
            j.c(allUtxos);
            ArrayList<Utxo> utxos = new ArrayList<>();
            // Unspent outputs are matched by address alone, with no other filter.
            for (Utxo it : allUtxos) {
                if (j.a(it.getAddress(), address)) {
                    utxos.add(it);
                }
            }

            // Whatever sizeOrDefault returns only sets the starting capacity, not the contents.
            List<BtcAddress.Transaction.Output> outputs = new ArrayList<>(AppExtensionsKt.sizeOrDefault(utxos, 10));

            for (Utxo utxo : utxos) {
                // Every output takes the response's last block as its block id, not the block of
                // its own transaction.
                Long blockId = from.getLastBlock();
                j.c(blockId);

                String utxoId = utxo.getTransactionHash();
                j.c(utxoId);
                Long utxoValue = utxo.getValue();
                // A missing value becomes zero satoshi instead of dropping the output.
                BigInteger utxoAmount = utxoValue != null ? LayoutInflaterHelper.toBigInteger(utxoValue, "BigInteger.valueOf(this)") : BigInteger.ZERO;
                Integer utxoIndex = utxo.getIndex();
                j.c(utxoIndex);
                String utxoAddress = utxo.getAddress();
                j.c(utxoAddress);
                // Unspent outputs get index from the response, flag false and an empty string;
                // outputs built from transactions below get index 0 and flag true.
                outputs.add(new BtcAddress.Transaction.Output(
                        utxoId,
                        utxoAmount,
                        utxoIndex,
                        false,
                        "",
                        utxoAddress,
                        BigInteger.valueOf(blockId)));
            }

            // Each kept transaction becomes exactly one BtcAddress.Transaction.
            List<BtcAddress.Transaction> transactionList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));

            for (AddressTransaction it : transactions) {
                // a negative balance change means the address spent coins
                boolean isInput = (it.getBalanceChange() != null ? it.getBalanceChange() : 0L) < 0L;
                String transactionId = it.getHash();
                j.c(transactionId);
                // The amount is the absolute balance change. For example, -5000 gives 5000, and
                // the direction is carried by isInput instead of the sign.
                BigInteger amount = it.getBalanceChange() != null ? BigInteger.valueOf(Math.abs(it.getBalanceChange())) : BigInteger.ZERO;
                String fromAddress = it.getAddress() != null ? it.getAddress() : "";
                // A missing block id becomes zero, both here and in the transaction's own block
                // field below.
                BigInteger blockId = it.getBlockId() != null ? LayoutInflaterHelper.toBigInteger(it.getBlockId(), "BigInteger.valueOf(this)") : BigInteger.ZERO;
                BtcAddress.Transaction.Output output = new BtcAddress.Transaction.Output(transactionId, amount, 0, true, "", fromAddress, blockId);

                BtcAddress.Transaction transaction;
                // A spend puts the output into a single-input list with no outputs, and a receive
                // puts it into a single-output list with no inputs. The fee is always zero in both
                // cases.
                if (isInput) {
                    BigInteger fee = BigInteger.ZERO;
                    // The time is multiplied by 1000, so 1700000000 becomes 1700000000000; a
                    // missing time gives 0.
                    long time = (it.getTime() != null ? it.getTime() : 0L) * 1000;
                    transaction = new BtcAddress.Transaction(it.getHash(), fee,
                            time,
                            g.u(new BtcAddress.Transaction.Input[]{new BtcAddress.Transaction.Input(output)}),
                            new ArrayList<>(),
                            it.getBlockId() != null ? LayoutInflaterHelper.toBigInteger(it.getBlockId(), "BigInteger.valueOf(this)") : fee);
                } else {
                    BigInteger fee = BigInteger.ZERO;
                    long time = (it.getTime() != null ? it.getTime() : 0L) * 1000;
                    transaction = new BtcAddress.Transaction(it.getHash(), fee,
                            time,
                            new ArrayList<>(), g.u(new BtcAddress.Transaction.Output[]{output}),
                            it.getBlockId() != null ? LayoutInflaterHelper.toBigInteger(it.getBlockId(), "BigInteger.valueOf(this)") : fee);
                }

                transactionList.add(transaction);
            }

            // Each address gets its own output and transaction lists, even when both are empty.
            addresses.add(new BtcAddress(address, outputs, transactionList));
        }

        return addresses;
    }

}
