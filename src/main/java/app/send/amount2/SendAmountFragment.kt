/*
 * Shows the screen for entering a send amount and recipient address for an EthWallet read from the
 * "wallet" argument, acting as the passive view for an AmountPresenter. User input flows out
 * through click listeners, focus listeners and three text watchers into presenter calls, and the
 * presenter pushes results back through the SendView overrides. Writes the presenter makes to the
 * amount fields set the field's tag first so the watchers ignore them, which keeps the crypto and
 * fiat fields from updating each other in a loop. Fee selection lives in a child EthFeeFragment
 * found by its tag, and errors, confirmation and QR scanning go to the host activity through
 * SendAmountCallbacks.
 */
package app.send.amount2

import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.analytics.animateAlphaValue
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateShake
import app.analytics.animateTranslationX
import app.analytics.asArrayList
import app.analytics.dpToPx
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.toCryptoFormat
import app.analytics.toFiatFormat
import app.analytics.toFormattedValue
import app.base.BaseLayoutFragment
import app.fee.eth.EthFeeFragment
import app.fee.eth2.EthFee
import app.send.amount.SendAmountCallbacks
import app.send.mode.SendMode
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.EthWallet
import com.dordeza.android.R
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal

class SendAmountFragment : BaseLayoutFragment(), SendView {

    /**
     * Holds the host activity only between onAttach and onDetach, so every use is a safe call and
     * does nothing once detached.
     */
    var callbacks: SendAmountCallbacks? = null
    /**
     * Must be assigned before any listener or watcher fires; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AmountPresenter

    override fun getLayoutResource(): Int = R.layout.fragment_send_amount

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to implement SendAmountCallbacks, and attaching to any other host
        // throws.
        if (context is SendAmountCallbacks) {
            this.callbacks = context
        } else {
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    /**
     * The watchers are attached only while the fragment is started, so text changes made while it
     * is stopped never reach the presenter.
     */
    override fun onStart() {
        super.onStart()
        edit_value.addTextChangedListener(cryptoWatcher)
        edit_value_fiat.addTextChangedListener(fiatWatcher)
        edit_address.addTextChangedListener(addressWatcher)
    }

    /**
     * Removes the same watcher instances added in onStart, so a later onStart does not leave two
     * copies on a field.
     */
    override fun onStop() {
        super.onStop()
        edit_value.removeTextChangedListener(cryptoWatcher)
        edit_value_fiat.removeTextChangedListener(fiatWatcher)
        edit_address.removeTextChangedListener(addressWatcher)
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        val array = edit_value.filters
        var filters = array.asArrayList()
        // Drops any DecimalInputFilter already set, from the layout or an earlier call, so exactly
        // one, built with 18, stays alongside the field's other filters.
        filters.removeAll {
            it is DecimalInputFilter
        }
        filters.add(DecimalInputFilter(18))
        edit_value.filters = filters.toTypedArray()

        text_send_all.paintFlags = text_send_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        text_clipboard_paste.setOnClickListener {
            presenter.pasteClipboardClick()
        }

        text_send_all.setOnClickListener {
            presenter.subtractGasFee()
        }

        // Hides the keyboard for the focused view and clears focus before opening the scanner,
        // passing the wallet's short name, or an empty string when the argument is missing.
        image_read_qr.setOnClickListener {
            val hideKeyboard = activity?.currentFocus
            if (hideKeyboard != null) {
                hideKeyboard.hideViewKeyboard()
            }
            activity?.currentFocus?.clearFocus()
            callbacks?.openQrScanner(
                requireArguments().getParcelable<EthWallet>("wallet")?.shortName ?: ""
            )
        }

        edit_address.setOnFocusChangeListener { _, b ->
            presenter.addressFocusChanged(b)
        }

        // Focus on the crypto field darkens its underline and animates the fiat field's text to
        // 17sp over 150ms; losing focus restores grey and 22sp. Each change logs an analytics
        // event carrying the coin short name, with a different event name for gaining focus and
        // for losing it.
        edit_value.setOnFocusChangeListener { _, b ->
            val bundle = Bundle()
            val coin = requireArguments().getParcelable<EthWallet>("wallet")?.shortName ?: ""
            bundle.putString("coin", coin)
            if (b) {
                view_first_underline.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                edit_value_fiat.animateFloatProperty(edit_value_fiat.textSizeSp, 17f, 150L) {
                    // Looks the view up again on every animation frame through view?, so frames
                    // after the view is destroyed do nothing.
                    view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it
                }
                analytics.logEvent("send_enter_crypto", bundle)
            } else {
                view_first_underline.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_300))
                edit_value_fiat.animateFloatProperty(edit_value_fiat.textSizeSp, 22f, 150L) {
                    view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it
                }
                analytics.logEvent("send_enter_fiat", bundle)
            }
        }

        // Mirrors the crypto field's focus handling, shrinking the crypto text instead, with no
        // analytics event.
        edit_value_fiat.setOnFocusChangeListener { _, b ->
            if (b) {
                view_second_underline.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                edit_value.animateFloatProperty(edit_value.textSizeSp, 17f, 150L) {
                    view?.findViewById<TextView>(R.id.edit_value)?.textSize = it
                }
            } else {
                view_second_underline.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_300))
                edit_value.animateFloatProperty(edit_value.textSizeSp, 22f, 150L) {
                    view?.findViewById<TextView>(R.id.edit_value)?.textSize = it
                }
            }
        }

        button_clear_address.setOnClickListener {
            edit_address.setText("")
        }

        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick() }
        container_fee.visibility = View.VISIBLE
        val coin = requireArguments().getParcelable<EthWallet>("wallet")?.shortName ?: ""
        // The child fragment manager restores the fee fragment after recreation, so it is added
        // only when no fragment with this tag exists; otherwise a second one would stack in
        // container_fee.
        if (childFragmentManager.findFragmentByTag("EthFeeFragment") == null) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.container_fee,
                    EthFeeFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("theme", SendMode.SEND)
                            putString("coin", coin)
                        }
                    },
                    "EthFeeFragment"
                )
                .commit()
        }
    }

    fun showError(message: String) {
        callbacks?.showErrorMessage(message)
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun close() {
        activity?.finish()
    }

    override fun pasteAddressFromClipboard() {
        requireContext().pasteFromClipboard(edit_address)
        // Moves the cursor to the end of whatever text the paste left in the field.
        edit_address.setSelection(edit_address.text.length)
    }

    override fun hideClipboardMessage() {
        // Hides the paste prompt only when the fade ends, so the 220ms slide-out stays visible
        // before the view stops taking space.
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        }
        // Slides the prompt 40dp to the right while fading it out, the reverse of
        // showClipboardMessage.
        text_clipboard_paste.animateTranslationX(40.dpToPx(), 220L)
        text_clipboard_paste.animateAlphaWithListener(0f, 220L, listener)
    }

    override fun showError(message: String, actionDelegate: () -> Unit) {
        callbacks?.showRetryError(actionDelegate)
    }

    override fun showNetworkError(actionDelegate: () -> Unit) {
        callbacks?.showRetryError(actionDelegate)
    }

    /**
     * This and the other fee methods look up the child fragment by tag, and if it is not there the
     * safe call makes them no-ops.
     */
    override fun showLoadingFee() {
        val feeFragment =
            childFragmentManager.findFragmentByTag("EthFeeFragment") as EthFeeFragment?
        feeFragment?.showLoading()
    }

    override fun showErrorFee() {
        val feeFragment =
            childFragmentManager.findFragmentByTag("EthFeeFragment") as EthFeeFragment?
        feeFragment?.clearFee()
    }

    override fun showErrorWalletSyncInProgress() {
        // Formats the sync message with "ETH" as its argument, not the wallet's short name.
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, "ETH"), Toast.LENGTH_SHORT).show()
    }

    override fun showErrorWrongAddress() {
        showError(getString(R.string.fragment_send_wrong_address))
        edit_address.animateShake()
    }

    override fun showErrorEnterAddress() {
        showError(getString(R.string.fragment_send_enter_address))
        edit_address.animateShake()
    }

    override fun showErrorNotEnoughMoney() {
        edit_value.animateShake()
        showError(getString(R.string.activity_amount_money_error))
    }

    override fun showAddressHint(shortName: String) {
        // Uses the wallet short name as the format argument, so the hint names the current coin.
        edit_address.hint = getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    override fun showAddress(address: String) {
        edit_address.setText(address)
        edit_address.setSelection(address.length)
    }

    override fun showClearAddressButton(visible: Boolean) {
        // INVISIBLE, not GONE, so the address field keeps its width when the button disappears.
        button_clear_address.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showErrorEmptyValue() {
        edit_value.animateShake()
        showError(getString(R.string.activity_amount_enter_value))
    }

    override fun showFiatValue(
        value: BigDecimal,
        fullPrecision: Boolean,
        valueInfo: FieldValueInfo
    ) {
        // The tag keeps the fiat watcher from reacting to this programmatic change
        edit_value_fiat.tag = "not_editable"
        // compareTo ignores scale, so 0.00 counts as zero and clears the field, where
        // equals(BigDecimal.ZERO) would be false for 0.00 and show it.
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value_fiat.setText("")
        } else {
            if (fullPrecision) {
                edit_value_fiat.setText(value.toFiatFormat(8, false))
            } else {
                edit_value_fiat.setText(value.toFormattedValue(grouping = false))
            }
        }
        callbacks?.showState(valueInfo)
        // Cleared only after setText and showState, so the fiat watcher sees a non-null tag for
        // the change made here and skips the presenter.
        edit_value_fiat.tag = null
    }

    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo) {
        // Same guard as showFiatValue: while the tag is set, cryptoWatcher does not forward the
        // change to the presenter.
        edit_value.tag = "not_editable"
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value.setText("")
        } else {
            // Always formats with 10 passed, with no full-precision branch as the fiat field has.
            edit_value.setText(value.toCryptoFormat(10, false))
        }
        callbacks?.showState(valueInfo)
        edit_value.tag = null
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        text_currency_from.text = coinName
        text_fiat_currency.text = fiatName
    }

    override fun initFee(meldaNex: EthFee) {
        val feeFragment =
            childFragmentManager.findFragmentByTag("EthFeeFragment") as EthFeeFragment?
        feeFragment?.selectFee(meldaNex)
    }

    override fun showClipboardMessage() {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = clipboard?.primaryClip
        // The prompt appears only when the first clip item has text; otherwise visibility is left
        // as it was.
        val dataStr = clipData?.getItemAt(0)?.text
        if (dataStr != null) {
            text_clipboard_paste.visibility = View.VISIBLE
            text_clipboard_paste.animateTranslationX(0f, 220L)
            text_clipboard_paste.animateAlphaValue(1f, 220L)
        }
    }

    override fun showConfirmView(
        cryptoValue: BigDecimal,
        selectedFee: EthFee,
        address: String,
        wallet: EthWallet
    ) {
        // Hands the amount, fee, address and wallet to the host inside a ConfirmData, with the
        // remaining positional fields passed as null or false.
        callbacks?.showConfirmation(
            ConfirmData(
                wallet,
                cryptoValue,
                address, null,
                selectedFee, null, null, false, null, null
            )
        )
    }

    override fun showTotalBalance(wallet: EthWallet) {
        // Fills the balance line with the coin balance formatted with 7, the short name, the
        // formatted fiat volume and the fiat name, in the order the string resource expects.
        text_balance.text = getString(
            R.string.send_total_balance,
            wallet.getCoinBalance().toCryptoFormat(7),
            wallet.shortName,
            wallet.volume.toFormattedValue(),
            wallet.fiatName
        )
    }


    /**
     * Forwards user edits of the crypto field to the presenter; a non-null tag marks a
     * programmatic write and is ignored.
     */
    val cryptoWatcher = object : AmountTextWatcher() {
        override fun onValueChanged(text: String) {
            if (edit_value.tag == null) {
                presenter.cryptoValueChanged(text)
            }
        }

        override fun getEditText(): EditText {
            return edit_value
        }
    }

    /**
     * Same as cryptoWatcher for the fiat field, guarded by that field's own tag.
     */
    val fiatWatcher = object : AmountTextWatcher() {

        override fun getEditText(): EditText {
            return edit_value_fiat
        }

        override fun onValueChanged(text: String) {
            if (edit_value_fiat.tag == null) {
                presenter.fiatValueChanged(text)
            }
        }

    }

    /**
     * Forwards every address change with no tag guard, so showAddress and the clear button also
     * reach presenter.addressChanged.
     */
    val addressWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            presenter.addressChanged(s.toString())
        }

    }

}

/**
 * Each property calls findViewById on every access with no caching, and requireView throws
 * IllegalStateException if used before onViewCreated or after the view is destroyed.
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
