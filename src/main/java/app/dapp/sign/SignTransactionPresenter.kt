/*
 * Presenter for the screen that shows a dapp's Ethereum transaction request and signs it. Its
 * public fields are the shared state that PostPayloadAction fills and the view reads: on first
 * attach, estimateGas runs kind 0 and then kind 1. signTransaction turns the estimated payload
 * into a TransactionInfoEth and sends it through EthTransactionSender. onDestroy clears all
 * subscriptions and publishes a cancel message unless cancelled is set. Dependencies are injected
 * from the application component while the object is built.
 */
package app.dapp.sign

import app.base.mvp.BasePresenter
import app.ton.api.TonWalletApi
import app.di.AppComponent
import app.model.tx.TransactionInfoEth
import app.model.tx.TransactionParams
import app.signtransaction.message.SignMessageManager
import app.wallet.eth.EthTransactionSender
import app.wallet.eth.GasPriceFetcher
import com.dordeza.android.App
import io.reactivex.Completable
import java.math.BigInteger
import javax.inject.Inject

class SignTransactionPresenter(val messageFlow: b.j.b.a.a<String>) :
    BasePresenter<SignTransactionMessageView>() {

    /**
     * Filled by the kind-0 estimate with base-10 gas price, gas limit and value, which
     * signTransaction parses as BigInteger.
     */
    var payload: TransactionParams? = null

    var amountEth = 0.0
    var amountUsd = 0.0

    var gasFeeEth = 0.0
    var gasFeeUsd = 0.0

    /**
     * When true, cancelSigning skips the cancel message.
     */
    var cancelled = false

    /**
     * These defaults stay on screen when the estimate does not set them, as for contracts it does
     * not decode.
     */
    var contractAddress = ""
    var actionTitle = ""
    var actionCategory = ""
    var dataParams = arrayListOf<String>()

    @Inject
    lateinit var signMessageManager: SignMessageManager

    @Inject
    lateinit var analytics: TonWalletApi

    @Inject
    lateinit var getEthGasPriceUseCase: GasPriceFetcher

    @Inject
    lateinit var signEthTransactionUseCase: EthTransactionSender

    @Inject
    lateinit var rateDao: app.data.dao.RateDao

    /** The request is estimated when the screen first shows it. */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        estimateGas()
    }

    /** Leaving the screen without a signature answers the page with a cancel. */
    override fun onDestroy() {
        cancelSigning()
        super.onDestroy()
    }

    /** The view state, as the Java consumers of this presenter read it. */
    fun getView(): SignTransactionMessageView = view

    /** The stored coin rates (USD prices) by coin symbol. */
    fun coinRates() = CoinRates(rateDao.getAll().associateBy { it.shortName })

    /**
     * coinRates keys rows by shortName; for a repeated shortName, the later row from getAll wins.
     */
    class CoinRates(val rates: Map<String, app.wallet.keys.CoinRate>)

    /**
     * Runs after the field initializers above, so no lateinit dependency may be read before
     * construction ends.
     */
    init {
        (App.appComponent as AppComponent).inject(this)
    }

    fun cancelSigning() {
        // Disposing first stops a running estimate or send before the page is told about the
        // cancel.
        disposables.clear()
        if (!cancelled) {
            signMessageManager.publish("sign_cancel_message" to messageFlow)
        }
    }

    fun estimateGas() {
        // Loading is shown before the chain starts, and kind 1 hides it on success.
        view.showLoading()

        val disposable = Completable.fromAction(PostPayloadAction(0,this))
            .compose(ActionMapper)
                .subscribe(PostPayloadAction(1,this), SignMessageErrorConsumer<Any>(this))

        addDisposable(disposable)
    }

    fun signTransaction() {
        view.showLoading()
        // A null payload, e.g. before the estimate completes, shows a sign error instead of
        // sending.
        payload?.let {
            val wallet = TransactionInfoEth().apply {
                addressTo = it.to
                amount = BigInteger(it.value ?: "0")
                data = it.data ?: ""
                // BigInteger parses base 10 here, which matches the text the estimate wrote.
                gasPrice = BigInteger(it.gasPrice ?: "0")
                gasLimit = BigInteger(it.gasLimit ?: "0")
            }
            val disposable = signEthTransactionUseCase.signAndSendTransaction(wallet, 0)
                .compose(IoSingleTransformer.instance)
                .subscribe(SignMessageSuccessConsumer<Any>(this), SignMessageErrorConsumer<Any>(this))


            addDisposable(disposable)
        } ?: run {
            view.hideLoading()
            view.showSignError()
        }
    }

    enum class ContractAddress(var address: String) {
        CryptoKittiesCore("0x06012c8cf97bead5deae237070f9587f8e7a266d"),
        CryptoKittiesSalesAuction("0xb1690c08e213a35ed9bab7b318de14420fb57d8c"),
        CryptoKittiesSiringAuction("0xc7af99fe5513eb6710e6d5f44f9989da40f27f26"),
        BlockchainCutiesCore("0xd73be539d6b2076bab83ca6ba62dfe189abc6bbe"),
        BlockchainCutiesBreedingAuction("0x20c81ae5a7cf1c5a3f8293313692474f8d6b808b"),
        BlockchainCutiesBidContract("0xca891ae246e7177aad7b50dfb1b5e9993a63eafe"),
        OxUniverseCore("0x06a6a7af298129e3a2ab396c9c06f91d3c54aba8"),
        OxUniverseAdditionalCore("0xf91d60c576fc809bea7a08d45ee3d6d77fbf5ff7"),
        OxUniverseSaleAuction("0xe658e6eb4b478da2cf36d9e3712ba0c1b33786a1");

        companion object
    }
}
