/*
 * Converts a list of scan-API TransactionRecord values into app-model XdcTransaction objects, one
 * per record in input order, with defaults filling any null field. The wallet given to the
 * constructor supplies the account index, color index, address and block height, so every record
 * mapped by one instance carries the same wallet data.
 */
package app.wallet.xdc.mapping;

import app.analytics.AppExtensionsKt;
import app.wallet.core.data.source.network.xdc.response.TransactionRecord;
import app.wallet.model2.XdcTransaction;
import app.wallet.model3.XdcWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionMapper<T, R> implements Function {
	/**
	 * Wallet whose data is copied into each mapped transaction; it is read fresh on every apply
	 * call.
	 */
	public final XdcWallet xdcWallet;

	@Override
	public Object apply(Object obj) {
		Iterable transactions = (List) obj;
		ArrayList list = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
		for (TransactionRecord record : (Iterable<TransactionRecord>) transactions) {
			XdcWallet wallet = xdcWallet;
			String rawHash = record.getHash();
			String recipient = "";
			String hash;
			// Hash, sender and recipient are lower-cased with Locale.ENGLISH so the result does
			// not depend on the device locale, and a null field becomes an empty string.
			if (rawHash != null) {
				hash = rawHash.toLowerCase(Locale.ENGLISH);
			} else {
				hash = "";
			}
			int accountIndex = wallet.accountIndex;
			// For example, "1.5" becomes 1500000000000000000. toBigInteger drops any fraction left
			// after scaling, and a non-numeric string throws NumberFormatException here, outside
			// the try below, failing the whole list.
			String rawValue = record.getValue();
			// The explorer reports the value in whole coins; stored with 18 decimals.
			BigInteger value = (rawValue != null ? new BigDecimal(rawValue) : BigDecimal.ZERO).scaleByPowerOfTen(18)
					.toBigInteger();
			String rawInput = record.getInput();
			String input = rawInput != null ? rawInput : "";
			BigDecimal price = BigDecimal.ZERO;
			Long seconds = record.getTimestamp();
			// The timestamp is multiplied by 1000 to get milliseconds, so 1700000000 becomes
			// 1700000000000; a null timestamp gives 0.
			long timestamp = (seconds != null ? seconds.longValue() : 0L) * 1000L;
			String rawSender = record.getSender();
			String sender;
			if (rawSender != null) {
				sender = rawSender.toLowerCase(Locale.ENGLISH);
			} else {
				sender = "";
			}
			String rawRecipient = record.getRecipient();
			if (rawRecipient != null) {
				recipient = rawRecipient.toLowerCase(Locale.ENGLISH);
			}
			BigInteger fee;
			// The fee is gasUsed times gasPrice, each parsed as a decimal integer with null taken
			// as 0; for example, 21000 × 250000000 = 5250000000000. A malformed number gives a fee
			// of 0 rather than failing the list.
			try {
				String gasUsed = record.getGasUsed();
				String gasPrice = "0";
				if (gasUsed == null) {
					gasUsed = "0";
				}
				BigInteger gasUsedValue = new BigInteger(gasUsed);
				String rawGasPrice = record.getGasPrice();
				if (rawGasPrice != null) {
					gasPrice = rawGasPrice;
				}
				fee = gasUsedValue.multiply(new BigInteger(gasPrice));
			} catch (NumberFormatException e) {
				fee = BigInteger.ZERO;
			}
			BigDecimal fiatFee = BigDecimal.ZERO;
			BigInteger blockHeight = wallet.blockHeight;
			String rawBlockNumber = record.getBlockNumber();
			BigInteger blockNumber;
			// The block number is parsed outside any try, so a non-decimal string throws out of
			// apply and fails the stream.
			if (rawBlockNumber != null) {
				blockNumber = new BigInteger(rawBlockNumber);
			} else {
				blockNumber = BigInteger.ZERO;
			}
			// Confirmations are the distance from the wallet's known block height.
			BigInteger difference = blockHeight.subtract(blockNumber);
			// intValue keeps only the low 32 bits of the difference; for example, height 1000 and
			// block 990 give 10, and a block above the height gives a negative count.
			int confirmations = difference.intValue();
			// Compares the lower-cased sender with wallet.address, ignoring letter case.
			boolean outgoing = sender.equalsIgnoreCase(wallet.address);
			int colorIndex = wallet.colorIndex;
			// "XDC" and an empty string fill two text fields, and price and fiatFee are always
			// zero here.
			list.add(new XdcTransaction(hash, accountIndex, value, input, "XDC", "", price, timestamp, sender, recipient,
					fee, fiatFee, confirmations, outgoing, colorIndex));
		}
		return list;
	}

	public TransactionMapper(XdcWallet xdcWallet) {
		this.xdcWallet = xdcWallet;
	}
}
