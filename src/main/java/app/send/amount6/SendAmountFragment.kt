/*
 * Runs the send-amount screen: the user enters an amount in crypto or fiat, a destination address
 * and a memo, and SendConfirmPresenter does the work. Text watchers attached in onStart and
 * removed in onStop pass every edit to the presenter. The presenter answers through the
 * AddressView methods, which fill fields, show errors, toggle the clipboard suggestion and hand
 * the confirmation to the host activity. When the presenter writes a value into an amount field,
 * that field's tag is set for the duration of the write, so its own watcher ignores the change and
 * the two fields do not bounce updates back and forth.
 */
package app.send.amount6

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.analytics.animateAlpha
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateViewProperty
import app.analytics.asArrayList
import app.analytics.dpToPxInt
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.shakeView
import app.analytics.toCryptoFormat
import app.analytics.toFiatFormat
import app.analytics.toFiatText
import app.base.BaseLayoutFragment
import app.memo.MemoFragment
import app.send.amount.SendAmountCallbacks
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.send.model.InitialSendData
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.EosWallet
import com.dordeza.android.R
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import moxy.presenter.InjectPresenter
import java.math.BigDecimal

class SendAmountFragment : BaseLayoutFragment(), AddressView {
    /**
     * Host activity, stored in onAttach and cleared in onDetach; every use is null-safe, so calls
     * after detach do nothing.
     */
    private var listener: SendAmountCallbacks? = null

    @InjectPresenter
    lateinit var presenter: SendConfirmPresenter

    private val amountWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText {
            return edit_value
        }

        override fun onValueChanged(newValue: String) {
            //Ignore value changes when the field is disabled
            if (edit_value.tag != null) return

            presenter.onCryptoValueChanged(newValue)
        }
    }

    private val fiatWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText {
            return edit_value_fiat
        }

        override fun onValueChanged(newValue: String) {
            //Ignore value changes when the field is disabled
            if (edit_value_fiat.tag != null) return

            presenter.onFiatValueChanged(newValue)
        }
    }

    /**
     * Forwards every change, including text set by showAddress, by clipboard paste and by the
     * clear button.
     */
    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.onAddressChanged(s.toString())
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_send_amount

    override fun showWrongAddressError() {
        edit_address.shakeView()
        showMessage(R.string.fragment_send_wrong_address)
    }

    override fun showSameAddressError() {
        showMessage(R.string.fragment_send_eos_account_eq_accounts_error)
        edit_address.shakeView()
    }

    override fun showClipboardMessageText() {
        text_clipboard_paste.text = getString(R.string.send_activity_paste_from_clipboard)
    }

    override fun showEnterAddressError() {
        edit_address.shakeView()
        showMessage(R.string.fragment_send_enter_address)
    }

    override fun showNotEnoughMoneyError() {
        edit_value.shakeView()
        // Errors go to the host activity through showMessage3, not through listener.
        showMessage3(getString(R.string.activity_amount_money_error))
    }

    override fun showAddressHint(shortName: String) {
        edit_address.hint = getString(R.string.fragment_send_btc_enter_btc_address,
                shortName)
    }

    override fun showAddress(address: String) {
        edit_address.setText(address)
        // Places the cursor after the new text.
        edit_address.setSelection(address.length)
    }

    override fun hideClipboardMessage() {
        // Hides the view only after the fade ends, so the fade stays visible. The lookup returns
        // null if the view is already destroyed, where requireView would throw.
        val hideListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator?) {
                view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        }

        // Runs over the same 220 ms as the fade; showClipboardMessage animates back to 0 and alpha
        // 1.
        text_clipboard_paste.animateViewProperty(dpToPxInt(40).toFloat(), duration = 220)

        animateAlphaWithListener(text_clipboard_paste, 0.0f, 220, hideListener)
    }

    override fun showEmptyValueError() {
        edit_value.shakeView()
        showMessage3(getString(R.string.activity_amount_enter_value))
    }

    override fun showFiatValue(value: BigDecimal, fullPrecision: Boolean, valueInfo: FieldValueInfo) {
        edit_value_fiat.setTag(DISABLED_TAG)
        // compareTo ignores scale, so 0.00 counts as zero here, while equals would not. Zero shows
        // as an empty field.
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value_fiat.setText("")
        } else if (fullPrecision) {
            edit_value_fiat.setText(value.toFiatFormat(8, false))
        } else {
            edit_value_fiat.setText(value.toFiatText(withSign = false))
        }
        listener?.showState(valueInfo)
        // The tag is cleared only after setText, because the watcher runs inside setText.
        edit_value_fiat.tag = null
    }

    override fun showClipboardMessage() {
        // The view must be visible before it animates in; hideClipboardMessage leaves it GONE.
        text_clipboard_paste.visibility = View.VISIBLE
        text_clipboard_paste.animateViewProperty(0f, duration = 220)
        text_clipboard_paste.animateAlpha(1.0f, 220)
    }

    override fun pasteAddressFromClipboard() {
        pasteFromClipboard(requireContext(), edit_address)
        edit_address.setSelection(edit_address.text.length)
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        text_currency_from.text = coinName
        text_fiat_currency.text = fiatName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SendAmountCallbacks, or attaching fails.
        if (context !is SendAmountCallbacks) {
            throw RuntimeException()
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Watchers are live only between onStart and onStop, so text the system restores before
        // onStart does not reach the presenter.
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
        // Sends the address text as it is at the moment of the click.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(edit_address.text.toString()) }

        // Uses OR so the existing paint flags stay set.
        text_send_all.paintFlags = text_send_all.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

        // Replaces any DecimalInputFilter with one built with 4 and keeps the other filters. The 4
        // matches the toCryptoFormat(4, …) call in showCryptoValue.
        val filters = edit_value.filters.asArrayList()
        filters.removeAll { it is DecimalInputFilter }
        filters.add(DecimalInputFilter(4))
        edit_value.filters = filters.toTypedArray()

        text_send_all.setOnClickListener {
            presenter.sendAll()
        }

        image_read_qr.setOnClickListener {
            // Hides the keyboard and clears focus before the scanner opens. An empty short name is
            // passed if the wallet argument is missing.
            activity?.currentFocus?.hideViewKeyboard()
            activity?.currentFocus?.clearFocus()
            listener?.openQrScanner(requireArguments().getParcelable<EosWallet>(WALLET_BUNDLE_KEY)?.shortName ?: "")
        }
        text_clipboard_paste.setOnClickListener {
            presenter.pasteClick(edit_address.text?.toString() ?: "")
        }

        // While the crypto field has focus, the fiat field shrinks to 17 sp; when it loses focus,
        // the fiat field grows back to 22 sp. On focus loss, "send_enter_fiat" is tracked,
        // whichever view takes focus next.
        edit_value.setOnFocusChangeListener { _, hasFocus ->
            val bundle = Bundle()
            bundle.putString("coin", requireArguments().getParcelable<EosWallet>(WALLET_BUNDLE_KEY)?.shortName ?: "")
            if (hasFocus) {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                edit_value_fiat.animateFloatProperty(
                        edit_value_fiat.textSizeSp,
                        17.0f,
                        150,
                        { view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it })
                analytics.track("send_enter_crypto", bundle)
            } else {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                edit_value_fiat.animateFloatProperty(
                        edit_value_fiat.textSizeSp,
                        22.0f,
                        150,
                        { view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it })
                analytics.track("send_enter_fiat", bundle)
            }
        }
        // Mirrors the crypto field's listener: focus here shrinks the crypto field and darkens the
        // second underline.
        edit_value_fiat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                edit_value.animateFloatProperty(
                        edit_value.textSizeSp,
                        17.0f, 150, { view?.findViewById<TextView>(R.id.edit_value)?.textSize = it })
            } else {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                edit_value.animateFloatProperty(
                        edit_value.textSizeSp,
                        22.0f, 150, { view?.findViewById<TextView>(R.id.edit_value)?.textSize = it })
            }
        }

        // The presenter gets both the focus state and the current address text.
        edit_address.setOnFocusChangeListener { _, hasFocus ->
            presenter.onAddressFocusChanged(hasFocus, edit_address.text?.toString() ?: "")
        }

        button_clear_address.setOnClickListener {
            edit_address.setText("")
        }

        // The tag check keeps a MemoFragment already restored by the child fragment manager from
        // being added twice. A memo from the "initial_data" argument is passed on only when
        // present.
        with(container_memo) {
            visibility = View.VISIBLE
            val memo = arguments?.getParcelable<InitialSendData>("initial_data")?.memo
            if (childFragmentManager.findFragmentByTag("MemoFragment") == null) {
                childFragmentManager.beginTransaction().run {
                    add(R.id.container_memo,
                            MemoFragment().apply {
                                val args = Bundle()
                                if (memo != null) {
                                    args.putString("memo", memo)
                                }
                                arguments = args
                            },
                            "MemoFragment")
                    commit()
                }
            }
        }
    }


    override fun showClearAddressButton(show: Boolean) {
        // INVISIBLE keeps the button's layout space, so the address field does not shift.
        button_clear_address.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun showWalletSyncInProgressError() {
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, "EOS"), Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the same tag guard as showFiatValue, so amountWatcher ignores this write; zero, at any
     * scale, leaves the field empty.
     */
    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo) {
        edit_value.setTag(DISABLED_TAG)
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value.setText("")
        } else {
            edit_value.setText(value.toCryptoFormat(4, false))
        }
        listener?.showState(valueInfo)
        edit_value.tag = null
    }

    override fun showSuggestion(suggestion: String) {
        text_clipboard_paste.text = suggestion
    }

    override fun showConfirmView(cryptoValue: BigDecimal, memo: String,
                                 address: String, wallet: EosWallet) {
        // Builds ConfirmData with only the wallet, amount, address and memo filled in; the other
        // positions are null, or false.
        listener?.showConfirmation(ConfirmData(wallet, cryptoValue, address, null, null, memo, null, false, null, null))
    }

    override fun showMemo(memo: String) {
        // Does nothing if the memo child has not been added yet.
        val fragment = childFragmentManager.findFragmentByTag("MemoFragment") as MemoFragment?
        fragment?.sendMemoToPresenter(memo)
    }

    override fun showTotalBalance(wallet: EosWallet) {
        // Formats the balance with 7 as the precision argument, followed by its fiat value and
        // fiat name.
        text_balance.text = getString(R.string.send_total_balance,
                wallet.balance.toCryptoFormat(7),
                wallet.shortName,
                wallet.volume.toFiatText(), wallet.fiatName)
    }

    companion object {
        private const val WALLET_BUNDLE_KEY = "wallet"
        /**
         * Marker placed in a field's tag while the presenter writes into it.
         */
        private const val DISABLED_TAG = "not_editable"
    }
}

/**
 * Each access runs findViewById again and throws if the fragment has no view, so these can only be
 * used between onCreateView and onDestroyView.
 */
private val SendAmountFragment.button_clear_address: Button get() = requireView().findViewById(R.id.button_clear_address)
private val SendAmountFragment.container_memo: View get() = requireView().findViewById(R.id.container_memo)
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

/**
 * Does nothing when the fragment has no activity.
 */
private fun SendAmountFragment.showMessage3(text: String) = (activity as SendAmountCallbacks?)?.showErrorMessage(text)
/**
 * Resolves the string resource, then delegates to showMessage3.
 */
private fun SendAmountFragment.showMessage(id: Int) = showMessage3(getString(id))
