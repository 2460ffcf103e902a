package app.wallet.core.util.ext;

import app.analytics.AppExtensionsKt;
import app.bitflag.KeyChain;
import app.crypto.hash.Base58;
import app.wallet.address.segwit.Bech32;
import app.wallet.address.segwit.SegwitAddress;
import app.wallet.model3.BtcWallet;

import java.math.BigInteger;
import java.util.List;

import kotlin.jvm.functions.Function1;

import network.MainNet;

/** Bitcoin wallet helpers that the send and history classes call: addresses of a chain, checks, sums and hex. */
public final class WalletUtils {
    private WalletUtils() {
    }

    /** The chain's address at index: Base58Check P2PKH, or a version-0 bech32 ("bc1...") for P2WPKH. */
    public static String getAddress(KeyChain chain, BtcWallet.AddressType type, int index) {
        if (type == BtcWallet.AddressType.P2PKH) {
            return chain.addressAt(index).toString();
        }
        byte[] hash = chain.keyAt(index).f();
        byte[] program = Bech32.convertBits(hash, 0, hash.length, 8, 5, true);
        byte[] data = new byte[program.length + 1];
        System.arraycopy(program, 0, data, 1, program.length);
        return new SegwitAddress(MainNet.INSTANCE, data).toString();
    }

    /** A mainnet P2PKH or P2SH Base58Check address, or a version-0 "bc1" address of a 20-byte hash, with a matching checksum. */
    public static boolean isValidBitcoinAddress(String address) {
        try {
            if (address.toLowerCase().startsWith("bc1")) {
                Bech32.Bech32Data data = Bech32.decode(address);
                return data.hrp.equals("bc") && data.data.length == 33 && data.data[0] == 0;
            }
            byte[] decoded = Base58.decodeChecked(address);
            return decoded.length == 21 && (decoded[0] == 0 || decoded[0] == 5);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String bytesToHex(byte[] bytes) {
        return AppExtensionsKt.bytesToHex(bytes);
    }

    public static <T> List<T> singletonListOf(T element) {
        return AppExtensionsKt.singletonListOf(element);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return AppExtensionsKt.sizeOrDefault(iterable, defaultSize);
    }

    public static <T> BigInteger sumOfBigIntegers(Iterable<? extends T> items, Function1<? super T, BigInteger> selector) {
        BigInteger sum = BigInteger.ZERO;
        for (T item : items) {
            sum = sum.add(selector.invoke(item));
        }
        return sum;
    }
}
