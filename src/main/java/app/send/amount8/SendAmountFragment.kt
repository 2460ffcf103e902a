/*
 * Shows the amount-and-address step of sending a coin. Two linked fields keep a crypto amount and
 * its fiat equivalent in step, an address field offers clipboard paste and a clear button, and a
 * fee fragment is embedded as a child. The text watchers write parsed values into the shared
 * presenter and push the converted figure back through the view methods. Those methods tag the
 * target field so its own watcher ignores the programmatic change. The presenter must be assigned
 * before the view exists, because the click, focus and text listeners all read it.
 */
package app.send.amount8

import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.analytics.animateAlpha
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateTranslationY
import app.analytics.dpToPxInt
import app.analytics.focusWithKeyboard
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.setSafeOnClickListener
import app.analytics.toCryptoFormat
import app.analytics.toDecimalFormat
import app.analytics.toFiatFormat
import app.base.BaseLayoutFragment
import app.fee.gas2.GasFee
import app.send.amount.SendAmountCallbacks
import app.send.mode.SendMode
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.XdcWallet
import com.dordeza.android.R
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal
import app.fee.list2.EthFeeFragment as XdcFeeFragment

class SendAmountFragment : BaseLayoutFragment(), SendView {

    /**
     * Set in onAttach and cleared in onDetach, so every host?. call after detach does nothing.
     */
    private var host: SendAmountCallbacks? = null
    /**
     * Assigned from outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FeePresenter

    override fun getLayoutResource(): Int {
        return R.layout.fragment_send_amount
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The attaching context must implement SendAmountCallbacks, otherwise attachment fails at
        // once with a RuntimeException.
        if (context !is SendAmountCallbacks) {
            throw RuntimeException()
        }

        host = context
    }

    override fun onDetach() {
        super.onDetach()

        host = null
    }

    override fun showErrorEmptyAddress() {
        showMessage(getString(R.string.fragment_send_enter_address))
        edit_address.focusWithKeyboard()
    }

    /**
     * Does nothing when the fee fragment is not attached yet. Inside run, unqualified members such
     * as presenter resolve against the fee fragment before this fragment.
     */
    override fun initFee(meldaNex: GasFee) {
        val ethFeeFragment = childFragmentManager.findFragmentByTag("XdcFeeFragment") as XdcFeeFragment?
        ethFeeFragment?.run {
            // Stores the fee, emits it on feeSubject and reports it as selected, so subscribers
            // and the fee list see the same value.
            presenter.meldaNex = meldaNex
            presenter.feeSubject.onNext(meldaNex)
            (presenter.view as app.fee.list2.FeeListView).emitFeeSelected(meldaNex)
        }
    }

    override fun onStart() {
        super.onStart()

        // Adding the watchers in onStart and removing them in onStop keeps them paired, so a
        // stop/start cycle never registers a watcher twice.
        edit_value.addTextChangedListener(valueCryptoWatcher)
        edit_value_fiat.addTextChangedListener(valueFiatWatcher)
        edit_address.addTextChangedListener(addressWatcher)
    }

    override fun onStop() {
        super.onStop()

        edit_value.removeTextChangedListener(valueCryptoWatcher)
        edit_value_fiat.removeTextChangedListener(valueFiatWatcher)
        edit_address.removeTextChangedListener(addressWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showTotalBalance(wallet: XdcWallet) {
        text_balance.text = getString(R.string.send_total_balance,
                wallet.marketPrice.toCryptoFormat(7),
                wallet.shortName,
                wallet.volume.toDecimalFormat(),
                wallet.fiatName)

    }

    /**
     * ConfirmData is built positionally. The nulls fill fields this screen does not supply, so
     * argument order must match its constructor.
     */
    override fun showConfirmView(cryptoValue: BigDecimal, xdcFee: GasFee, address: String, wallet: XdcWallet, isSendAll: Boolean) {
        host?.showConfirmation(ConfirmData(wallet,
                cryptoValue,
                address, null, null, null, null, isSendAll, null,
                xdcFee))
    }

    override fun showErrorNotEnoughMoney() {
        edit_value.focusWithKeyboard()
        showMessage(getString(R.string.activity_amount_money_error))
    }

    override fun showAddressHint(shortName: String) {
        edit_address.hint = getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    override fun showAddress(address: String) {
        edit_address.setText(address)
        edit_address.setSelection(address.length)
    }

    override fun hideClipboardMessage() {

        // Only onAnimationEnd acts. It hides the hint with GONE after the fade and looks the view
        // up with view?. so nothing happens if the view was destroyed meanwhile.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
            }

        }
        // Slides the hint down 40dp and fades it to transparent, both over 220 ms.
        // showClipboardMessage reverses both steps.
        text_clipboard_paste.animateTranslationY(dpToPxInt(40).toFloat(), 220)
        text_clipboard_paste.animateAlphaWithListener(0f, 220, animatorListener)
    }

    override fun showErrorEmptyValue() {
        edit_value.focusWithKeyboard()
        showMessage(getString(R.string.activity_amount_enter_value))
    }

    /**
     * The tag is cleared again only after host.showState, so any change triggered during this
     * method is ignored by the fiat watcher.
     */
    override fun showFiatValue(value: BigDecimal, isFinal: Boolean, valueInfo: FieldValueInfo) {
        // the tag keeps the fiat watcher from reacting to this programmatic change
        edit_value_fiat.tag = "not_editable"
        // compareTo ignores scale, so 0 and 0.00 both clear the field instead of showing zeros.
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value_fiat.setText("")
        } else {
            // Non-final values come from typing in the crypto field and keep trailing zeros. Final
            // values use the fiat format with 8 as its argument.
            if (isFinal) {
                edit_value_fiat.setText(value.toFiatFormat(8, false))
            } else {
                edit_value_fiat.setText(value.toDecimalFormat(trimZeros = false))
            }
        }

        host?.showState(valueInfo)
        edit_value_fiat.tag = null
    }

    override fun showClipboardMessage() {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val paste = clipboardManager?.primaryClip?.getItemAt(0)?.text

        // The paste hint appears only when the first clip item has text. With an empty clipboard
        // the hint stays hidden.
        if (paste != null) {
            text_clipboard_paste.visibility = View.VISIBLE

            text_clipboard_paste.animateTranslationY(0f, 220)
            text_clipboard_paste.animateAlpha(1f, 220)
        }
    }

    override fun pasteAddressFromClipboard() {
        pasteFromClipboard(requireContext(), edit_address)
        // Moves the cursor to the end of the pasted address.
        edit_address.setSelection(edit_address.text.length)
    }

    override fun showNetworkError(actionDelegate: () -> Unit) {
        host?.hideErrorMessage { actionDelegate(); Unit }
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        text_currency_from.text = coinName
        text_fiat_currency.text = fiatName
    }

    override fun showLoadingFee() {
        // Does nothing when no fee fragment with this tag exists yet.
        val ethFeeFragment = childFragmentManager.findFragmentByTag("XdcFeeFragment") as XdcFeeFragment?
        ethFeeFragment?.run {
            showLoading()
        }
    }

    override fun showErrorFee() {
        val ethFeeFragment = childFragmentManager.findFragmentByTag("XdcFeeFragment") as XdcFeeFragment?
        ethFeeFragment?.run {
            // Resets the fee list for the wallet's short name taken from the "wallet" argument,
            // falling back to an empty string.
            clearValues(requireArguments().getParcelable<XdcWallet>("wallet")?.shortName ?: "")
        }
    }

    override fun showErrorInvalidAddress() {
        showMessage(getString(R.string.fragment_send_wrong_address))
        edit_address.focusWithKeyboard()
    }

    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo) {
        // the tag keeps the crypto watcher from reacting to this programmatic change
        edit_value.tag = "not_editable"
        // An amount equal to zero, whatever its scale, clears the crypto field. Other amounts use
        // the crypto format with 10 as its argument.
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value.setText("")
        } else {
            edit_value.setText(value.toCryptoFormat(10, false))
        }

        host?.showState(valueInfo)
        edit_value.tag = null
    }

    override fun showClearAddressButton(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the address field does not shift
        // as text appears or disappears.
        button_clear_address.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showErrorWalletSyncInProgress() {
        val messageMore = getString(R.string.sync_progress_wallet, "XDC")
        activity?.let {
            val toast = Toast.makeText(it, messageMore, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Handles user edits of the crypto field: it parses the text, stores crypto, fiat and
     * valueInfo in the presenter, and shows the converted fiat value. Any manual change clears
     * feeSelected.
     */
    private val valueCryptoWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText {
            return edit_value
        }

        override fun onValueChanged(s: String) {
            // A non-null tag means showCryptoValue is writing the field, so the edit is skipped to
            // avoid a crypto/fiat loop.
            if (edit_value.tag == null) {
                presenter.feeSelected =false

                var cryptoValue: BigDecimal
                try {
                    cryptoValue = BigDecimal(s)
                } catch (e: NumberFormatException) {
                    // Text that BigDecimal cannot parse, such as an empty field or a lone ".", is
                    // treated as zero.
                    cryptoValue = BigDecimal.ZERO
                }
                presenter.valueInfo = FieldValueInfo(cryptoValue, true)
                presenter.cryptoValue= cryptoValue

                // Example: 2 coins at a fiatPrice of 1.5 gives 3.0, shown as a non-final value.
                val fiatValue = cryptoValue.multiply(presenter.wallet.fiatPrice)
                presenter.fiatValue= fiatValue

                presenter.view.showFiatValue(fiatValue, false, presenter.valueInfo)
            }
        }
    }

    private val valueFiatWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText {
            return edit_value_fiat
        }

        // Mirror of the crypto watcher. The true/false flag in FieldValueInfo records which field
        // the user typed in.
        override fun onValueChanged(s: String) {
            if (edit_value_fiat.tag == null) {
                presenter.feeSelected =false
                var fiatValue: BigDecimal
                try {
                    fiatValue = BigDecimal(s)
                } catch (e: NumberFormatException) {
                    fiatValue = BigDecimal.ZERO
                }
                presenter.valueInfo = FieldValueInfo(fiatValue, false)
                presenter.fiatValue = fiatValue

                val cryptoValue: BigDecimal
                // A zero or negative price sets crypto to zero rather than dividing. Example: 10
                // fiat at price 3 floors to 3.333333, keeping 6 decimal places.
                if (presenter.wallet.fiatPrice.compareTo(BigDecimal.ZERO) > 0) {
                    cryptoValue = fiatValue.divide(presenter.wallet.fiatPrice, 6, BigDecimal.ROUND_FLOOR)
                } else {
                    cryptoValue = BigDecimal.ZERO
                }
                presenter.cryptoValue = cryptoValue
                presenter.view.showCryptoValue(cryptoValue, presenter.valueInfo)
            }
        }
    }

    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Shows the clear button only while the address field has text.
            val visible = s.toString().isNotEmpty()
            presenter.view.showClearAddressButton(visible)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the address text at click time and passes it to presenter.sendClick.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(edit_address.text.toString()) }

        // Keeps the other input filters and replaces any existing DecimalInputFilter with
        // DecimalInputFilter(18), so filters never stack on the crypto field.
        val oldFilters = edit_value.filters.toMutableList()
        oldFilters.removeAll { it is DecimalInputFilter }
        oldFilters.add(DecimalInputFilter(18))
        edit_value.filters = oldFilters.toTypedArray()

        // OR keeps the existing paint flags and only adds the underline.
        text_send_all.paintFlags = text_send_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Pastes the address, hides the hint, then logs the paste with the wallet's short name.
        text_clipboard_paste.setSafeOnClickListener {
            presenter.view.pasteAddressFromClipboard()
            presenter.view.hideClipboardMessage()

            val bundle = Bundle()
            bundle.putString("coin", presenter.wallet.shortName)
            presenter.getAnalytics().track("send_paste_button", bundle)
        }

        text_send_all.setSafeOnClickListener {
            presenter.applySelectedFee()
        }

        image_read_qr.setSafeOnClickListener {
            activity?.currentFocus?.hideViewKeyboard()
            activity?.currentFocus?.clearFocus()
            host?.showErrorMessage(requiredArguments.getParcelable<XdcWallet>("wallet")?.shortName
                    ?: "")
        }

        // Focus shows the paste hint and logs the edit; losing focus hides it. Inside
        // with(presenter), the fragment's presenter is qualified explicitly so the reference
        // resolves to this fragment.
        edit_address.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            with(presenter) {

                if (hasFocus) {
                    this.view.showClipboardMessage()

                    val bundle = Bundle()
                    bundle.putString("coin", this@SendAmountFragment.presenter.wallet.shortName)
                    this@SendAmountFragment.presenter.getAnalytics().track("send_address_edit", bundle)
                } else {
                    this.view.hideClipboardMessage()
                }
            }
        }

        // Focus on the crypto field darkens its underline and shrinks the fiat text to 17sp over
        // 150 ms; blur restores grey and 22sp. The setter looks the view up again so it is skipped
        // after the view is destroyed.
        edit_value.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val bundle = Bundle()
            bundle.putString("coin", requireArguments().getParcelable<XdcWallet>("wallet")?.shortName
                    ?: "")
            if (hasFocus) {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                val initialSizeSecond = edit_value_fiat.textSizeSp
                edit_value_fiat.animateFloatProperty(initialSizeSecond, 17f, 150L) {
                    view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it
                }
                getAnalytics().track("send_enter_crypto", bundle)
            } else {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                val initialSizeSecond = edit_value_fiat.textSizeSp
                edit_value_fiat.animateFloatProperty(initialSizeSecond, 22f, 150L) {
                    view?.findViewById<TextView>(R.id.edit_value_fiat)?.textSize = it
                }
                getAnalytics().track("send_enter_fiat", bundle)
            }
        }

        // Same emphasis swap for the fiat field: its underline darkens and the crypto text shrinks
        // from 22sp to 17sp. Unlike the crypto field, no analytics event is logged here.
        edit_value_fiat.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                val initialSize = edit_value.textSizeSp
                edit_value.animateFloatProperty(initialSize, 17f, 150L) {
                    view?.findViewById<TextView>(R.id.edit_value)?.textSize = it
                }

            } else {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                val initialSize = edit_value.textSizeSp
                edit_value.animateFloatProperty(initialSize, 22f, 150L) {
                    view?.findViewById<TextView>(R.id.edit_value)?.textSize = it
                }
            }

        }



        // Clearing the address text fires addressWatcher, which then hides this button.
        button_clear_address.setOnClickListener { edit_address.setText("") }

        container_fee.visibility = View.VISIBLE
        val coin = requireArguments().getParcelable<XdcWallet>("wallet")?.shortName ?: ""
        val ethFeeFragment = childFragmentManager.findFragmentByTag("XdcFeeFragment")
        // The fee fragment is added only when the tag lookup finds none, so a restored child
        // fragment is never added twice.
        if (ethFeeFragment == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val feeFragment = XdcFeeFragment()
            val args = Bundle()
            // The fee fragment receives SendMode.SEND as "theme" and the wallet's short name as
            // "coin".
            args.putSerializable("theme", SendMode.SEND)
            args.putString("coin", coin)
            feeFragment.arguments = args
            fragmentTransaction.add(R.id.container_fee, feeFragment, "XdcFeeFragment")
            fragmentTransaction.commit()
        }
    }
}

/**
 * Each property calls findViewById on every access and throws through requireView when no view
 * exists.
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

/**
 * Reaches the activity directly rather than host, so it still shows messages while host is null.
 */
private fun SendAmountFragment.showMessage(message: String) = (activity as SendAmountCallbacks?)?.showErrorMessage(message)
