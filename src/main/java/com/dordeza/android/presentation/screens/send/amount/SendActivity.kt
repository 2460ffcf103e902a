package com.dordeza.android.presentation.screens.send.amount

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.withArguments
import app.base.BaseActivity
import app.di.screen.ScanFragment
import app.send.amount.CardBackgroundColorSetter
import app.send.amount.ErrorCardHider
import app.send.amount.SendAmountCallbacks
import app.send.amount.SendAmountPresenter
import app.send.amount.SendAmountView
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.send.model.InitialSendData
import app.wallet.model3.BchWallet
import app.wallet.model3.BnbWallet
import app.wallet.model3.BtcWallet
import app.wallet.model3.BtcvWallet
import app.wallet.model3.Coin
import app.wallet.model3.DogeWallet
import app.wallet.model3.EosWallet
import app.wallet.model3.EthToken
import app.wallet.model3.EthWallet
import app.wallet.model3.TonWallet
import app.wallet.model3.XdcWallet
import app.wallet.model3.ElbeVik
import com.dordeza.android.R
import com.dordeza.android.presentation.screens.lock.LockActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import moxy.presenter.InjectPresenter
import app.lock.mode.WalletState

/**
 * The send screen that the wallet screens open with a "wallet" extra (and "initial_data" when an
 * address or amount is known): the user's wallets as tabs, and the chosen wallet's amount screen
 * (address, amount, fee), one fragment per coin. Its confirmation opens SendConfirmActivity, after
 * the PIN when the send is over the daily limit.
 */
class SendActivity : BaseActivity(), SendAmountView, SendAmountCallbacks, ScanFragment.ScanListener, app.fee.eth.EthFeeFragment.OnEthFeeListener, app.fee.list2.EthFeeFragment.OnEthFeeListener, app.memo.MemoFragment.MemoListener, app.send.btc.BchFeeFragment.OnBchFeeListener, app.send.btcfee.BtcFeeFragment.OnDogeFeeListener, app.send.fee2.TonFeeFragment.TonFeeFragmentListener, app.fee.list.BtcFeeFragment.OnBtcvFeeListener, app.send.btc.confirm.BtcFeeFragment.OnBtcFeeListener {

    @InjectPresenter
    lateinit var presenter: SendAmountPresenter

    private var wallets: List<Coin> = emptyList()

    override fun getLayoutResource(): Int = R.layout.activity_send

    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onSetupContent(bundle: Bundle?) {
        findViewById<View>(R.id.button_send_back).setOnClickListener { finish() }
        findViewById<TabLayout>(R.id.tabs_send_wallets).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val wallet = tab.tag as? Coin ?: return
                if (!wallet.isSameAs(presenter.wallet)) {
                    presenter.wallet = wallet
                    presenter.showWallet(wallet)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun showTabs(wallets: List<Coin>, selectedPosition: Int, needToShowBitcoinDescription: Boolean, needToShowEthDescription: Boolean) {
        this.wallets = wallets
        val tabs = findViewById<TabLayout>(R.id.tabs_send_wallets)
        tabs.removeAllTabs()
        wallets.forEachIndexed { index, wallet ->
            val described = (needToShowBitcoinDescription && wallet is BtcWallet) || (needToShowEthDescription && wallet is EthWallet)
            val text = if (described) getString(R.string.two_strings_placeholder, wallet.shortName, wallet.name) else wallet.shortName
            tabs.addTab(tabs.newTab().setText(text).setTag(wallet), index == selectedPosition)
        }
    }

    private var shownWalletKey: String? = null

    override fun showWalletFragment(coin: Coin, fieldValueInfo: FieldValueInfo, initialSendData: InitialSendData?) {
        // a tabs update (no scan data) keeps the wallet's amount screen, with what is entered in it and the dialog it opened
        if (initialSendData == null && coin.getKey() == shownWalletKey && supportFragmentManager.findFragmentById(R.id.container_send) !is ScanFragment) return
        // the amount screens of the build, one a coin (the others stay on build/excluded.txt, see README)
        val fragment: Fragment = when (coin) {
            is EthWallet -> app.send.amount2.SendAmountFragment().withArguments { app.send.amount2.ArgsBundler(coin, fieldValueInfo, initialSendData).invoke(this) }
            is EthToken -> app.send.amount7.SendAmountFragment().withArguments { putArguments("token", coin, fieldValueInfo, initialSendData) }
            is app.wallet.model3.XdcWallet -> app.send.amount8.SendAmountFragment().withArguments { app.send.amount8.FeeArgsWriter(coin, fieldValueInfo, initialSendData).invoke(this) }
            is BnbWallet -> app.send.amount4.SendAmountFragment().withArguments { app.send.amount4.ArgumentsWriter(coin, fieldValueInfo, initialSendData).invoke(this) }
            is BtcWallet -> app.fee.view.SendAmountFragment().withArguments { app.fee.view.FragmentArgsWriter(coin, fieldValueInfo, initialSendData).invoke(this) }
            is BtcvWallet -> app.brilenor.amount.SendAmountFragment().withArguments { app.brilenor.amount.WalletArgsBundler(coin, fieldValueInfo, initialSendData).invoke(this) }
            is DogeWallet -> app.send.address.SendAmountFragment().withArguments { app.send.address.BundleWriter(coin, fieldValueInfo, initialSendData).invoke(this) }
            is BchWallet -> app.send.amount3.SendAmountFragment().withArguments { app.send.amount3.SendArgsBundler(coin, fieldValueInfo, initialSendData).invoke(this) }
            is ElbeVik -> app.send.address.view.SendAmountFragment().withArguments { putArguments("token", coin, fieldValueInfo, initialSendData) }
            is EosWallet -> app.send.amount6.SendAmountFragment().withArguments { putArguments("wallet", coin, fieldValueInfo, initialSendData) }
            is TonWallet -> app.send.amount5.SendAmountFragment().withArguments { app.send.amount5.ArgumentsWriter(coin, fieldValueInfo, initialSendData).invoke(this) }
            else -> return
        }
        shownWalletKey = coin.getKey()
        supportFragmentManager.beginTransaction().replace(R.id.container_send, fragment).commit()
    }

    private fun Bundle.putArguments(key: String, coin: Coin, fieldValueInfo: FieldValueInfo, initialSendData: InitialSendData?) {
        putParcelable(key, coin as android.os.Parcelable)
        putParcelable("value_info", fieldValueInfo)
        putString("wallet_id", coin.getKey())
        if (initialSendData != null) putParcelable("initial_data", initialSendData)
    }

    /** From the amount screen: the send to confirm. The presenter checks the daily limit first. */
    override fun showConfirmation(data: ConfirmData) {
        presenter.confirm(data)
    }

    override fun showConfirmView(confirmData: ConfirmData) {
        val intent = Intent().setClassName(this, "com.dordeza.android.presentation.screens.send.confirm.SendConfirmActivity")
        intent.putExtra("confirm_data", confirmData)
        startActivity(intent)
    }

    override fun confirmSendWithPin() {
        cacheScreenshotForLock()
        val intent = Intent(this, LockActivity::class.java)
        intent.putExtra("lock_mode", WalletState.Archived.Frozen)
        startActivityForResult(intent, REQUEST_PIN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PIN && resultCode == Activity.RESULT_OK) {
            findViewById<View>(R.id.container_send).post(SendActivityRunnable(0, this))
        }
    }

    override fun showState(state: FieldValueInfo) {
        presenter.initialState = state
    }

    override fun showErrorMessage(text: String) {
        findViewById<TextView>(R.id.text_error_message).text = text
        val card = findViewById<MaterialCardView>(R.id.card_error_message)
        card.visibility = View.VISIBLE
        val setColor = CardBackgroundColorSetter(this)
        val from = ContextCompat.getColor(this, R.color.send_error_card_start)
        val to = ContextCompat.getColor(this, R.color.send_error_card)
        val animator = ValueAnimator.ofArgb(from, to).setDuration(ERROR_CARD_DURATION)
        animator.addUpdateListener { setColor.invoke(from, it.animatedValue as Int) }
        animator.start()
    }

    override fun hideErrorMessage(onHidden: Function0<Unit>) {
        val hide = ErrorCardHider(onHidden, this)
        findViewById<View>(R.id.card_error_message).animate().alpha(0f).setDuration(ERROR_CARD_DURATION).withEndAction {
            hide.invoke()
            findViewById<View>(R.id.card_error_message).alpha = 1f
        }.start()
    }

    /** The BNB, TON, EOS and EOS token screens' memo field: the memo goes with the send (TON's fee is worked out again for it). */
    override fun onMemoUpdated(memo: String) {
        when (val screen = supportFragmentManager.findFragmentById(R.id.container_send)) {
            is app.send.amount4.SendAmountFragment -> screen.presenter.note = memo
            is app.send.amount5.SendAmountFragment -> screen.presenter.memoChanged(memo)
            is app.send.amount6.SendAmountFragment -> screen.presenter.cryptoTicker = memo
            is app.send.address.view.SendAmountFragment -> screen.presenter.address = memo
        }
    }

    /** The TON fee row offers one level: the fee is the TON screen's own estimate for the memo. */
    override fun onTonFeeSelected(tonFee: app.fee.simple.SimpleFee) {}

    override fun onFeeDialogDismissed() {}

    override fun openQrScanner(coin: String) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) showQrScanView() else requestCameraPermission()
    }

    /** A failed load: the error card, whose tap runs the load again. */
    override fun showRetryError(retry: Function0<Unit>) {
        showErrorMessage(getString(R.string.activity_base_network_error))
        findViewById<View>(R.id.card_error_message).setOnClickListener { hideErrorMessage(ErrorRetry(retry)) }
    }

    private class ErrorRetry(val retry: Function0<Unit>) : Function0<Unit> {
        override fun invoke(): Unit {
            retry.invoke()
            return Unit
        }
    }

    /** The ETH fee row of the ETH and token amount screens: the fee picked goes to the screen's presenter. */
    override fun onFeeSelected3(ethFee: app.fee.eth2.EthFee) {
        when (val screen = supportFragmentManager.findFragmentById(R.id.container_send)) {
            is app.send.amount2.SendAmountFragment -> screen.presenter.feeSelected(ethFee)
            is app.send.amount7.SendAmountFragment -> screen.presenter.feeSelected(ethFee)
        }
    }

    /** The XDC fee row of the XDC amount screen: the fee picked goes to the screen's presenter. */
    override fun onFeeChanged(ethFee: app.fee.gas2.GasFee) {
        val screen = supportFragmentManager.findFragmentById(R.id.container_send)
        if (screen is app.send.amount8.SendAmountFragment) app.send.amount8.FeeSelectedHandler(screen.presenter).invoke(ethFee)
    }

    override fun onCancel() {}

    /** The BCH fee row of the BCH amount screen: the fee picked is the one the send's fee is calculated at. */
    override fun onFeeSelected4(bchFee: app.fee.bch.BchFee) {
        val screen = supportFragmentManager.findFragmentById(R.id.container_send) as? app.send.amount3.SendAmountFragment ?: return
        screen.presenter.selectedFee = bchFee
        screen.presenter.calculateFee(screen.presenter.cryptoValue, bchFee.feePerByte)
    }

    override fun onFeeCancelled() {}

    /** The DOGE fee row of the DOGE amount screen: the fee picked is the one the send's fee is calculated at. */
    override fun onFeeSelected(dogeFee: app.fee.doge.DogeFee) {
        val screen = supportFragmentManager.findFragmentById(R.id.container_send) as? app.send.address.SendAmountFragment ?: return
        screen.presenter.selectedFee = dogeFee
        screen.presenter.calculateFee(screen.presenter.cryptoValue, dogeFee.feePerByte)
    }

    override fun onDismiss() {}

    /** The BTCV fee row of the BTCV amount screen: the fee picked is the one the send's fee is calculated at. */
    override fun onBtcvFeeSelected(btcvFee: app.fee.btcv.BtcvFee) {
        val screen = supportFragmentManager.findFragmentById(R.id.container_send) as? app.brilenor.amount.SendAmountFragment ?: return
        screen.presenter.selectedFee = btcvFee
        screen.presenter.updateFee(screen.presenter.cryptoValue, btcvFee.feePerByte)
    }

    override fun onFeeSelectionDismissed() {}

    /** The BTC fee row of the BTC amount screen: the fee picked is the one the send's fee is calculated at. */
    override fun onBtcFeeSelected(btcFee: app.fee.btc.BtcFee) {
        val screen = supportFragmentManager.findFragmentById(R.id.container_send) as? app.fee.view.SendAmountFragment ?: return
        screen.presenter.selectedFee = btcFee
        screen.presenter.updateFee(screen.presenter.cryptoValue, btcFee.feePerByte)
    }

    override fun showErrorNetworkConnection() {
        showErrorMessage(getString(R.string.activity_base_network_error))
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progress_send).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_send).visibility = View.GONE
    }

    override fun requestCameraPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) showQrScanView()
    }

    override fun showQrScanView() {
        supportFragmentManager.beginTransaction().replace(R.id.container_send, ScanFragment(), SCAN_TAG).commit()
    }

    /** The scanned code is the address to send to: the wallet's amount screen opens again with it. */
    override fun onCodeScanned(code: String) {
        runOnUiThread {
            presenter.initialData = InitialSendData(code.substringAfter(':').substringBefore('?'), java.math.BigDecimal.ZERO, "")
            presenter.showWallet(presenter.wallet)
        }
    }

    companion object {
        private const val REQUEST_PIN = 3001
        private const val REQUEST_CAMERA = 3002
        private const val SCAN_TAG = "ScanFragment"
        private const val ERROR_CARD_DURATION = 300L
    }
}
