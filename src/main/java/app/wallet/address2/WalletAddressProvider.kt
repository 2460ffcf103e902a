/*
 * Derives, caches and returns keys and addresses for several chains from one wallet seed and
 * mnemonic, which are read from dbHelper.authToken. Key material is created lazily. The first
 * getter that finds its field null calls initKeys, which fills every key field in one pass, and
 * clear() nulls them again so the next access derives them anew. Per-index address strings are
 * kept in single-entry caches keyed by the requested index. The TON part uses one TONContext built
 * at construction, keys derived from the mnemonic, and a multisig deploy message assembled from
 * raw resources.
 */
package app.wallet.address2

import android.content.Context
import app.doge.tx.network.DogeNetwork as BnbNetwork
import app.address.legacy.LegacyAddress
import app.analytics.convertBits
import app.analytics.readAllBytes
import app.analytics.safeHexToBytes
import app.auth.prefs.PreferenceStore
import app.bitflag.Bip44
import app.bitflag.DerivedKey
import app.bitflag.KeyChain
import app.bitflag.KeyChainTree
import app.codec.base.spec.CodecSpec
import app.crypto.hash.Base58
import app.mainnet.network.BitcoinCashMainNet
import app.royale.address.AddressDecoder
import app.royale.network.RoyaleNetwork
import app.royale.script.ScriptOpcodes
import app.ton.api.TonWalletApi
import app.wallet.account.AccountDependencies
import app.wallet.address.segwit.SegwitAddress
import app.wallet.model3.BtcWallet
import app.wallet.model3.BtcvWallet
import app.wallet.model3.DogeWallet
import com.dordeza.android.R
import com.dordeza.android.core.bnb.Address
import com.dordeza.android.core.crypto.ECKey
import com.radiance.tonclient.Abi
import com.radiance.tonclient.Crypto
import com.radiance.tonclient.Processing
import com.radiance.tonclient.TONContext
import network.MainNet
import script.Opcodes
import java.math.BigInteger

/**
 * Works only while dbHelper.authToken is present. generalGateway supplies the indexes read by
 * getNetworkName and getSeedPhrase, and context is used only to open raw resources.
 */
class WalletAddressProvider(
        private val dbHelper: AccountDependencies,
        private val generalGateway: PreferenceStore,
        private val context: Context) : app.wallets.repository.WalletsRepository, app.wallet.core.data.repository.WalletsRepository {

    /**
     * Set by initKeys from path 44'/60'/0'/0/0. It is read by getEcKey and getRawSeed.
     */
    private var ethDerivedKey: ECKey? = null

    /**
     * Fixed at construction and passed to accountTree, so clear() does not reset it.
     */
    private val codecSpec: CodecSpec = MainNet.INSTANCE

    /**
     * web3j turns the integer from ethKey.d() into a public key, and Keys.getAddress returns the
     * hex address without a prefix, so "xdc" is prepended.
     */
    private fun xdcAddress(ethKey: ECKey): String {
        return "xdc" +
                org.web3j.crypto.Keys.getAddress(org.web3j.crypto.Sign.publicKeyFromPrivate(org.web3j.utils.Numeric.toBigInt(ethKey.d())))
    }

    /**
     * mainKey is entry 0 of mainTree. The BTC P2PKH getters use its chain 0 for the out index and
     * chain 1 for the in index.
     */
    private var mainTree: KeyChainTree? = null
    private var mainKey: DerivedKey? = null
    private var accountTree: KeyChainTree? = null

    /**
     * cashKey is entry 0 of cashTree. getDefaultWallet reads its chain 0 and getSettings reads
     * chain 1.
     */
    private var cashTree: KeyChainTree? = null
    private var cashKey: DerivedKey? = null

    /**
     * Both chains come from the same 84'/0'/0' node, and only the boolean differs. The pairs below
     * follow the same pattern for their networks.
     */
    private var segwitReceive: KeyChain? = null
    private var segwitChange: KeyChain? = null

    private var bnbReceive: KeyChain? = null
    private var bnbChange: KeyChain? = null

    private var royaleReceive: KeyChain? = null
    private var royaleChange: KeyChain? = null

    /**
     * Derived at 44'/714'/0'/0/0. bnbAddress is computed from this same key inside initKeys.
     */
    private var eosDerivedKey: ECKey? = null

    private var bnbAddress: String? = null
    
    /**
     * Filled once by getMnemonic and reset only by clear().
     */
    private var contractAddress: String? = null
    private var tonKeys: Crypto.KeyPair? = null
    private val tonUrl = "https://api.service.example/proxy/ton/"
    /**
     * Built once from a JSON config that embeds tonUrl. clear() leaves it alone, so it outlives
     * cleared keys.
     */
    private val tonCtx = TONContext.create("{\"network\":{\"server_address\":\"${tonUrl}\"}}")

    /**
     * Each cache holds Pair(index, value) for one index only. The null first element can never
     * equal an Int index, so the first call always computes. For example, asking for index 3 twice
     * computes once, and then asking for index 4 replaces the entry.
     */
    private var p2pkhOutCache: Pair<Int?, String> = Pair(null, "")
    private var p2pkhInCache: Pair<Int?, String> = Pair(null, "")
    private var bnbReceiveCache: Pair<Int?, String> = Pair(null, "")
    private var bnbChangeCache: Pair<Int?, String> = Pair(null, "")
    private var segwitOutCache: Pair<Int?, String> = Pair(null, "")
    private var segwitInCache: Pair<Int?, String> = Pair(null, "")
    private var seedCache: Pair<Int?, String> = Pair(null, "")
    private var networkNameCache: Pair<Int?, String> = Pair(null, "")

    /**
     * Derives every key field in one pass, so a getter that checks any single field triggers the
     * whole derivation.
     */
    private fun initKeys() {
        // Without an auth token it returns with all fields still null. Callers using !! then throw
        // NullPointerException, and callers using ?. return null.
        val authToken = dbHelper.authToken ?: return
        val network = MainNet.INSTANCE
        val mainNet = BitcoinCashMainNet.instance
        mainTree = KeyChainTree(network, authToken.seed, 1).also {
            mainKey = it.derivedAt(0)
        }

        // first argument: hardened index 145
        cashTree = KeyChainTree(-2147483503, mainNet, authToken.seed, 1).also {
            cashKey = it.derivedAt(0)
        }

        // first argument: hardened index 60
        accountTree = KeyChainTree(-2147483588, codecSpec, authToken.seed, 50)

        val bnbNet = BnbNetwork.INSTANCE

        segwitReceive = KeyChain(network, Bip44.derive("84'/0'/0'", authToken.seed), true)
        segwitChange = KeyChain(network, Bip44.derive("84'/0'/0'", authToken.seed), false)
        bnbReceive = KeyChain(bnbNet, Bip44.derive("44'/3'/0'", authToken.seed), true)
        bnbChange = KeyChain(bnbNet, Bip44.derive("44'/3'/0'", authToken.seed), false)
        val royaleNet = RoyaleNetwork.instance
        royaleReceive = KeyChain(royaleNet, Bip44.derive("84'/440'/0'", authToken.seed), true)
        royaleChange = KeyChain(royaleNet, Bip44.derive("84'/440'/0'", authToken.seed), false)

        // Blocks on get() until the TON client has derived the key pair from the mnemonic on the
        // m/44'/396'/0'/0/0 path.
        tonKeys = Crypto(tonCtx).mnemonicDeriveSignKeys(authToken.mnemonic,
                "m/44'/396'/0'/0/0", 1, 12).get()

        // also runs while eosDerivedKey is assigned, so bnbAddress and the key are always set
        // together.
        eosDerivedKey = Bip44.derive("44'/714'/0'/0/0", authToken.seed).also {
            bnbAddress = Address(it).toString()
        }

        // initXdcPrivateKey
        ethDerivedKey = Bip44.derive("44'/60'/0'/0/0", authToken.seed).also {
            xdcAddress(it)
        }
    }

    /**
     * Reads the whole setcode_multisig_wallet resource and Base64-encodes it, giving the code
     * string that Abi.DeploySet takes.
     */
    private fun setCodeBase64(): String {
        val setcodeStream = context.resources.openRawResource(R.raw.setcode_multisig_wallet)
        val setcode = setcodeStream.readAllBytes()
        return String(org.bouncycastle.util.encoders.Base64.encode(setcode), Charsets.UTF_8)
    }

    /**
     * Indexes 50 and above throw before any derivation. Otherwise it returns chain 0 of that
     * account, or null when keys could not be derived.
     */
    override fun getWalletById(accountId: Int): KeyChain? {
        if (accountId >= 50) {
            throw IllegalStateException("Account limit reached")
        }
        if (accountTree == null) {
            initKeys()
        }
        return accountTree?.derivedKeys?.get(accountId)?.chainAt(0)
    }

    /**
     * Always encodes receive key 0 of the Royale chain. The argument does not choose the key.
     */
    override fun getWalletName(royaleAccountId: Int): String {
        if (royaleReceive == null) {
            initKeys()
        }
        return AddressDecoder(RoyaleNetwork.instance, royaleReceive!!.keyAt(0).let {
            // Throws IllegalStateException with this message when it.h() is false.
            check(it.h()) { "only compressed keys allowed" }
            val bytes5: ByteArray = it.f()
            // Regroups the bytes from 8-bit to 5-bit values with padding. The leading 0 placed
            // before them is the version entry the encoder expects.
            val converted = convertBits(bytes5, 0, bytes5.size, 8, 5, true)
            val data = ByteArray(converted.size + 1)
            data[0] = 0 // encodeToOpN(0): OP_0
            System.arraycopy(converted, 0, data, 1, converted.size)
            data
        }).encode()
    }

    /**
     * Builds the same multisig deploy as getMnemonic, but signs it with the full key pair and runs
     * it through Processing.processMessage. It blocks on get() and returns the result's string
     * form.
     */
    override fun getAccountName(): String
        {
            val code = setCodeBase64()
            val deploy = Abi.DeploySet(code, 0, null, getTonKeys().getPublic())
            // Expiry is the current Unix time in seconds plus 10, so the message must be processed
            // within that window.
            val exp = (System.currentTimeMillis() / 1000) + 10
            val header = Abi.FunctionHeader(exp, null, getTonKeys().getPublic())
            // BigInteger(1, …) reads the public-key bytes as unsigned, so the owner is written in
            // decimal without a sign. For example, the single byte 0xff gives 255, not -1.
            val publicKeyAddress = "{ \"owners\": [\"${BigInteger(1, getTonKeys().getPublic().safeHexToBytes())}\"], \"reqConfirms\": 1 }"
            val call = Abi.CallSet("constructor", header, publicKeyAddress)
            val msgSigner = Abi.Signer.Keys(getTonKeys())
            val result = Processing(tonCtx).processMessage(setCodeMultisigAbi(), null, deploy, call, msgSigner, null, false, null
            ).get()
            return result.toString()
        }

    /**
     * Returns the address at wallet.outIndex on the receive chain for the wallet's address type,
     * and reuses the cached string when the index is unchanged.
     */
    override fun getTransactionHash(wallet: BtcWallet): String = when (wallet.addressType) {
        BtcWallet.AddressType.P2PKH -> wallet.outIndex.let { index ->
            if (p2pkhOutCache.first != index) {
                // Throws NullPointerException if the P2PKH receive chain is null, for example when
                // there is no auth token.
                p2pkhOutCache = Pair(index, getBalanceByToken(BtcWallet.AddressType.P2PKH)?.addressAt(index)?.toString()!!)
            }
            p2pkhOutCache.second
        }
        BtcWallet.AddressType.P2WPKH -> wallet.outIndex.let { index ->
            if (segwitOutCache.first != index) {
                if (segwitReceive == null) {
                    initKeys()
                }
                segwitOutCache = Pair(index, SegwitAddress(MainNet.INSTANCE, segwitReceive!!.keyAt(index).let {
                    check(it.h()) { "only compressed keys allowed" }
                    val bytes5: ByteArray = it.f()
                    val converted = convertBits(bytes5, 0, bytes5.size, 8, 5, true)
                    val data = ByteArray(converted.size + 1)
                    data[0] = 0 // encodeToOpN(0): OP_0
                    System.arraycopy(converted, 0, data, 1, converted.size)
                    data
                }).encodeBech32())
            }
            segwitOutCache.second
        }
    }

    /**
     * Encodes the deploy message only to learn the contract address, then caches it. Later calls
     * return the cached address without touching TON.
     */
    override fun getMnemonic(): String
        {
            if (contractAddress == null) {
                val abi = Abi(tonCtx)
                val code = setCodeBase64()
                val deploy = Abi.DeploySet(code, 0, null, getTonKeys().getPublic())
                val exp = (System.currentTimeMillis() / 1000) + 10
                val header = Abi.FunctionHeader(exp, null, getTonKeys().getPublic())
                val publicKeyAddress = "{ \"owners\": [\"${BigInteger(1, getTonKeys().getPublic().safeHexToBytes())}\"], \"reqConfirms\": 1 }"
                val call = Abi.CallSet("constructor", header, publicKeyAddress)
                // The External signer carries only the public key, which is enough for
                // encodeMessage to compute the address without signing.
                val msgSigner = Abi.Signer.External(getTonKeys().getPublic())
                contractAddress = abi.encodeMessage(setCodeMultisigAbi(), null, deploy, call, msgSigner, null
                ).get().address!!
            }
            return contractAddress!!
        }

    /**
     * Nulls every derived key and resets every index cache to its uncomputed state, so the next
     * getter re-derives from the current auth token. tonCtx and codecSpec are kept.
     */
    override fun clear() {
        mainTree = null
        mainKey = null
        accountTree = null
        cashTree = null
        cashKey = null
        royaleReceive = null
        royaleChange = null
        segwitReceive = null
        segwitChange = null
        bnbReceive = null
        bnbChange = null
        bnbAddress = null
        eosDerivedKey = null
        contractAddress = null
        tonKeys = null
        p2pkhOutCache = Pair(null, "")
        p2pkhInCache = Pair(null, "")
        bnbReceiveCache = Pair(null, "")
        bnbChangeCache = Pair(null, "")
        segwitOutCache = Pair(null, "")
        segwitInCache = Pair(null, "")
        seedCache = Pair(null, "")
        networkNameCache = Pair(null, "")
        ethDerivedKey = null
    }

    /**
     * Reads and decodes the resource again on every call. No result is cached.
     */
    override fun getSerializedAbi(): Abi.ABI.Serialized
        {
            val abiStream = context.resources.openRawResource(R.raw.transfer_abi)
            return Abi.ABI.Serialized(abiStream.readAllBytes().toString(Charsets.UTF_8))
        }

    override fun getSerializedContract(): Abi.ABI.Serialized
        {
            return setCodeMultisigAbi()
        }

    /**
     * Like getSerializedAbi, but reads the de_pool_contract_abi resource.
     */
    override fun getSerializedMethod(): Abi.ABI.Serialized
        {
            val abiStream = context.resources.openRawResource(R.raw.de_pool_contract_abi)
            return Abi.ABI.Serialized(abiStream.readAllBytes().toString(Charsets.UTF_8))
        }

    override fun getAbi(): Abi
        = Abi(tonCtx)

    /**
     * Returns the address at wallet.inIndex on the change chain: mainKey chain 1 for P2PKH, or
     * segwitChange for P2WPKH. Caching works as in getTransactionHash.
     */
    override fun getSignedPayload(wallet: BtcWallet): String = when (wallet.addressType) {
        BtcWallet.AddressType.P2PKH -> wallet.inIndex.let { index ->
            if (p2pkhInCache.first != index) {
                p2pkhInCache = Pair(index, getTransferFee(BtcWallet.AddressType.P2PKH)?.addressAt(index)?.toString()!!)
            }
            p2pkhInCache.second
        }
        BtcWallet.AddressType.P2WPKH -> wallet.inIndex.let { index ->
            if (segwitInCache.first != index) {
                if (segwitChange == null) {
                    initKeys()
                }
                segwitInCache = Pair(index, SegwitAddress(MainNet.INSTANCE, segwitChange!!.keyAt(index).let {
                    check(it.h()) { "only compressed keys allowed" }
                    val bytes5: ByteArray = it.f()
                    val converted = convertBits(bytes5, 0, bytes5.size, 8, 5, true)
                    val data = ByteArray(converted.size + 1)
                    data[0] = 0 // encodeToOpN(0): OP_0
                    System.arraycopy(converted, 0, data, 1, converted.size)
                    data
                }).encodeBech32())
            }
            segwitInCache.second
        }
    }

    /**
     * Returns the LegacyAddress for the given index on bnbChange, caching the last index in
     * bnbChangeCache.
     */
    override fun getSecretAt(addressId: Int): String {
        if (bnbChangeCache.first != addressId) {
            if (bnbChange == null) {
                initKeys()
            }
            bnbChangeCache = Pair(addressId, LegacyAddress(BnbNetwork.INSTANCE, bnbChange!!.keyAt(addressId).f()).toString())
        }
        return bnbChangeCache.second
    }

    /**
     * The index is generalGateway.pinLength. `settings` resolves to getSettings(), which is
     * cashKey chain 1, and the result is cached per index value.
     */
    override fun getNetworkName(): String
        {
            val pinCode = generalGateway.pinLength
            if (networkNameCache.first != pinCode) {
                networkNameCache = Pair(pinCode, settings?.addressAt(pinCode)?.toString()!!)
            }
            return networkNameCache.second
        }

    override fun getTonContext(): TONContext
        = tonCtx

    /**
     * Uses key 0 of account networkId, so an id of 50 or more throws from getWalletById. The
     * address gets a "0x" prefix.
     */
    override fun getAddressAt(networkId: Int): String {
        return "0x" + org.web3j.crypto.Keys.getAddress(org.web3j.crypto.Sign.publicKeyFromPrivate(org.web3j.utils.Numeric.toBigInt(getWalletById(networkId)!!.keyAt(0).d())))
    }

    override fun getEosKey(): ECKey
        {
            if (eosDerivedKey == null) {
                initKeys()
            }
            return eosDerivedKey!!
        }

    /**
     * Unlike getBalanceByToken's P2WPKH branch, this returns null instead of throwing when
     * initialization leaves the chain unset.
     */
    override fun getTokenBalance(addressType: DogeWallet.AddressType): KeyChain? = when (addressType) {
        DogeWallet.AddressType.P2PKH ->
            bnbReceive ?: let {
                initKeys()
                bnbReceive
            }
    }

    override fun getHistoryPage(addressType: BtcvWallet.AddressType): KeyChain? = when (addressType) {
        BtcvWallet.AddressType.P2WPKH ->
            royaleChange ?: let {
                initKeys()
                royaleChange
            }
    }

    /**
     * Same encoding as getWalletName, but uses change key 0 of the Royale chain.
     */
    override fun getPublicKeyAt(index: Int): String {
        if (royaleChange == null) {
            initKeys()
        }
        return AddressDecoder(RoyaleNetwork.instance, royaleChange!!.keyAt(0).let {
            check(it.h()) { "only compressed keys allowed" }
            val bytes5: ByteArray = it.f()
            val converted = convertBits(bytes5, 0, bytes5.size, 8, 5, true)
            val data = ByteArray(converted.size + 1)
            data[0] = 0 // encodeToOpN(0): OP_0
            System.arraycopy(converted, 0, data, 1, converted.size)
            data
        }).encode()
    }

    override fun getTransactionList(addressType: BtcvWallet.AddressType): KeyChain? = when (addressType) {
        BtcvWallet.AddressType.P2WPKH ->
            royaleReceive ?: let {
                initKeys()
                royaleReceive
            }
    }

    /**
     * Uses the same limit and lazy initialization as getWalletById, but returns the account's
     * DerivedKey instead of one of its chains.
     */
    override fun getAccountAt(accountIndex: Int): DerivedKey? {
        if (accountIndex >= 50) {
            throw IllegalStateException("Account limit reached")
        }
        if (accountTree == null) {
            initKeys()
        }
        return accountTree?.derivedKeys?.get(accountIndex)
    }

    /**
     * The P2PKH branch can return null through ?., while the P2WPKH branch throws
     * NullPointerException via !! if initialization leaves segwitReceive null.
     */
    override fun getBalanceByToken(addressType: BtcWallet.AddressType) = when (addressType) {
        BtcWallet.AddressType.P2PKH -> {
            if (mainKey == null) {
                initKeys()
            }
            mainKey?.chainAt(0)
        }
        BtcWallet.AddressType.P2WPKH ->
            segwitReceive ?: let {
                initKeys()
                segwitReceive!!
            }
    }

    override fun getKeyPair() = getTonKeys()

    /**
     * Throws NullPointerException when no auth token lets initKeys set tonKeys.
     */
    fun getTonKeys(): Crypto.KeyPair {
        if (tonKeys == null) {
            initKeys()
        }
        return tonKeys!!
    }

    override fun getEcKey(): ECKey
        {
            if (ethDerivedKey == null) {
                initKeys()
            }
            return ethDerivedKey!!
        }

    /**
     * The index is generalGateway.theme. The address at that index on cashKey chain 0 is
     * Base58-checked-decoded and re-encoded with AddressEncoder, and the result is cached per
     * index value.
     */
    override fun getSeedPhrase(): String
        {
            val pinCode = generalGateway.theme
            if (seedCache.first != pinCode) {
                seedCache = Pair(pinCode, app.ui.AddressEncoder.encode(
                        Base58.decodeChecked(defaultWallet?.addressAt(pinCode)?.toString())))
            }
            return seedCache.second
        }

    /**
     * Mirrors getBalanceByToken on the change side: mainKey chain 1 for P2PKH, or segwitChange for
     * P2WPKH.
     */
    override fun getTransferFee(addressType: BtcWallet.AddressType): KeyChain? = when (addressType) {
        BtcWallet.AddressType.P2PKH -> {
            if (mainKey == null) {
                initKeys()
            }
            mainKey?.chainAt(1)
        }
        BtcWallet.AddressType.P2WPKH ->
            segwitChange ?: let {
                initKeys()
                segwitChange!!
            }
    }

    override fun getSettings(): KeyChain?
        {
            if (cashKey == null) {
                initKeys()
            }
            return cashKey?.chainAt(1)
        }

    /**
     * Returns the address built from eosDerivedKey, and throws NullPointerException if it could
     * not be derived.
     */
    override fun getChainId(): String
        {
            if (bnbAddress == null) {
                initKeys()
            }
            return bnbAddress!!
        }

    override fun getDefaultWallet(): KeyChain?
        {
            if (cashKey == null) {
                initKeys()
            }
            return cashKey?.chainAt(0)
        }

    /**
     * Recomputes the "xdc" address from ethDerivedKey on every call. It is not cached.
     */
    override fun getRawSeed(): String
        {
            if (ethDerivedKey == null) {
                initKeys()
            }
            return xdcAddress(ethDerivedKey!!)
        }

    /**
     * Like getSecretAt, but uses the bnbReceive chain and bnbReceiveCache.
     */
    override fun getNameAt(marketId: Int): String {
        if (bnbReceiveCache.first != marketId) {
            if (bnbReceive == null) {
                initKeys()
            }
            bnbReceiveCache = Pair(marketId, LegacyAddress(BnbNetwork.INSTANCE, bnbReceive!!.keyAt(marketId).f()).toString())
        }
        return bnbReceiveCache.second
    }

    override fun getTokenDetails(addressType: DogeWallet.AddressType): KeyChain? = when (addressType) {
        DogeWallet.AddressType.P2PKH ->
            bnbChange ?: let {
                initKeys()
                bnbChange
            }
    }

    /**
     * Reads the multisig ABI resource on each call. It is shared by both deploy builders and
     * getSerializedContract.
     */
    private fun setCodeMultisigAbi(): Abi.ABI.Serialized {
        val abiStream = context.resources.openRawResource(R.raw.setcode_multisig_wallet_abi)
        return Abi.ABI.Serialized(abiStream.readAllBytes().toString(Charsets.UTF_8))
    }

}
