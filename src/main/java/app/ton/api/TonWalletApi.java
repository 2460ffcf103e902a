/*
 * Interface exposing wallet key material, address data and TON client objects through a flat list
 * of accessors. Most accessors return a KeyChain, a String, a key object or an ABI value, and
 * clear() is the only method that returns nothing.
 */
package app.ton.api;

import app.bitflag.DerivedKey;
import app.bitflag.KeyChain;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.DogeWallet;

import com.dordeza.android.core.crypto.ECKey;
import com.radiance.tonclient.Abi;
import com.radiance.tonclient.Crypto;
import com.radiance.tonclient.TONContext;

public interface TonWalletApi {

    /**
     * This lookup takes DogeWallet's AddressType, while others take BtcWallet's or BtcvWallet's,
     * so callers must pass the address type of the matching wallet class.
     */
    KeyChain getTokenDetails(DogeWallet.AddressType addressType);

    String getNetworkName();

    ECKey getEosKey();

    String getAccountName();

    KeyChain getTokenBalance(DogeWallet.AddressType addressType);

    /**
     * Indexed accessors take a plain int, and the interface states no valid range for it.
     */
    KeyChain getWalletById(int i);

    String getWalletName(int i);

    String getTransactionHash(BtcWallet btcWallet);

    void clear();

    KeyChain getTransactionList(BtcvWallet.AddressType addressType);

    String getSignedPayload(BtcWallet btcWallet);

    KeyChain getTransferFee(BtcWallet.AddressType addressType);

    String getAddressAt(int i);

    String getPublicKeyAt(int i);

    DerivedKey getAccountAt(int i);

    String getMnemonic();

    String getSeedPhrase();

    String getSecretAt(int i);

    TONContext getTonContext();

    KeyChain getHistoryPage(BtcvWallet.AddressType addressType);

    String getChainId();

    KeyChain getDefaultWallet();

    Crypto.KeyPair getKeyPair();

    KeyChain getBalanceByToken(BtcWallet.AddressType addressType);

    ECKey getEcKey();

    KeyChain getSettings();

    Abi.ABI.Serialized getSerializedAbi();

    String getNameAt(int i);

    Abi getAbi();

    Abi.ABI.Serialized getSerializedContract();

    Abi.ABI.Serialized getSerializedMethod();

    String getRawSeed();
}
