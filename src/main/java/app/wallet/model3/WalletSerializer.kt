/*
 * Encodes a supported wallet as a hex string of bytes appended in a fixed order: a zero byte, a
 * coin code, two type bytes, an import-marker block, a length-prefixed path, and for EthToken and
 * ElbeVik a tagged, length-prefixed contract string. Each wallet class is recognised by an
 * is-check, and unsupported wallet types throw IllegalStateException before any string is
 * returned.
 */
package app.wallet.model3

import app.analytics.bytesToHex
import app.analytics.hexToBytes
import app.codec.base.ByteBuilder
import app.codec.base.UInt
import java.util.Locale

object WalletSerializer {
	fun serialize(wallet: Coin): String {
		val builder = ByteBuilder()
		// Every result starts with this zero byte.
		builder.append(0)
		// Coin codes are Btc 1, Eth and EthToken 2, Bch 3, Eos and ElbeVik 4, Doge 5, Btcv 6, Bnb
		// 7, Ton 8 and Xdc 17. Any other wallet throws here, before anything is returned.
		builder.append((if (wallet is BtcWallet) 1 else if (wallet !is EthWallet && wallet !is EthToken) if (wallet is BchWallet) 3 else if (wallet !is EosWallet && wallet !is ElbeVik) if (wallet is DogeWallet) 5 else if (wallet is BtcvWallet) 6 else if (wallet is BnbWallet) 7 else if (wallet is TonWallet) 8 else {
			if (wallet !is XdcWallet) {
				throw IllegalStateException()
			}
			17
		} else 4 else 2).toByte())
		// Writes 3 for a BtcWallet with P2WPKH addresses and for every BtcvWallet, and 1 for all
		// other wallets.
		builder.append((if (wallet !is BtcWallet || wallet.addressType != BtcWallet.AddressType.P2WPKH) if (wallet !is BtcvWallet) 1 else 3 else 3).toByte())
		// Writes 1 for Btc, Bch, Doge and Btcv wallets and 0 for the rest.
		builder.append((if (wallet !is BtcWallet && wallet !is BchWallet && wallet !is DogeWallet && wallet !is BtcvWallet) 0 else 1).toByte())
		// Eos and ElbeVik wallets carry their own import bytes: a marker of 0 when they equal
		// NONE, otherwise 2, followed by the bytes themselves.
		if (wallet is EosWallet) {
			builder.append((if (wallet.litEndBytes.contentEquals(UniqueImportBytes.NONE)) 0 else 2).toByte())
			builder.append(*wallet.litEndBytes.copyOf())
		} else if (wallet is ElbeVik) {
			builder.append((if (wallet.litEndBytes.contentEquals(UniqueImportBytes.NONE)) 0 else 2).toByte())
			builder.append(*wallet.litEndBytes.copyOf())
		} else {
			// Other wallets compare NONE with itself, so they always write marker 0 followed by
			// the NONE bytes.
			builder.append((if (UniqueImportBytes.NONE.contentEquals(UniqueImportBytes.NONE)) 0 else 2).toByte())
			builder.append(*UniqueImportBytes.NONE.copyOf())
		}

		// The empty fallback is never reached, because line 197 already rejected every other type.
		// The final branch covers Eos and ElbeVik. Eth paths embed the account index as
		// little-endian UInt bytes.
		val path = if (wallet is BtcWallet) { if (wallet.addressType == BtcWallet.AddressType.P2PKH) "802c00000081000000008200000000" else "805400000081000000008200000000"} else if (wallet is EthWallet) {"802c000000813c00000082" + bytesToHex(UInt((wallet as EthWallet).accountIndex.toLong()).getLitEndBytes()) + "0300000000" + "0400000000" } else if (wallet is EthToken) {"802c000000813c00000082" + bytesToHex(UInt((wallet as EthToken).accountIndex.toLong()).getLitEndBytes()) + "0300000000" + "0400000000" } else if (wallet is BchWallet) {"802c00000081910000008200000000"} else if (wallet !is EosWallet && wallet !is ElbeVik) if (wallet is DogeWallet) {"802c00000081030000008200000000"} else if (wallet is BtcvWallet) {"805400000081B80100008200000000"} else if (wallet is BnbWallet) {"802c00000081ca020000820000000003000000000400000000"} else if (wallet is TonWallet) {"802c000000818c010000820000000003000000000400000000"} else if (wallet is XdcWallet) {"802c000000813c000000820000000003000000000400000000"} else ""  else "802c00000081c2000000820000000003000000000400000000"
		val pathBytes = hexToBytes(path)
		// The path length goes in as one byte ahead of the path; toByte keeps only the low eight
		// bits, so the prefix can state lengths up to 255.
		builder.append(pathBytes.size.toByte())
		builder.append(*pathBytes)
		// EthToken appends tag 1, a one-byte length, then the contract address lowercased with the
		// device's default locale and encoded as UTF-8.
		if (wallet is EthToken) {
			val contractBytes = (wallet as EthToken).contractAddress.lowercase(Locale.getDefault()).toByteArray(Charsets.UTF_8)
			builder.append(1)
			builder.append(contractBytes.size.toByte())
			builder.append(*contractBytes)
		}

		// ElbeVik appends tag 2, a one-byte length and its contract string in UTF-8 exactly as
		// given, without lowercasing.
		if (wallet is ElbeVik) {
			val contractBytes = (wallet as ElbeVik).contract.toByteArray(Charsets.UTF_8)
			builder.append(2)
			builder.append(contractBytes.size.toByte())
			builder.append(*contractBytes)
		}

		// The builder's snapshot of all appended bytes is returned as hex.
		return bytesToHex(builder.snapshot())
	}

	/**
	 * NONE is the little-endian bytes of UInt(0) and marks a wallet with no import bytes of its
	 * own; each append passes a copy of it.
	 */
	object UniqueImportBytes {
		@JvmField val NONE = UInt(0).getLitEndBytes()
	}
}
