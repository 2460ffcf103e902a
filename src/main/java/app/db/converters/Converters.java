/*
 * Converts values between model types and the text or byte forms stored in database columns.
 * Decimals and big integers go to and from strings, block names go through their identifier, and
 * decimal lists are parsed from JSON with Gson. Seeds, private keys and mnemonics are decrypted
 * with a cipher read from a static field of the database class, which must be set before those
 * three are called. The short-named and alias methods at the end delegate unchanged to these
 * conversions.
 */
package app.db.converters;

import app.crypto.CipherProvider;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Seed;
import app.eos.db.model.EosPrivateKey;
import app.market.block.MarketBlock.BlockName;

import com.google.gson.Gson;
import com.dordeza.android.model.source.database.LumiDatabase;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import r0.s.c.j;

public final class Converters {
    /**
     * Null in gives null out. Otherwise trailing zeros are stripped and the value is written
     * without an exponent, so 2.500 becomes "2.5" and 1.2E+2 becomes "120".
     */
    public final String decimalToString(BigDecimal bigDecimal) {
        BigDecimal stripTrailingZeros;
        if (bigDecimal == null) {
            return null;
        }
        if ((stripTrailingZeros = bigDecimal.stripTrailingZeros()) == null) {
            return null;
        }
        return stripTrailingZeros.toPlainString();
    }

    public final String bigIntegerToString(BigInteger bigInteger) {
        j.e(bigInteger, "value");
        // Always base 10, so 255 is stored as "255".
        String bigInteger2 = bigInteger.toString(10);
        j.d(bigInteger2, "value.toString(10)");
        return bigInteger2;
    }

    public final String blockNameToIdentifier(BlockName blockName) {
        j.e(blockName, "blockName");
        return blockName.getIdentifier();
    }

    // Stored seed bytes are decrypted with the database cipher.
    public final Seed toSeed(byte[] seed) {
        j.e(seed, "seed");
        // The cipher is read from the static field on every call, so it uses whatever is set at
        // that moment. If it is unset, j.k is called and the method ends in a throw instead of
        // returning.
        CipherProvider cipherProvider = LumiDatabase.cipher;
        if (cipherProvider != null) {
            return new Seed(cipherProvider.decryptBytes(seed));
        }
        j.k("cipher");
        throw null;
    }

    // Unparsable values fall back to zero, null stays null.
    public final BigDecimal toBigDecimal(String str) {
        BigDecimal bigDecimal = null;
        try {
            // For example, "12.50" parses to 12.50 with its scale kept, while "1,5" gives ZERO.
            bigDecimal = str != null ? new BigDecimal(str) : null;
            return bigDecimal;
        } catch (NumberFormatException unused) {
            return BigDecimal.ZERO;
        }
    }

    public final List<BigDecimal> toDecimalList(String str) {
        // Null gives null, and a blank string such as "  " gives an empty list. Anything else is
        // parsed as a JSON array, so "[1.5, 2]" yields two BigDecimals; malformed JSON makes Gson
        // throw instead of falling back.
        if (str == null) {
            return null;
        }
        List emptyList = java.util.Collections.emptyList();
        if (kotlin.text.StringsKt.isBlank(str)) {
            return emptyList;
        }
        return (List) new Gson().fromJson(str, new DecimalListToken().getType());
    }

    public final BigInteger toBigInteger(String str) {
        j.e(str, "value");
        try {
            // Unparsable text such as "12.5" or "" gives BigInteger.ZERO.
            return new BigInteger(str);
        } catch (NumberFormatException unused) {
            BigInteger bigInteger = BigInteger.ZERO;
            j.d(bigInteger, "BigInteger.ZERO");
            return bigInteger;
        }
    }

    public final BlockName toBlockName(String str) {
        j.e(str, "blockName");
        return BlockName.Companion.fromIdentifier(str);
    }

    public final EosPrivateKey toPrivateKey(String str) {
        j.e(str, "privateKey");
        // Reads the same static cipher as toSeed, with the same throw when it is unset.
        CipherProvider cipherProvider = LumiDatabase.cipher;
        if (cipherProvider != null) {
            return new EosPrivateKey(cipherProvider.decryptText(str));
        }
        j.k("cipher");
        throw null;
    }

    public final Mnemonic toMnemonic(String str) {
        j.e(str, "mnemonic");
        CipherProvider cipherProvider = LumiDatabase.cipher;
        if (cipherProvider != null) {
            return new Mnemonic(cipherProvider.decryptText(str));
        }
        j.k("cipher");
        throw null;
    }

    // The same conversions under the names that the DAO implementations call: a to g follow the
    // order of the members above.
    public final String a(BigDecimal value) {
        return decimalToString(value);
    }

    public final String b(BigInteger value) {
        return bigIntegerToString(value);
    }

    public final BigDecimal e(String value) {
        return toBigDecimal(value);
    }

    public final BigInteger g(String value) {
        return toBigInteger(value);
    }

    /**
     * These aliases add no behaviour and pass their argument straight through, so changing a base
     * conversion changes every alias of it.
     */
    public final String bigDecimalToString(BigDecimal value) {
        return decimalToString(value);
    }

    public final String fromBigDecimal(BigDecimal value) {
        return decimalToString(value);
    }

    public final BigDecimal stringToBigDecimal(String value) {
        return toBigDecimal(value);
    }

    public final String fromBigInteger(BigInteger value) {
        return bigIntegerToString(value);
    }

    public final String fromBlockName(BlockName blockName) {
        return blockNameToIdentifier(blockName);
    }

    public final List<BigDecimal> toBigDecimalList(String value) {
        return toDecimalList(value);
    }
}
