/*
 * Converts EOS node responses and stored database records into the app's presentation models, and
 * fills in fiat values from price lists. Each static method is a stateless mapping. toAccountModel
 * flattens a push-transaction response. The two transaction mappers multiply a USD price by the
 * fiat currency's USD rate and by the amount. The token and wallet mappers also find the stored
 * wallet whose public key matches the account's and attach a byte array derived from it. Missing
 * prices and missing nested response parts become zero or empty values, while toWallet instead
 * throws when no stored wallet matches.
 */
package app.eos.repository;

import app.crypto.hash.Sha256Hash;
import app.crypto.key.EosPrivateKey;
import app.eos.db.model.EosAccount;
import app.eos.model2.ProcessedModel;
import app.eos.model2.PushTransactionModel;
import app.eos.model2.ReceiptModel;
import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import chain.rpc.response.ProcessedTransaction;
import chain.rpc.response.TransactionReceipt;
import chain.rpc.response.TransactionResponse;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WalletMapper {

    /**
     * Every field falls back to 0, an empty string or false when the processed part or its receipt
     * is absent, so a response with no processed part yields a model holding only the transaction
     * id, itself "" when null.
     */
    public static final PushTransactionModel toAccountModel(final TransactionResponse it) {
        String transactionId = it.getTransactionId();
        if (transactionId == null) transactionId = "";
        long blockNum = 0L;
        long cpuUsageUs = 0L;
        long netUsageWords = 0L;
        String processedId = "";
        // status starts as the same empty string as processedId, and reassigning processedId later
        // leaves status unchanged.
        String status = processedId;
        long elapsed = 0L;
        long netUsage = 0L;
        boolean scheduled = false;
        ProcessedTransaction processedForBlockNum = it.getProcessed();
        if (processedForBlockNum != null) {
            blockNum = processedForBlockNum.getBlockNum();
        }
        String blockTime = processedId;
        ProcessedTransaction processedForBlockTime = it.getProcessed();
        if (processedForBlockTime != null) {
            blockTime = processedForBlockTime.getBlockTime();
            if (blockTime == null) blockTime = "";
        }

        ProcessedTransaction processedForElapsed = it.getProcessed();
        if (processedForElapsed != null) {
            elapsed = processedForElapsed.getElapsed();
        }
        ProcessedTransaction processedForId = it.getProcessed();
        if (processedForId != null) {
            processedId = processedForId.getId();
            if (processedId == null) processedId = "";
        }

        ProcessedTransaction processedForNetUsage = it.getProcessed();
        if (processedForNetUsage != null) {
            netUsage = processedForNetUsage.getNetUsage();
        }
        ProcessedTransaction processedForCpuUsage = it.getProcessed();
        if (processedForCpuUsage != null) {
            TransactionReceipt receiptForCpuUsage = processedForCpuUsage.getReceipt();
            if (receiptForCpuUsage != null) {
                cpuUsageUs = receiptForCpuUsage.getCpuUsageUs();
            }
        }

        ProcessedTransaction processedForNetUsageWords = it.getProcessed();
        if (processedForNetUsageWords != null) {
            TransactionReceipt receiptForNetUsageWords = processedForNetUsageWords.getReceipt();
            if (receiptForNetUsageWords != null) {
                netUsageWords = receiptForNetUsageWords.getNetUsageWords();
            }
        }

        ProcessedTransaction processedForStatus = it.getProcessed();
        if (processedForStatus != null) {
            TransactionReceipt receiptForStatus = processedForStatus.getReceipt();
            if (receiptForStatus != null) {
                status = receiptForStatus.getStatus();
                if (status == null) status = "";
            }

        }

        // The receipt model is built even when no receipt was present, and then holds 0, 0 and "".
        ReceiptModel receiptModel = new ReceiptModel(cpuUsageUs, netUsageWords, status);
        ProcessedTransaction processedForScheduled = it.getProcessed();
        if (processedForScheduled != null) {
            scheduled = processedForScheduled.getScheduled();
        }

        ProcessedModel processedModel = new ProcessedModel(blockNum, blockTime, elapsed, processedId, netUsage, receiptModel, scheduled);
        return new PushTransactionModel(transactionId, processedModel);
    }

    /**
     * Takes the first rate whose short name equals the record's coin name, where
     * Intrinsics.areEqual treats two nulls as equal. The do-while stops at that match; if the list
     * runs out first, or is empty, match becomes null and the price falls back to zero. The fiat
     * value is usdRate × price × value, so usdRate 0.9, price 2 and value 10 give 18.
     */
    public static final ElbeVikTransaction toTransactionItem(final app.eos.db.model.ElbeVikTransaction from,
                                                              FiatCurrency fiat,
                                                              final List<CoinRate> usdPrices) {
        Object match;
        Iterator priceIterator = usdPrices.iterator();

        do {
            if (!priceIterator.hasNext()) {
                match = null;
                break;
            }

            match = priceIterator.next();
        } while (!Intrinsics.areEqual(((CoinRate) match).getShortName(), from.getCoinNmae()));

        CoinRate usdPriceForToken = (CoinRate) match;
        BigDecimal price = usdPriceForToken != null ? usdPriceForToken.getPrice() : null;
        if (price == null) price = BigDecimal.ZERO;
        BigDecimal fiatValue = fiat.getUsdRate().multiply(price).multiply(from.getValue());

        // Only the fiat short name and the computed fiat value come from outside the record; every
        // other argument is copied from it unchanged.
        return new ElbeVikTransaction(from.getTransactionId(), from.getEosAccountName(), from.getContractAddress(), from.getGlobalActionSeq(), from.getAddressFrom(), from.getAddressTo(), from.getConfirmations(), from.getDate(), from.getValue(), from.getDecimals(), from.getCoinNmae(), fiat.getShortName(), fiatValue, from.getMemo(), from.getCpuFee(), from.getNetFee(), from.getRamFee(), from.isSend(), from.isIrreversible(), from.getColorIndex());
    }

    /**
     * Uses the same fiat computation as toTransactionItem, but the caller passes the EOS rate
     * directly instead of a list to search, and a null rate or null price gives a fiat value of
     * zero.
     */
    public static final EosTransaction toTransaction(final app.eos.db.model.EosTransaction from,
                                                            FiatCurrency fiat,
                                                            CoinRate eosRate) {
        BigDecimal price = eosRate != null ? eosRate.getPrice() : null;
        if (price == null) price = BigDecimal.ZERO;
        BigDecimal fiatValue = fiat.getUsdRate().multiply(price).multiply(from.getValue());
        return new EosTransaction(from.getTransactionId(), from.getEosAccountName(), from.getGlobalActionSeq(), "EOS", from.getAddressFrom(), from.getAddressTo(), from.getConfirmations(), from.getDate(), from.getValue(), fiat.getShortName(), fiatValue, from.getMemo(), from.getCpuFee(), from.getNetFee(), from.getRamFee(), from.isSend(), from.isIrreversible(), from.getColorIndex());
    }

    /**
     * Unlike the transaction mappers, fiatPrice is the value of one unit (usdRate × price), not
     * multiplied by the coin value, so usdRate 0.9 and price 2 give 1.8 whatever the balance.
     * change24h also becomes zero when no rate matches.
     */
    public static final ElbeVik toTokenItem(final app.eos.db.model.ElbeVik from,
                                             FiatCurrency fiat,
                                             List<CoinRate> usdPrices,
                                             List<app.eos.db.model.EosWallet> wallets,
                                             EosAccount account) {
        Object match;
        Iterator priceIterator = usdPrices.iterator();

        do {
            if (!priceIterator.hasNext()) {
                match = null;
                break;
            }

            match = priceIterator.next();
        } while (!Intrinsics.areEqual(((CoinRate) match).getShortName(), from.getShortName()));

        CoinRate usdPriceForToken = (CoinRate) match;
        BigDecimal price = usdPriceForToken != null ? usdPriceForToken.getPrice() : null;
        if (price == null) price = BigDecimal.ZERO;
        BigDecimal fiatPrice = fiat.getUsdRate().multiply(price);
        BigDecimal change24h = usdPriceForToken != null ? usdPriceForToken.getChange24h() : null;
        if (change24h == null) change24h = BigDecimal.ZERO;
        byte[] litEndBytes;
        ElbeVik elbeVik = new ElbeVik(from.getEosAccountName(), from.getContractAddress(), from.getCoinValue(), from.getName(), from.getShortName(), fiat.getShortName(), fiatPrice, change24h, from.getColorIndex(), from.getDecimals(), from.getSorting(), from.getLastSyncTime(), null, 4096);
        app.eos.db.model.EosWallet wallet;
        Iterator walletIterator = wallets.iterator();

        // The stored wallet is matched on public key. With a null account the target key is null,
        // so only a wallet with a null public key can match, and no match leaves wallet null and
        // takes the zero-byte branch.
        do {
            if (!walletIterator.hasNext()) {
                wallet = null;
                break;
            }

            wallet = (app.eos.db.model.EosWallet) walletIterator.next();
        } while (!Intrinsics.areEqual(wallet.getPublicKey(), account != null ? account.getPublicKey() : null));

        // Imported wallets get the last four bytes of the hashed public key, all others a single zero byte
        if (wallet != null && wallet.getImported()) {
            // For an imported wallet the public key is derived again from the stored private key
            // rather than read from the wallet's publicKey field.
            EosPrivateKey eosPrivateKey = new EosPrivateKey(wallet.getPrivateKey().getPrivateKey());
            byte[] bytes = Sha256Hash.doubleSha256(eosPrivateKey.publicKey.bytes);
            litEndBytes = CollectionsKt.toByteArray(AppExtensionsKt.takeLastBytes(bytes, 4));
        } else {
            litEndBytes = new byte[]{ 0 };
        }

        // The bytes are set on the model's public field after construction.
        elbeVik.litEndBytes = litEndBytes;
        return elbeVik;
    }

    /**
     * Builds the EOS wallet model with a per-unit fiat price of usdRate × price and a change24h
     * that defaults to zero when the rate or its value is null.
     */
    public static final EosWallet toWallet(final EosAccount from,
                                               FiatCurrency fiat,
                                               CoinRate usdPrice,
                                               final List<app.eos.db.model.EosWallet> wallets) {
        byte[] litEndBytes;
        BigDecimal price = usdPrice != null ? usdPrice.getPrice() : null;
        if (price == null) price = BigDecimal.ZERO;
        BigDecimal change24h = usdPrice != null ? usdPrice.getChange24h() : null;
        if (change24h == null) change24h = BigDecimal.ZERO;
        EosWallet eosWallet = new EosWallet(from.getName(), from.getBalance(), from.isHidden(), "EOS", "EOS", fiat.getShortName(), fiat.getUsdRate().multiply(price), change24h, from.getColorIndex(), from.getDecimals(), from.getSorting(), from.getLastSyncTime(), null, 4096);
        Iterator walletIterator = wallets.iterator();

        app.eos.db.model.EosWallet wallet;
        // Unlike toTokenItem, this search requires a match. A list with no wallet whose public key
        // equals the account's, including an empty list, throws NoSuchElementException, so callers
        // must pass a list that contains the account's own wallet.
        do {
            if (!walletIterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            wallet = (app.eos.db.model.EosWallet) walletIterator.next();
        } while (!Intrinsics.areEqual(wallet.getPublicKey(), from.getPublicKey()));

        // The same byte derivation as in toTokenItem: an imported wallet hashes the public key
        // derived from its private key, and any other wallet gets a single zero byte.
        if (wallet.getImported()) {
            EosPrivateKey eosPrivateKey = new EosPrivateKey(wallet.getPrivateKey().getPrivateKey());
            byte[] bytes = Sha256Hash.doubleSha256(eosPrivateKey.publicKey.bytes);
            litEndBytes = CollectionsKt.toByteArray(AppExtensionsKt.takeLastBytes(bytes, 4));
        } else {
            litEndBytes = new byte[]{ 0 };
        }

        eosWallet.litEndBytes = litEndBytes;
        return eosWallet;
    }
}
