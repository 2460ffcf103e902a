/*
 * Runs the send screen for a wallet, with a crypto amount field, a fiat amount field, an address
 * field and a fee child fragment. Typing goes through text watchers to the presenter, and the
 * presenter calls back into the view methods here to write the fields, show errors and update the
 * fee. Programmatic writes set the field's tag so the watchers do not forward them back to the
 * presenter. The host activity must implement SendAmountCallbacks. The fee child fragment is added
 * once and then found by the tag "DogeFeeFragment".
 */
package app.send.address

import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Toast
import app.analytics.animateAlpha
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateShake
import app.analytics.animateTranslationY
import app.analytics.asArrayList
import app.analytics.dpToPxInt
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.toCryptoFormat
import app.analytics.toFiatFormat
import app.analytics.toPlainNumberFormat
import app.analytics.withArguments
import app.base.BaseLayoutFragment
import app.fee.doge.DogeFee
import app.send.amount.SendAmountCallbacks
import app.send.btcfee.BtcFeeFragment
import app.send.btcfee.SendExtrasSetter
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.DogeWallet
import com.dordeza.android.R
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal

class SendAmountFragment : BaseLayoutFragment(), SendAddressView {
    /**
     * lateinit, so it must be assigned before onStart registers the watchers and before any click
     * or focus listener fires; reading it unassigned throws.
     */
    lateinit var presenter: FeePresenter
    /**
     * Non-null only between onAttach and onDetach; every use goes through ?. so messages sent
     * after detach are dropped.
     */
    private var callback: SendAmountCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement SendAmountCallbacks fails at once rather
        // than at the first callback.
        if (context !is SendAmountCallbacks) throw RuntimeException()
        callback = context
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_send_amount
    }

    override fun showErrorWalletSyncInProgress() {
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, "DOGE"), Toast.LENGTH_SHORT).show()
    }

    /**
     * The safe cast plus ?. makes this a no-op if the fee fragment has not been added yet; the
     * same lookup is repeated in showErrorFee, initFee and showFee.
     */
    override fun showLoadingFee() {
        (childFragmentManager.findFragmentByTag("DogeFeeFragment") as BtcFeeFragment?)?.showProgress()
    }

    /**
     * Both amount fields are shaken because the amount can be entered in either one.
     */
    override fun showErrorNotEnoughMoney() {
        showMessage3(getString(R.string.activity_amount_money_error))
        animateShake(edit_value)
        animateShake(edit_value_fiat)
    }

    override fun showErrorNotEnoughMoneyForFee() {
        animateShake(container_fee)
        showMessage3(getString(R.string.activity_amount_fee_error))
    }

    /**
     * Error text is shown by the host, not by this fragment; showErrorWalletSyncInProgress is the
     * only error here that uses a Toast instead.
     */
    private fun showMessage3(message: String) {
        callback?.showErrorMessage(message)
    }

    /**
     * Resource-id form of showMessage3.
     */
    private fun showMessage(message: Int) {
        showMessage3(getString(message))
    }

    override fun showErrorEmptyAddress() {
        animateShake(edit_address)
        showMessage3(getString(R.string.fragment_send_enter_address))
    }

    override fun showErrorMinimumAmount() {
        showMessage(R.string.exchange_activity_balance_error)
        animateShake(edit_value)
    }

    override fun showErrorInvalidAddress() {
        animateShake(edit_address)
        showMessage3(getString(R.string.fragment_send_wrong_address))
    }

    override fun showErrorEmptyValue() {
        showMessage3(getString(R.string.activity_amount_enter_value))
        animateShake(edit_value)
        animateShake(edit_value_fiat)
    }

    override fun showErrorFee() {
        (childFragmentManager.findFragmentByTag("DogeFeeFragment") as BtcFeeFragment?)?.resetFee()
    }

    /**
     * Forwards crypto edits only while the tag is null; showCryptoValue sets the tag around its
     * own setText. Example: typing in the crypto field makes the presenter compute the fiat value
     * and call showFiatValue, whose setText reaches fiatWatcher with the tag set, so no second
     * update loops back.
     */
    private val cryptoWatcher = object : AmountTextWatcher() {
        override fun onValueChanged(value: String) {
            if (edit_value.tag == null) {
                presenter.onAmountChanged(value)
            }
        }

        override fun getEditText() = edit_value
    }
    /**
     * Same guard for the fiat field, set by showFiatValue.
     */
    private val fiatWatcher = object : AmountTextWatcher() {
        override fun onValueChanged(value: String) {
            if (edit_value_fiat.tag == null) {
                presenter.onFiatAmountChanged(value)
            }
        }

        override fun getEditText() = edit_value_fiat
    }
    /**
     * No tag guard, so programmatic changes from showAddress, paste and the clear button also
     * reach the presenter.
     */
    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.onAddressChanged(s.toString())
        }
    }

    /**
     * The same watcher instances are added here and removed in onStop, so a stop and restart never
     * registers a watcher twice.
     */
    override fun onStart() {
        super.onStart()
        edit_value.addTextChangedListener(cryptoWatcher)
        edit_value_fiat.addTextChangedListener(fiatWatcher)
        edit_address.addTextChangedListener(addressWatcher)
    }

    override fun onStop() {
        super.onStop()
        edit_value.removeTextChangedListener(cryptoWatcher)
        edit_value_fiat.removeTextChangedListener(fiatWatcher)
        edit_address.removeTextChangedListener(addressWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops any DecimalInputFilter already on the field and adds one with 8, matching the 8
        // passed to toCryptoFormat, while keeping all other filters.
        edit_value.filters = edit_value.filters
                .asArrayList()
                .apply { removeAll { it is DecimalInputFilter } }
                .apply { add(DecimalInputFilter(8)) }
                .toTypedArray()
        text_send_all.paintFlags = text_send_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // After recreation the child fragment manager restores the fee fragment under its tag, so
        // it is added only when missing. The "wallet" argument is required here; the !! throws if
        // it is absent.
        if (childFragmentManager.findFragmentByTag("DogeFeeFragment") == null) {
            val ft = childFragmentManager.beginTransaction()
            val wallet = requireArguments().getParcelable<DogeWallet>("wallet")!!
            val fragment = BtcFeeFragment().withArguments(SendExtrasSetter(wallet))
            ft.add(R.id.container_fee, fragment, "DogeFeeFragment")
            ft.commit()
        }
        text_clipboard_paste.setOnClickListener {
            presenter.onPasteAddress()
        }
        // The underlined text calls onSendClick; the next button below calls sendClick with the
        // address.
        text_send_all.setOnClickListener {
            presenter.onSendClick()
        }
        // Hides the keyboard and clears focus before the host opens the scanner; the wallet short
        // name falls back to empty if the argument is missing.
        image_read_qr.setOnClickListener {
            activity?.currentFocus?.hideViewKeyboard()
            activity?.currentFocus?.clearFocus()
            callback?.openQrScanner(requireArguments().getParcelable<DogeWallet>("wallet")?.shortName.orEmpty())
        }
        edit_address.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                presenter.onAddressFocusChanged(hasFocus)
            }
        }
        // When the crypto field gains focus its underline turns black and the fiat text shrinks
        // from its current size to 17; on losing focus it goes back to grey and 22. Each animation
        // frame looks the view up again, so frames after the view is gone are skipped.
        edit_value.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val bundle = Bundle()
                bundle.putString("coin", requireArguments().getParcelable<DogeWallet>("wallet")?.shortName ?: "")
                if (hasFocus) {
                    view_first_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                    animateFloatProperty(edit_value_fiat, edit_value_fiat.textSizeSp, 17f, 150) { view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it }
                    analytics.track("send_enter_crypto", bundle)
                } else {
                    view_first_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                    animateFloatProperty(edit_value_fiat, edit_value_fiat.textSizeSp, 22f, 150) { view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it }
                    analytics.track("send_enter_fiat", bundle)
                }
            }
        }
        // Mirror of the crypto focus handling for the fiat field, without analytics.
        edit_value_fiat.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    view_second_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                    animateFloatProperty(edit_value, edit_value.textSizeSp, 17f, 150) { view?.findViewById<TextView>(R.id.edit_value)?.textSize = it }
                } else {
                    view_second_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                    animateFloatProperty(edit_value, edit_value.textSizeSp, 22f, 150) { view?.findViewById<TextView>(R.id.edit_value)?.textSize = it }
                }
            }
        }
        container_fee.visibility = View.VISIBLE
        // Only the address is passed; the amount is already known to the presenter through the
        // watchers.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(edit_address.text.toString()) }
        // setText fires addressWatcher, so the presenter sees the empty address.
        button_clear_address.setOnClickListener {
            edit_address.setText("")
        }
    }

    override fun showNetworkError(action: () -> Unit) {
        callback?.showRetryError(action)
    }

    /**
     * compareTo ignores scale, so 0 and 0.000 both show as an empty field, where equals would
     * treat them as different. setText calls the watcher at once, so resetting the tag afterwards
     * lets later typing through again.
     */
    override fun showCryptoValue(value: BigDecimal, info: FieldValueInfo) {
        edit_value.tag = "not_editable"
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value.setText("")
        } else {
            edit_value.setText(value.toCryptoFormat(8, false))
        }
        callback?.showState(info)
        edit_value.tag = null
    }

    /**
     * Zero is shown as empty; fullFormat picks toFiatFormat with 8, otherwise a plain number
     * without grouping.
     */
    override fun showFiatValue(value: BigDecimal, fullFormat: Boolean, info: FieldValueInfo) {
        edit_value_fiat.tag = "not_editable"
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value_fiat.setText("")
        } else if (fullFormat) {
            edit_value_fiat.setText(value.toFiatFormat(8, false))
        } else {
            edit_value_fiat.setText(value.toPlainNumberFormat(withGrouping = false))
        }
        callback?.showState(info)
        edit_value_fiat.tag = null
    }

    /**
     * Fills the balance template with four wallet values in this order: market price in crypto
     * format with 7, short name, volume as a plain number, fiat name.
     */
    override fun showTotalBalance(wallet: DogeWallet) {
        text_balance.text = getString(
            R.string.send_total_balance,
            wallet.marketPrice.toCryptoFormat(7),
            wallet.shortName,
            wallet.volume.toPlainNumberFormat(),
            wallet.fiatName
        )
    }

    override fun showCurrencyNames(currencyName: String, fiatName: String) {
        text_currency_from.text = currencyName
        text_fiat_currency.text = fiatName
    }

    /**
     * Moves the cursor to the end of the pasted text; the paste also reaches addressWatcher.
     */
    override fun pasteAddressFromClipboard() {
        requireContext().pasteFromClipboard(edit_address)
        edit_address.setSelection(edit_address.text.length)
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike GONE.
     */
    override fun showClearAddressButton(show: Boolean) {
        button_clear_address.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun initFee(feeList: List<DogeFee>) {
        (childFragmentManager.findFragmentByTag("DogeFeeFragment") as BtcFeeFragment?)?.setFeeList(feeList)
    }

    override fun showFee(fee: BigDecimal, amount: BigDecimal, usePublicFeeD: Boolean) {
        (childFragmentManager.findFragmentByTag("DogeFeeFragment") as BtcFeeFragment?)?.setFee(fee, amount, usePublicFeeD)
    }

    /**
     * Slides the paste hint down 40 dp and fades it out over 220; it becomes GONE only when the
     * fade ends, and the lookup through view? skips this if the view is already destroyed.
     */
    override fun hideClipboardMessage() {
        text_clipboard_paste.animateTranslationY(dpToPxInt(40).toFloat(), 220)
        text_clipboard_paste.animateAlphaWithListener(0f, 220, object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    /**
     * Shown only when the primary clip's first item has text; reverses hideClipboardMessage by
     * sliding back to 0 and fading to full alpha.
     */
    override fun showClipboardMessage() {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboardManager?.primaryClip?.getItemAt(0)?.text?.let {
            text_clipboard_paste.visibility = View.VISIBLE
            text_clipboard_paste.animateTranslationY(0f, 220)
            text_clipboard_paste.animateAlpha(1f, 220)
        }
    }

    /**
     * Cursor goes to the end; the change also reaches addressWatcher.
     */
    override fun showAddress(address: String) {
        edit_address.setText(address)
        edit_address.setSelection(address.length)
    }

    override fun showAddressHint(currencyShortName: String) {
        edit_address.hint = getString(R.string.fragment_send_btc_enter_btc_address, currencyShortName)
    }

    /**
     * The host shows the confirmation from wallet, value, address and fee.
     */
    override fun showConfirmView(value: BigDecimal, fee: BigDecimal, address: String, wallet: DogeWallet) {
        callback?.showConfirmation(ConfirmData(wallet, value, address, fee, null, null, null, false, null, null))
    }
}

/**
 * Each access calls requireView().findViewById afresh, so every use costs a lookup and throws if
 * no view exists, for example before onViewCreated or after the view is destroyed.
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

/** The project's view animations, in the call form this screen uses. */
private fun animateShake(view: View) = view.animateShake()
/**
 * update receives each animated value; the focus listeners use it to set text size.
 */
private fun animateFloatProperty(view: View, from: Float, to: Float, duration: Long, update: (Float) -> Unit) = view.animateFloatProperty(from, to, duration, update)
