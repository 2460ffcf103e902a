/*
 * Turns the wallet list into an Ethereum personal-message signature. It takes an EthWallet from
 * the list, loads that account's key chain from walletsRepository and builds web3j credentials
 * from key 0. It then hashes the prefixed message with Keccak-256, signs it and returns a
 * 0x-prefixed hex string. It runs as the map step in SignAnimationListener's chain.
 */
package app.sign.personal;

import app.analytics.AppExtensionsKt;
import app.bitflag.KeyChain;
import app.ton.api.TonWalletApi;
import app.wallet.model3.EthWallet;

import java.math.BigInteger;
import java.util.List;

import r0.s.c.j;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public final class PersonalSignatureFunction<T, R> implements io.reactivex.functions.Function {
    public final SignPersonalMessagePresenter presenter;
    public final String message;

    public PersonalSignatureFunction(SignPersonalMessagePresenter signPersonalMessagePresenter, String str) {
        this.presenter = signPersonalMessagePresenter;
        this.message = str;
    }

    // Signs the message with the first wallet's key and returns the hex signature r + s + v
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        j.e(list, "wallets");
        // The chosen wallet's accountIndex picks the key chain, and a null walletsRepository
        // throws before any key is read.
        int i = ((EthWallet) r0.n.g.j(list)).accountIndex;
        TonWalletApi tonWalletApi = this.presenter.walletsRepository;
        if (tonWalletApi == null) {
            j.k("walletsRepository");
            throw null;
        }
        KeyChain keyChain = tonWalletApi.getWalletById(i);
        j.c(keyChain);
        String privateKeyHex = keyChain.getKey(0).getPrivateKeyHex();
        // Parsing in radix 16 gives a non-negative key, and the public key is then derived from
        // it.
        BigInteger privateKey = new BigInteger(privateKeyHex, 16);
        Credentials credentials = Credentials.create(new ECKeyPair(privateKey, Sign.publicKeyFromPrivate(privateKey)));
        // The message string is read as hex, so its decoded bytes, not its characters, are what
        // get signed and counted in the prefix.
        byte[] messageBytes = Numeric.hexStringToByteArray(this.message);
        j.d(credentials, "credentials");
        ECKeyPair keyPair = credentials.getEcKeyPair();
        // Personal message prefix followed by the message length
        byte[] prefix = "\u0019Ethereum Signed Message:\n".concat(String.valueOf(messageBytes.length)).getBytes();
        byte[] prefixed = new byte[prefix.length + messageBytes.length];
        System.arraycopy(prefix, 0, prefixed, 0, prefix.length);
        System.arraycopy(messageBytes, 0, prefixed, prefix.length, messageBytes.length);
        // false tells web3j not to hash again, since Hash.sha3 has already produced the 32-byte
        // digest.
        Sign.SignatureData signature = Sign.signMessage(Hash.sha3(prefixed), keyPair, false);
        j.d(signature, "signature");
        String r = Hex.toHexString(signature.getR());
        String s = Hex.toHexString(signature.getS());
        byte v = signature.getV()[0];
        AppExtensionsKt.checkRadix(16);
        AppExtensionsKt.checkRadix(16);
        // v is printed in hex without padding, so 27 gives "1b" and 28 gives "1c". With 32-byte r
        // and s, the result is "0x" plus 64 + 64 + 2 hex digits, 132 characters.
        String num = Integer.toString(v, 16);
        j.d(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
        return "0x" + r + s + num;
    }
}
