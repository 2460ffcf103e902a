package app.transfer.validation;

import app.bitflag.KeyChain;
import app.fee.gas2.GasFee;
import app.ton.api.TonWalletApi;
import app.wallet.xdc.mapping.XdcStore;

import io.reactivex.Single;

import java.math.BigInteger;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;

/**
 * Sends XDC from the XDC wallet (account 0, the ETH key of the key chain): the address's nonce at
 * the XDC node, the default XDC gas price and a plain transfer's gas, signed for the XDC chain (id
 * 50) and broadcast through the XDC store. Emits the transaction's hash.
 */
public final class XdcTransferSender {
    public static final long XDC_CHAIN_ID = 50L;

    public final TonWalletApi walletsRepository;
    public final XdcStore xdcGateway;

    public XdcTransferSender(TonWalletApi walletsRepository, XdcStore xdcGateway) {
        this.walletsRepository = walletsRepository;
        this.xdcGateway = xdcGateway;
    }

    public final Single<String> sendTransfer(String addressTo, BigInteger amount) {
        return xdcGateway.findXdcBalance(walletsRepository.getAddressAt(0)).flatMap(nonce -> {
            KeyChain keyChain = walletsRepository.getWalletById(0);
            BigInteger privateKey = new BigInteger(keyChain.getKey(0).getPrivateKeyHex(), 16);
            // XDC writes addresses with "xdc" where Ethereum writes "0x"
            String to = addressTo.toLowerCase().startsWith("xdc") ? "0x" + addressTo.substring(3) : addressTo;
            RawTransaction transaction = RawTransaction.createEtherTransaction(nonce, GasFee.DEFAULT_GAS_PRICE, GasFee.DEFAULT_GAS_LIMIT, to, amount);
            byte[] signed = TransactionEncoder.signMessage(transaction, XDC_CHAIN_ID, Credentials.create(ECKeyPair.create(privateKey)));
            return xdcGateway.getAddress(Numeric.toHexString(signed));
        });
    }
}
