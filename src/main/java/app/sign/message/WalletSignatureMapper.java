/*
 * Turns the loaded wallet list into a signature of the presenter's hex message. It takes a wallet
 * from the list, loads the first key of that account's KeyChain, adds the Ethereum
 * personal-message prefix, and signs with web3j. The result is a 0x-prefixed hex string of r, s
 * and v.
 */
package app.sign.message;

import app.bitflag.KeyChain;
import app.analytics.AppExtensionsKt;
import app.ton.api.TonWalletApi;
import app.wallet.model3.EthWallet;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public final class WalletSignatureMapper<T, R> implements io.reactivex.functions.Function {

    public final SignMessagePresenter presenter;

    public final String message;

    @Override
    public Object apply(Object tList){
        List wallets = (List) tList;
        EthWallet wallet = (EthWallet) r0.n.g.j(wallets);
        int index = wallet.accountIndex;
        TonWalletApi repository = this.presenter.walletsRepository;
        KeyChain keyChain = repository.getWalletById(index);
        String privateKey = keyChain.getKeyAt(0).getPrivateKeyHex();
        // Radix 16 parses the hex key as a positive number, and the public key is derived from
        // that number to build the key pair.
        BigInteger bigPrivateKey = new BigInteger(privateKey, 16);
        Credentials credentials = Credentials.create(new ECKeyPair(bigPrivateKey, Sign.publicKeyFromPrivate(bigPrivateKey)));
        // Numeric.hexStringToByteArray accepts the hex with or without a 0x prefix.
        byte[] messageBytes = withMessagePrefix(Numeric.hexStringToByteArray(this.message));
        // The true flag makes web3j hash the prefixed bytes with Keccak-256 before signing.
        Sign.SignatureData signature = Sign.signMessage(messageBytes, credentials.getEcKeyPair(), true);

        // signature as hex: r, then s, then v
        String r = Hex.toHexString(signature.getR());
        String s = Hex.toHexString(signature.getS());

        byte v = signature.getV()[0];
        AppExtensionsKt.checkRadix(16);
        AppExtensionsKt.checkRadix(16);
        // v is written without padding; for example, a v of 27 gives "1b".
        String vHex = Integer.toString(v, 16);

        return "0x" + r + s + vHex;
    }

    public WalletSignatureMapper(SignMessagePresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    private static byte[] withMessagePrefix(byte[] messageBytes) {
        // The length is written in decimal after the 26-character prefix text, so a 5-byte message
        // gives a 27-byte prefix and a 32-byte result.
        byte[] prefix = ("\u0019Ethereum Signed Message:\n" + messageBytes.length).getBytes(StandardCharsets.UTF_8);
        byte[] result = new byte[prefix.length + messageBytes.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(messageBytes, 0, result, prefix.length, messageBytes.length);
        return result;
    }

}
