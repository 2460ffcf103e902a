/*
 * Shows a send form for the BtcvWallet passed as the "wallet" argument, with a crypto amount
 * field, a fiat amount field and a destination address. Text watchers forward user edits to the
 * injected presenter. The presenter answers through the FeeView methods, which fill fields, show
 * errors and drive a child fee fragment found by its tag. While the presenter writes an amount
 * field, that field is tagged so its watcher does not echo the change back. Confirmation, error
 * messages and retry go to the host activity, which must implement SendAmountCallbacks.
 */
package app.brilenor.amount

import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.analytics.animateAlphaWithEnd
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateShake
import app.analytics.asArrayList
import app.analytics.dpToPxInt
import app.analytics.formatCrypto
import app.analytics.formatValue
import app.analytics.pasteFromClipboard
import app.analytics.toFiatFormat
import app.analytics.withArguments
import app.base.BaseLayoutFragment
import app.fee.btcv.BtcvFee
import app.fee.list.BtcFeeFragment as BtcvFeeFragment
import app.fee.list.SendArgsInitializer
import app.send.amount.SendAmountCallbacks
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.BtcvWallet
import com.dordeza.android.R
import java.math.BigDecimal
import javax.inject.Inject

class SendAmountFragment : BaseLayoutFragment(), FeeView {

    /**
     * Forwards crypto-field edits to the presenter only when the field has no tag. showCryptoValue
     * sets a tag just while it writes the field, so without this check a programmatic update would
     * come back as a user edit.
     */
    private val valueWatcher = object : AmountTextWatcher() {
        override fun onValueChanged(value: String) {
            val valueEditText = requireView().findViewById<EditText>(R.id.edit_value)
            if (valueEditText.tag == null) {
                presenter.onCryptoValueChanged(value)
            }
        }

        override fun getEditText(): EditText
            = requireView().findViewById(R.id.edit_value)
    }

    /**
     * Works like valueWatcher for the fiat field, guarded by the tag that showFiatValue sets.
     */
    private val fiatWatcher = object : AmountTextWatcher() {
        override fun onValueChanged(value: String) {
            val fiatValueEditText = requireView().findViewById<EditText>(R.id.edit_value_fiat)
            if (fiatValueEditText.tag == null) {
                presenter.onFiatValueChanged(value)
            }
        }

        override fun getEditText(): EditText
            = requireView().findViewById(R.id.edit_value_fiat)
    }

    /**
     * Passes every address change to the presenter with no tag guard. That includes text set by
     * showAddress, by paste and by the clear button.
     */
    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.onAddressChanged(s.toString())
        }
    }

    override fun getLayoutResource(): Int
        = R.layout.fragment_send_amount

    /**
     * Set in onAttach and cleared in onDetach, so calls through it after detach do nothing.
     */
    var listener: SendAmountCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching throws if the host does not implement SendAmountCallbacks.
        if (context is SendAmountCallbacks) {
            this.listener = context
        } else {
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Must be set before onStart, because the watchers added there call it without a null check.
     */
    @Inject
    lateinit var presenter: BtcvAmountPresenter

    /**
     * Watchers are attached only between onStart and onStop. Text restored or set while the
     * fragment is stopped never reaches the presenter.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<EditText>(R.id.edit_value).addTextChangedListener(valueWatcher)
        requireView().findViewById<EditText>(R.id.edit_value_fiat).addTextChangedListener(fiatWatcher)
        requireView().findViewById<EditText>(R.id.edit_address).addTextChangedListener(addressWatcher)
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<EditText>(R.id.edit_value).removeTextChangedListener(valueWatcher)
        requireView().findViewById<EditText>(R.id.edit_value_fiat).removeTextChangedListener(fiatWatcher)
        requireView().findViewById<EditText>(R.id.edit_address).removeTextChangedListener(addressWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editValue = requireView().findViewById<EditText>(R.id.edit_value)
        // Removes any DecimalInputFilter already on the crypto field and adds one new
        // DecimalInputFilter(8). Every other filter stays in place.
        val editValueFilters = requireView().findViewById<EditText>(R.id.edit_value).filters.asArrayList()
        editValueFilters.removeAll { it is DecimalInputFilter }
        val decimalInputFilter = DecimalInputFilter(8)
        editValueFilters.add(decimalInputFilter)
        editValue.filters = editValueFilters.toTypedArray()

        // ORs UNDERLINE_TEXT_FLAG into the label's existing paint flags, so its other flags stay
        // set.
        requireView().findViewById<TextView>(R.id.text_send_all)
            .setPaintFlags(requireView().findViewById<TextView>(R.id.text_send_all).getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

        // Adds the fee fragment only when no fragment with its tag exists. After recreation the
        // child fragment manager restores the old one, and adding again would put a second fee
        // fragment in container_fee. Its arguments come from SendArgsInitializer, and the !!
        // throws if the wallet argument is missing.
        if (childFragmentManager.findFragmentByTag(BTCV_FEE_FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.container_fee,
                    BtcvFeeFragment().withArguments(
                        { SendArgsInitializer(requireArguments().getParcelable<BtcvWallet>("wallet")!!).invoke(this) }
                    ),
                    BTCV_FEE_FRAGMENT_TAG
                )
                .commit()
        }

        // Action codes match the ActionClickListener branches: 0 paste, 1 send all, 2 QR scan, 3
        // clear address (wired below).
        requireView().findViewById<TextView>(R.id.text_clipboard_paste).setOnClickListener(ActionClickListener(0, this))
        requireView().findViewById<TextView>(R.id.text_send_all).setOnClickListener(ActionClickListener(1, this))
        requireView().findViewById<ImageView>(R.id.image_read_qr).setOnClickListener(ActionClickListener(2, this))
        requireView().findViewById<EditText>(R.id.edit_address).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                presenter.onFocusAddressChanged(hasFocus)
            }
        // Focusing the crypto field shrinks the fiat field and highlights the first underline
        requireView().findViewById<EditText>(R.id.edit_value).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val bundle = Bundle()
                bundle.putString("coin", requireArguments().getParcelable<BtcvWallet>("wallet")?.shortName ?: "")
                val fiatEditText = requireView().findViewById<EditText>(R.id.edit_value_fiat)
                // Gaining focus darkens the first underline, animates the fiat text toward 17sp
                // over 150 ms and logs send_enter_crypto. Losing focus restores grey and 22sp and
                // logs send_enter_fiat, even when focus moves to the address field. The bundle
                // carries the wallet's shortName.
                if (hasFocus) {
                    requireView().findViewById<View>(R.id.view_first_underline)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                    // The update lambda looks up the field through the nullable view, so animation
                    // frames that arrive after the view is destroyed are skipped instead of
                    // throwing.
                    fiatEditText.animateFloatProperty(fiatEditText.textSizeSp, 17f, 150L) { size ->
                        this@SendAmountFragment.view?.findViewById<EditText>(R.id.edit_value_fiat)?.textSize = size
                    }
                    analytics.logEvent("send_enter_crypto", bundle)
                } else {
                    requireView().findViewById<View>(R.id.view_first_underline)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_300))
                    fiatEditText.animateFloatProperty(fiatEditText.textSizeSp, 22f, 150L) { size ->
                        this@SendAmountFragment.view?.findViewById<EditText>(R.id.edit_value_fiat)?.textSize = size
                    }
                    analytics.logEvent("send_enter_fiat", bundle)
                }
            }
        // Focusing the fiat field shrinks the crypto field and highlights the second underline
        requireView().findViewById<EditText>(R.id.edit_value_fiat).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val valueEditText = requireView().findViewById<EditText>(R.id.edit_value)
                // Mirrors the crypto-field listener for the second underline and the crypto text
                // size, but logs no analytics.
                if (hasFocus) {
                    requireView().findViewById<View>(R.id.view_second_underline)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                    valueEditText.animateFloatProperty(valueEditText.textSizeSp, 17f, 150L) { size ->
                        this@SendAmountFragment.view?.findViewById<EditText>(R.id.edit_value)?.textSize = size
                    }
                } else {
                    requireView().findViewById<View>(R.id.view_second_underline)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_300))
                    valueEditText.animateFloatProperty(valueEditText.textSizeSp, 22f, 150L) { size ->
                        this@SendAmountFragment.view?.findViewById<EditText>(R.id.edit_value)?.textSize = size
                    }
                }
            }

        requireView().findViewById<FrameLayout>(R.id.container_fee).visibility = View.VISIBLE
        // Only the address text is passed here. The amounts reach the presenter through the field
        // watchers.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(requireView().findViewById<EditText>(R.id.edit_address).text.toString()) }
        requireView().findViewById<View>(R.id.button_clear_address).setOnClickListener(
            ActionClickListener(
                3,
                this
            )
        )
    }

    /**
     * The fee methods look up the child fee fragment by tag and do nothing when it is absent, for
     * example before its add transaction has run.
     */
    override fun showLoadingFee() {
        val feeFragment = childFragmentManager.findFragmentByTag(BTCV_FEE_FRAGMENT_TAG) as BtcvFeeFragment?
        feeFragment?.showFeeLoading()
    }

    /**
     * Pushes the amount, then the custom-fee flag, then the fee into the fee fragment's presenter,
     * in that order.
     */
    override fun showFee(fee: BigDecimal, cryptoValue: BigDecimal, isCustomFee: Boolean) {
        val feeFragment = childFragmentManager.findFragmentByTag(BTCV_FEE_FRAGMENT_TAG) as? BtcvFeeFragment
        feeFragment?.let {
            it.presenter.onAmountChanged(cryptoValue)
            it.presenter.onCustomFeeChanged(isCustomFee)
            it.presenter.onFeeChanged(fee)
        }
    }

    override fun showConfirmView(
        cryptoValue: BigDecimal,
        feeAmount: BigDecimal,
        address: String,
        wallet: BtcvWallet
    ) {
        // Fills only the wallet, amount, address and fee. The other ConfirmData slots are null and
        // the boolean is false.
        listener?.showConfirmation(ConfirmData(wallet, cryptoValue, address, feeAmount, null, null, null, false, null, null))
    }

    override fun initFee(feeList: List<BtcvFee>) {
        val feeFragment = childFragmentManager.findFragmentByTag(BTCV_FEE_FRAGMENT_TAG) as? BtcvFeeFragment
        feeFragment?.presenter?.applyFeeList(feeList)
    }

    /**
     * A fee error appears in the fee fragment as a zero amount and a zero fee, not as a message.
     */
    override fun showErrorFee() {
        val feeFragment = childFragmentManager.findFragmentByTag(BTCV_FEE_FRAGMENT_TAG) as? BtcvFeeFragment
        feeFragment?.let {
            it.presenter.onAmountChanged(BigDecimal.ZERO)
            it.presenter.onFeeChanged(BigDecimal.ZERO)
        }
    }

    override fun showErrorNotEnoughMoneyForFee() {
        requireView().findViewById<FrameLayout>(R.id.container_fee).animateShake()
        showMessage(getString(R.string.activity_amount_fee_error))
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        requireView().findViewById<TextView>(R.id.text_currency_from).text = coinName
        requireView().findViewById<TextView>(R.id.text_fiat_currency).text = fiatName
    }

    /**
     * Formats marketPrice with formatCrypto(7) and volume with formatValue. It then fills
     * send_total_balance with those, the short name and the fiat name.
     */
    override fun showTotalBalance(wallet: BtcvWallet) {
        val balanceText = requireView().findViewById<TextView>(R.id.text_balance)
        balanceText.text = getString(
            R.string.send_total_balance,
            wallet.marketPrice.formatCrypto(7),
            wallet.shortName,
            wallet.volume.formatValue(),
            wallet.fiatName
        )
    }

    override fun showAddressHint(shortName: String) {
        requireView().findViewById<EditText>(R.id.edit_address).hint =
            getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    /**
     * The cursor moves to the end of the new address. While started, setText also fires
     * addressWatcher.
     */
    override fun showAddress(address: String) {
        requireView().findViewById<EditText>(R.id.edit_address).setText(address)
        requireView().findViewById<EditText>(R.id.edit_address).setSelection(address.length)
    }

    /**
     * pasteFromClipboard writes into the address field, then the cursor is placed after the pasted
     * text.
     */
    override fun pasteAddressFromClipboard() {
        pasteFromClipboard(requireContext(), requireView().findViewById(R.id.edit_address))
        requireView().findViewById<EditText>(R.id.edit_address).setSelection(requireView().findViewById<EditText>(R.id.edit_address).text.length)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    override fun showClearAddressButton(show: Boolean) {
        requireView().findViewById<View>(R.id.button_clear_address).visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The tag blocks valueWatcher while the text is set. It is cleared only after
     * listener.showState, so that host call also runs with the watcher blocked. compareTo ignores
     * scale: 0.00000000 counts as zero and empties the field, where equals would not. Nonzero
     * values are written with formatCrypto(8).
     */
    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo) {
        val valueEditText = requireView().findViewById<EditText>(R.id.edit_value)
        valueEditText.tag = NOT_EDITABLE_TAG
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            requireView().findViewById<EditText>(R.id.edit_value).setText("")
        } else {
            requireView().findViewById<EditText>(R.id.edit_value).setText(value.formatCrypto(8, isNegative = false))
        }
        listener?.showState(valueInfo)
        requireView().findViewById<EditText>(R.id.edit_value).tag = null
    }

    /**
     * Uses the same tag guard as showCryptoValue. A zero value empties the field. Otherwise
     * closeKeyboard chooses toFiatFormat(8) over formatValue.
     */
    override fun showFiatValue(value: BigDecimal, closeKeyboard: Boolean, valueInfo: FieldValueInfo) {
        val fiatValueEditText = requireView().findViewById<EditText>(R.id.edit_value_fiat)
        fiatValueEditText.tag = NOT_EDITABLE_TAG
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            requireView().findViewById<EditText>(R.id.edit_value_fiat).setText("")
        } else {
            if (closeKeyboard) {
                requireView().findViewById<EditText>(R.id.edit_value_fiat)
                    .setText(value.toFiatFormat(8, isNegative = false))
            } else {
                requireView().findViewById<EditText>(R.id.edit_value_fiat).setText(value.formatValue())
            }
        }
        listener?.showState(valueInfo)
        requireView().findViewById<EditText>(R.id.edit_value_fiat).tag = null
    }

    /**
     * Nothing happens when the clipboard service or its primary clip is null, or when the first
     * item has no text. Otherwise the paste label becomes visible and both animations run.
     */
    override fun showClipboardMessage() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = clipboard?.primaryClip
        if (clip != null) {
            val item = clip.getItemAt(0)

            item?.text?.let {
                requireView().findViewById<TextView>(R.id.text_clipboard_paste).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.text_clipboard_paste).animateAlphaWithEnd(
                    translationYTo = 0f,
                    duration = 220L
                )
                requireView().findViewById<TextView>(R.id.text_clipboard_paste).animateAlphaWithListener(
                    1f,
                    endTranslationY = 220L
                )
            }
        }
    }

    override fun hideClipboardMessage() {
        // Sets the label to GONE only after the fade ends. It looks up the label through the
        // nullable view in case the fragment's view is gone by then.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                val view = this@SendAmountFragment.view?.findViewById<TextView>(R.id.text_clipboard_paste)
                view?.visibility = View.GONE
            }
        }

        // Moves the label 40dp down while fading it to 0 alpha, the reverse of
        // showClipboardMessage.
        requireView().findViewById<TextView>(R.id.text_clipboard_paste).animateAlphaWithEnd(
            translationYTo = 40.dpToPxInt().toFloat(),
            duration = 220L
        )
        requireView().findViewById<TextView>(R.id.text_clipboard_paste)
            .animateAlphaWithListener(0f, endTranslationY = 220L, listener = animatorListener)
    }

    /**
     * Sends the text to the host's showErrorMessage. The Int overload first resolves a string
     * resource.
     */
    private fun showMessage(message: String) {
        listener?.showErrorMessage(message)
    }

    private fun showMessage(message: Int) {
        showMessage(getString(message))
    }

    override fun showErrorEmptyAddress() {
        requireView().findViewById<EditText>(R.id.edit_address).animateShake()
        showMessage(getString(R.string.fragment_send_enter_address))
    }

    override fun showErrorInvalidAddress() {
        requireView().findViewById<EditText>(R.id.edit_address).animateShake()
        showMessage(getString(R.string.fragment_send_wrong_address))
    }

    override fun showErrorNotEnoughMoney() {
        showMessage(getString(R.string.activity_amount_money_error))
        requireView().findViewById<EditText>(R.id.edit_value).animateShake()
        requireView().findViewById<EditText>(R.id.edit_value_fiat).animateShake()
    }

    override fun showErrorMinimumAmount() {
        showMessage(R.string.exchange_activity_balance_error)
        requireView().findViewById<EditText>(R.id.edit_value).animateShake()
    }

    override fun showErrorEmptyValue() {
        showMessage(getString(R.string.activity_amount_enter_value))
        requireView().findViewById<EditText>(R.id.edit_value).animateShake()
        requireView().findViewById<EditText>(R.id.edit_value_fiat).animateShake()
    }

    /**
     * This error shows a short Toast directly instead of going through the host, and it uses a
     * fixed BTCV coin name.
     */
    override fun showErrorWalletSyncInProgress() {
        Toast.makeText(
            requireContext(),
            getString(R.string.sync_progress_wallet, "BTCV"),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The host shows the retry error and receives actionDelegate.
     */
    override fun showNetworkError(actionDelegate: () -> Unit) {
        listener?.showRetryError(actionDelegate)
    }

    /**
     * BTCV_FEE_FRAGMENT_TAG finds the child fee fragment, including after recreation. The amount
     * watchers skip on any non-null tag; NOT_EDITABLE_TAG is the one set.
     */
    companion object {
        private const val BTCV_FEE_FRAGMENT_TAG = "BtcvFeeFragment"
        private const val NOT_EDITABLE_TAG = "not_editable"
    }
}
