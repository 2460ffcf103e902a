/*
 * Drives the BTC send amount screen: typed amounts and button clicks go to the presenter, and the
 * presenter's display commands are carried out on the address, amount and fiat fields. The amount,
 * fiat and address watchers are attached in onStart and removed in onStop. Fields the presenter
 * writes are tagged in setTagged, so their watchers ignore that text. The BTC fee row is a child
 * fragment found by FEE_TAG and added once in onViewCreated; fee results reach it through its
 * presenter, while errors, state and confirmation go out to the host's SendAmountCallbacks.
 */
package app.fee.view

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.analytics.animateShake
import app.analytics.formatCrypto
import app.analytics.formatNumber
import app.analytics.hideKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.toFiatFormat
import app.analytics.withArguments
import app.base.BaseLayoutFragment
import app.fee.btc.BtcFee
import app.send.amount.SendAmountCallbacks
import app.send.btc.confirm.BtcFeeFragment
import app.send.btc.confirm.WalletArgsSetter
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.BtcWallet
import com.dordeza.android.R
import java.math.BigDecimal

/**
 * BTC's amount screen, which SendPresenterFactory binds to its presenter (SendPresenter) and
 * FragmentArgsWriter fills: address, amount in BTC or fiat, and the BTC fee row (BtcFeeFragment),
 * on the send screens' shared layout. No file held it: written from those callers and FeeView,
 * after the other coins' amount screens.
 */
class SendAmountFragment : BaseLayoutFragment(), FeeView {

    /**
     * Set from outside before the view is used; every watcher and click handler calls it, and
     * reading it while unset throws.
     */
    lateinit var presenter: SendPresenter

    /**
     * Host activity, held from onAttach to onDetach; calls through it are skipped while it is
     * null.
     */
    private var listener: SendAmountCallbacks? = null

    /**
     * Looked up each time rather than stored, so it finds the fee row that the child manager
     * restored after recreation. It is null until the add in onViewCreated has run, since commit
     * is asynchronous.
     */
    private val feeFragment: BtcFeeFragment? get() = childFragmentManager.findFragmentByTag(FEE_TAG) as BtcFeeFragment?

    private val amountWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = view(R.id.edit_value)

        // A null tag means the user typed the text; setTagged sets the tag while the presenter's
        // own values are written, so those values do not come back here.
        override fun onValueChanged(value: String) {
            if (editText.tag == null) presenter.onAmountInput(value)
        }
    }

    /** A typed fiat amount: the BTC amount at the wallet's price (8 decimals, rounded down), and its fee. */
    private val fiatWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = view(R.id.edit_value_fiat)

        override fun onValueChanged(value: String) {
            if (editText.tag != null) return
            presenter.isMaxSend = false
            // Text that is not a number, including an empty field, counts as zero.
            val amount = value.toBigDecimalOrNull() ?: BigDecimal.ZERO
            presenter.valueInfo = FieldValueInfo(amount, false)
            presenter.fiatValue = amount
            // Example: 150 at a price of 30000 gives 150 / 30000 = 0.00500000; a price of zero or
            // below leaves the BTC amount at zero instead of dividing.
            presenter.cryptoValue = if (presenter.wallet.fiatPrice > BigDecimal.ZERO) amount.divide(presenter.wallet.fiatPrice, 8, BigDecimal.ROUND_FLOOR) else BigDecimal.ZERO
            // The fee is worked out again for the new amount only when a fee level is already
            // chosen.
            presenter.selectedFee?.let { presenter.updateFee(presenter.cryptoValue, it.feePerByte) }
            showCryptoValue(presenter.cryptoValue, presenter.valueInfo)
        }
    }

    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            showClearAddressButton(s.isNotEmpty())
        }
    }

    override fun getLayoutResource() = R.layout.fragment_send_amount

    /**
     * requireView throws when there is no view, so this is only for calls between onViewCreated
     * and the view's destruction.
     */
    private fun <T : View> view(id: Int): T = requireView().findViewById(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SendAmountCallbacks; any other host fails here, at attach time.
        listener = context as? SendAmountCallbacks ?: throw RuntimeException("$context must implement SendAmountCallbacks")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val value = view<EditText>(R.id.edit_value)
        // Any earlier DecimalInputFilter is dropped before the 8-decimal one is added, so a
        // recreated view does not collect several.
        value.filters = value.filters.filter { it !is DecimalInputFilter }.plus(DecimalInputFilter(8)).toTypedArray()
        // After recreation the child manager restores the fee row under FEE_TAG, so it is added
        // only when none is found; the wallet argument must be present, or this throws.
        if (feeFragment == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container_fee, BtcFeeFragment().withArguments { WalletArgsSetter(requireArguments().getParcelable<BtcWallet>("wallet")!!).invoke(this) }, FEE_TAG)
                .commit()
        }
        view<View>(R.id.container_fee).visibility = View.VISIBLE
        view<View>(R.id.text_send_all).setOnClickListener { presenter.applySelectedFee() }
        view<View>(R.id.button_clear_address).setOnClickListener { view<EditText>(R.id.edit_address).setText("") }
        view<View>(R.id.text_clipboard_paste).setOnClickListener {
            pasteAddressFromClipboard()
            hideClipboardMessage()
        }
        // The paste hint follows the address field's focus: it is shown on gaining focus if the
        // clipboard holds text, and hidden on losing it.
        view<View>(R.id.edit_address).setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showClipboardMessage() else hideClipboardMessage() }
        view<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(view<EditText>(R.id.edit_address).text.toString()) }
        view<View>(R.id.image_read_qr).setOnClickListener {
            activity?.hideKeyboard()
            activity?.currentFocus?.clearFocus()
            // The scanner gets the wallet's short name, or an empty string when the argument has
            // none.
            listener?.openQrScanner(requireArguments().getParcelable<BtcWallet>("wallet")?.shortName ?: "")
        }
    }

    /**
     * Watchers attach here, after the framework has restored saved field text, so restored text is
     * not sent to the presenter as input.
     */
    override fun onStart() {
        super.onStart()
        view<EditText>(R.id.edit_value).addTextChangedListener(amountWatcher)
        view<EditText>(R.id.edit_value_fiat).addTextChangedListener(fiatWatcher)
        view<EditText>(R.id.edit_address).addTextChangedListener(addressWatcher)
    }

    /**
     * Each watcher removed here was added in onStart; without this pairing, every restart would
     * add another copy.
     */
    override fun onStop() {
        super.onStop()
        view<EditText>(R.id.edit_value).removeTextChangedListener(amountWatcher)
        view<EditText>(R.id.edit_value_fiat).removeTextChangedListener(fiatWatcher)
        view<EditText>(R.id.edit_address).removeTextChangedListener(addressWatcher)
    }

    /**
     * Error text goes to the host activity to show; with no host attached, it is dropped.
     */
    private fun showMessage(message: String) {
        listener?.showErrorMessage(message)
    }

    override fun showErrorEmptyAddress() {
        // Each validation error shakes the field at fault, then shows its message.
        view<View>(R.id.edit_address).animateShake()
        showMessage(getString(R.string.fragment_send_enter_address))
    }

    override fun showErrorInvalidAddress() {
        view<View>(R.id.edit_address).animateShake()
        showMessage(getString(R.string.fragment_send_wrong_address))
    }

    override fun showErrorEmptyValue() {
        view<View>(R.id.edit_value).animateShake()
        showMessage(getString(R.string.activity_amount_enter_value))
    }

    override fun showErrorMinimumAmount() {
        view<View>(R.id.edit_value).animateShake()
        showMessage(getString(R.string.exchange_activity_balance_error))
    }

    override fun showErrorNotEnoughMoney() {
        view<View>(R.id.edit_value).animateShake()
        showMessage(getString(R.string.activity_amount_money_error))
    }

    override fun showErrorNotEnoughMoneyForFee() {
        // A fee shortfall shakes the fee row rather than the amount field.
        view<View>(R.id.container_fee).animateShake()
        showMessage(getString(R.string.activity_amount_fee_error))
    }

    override fun showErrorWalletSyncInProgress() {
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, "BTC"), Toast.LENGTH_SHORT).show()
    }

    /** The fee at the amount it was worked out for goes to the fee row, which shows it with its fiat value. */
    override fun showFee(fee: BigDecimal, maxFee: BigDecimal, isFiat: Boolean) {
        // Does nothing when the fee row or its presenter is not there yet, for instance before the
        // add committed in onViewCreated has run.
        feeFragment?.presenter?.apply {
            mAmount = maxFee
            feeLocked = isFiat
            amountProcessor.onNext(fee)
        }
    }

    override fun initFee(feeItems: List<BtcFee>) {
        feeFragment?.presenter?.setFeeList(feeItems)
    }

    override fun showLoadingFee() {
        feeFragment?.showFeeProgress()
    }

    override fun showErrorFee() {
        // A failed fee lookup shows as a zero fee that is not locked to fiat.
        showFee(BigDecimal.ZERO, BigDecimal.ZERO, false)
    }

    override fun showTotalBalance(wallet: BtcWallet) {
        // The coin balance is formatted to 7 decimals, next to the wallet's volume in its fiat
        // currency.
        view<TextView>(R.id.text_balance).text = getString(R.string.send_total_balance, wallet.getCoinBalance().formatCrypto(7), wallet.shortName, wallet.volume.formatNumber(), wallet.fiatName)
    }

    override fun showCurrencyNames(firstName: String, secondName: String) {
        view<TextView>(R.id.text_currency_from).text = firstName
        view<TextView>(R.id.text_fiat_currency).text = secondName
    }

    override fun showAddressHint(addressHint: String) {
        view<EditText>(R.id.edit_address).hint = getString(R.string.fragment_send_btc_enter_btc_address, addressHint)
    }

    override fun showAddress(address: String) {
        view<EditText>(R.id.edit_address).setText(address)
    }

    override fun showClearAddressButton(visible: Boolean) {
        view<View>(R.id.button_clear_address).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showClipboardMessage() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard?.primaryClip?.getItemAt(0)?.text != null) view<View>(R.id.text_clipboard_paste).visibility = View.VISIBLE
    }

    override fun hideClipboardMessage() {
        view<View>(R.id.text_clipboard_paste).visibility = View.GONE
    }

    override fun pasteAddressFromClipboard() {
        requireContext().pasteFromClipboard(view(R.id.edit_address))
    }

    /** The fields written here are tagged, so their watchers do not hand the text back to the presenter. */
    override fun showCryptoValue(amount: BigDecimal, unit: FieldValueInfo) {
        // Zero clears the field instead of showing 0; other amounts go through formatCrypto with 8
        // decimals.
        setTagged(view(R.id.edit_value), if (amount.signum() == 0) "" else amount.formatCrypto(8, false), unit)
    }

    override fun showFiatValue(amount: BigDecimal, isFree: Boolean, unit: FieldValueInfo) {
        setTagged(view(R.id.edit_value_fiat), if (amount.signum() == 0) "" else if (isFree) amount.toFiatFormat(8, false) else amount.formatNumber(), unit)
    }

    private fun setTagged(field: EditText, text: String, unit: FieldValueInfo) {
        // The tag must be set before setText and cleared after it: both amount watchers skip
        // tagged fields, so the presenter's own value is not fed back to it as typed input.
        field.tag = "not_editable"
        field.setText(text)
        listener?.showState(unit)
        field.tag = null
    }

    override fun showConfirmView(amount: BigDecimal, fiatAmount: BigDecimal, address: String, wallet: BtcWallet) {
        // Only the wallet, amount, address and fiat amount are filled; the other confirmation
        // fields stay null or false.
        listener?.showConfirmation(ConfirmData(wallet, amount, address, fiatAmount, null, null, null, false, null, null))
    }

    override fun showNetworkError(onError: () -> Unit) {
        listener?.showRetryError(onError)
    }

    override fun showError(message: String, onRetry: () -> Unit) {
        showMessage(message)
    }

    companion object {
        /**
         * Tag under which the fee row is added and later looked up again.
         */
        private const val FEE_TAG = "BtcFeeFragment"
    }
}
