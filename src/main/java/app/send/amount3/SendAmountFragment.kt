/*
 * Drives the send screen for a BchWallet: a coin amount field, a fiat amount field, an address
 * field and a child fee fragment, acting as the FeeView that SendPresenter writes into. User edits
 * go from text watchers into the presenter, which calls back into the show* methods here to write
 * values, errors and fee state. While a field's tag is non-null, its watcher ignores changes, so
 * programmatic writes are not fed back. Errors and confirmation go up to the host through
 * SendAmountCallbacks, and fee updates go down to the BchFeeFragment found by its tag.
 */
package app.send.amount3

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import android.content.ClipboardManager
import androidx.core.view.isVisible
import app.analytics.animateAlpha
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateShake
import app.analytics.animateTranslationY
import app.analytics.formatCrypto
import app.analytics.formatNumber
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.toFiatFormat
import app.analytics.toPx
import app.analytics.withArguments
import app.base.BaseLayoutFragment
import app.fee.bch.BchFee
import app.send.amount.SendAmountCallbacks
import app.send.btc.BchFeeFragment
import app.send.btc.ThemeArgsSetter
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.BchWallet
import com.dordeza.android.R
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal

/**
 * The presenter reaches this class through presenter.view, and the host context must implement
 * SendAmountCallbacks or onAttach throws.
 */
class SendAmountFragment : BaseLayoutFragment(), FeeView {

    /**
     * Must be assigned before onStart, because the watchers and click handlers read it and a
     * lateinit read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SendPresenter

    /**
     * Forwards typed coin text to the presenter; a non-null tag on edit_value means
     * showCryptoValue is writing the field, so the change is skipped.
     */
    private val amountWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = edit_value

        override fun onValueChanged(text: String) {
            if (edit_value.tag == null) {
                presenter.setCryptoValue(text)
            }
        }
    }

    /**
     * Converts typed fiat text into a coin amount here rather than in the presenter, then stores
     * both amounts, recalculates the fee and refreshes the coin field.
     */
    private val fiatWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = edit_value_fiat

        override fun onValueChanged(text: String) {
            if (edit_value_fiat.tag == null) {
                // Any fiat edit resets isCustomFee to false before the fee is recalculated below.
                presenter.isCustomFee = false

                // Text that BigDecimal cannot parse, such as an empty field or a lone '.', counts
                // as zero.
                val amount = try {
                    BigDecimal(text)
                } catch (e: NumberFormatException) {
                    BigDecimal.ZERO
                }

                val valueInfo = FieldValueInfo(amount, false)
                presenter.valueInfo = valueInfo
                presenter.fiatValue = amount
                // Divides to 6 decimal places, rounding with floor: 50 fiat at a price of 300
                // gives 0.166666. A price of zero or less yields zero instead of dividing.
                val cryptoValue = if (presenter.wallet.fiatPrice > BigDecimal.ZERO)
                    amount.divide(presenter.wallet.fiatPrice, 6, BigDecimal.ROUND_FLOOR)
                else
                    BigDecimal.ZERO
                presenter.cryptoValue = cryptoValue

                // The fee is recalculated only when a fee option is selected; otherwise only the
                // coin amount is stored.
                presenter.selectedFee?.let {
                    val fee = it.feePerByte
                    presenter.calculateFee(cryptoValue, fee)
                }

                // Writes the derived coin amount into edit_value under its tag guard, so
                // amountWatcher does not pass it back to the presenter.
                presenter.view.showCryptoValue(presenter.cryptoValue, presenter.valueInfo)
            }
        }
    }

    /**
     * Shows the clear button whenever the address field has any text.
     */
    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.view.showClearAddressButton(s.toString().isNotEmpty())
        }
    }

    override fun showClearAddressButton(show: Boolean) {
        // INVISIBLE keeps the button's space in the layout while it is hidden.
        button_clear_address.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Set in onAttach and cleared in onDetach; calls through it use ?. so messages raised while
     * detached are dropped.
     */
    private var listener: SendAmountCallbacks? = null

    /**
     * Sets the coin amount and custom-fee flag on the fee fragment's presenter before emitting the
     * fee on its amountProcessor. If the fragment is not found yet, nothing happens; its add
     * transaction is committed asynchronously.
     */
    override fun showFee(fee: BigDecimal, cryptoValue: BigDecimal, useCustomFee: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag("BchFeeFragment") as BchFeeFragment?
        fragment?.presenter?.apply {
            amount = cryptoValue
            this.useCustomFee = useCustomFee
            amountProcessor.onNext(fee)
        }
    }

    /**
     * Hands the fee options to the fee fragment; does nothing if that fragment is absent.
     */
    override fun initFee(feeList: List<BchFee>) {
        val fragment = childFragmentManager.findFragmentByTag("BchFeeFragment") as BchFeeFragment?
        fragment?.presenter?.setFeeOptions(feeList)
    }

    override fun getLayoutResource() = R.layout.fragment_send_amount

    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo) {
        // the tag keeps the text watcher from reacting to this programmatic change
        edit_value.tag = "not_editable"
        // compareTo treats 0, 0.0 and 0.000000 alike, unlike equals, so a zero of any scale clears
        // the field instead of showing a zero.
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value.setText("")
        } else {
            edit_value.setText(value.formatCrypto(8, false))
        }
        listener?.showState(valueInfo)
        // Clearing the tag re-enables amountWatcher for user typing; it must come after setText,
        // which is when the watcher fires.
        edit_value.tag = null
    }

    /**
     * Shakes both amount fields because either one may have produced the value.
     */
    override fun showErrorNotEnoughMoney() {
        val message = getString(R.string.activity_amount_money_error)
        showMessage(message)
        edit_value.animateShake()
        edit_value_fiat.animateShake()
    }

    override fun showErrorNotEnoughMoneyForFee() {
        container_fee.animateShake()
        val message = getString(R.string.activity_amount_fee_error)
        showMessage(message)
    }

    /**
     * Sets the fee fragment's amount to zero and emits zero on its amountProcessor.
     */
    override fun showErrorFee() {
        val fragment = childFragmentManager.findFragmentByTag("BchFeeFragment") as BchFeeFragment?
        fragment?.presenter?.let {
            it.amount = BigDecimal.ZERO
            it.amountProcessor.onNext(BigDecimal.ZERO)
        }
    }

    override fun showErrorWalletSyncInProgress() {
        // The coin name placed into the toast message is fixed to BCH, and the toast bypasses the
        // host listener.
        val coin = "BCH"
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, coin), Toast.LENGTH_SHORT).show()
    }

    override fun showErrorEmptyAddress() {
        edit_address.animateShake()
        val message = getString(R.string.fragment_send_enter_address)
        showMessage(message)
    }

    override fun showErrorInvalidAddress() {
        edit_address.animateShake()
        val message = getString(R.string.fragment_send_wrong_address)
        showMessage(message)
    }

    override fun showErrorEmptyValue() {
        val message = getString(R.string.activity_amount_enter_value)
        showMessage(message)
        edit_value.animateShake()
        edit_value_fiat.animateShake()
    }

    override fun showErrorMinimumAmount() {
        // Uses the Int overload of showMessage, which resolves the string resource first.
        showMessage(R.string.exchange_activity_balance_error)
        edit_value.animateShake()
    }

    /**
     * Both overloads end at the host listener; with no listener attached, the message is dropped.
     */
    private fun showMessage(message: String) {
        listener?.showErrorMessage(message)
    }

    private fun showMessage(message: Int) {
        showMessage(getString(message))
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        text_currency_from.text = coinName
        text_fiat_currency.text = fiatName
    }

    override fun showConfirmView(cryptoValue: BigDecimal, feeAmount: BigDecimal, address: String, wallet: BchWallet) {
        // Fills ConfirmData with the wallet, amount, address and fee, leaving the other six
        // arguments null or false.
        listener?.showConfirmation(ConfirmData(wallet, cryptoValue, address, feeAmount, null, null, null, false, null, null))
    }

    override fun showClipboardMessage() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val text = clipboard?.primaryClip?.getItemAt(0)?.text
        // The paste banner is revealed only when the clipboard's first item has text; it slides to
        // translation 0 and fades in over 220 ms.
        if (text != null) {
            text_clipboard_paste.visibility = View.VISIBLE
            text_clipboard_paste.animateTranslationY(0f, 220)
            text_clipboard_paste.animateAlpha(1f, 220)
        }
    }

    override fun hideClipboardMessage() {
        // Sets GONE only after the fade ends. The callback looks the view up through the nullable
        // view, so it does nothing once the view is destroyed, where requireView would throw.
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        }
        // Runs alongside the fade: the banner moves down by 40.toPx() while its alpha goes to 0.
        text_clipboard_paste.animateTranslationY(40.toPx(), 220)
        text_clipboard_paste.animateAlphaWithListener(0f, 220, listener)
    }

    override fun pasteAddressFromClipboard() {
        requireContext().pasteFromClipboard(edit_address)
        // Puts the cursor at the end of whatever text the paste left in the field.
        edit_address.setSelection(edit_address.text.length)
    }

    override fun showAddress(address: String) {
        edit_address.setText(address)
        edit_address.setSelection(address.length)
    }

    override fun showTotalBalance(wallet: BchWallet) {
        // The coin balance is formatted with formatCrypto(7). It fills the send_total_balance
        // string together with the short name, the formatted volume and the fiat name, in that
        // order.
        val balance = wallet.getCoinBalance().formatCrypto(7)

        text_balance.text = getString(
                R.string.send_total_balance,
                balance,
                wallet.shortName,
                wallet.volume.formatNumber(),
                wallet.fiatName
        )
    }

    override fun showFiatValue(value: BigDecimal, roundUp: Boolean, valueInfo: FieldValueInfo) {
        // Mirrors showCryptoValue for the fiat field: the tag silences fiatWatcher during setText.
        edit_value_fiat.tag = "not_editable"
        when {
            value.compareTo(BigDecimal.ZERO) == 0 -> {
                edit_value_fiat.setText("")
            }
            // roundUp selects toFiatFormat(8, false); otherwise formatNumber is used. Zero of any
            // scale is checked first and clears the field.
            roundUp -> {
                edit_value_fiat.setText(value.toFiatFormat(8, false))
            }
            else -> {
                edit_value_fiat.setText(value.formatNumber())
            }
        }
        listener?.showState(valueInfo)
        edit_value_fiat.tag = null
    }

    override fun showAddressHint(shortName: String) {
        edit_address.hint = getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    /**
     * Shows the fee fragment's progress while fees load; ignored if that fragment is not found.
     */
    override fun showLoadingFee() {
        val fragment = childFragmentManager.findFragmentByTag("BchFeeFragment") as BchFeeFragment?
        fragment?.showProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a SendAmountCallbacks fails at attach time.
        listener = if (context is SendAmountCallbacks) {
            context
        } else {
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Watchers are added here and removed in onStop as a pair, so repeated start/stop cycles
        // never stack duplicate watchers on a field.
        edit_value.addTextChangedListener(amountWatcher)
        edit_value_fiat.addTextChangedListener(fiatWatcher)
        edit_address.addTextChangedListener(addressWatcher)
    }

    override fun onStop() {
        super.onStop()
        edit_value.removeTextChangedListener(amountWatcher)
        edit_value_fiat.removeTextChangedListener(fiatWatcher)
        edit_address.removeTextChangedListener(addressWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces any existing DecimalInputFilter with one built with 8 and keeps the field's
        // other filters, so at most one such filter applies.
        edit_value.filters = ArrayList(edit_value.filters.asList()).apply {
            removeAll { it is DecimalInputFilter }
            add(DecimalInputFilter(8))
        }.toTypedArray()
        // ORs the underline flag into the existing paint flags, so flags already set are kept.
        text_send_all.paintFlags = text_send_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // After recreation the child FragmentManager restores the fee fragment itself, so a new
        // one is added only when none carries the tag. The show* methods look it up by this same
        // tag.
        if (childFragmentManager.findFragmentByTag("BchFeeFragment") == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.container_fee, BchFeeFragment().withArguments { ThemeArgsSetter.INSTANCE.invoke(this) }, "BchFeeFragment")
                commit()
            }
        }
        // Pastes, hides the banner, then tracks the tap with the wallet's short name under the key
        // coin.
        text_clipboard_paste.setOnClickListener {
            presenter.view.pasteAddressFromClipboard()
            presenter.view.hideClipboardMessage()
            val bundle = Bundle().apply {
                putString("coin", presenter.wallet.shortName)
            }
            presenter.analytics.track("send_paste_button", bundle)
        }
        text_send_all.setOnClickListener {
            presenter.loadSelectedFee()
        }

        // Hides the keyboard and clears focus before the host opens the scanner. The coin name
        // comes from the wallet argument, or is empty when that is missing; requireArguments
        // throws if the fragment has no arguments.
        image_read_qr.setOnClickListener {
            val activity = activity
            (activity?.currentFocus)?.apply {
                activity.currentFocus?.hideViewKeyboard()
            }
            activity?.currentFocus?.clearFocus()
            listener?.openQrScanner(requireArguments().getParcelable<BchWallet>("wallet")?.shortName ?: "")
        }

        // Gaining focus offers the clipboard banner and tracks the event; losing focus hides the
        // banner.
        edit_address.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    presenter.view.showClipboardMessage()
                    val bundle = Bundle().apply {
                        putString("coin", presenter.wallet.shortName)
                    }
                    presenter.analytics.track("send_address_edit", bundle)
                } else {
                    presenter.view.hideClipboardMessage()
                }
            }
        }
        // Focus darkens this field's underline and animates the fiat text from its current size to
        // 17 over 150 ms. Losing focus restores grey and 22. Each size step looks the view up
        // through the nullable view, so it stops quietly once the view is gone.
        edit_value.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val bundle = Bundle().apply {
                    putString("coin", requireArguments().getParcelable<BchWallet>("wallet")?.shortName ?: "")
                }
                if (hasFocus) {
                    view_first_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                    edit_value_fiat.animateFloatProperty(edit_value_fiat.textSizeSp, 17f, 150) { view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it }
                    analytics.track("send_enter_crypto", bundle)
                } else {
                    view_first_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                    edit_value_fiat.animateFloatProperty(edit_value_fiat.textSizeSp, 22f, 150) { view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it }
                    analytics.track("send_enter_fiat", bundle)
                }
            }
        }
        // Same pattern as the coin field with roles swapped: the second underline changes, and so
        // does the coin field's text size.
        edit_value_fiat.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    view_second_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                    edit_value.animateFloatProperty(edit_value.textSizeSp, 17f, 150) { view?.findViewById<TextView>(R.id.edit_value)?.textSize = it }
                } else {
                    view_second_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                    edit_value.animateFloatProperty(edit_value.textSizeSp, 22f, 150) { view?.findViewById<TextView>(R.id.edit_value)?.textSize = it }
                }
            }
        }
        container_fee.isVisible = true
        // The address text is read at click time and passed to the presenter.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(edit_address.text.toString()) }
        // Clearing the text also hides this button through addressWatcher, while the watchers are
        // attached.
        button_clear_address.setOnClickListener { edit_address.setText("") }
    }

    override fun showNetworkError(actionDelegate: () -> Unit) {
        // Hands the retry action to the host listener; it is dropped when detached.
        listener?.showRetryError(actionDelegate)
    }
}

/**
 * Each accessor runs findViewById on every read and throws IllegalStateException via requireView
 * when no view exists. They are usable only while the fragment's view exists.
 */
private val SendAmountFragment.button_clear_address: Button get() = requireView().findViewById(R.id.button_clear_address)
private val SendAmountFragment.container_fee: View get() = requireView().findViewById(R.id.container_fee)
private val SendAmountFragment.edit_address: EditText get() = requireView().findViewById(R.id.edit_address)
private val SendAmountFragment.edit_value: EditText get() = requireView().findViewById(R.id.edit_value)
private val SendAmountFragment.edit_value_fiat: EditText get() = requireView().findViewById(R.id.edit_value_fiat)
private val SendAmountFragment.image_read_qr: ImageView get() = requireView().findViewById(R.id.image_read_qr)
private val SendAmountFragment.text_balance: TextView get() = requireView().findViewById(R.id.text_balance)
private val SendAmountFragment.text_clipboard_paste: TextView get() = requireView().findViewById(R.id.text_clipboard_paste)
private val SendAmountFragment.text_currency_from: TextView get() = requireView().findViewById(R.id.text_currency_from)
private val SendAmountFragment.text_fiat_currency: TextView get() = requireView().findViewById(R.id.text_fiat_currency)
private val SendAmountFragment.text_send_all: TextView get() = requireView().findViewById(R.id.text_send_all)
private val SendAmountFragment.view_first_underline: View get() = requireView().findViewById(R.id.view_first_underline)
private val SendAmountFragment.view_second_underline: View get() = requireView().findViewById(R.id.view_second_underline)
