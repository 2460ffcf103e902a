/*
 * Implements the send form's amount and address view that AmountPresenter drives. User input goes
 * to the presenter through three text watchers, focus listeners and SendAmountClickListener. The
 * presenter's results come back through the show* methods, which update fields or pass state,
 * errors and the confirmation to the hosting activity through SendAmountCallbacks. The host is set
 * in onAttach and cleared in onDetach, and the watchers are registered only between onStart and
 * onStop. presenter is lateinit, so it must be assigned before any listener or watcher fires, and
 * every view is looked up again on each access through the extension properties at the end.
 */
package app.send.address.view

import android.animation.Animator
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
import app.analytics.animateTranslation
import app.analytics.asArrayList
import app.analytics.dpToPxInt
import app.analytics.focusWithDelay
import app.analytics.pasteFromClipboard
import app.analytics.toCryptoFormat
import app.analytics.toDecimalFormat
import app.analytics.toFiatFormat
import app.base.BaseLayoutFragment
import app.memo.MemoFragment
import app.send.amount.SendAmountCallbacks
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.send.model.InitialSendData
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.SimpleTextWatcher
import app.wallet.model3.ElbeVik
import com.dordeza.android.R
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal

class SendAmountFragment : BaseLayoutFragment(), AddressView {

    override fun getLayoutResource() = R.layout.fragment_send_amount

    lateinit var presenter: AmountPresenter

    /**
     * Hosting activity, or null while detached. Every use is null-safe, so calls made while
     * detached are dropped.
     */
    var host: SendAmountCallbacks? = null

    /**
     * Reports typed crypto amounts to the presenter. A non-null tag marks text written by
     * showCryptoValue, and that text is skipped so the presenter's own update is not echoed back
     * as input.
     */
    private val cryptoValueWatcher = object : AmountTextWatcher() {

        override fun getEditText(): EditText = edit_value


        override fun onValueChanged(newValue: String) {
            if (edit_value.tag == null) {
                presenter.onCryptoValueChanged(newValue)
            }
        }
    }

    /**
     * Uses the same tag guard as the crypto watcher, for the fiat field and showFiatValue.
     */
    private val fiatValueWatcher = object : AmountTextWatcher() {

        override fun getEditText(): EditText = edit_value_fiat


        override fun onValueChanged(newValue: String) {
            if (edit_value_fiat.tag == null) {
                presenter.onFiatValueChanged(newValue)
            }
        }
    }

    /**
     * Has no tag guard, so address text set by showAddress or by a paste also reaches the
     * presenter.
     */
    private val addressWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            presenter.onAddressChanged(s.toString())
        }
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        text_currency_from.text = coinName
        text_fiat_currency.text = fiatName

    }

    override fun showClearAddressButton(visible: Boolean) {
        // INVISIBLE, unlike GONE, still reserves the button's layout space.
        button_clear_address.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun pasteAddressFromClipboard() {
        // Moves the cursor to the end so further typing appends to the pasted text.
        pasteFromClipboard(requireContext(), edit_address)
        edit_address.setSelection(edit_address.text.length)
    }

    override fun showMemo(memo: String) {
        // Finds the child added in onViewCreated. If there is none, the memo is dropped.
        val fragment = childFragmentManager.findFragmentByTag("MemoFragment") as MemoFragment?

        fragment?.sendMemoToPresenter(memo)
    }

    override fun showTotalBalance(wallet: ElbeVik) {
        text_balance.text = getString(R.string.send_total_balance,
                wallet.balance.toCryptoFormat(7),
                wallet.shortName,
                wallet.volume.toDecimalFormat(),
                wallet.fiatName)
    }

    override fun showErrorEmptyValue() {
        edit_value.focusWithDelay()
        showMessage(getString(R.string.activity_amount_enter_value))
    }

    override fun showAddress(address: String) {
        edit_address.setText(address)
        edit_address.setSelection(address.length)
    }

    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo, decimals: Int) {
        // The tag is set before setText and cleared after it, so cryptoValueWatcher ignores this
        // write. Clearing must come last, or it would also suppress the user's later edits.
        edit_value.tag = "not_editable"
        // compareTo ignores scale, so both 0.00 and 0 blank the field, whereas equals would treat
        // them as different.
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value.setText("")
        } else {
            edit_value.setText(value.toCryptoFormat(10, false))
        }
        host?.showState(valueInfo)
        edit_value.tag = null
    }

    override fun showFiatValue(value: BigDecimal, isCrypto: Boolean, valueInfo: FieldValueInfo) {
        edit_value_fiat.tag = "not_editable"

        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value_fiat.setText("")
        } else {
            // isCrypto chooses between toFiatFormat and an ungrouped toDecimalFormat.
            if (isCrypto) {
                edit_value_fiat.setText(value.toFiatFormat(8, false))
            } else {
                edit_value_fiat.setText(value.toDecimalFormat(useGrouping = false))
            }
        }

        host?.showState(valueInfo)

        edit_value_fiat.tag = null
    }

    override fun showErrorSameAddress() {
        showMessage(R.string.fragment_send_eos_account_eq_accounts_error)
        edit_address.focusWithDelay()
    }

    override fun showClipboardMessageText() {
        text_clipboard_paste.text = getString(R.string.send_activity_paste_from_clipboard)
    }

    override fun showClipboardMessage() {
        text_clipboard_paste.visibility = View.VISIBLE

        text_clipboard_paste.animateTranslation(0f, duration = 220)
        text_clipboard_paste.animateAlpha(1f, duration = 220)
    }

    override fun hideClipboardMessage() {

        // Only the end callback acts: it sets the view to GONE once the fade finishes. It looks
        // the view up through view? instead of the requireView-based property, so an animation
        // that ends after the view is destroyed does nothing instead of throwing.
        val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        }

        // Slides the view down 40dp while fading it to 0 over the same 220 ms. This reverses
        // showClipboardMessage, which slides it back to 0 and fades it to 1.
        text_clipboard_paste.animateTranslation(dpToPxInt(40).toFloat(), duration = 220)

        text_clipboard_paste.animateAlphaWithListener(0f, duration = 220, animatorListener = animatorListener)
    }

    override fun showErrorWrongAddress() {
        edit_address.focusWithDelay()

        showMessage(R.string.fragment_send_wrong_address)
    }

    override fun showErrorWalletSyncInProgress(shortName: String) {
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, shortName), Toast.LENGTH_SHORT).show()
    }

    override fun showErrorEnterAddress() {
        edit_address.focusWithDelay()

        showMessage(R.string.fragment_send_enter_address)
    }

    override fun showAddressHint(shortName: String) {
        edit_address.hint = getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    override fun showErrorNotEnoughMoney() {
        edit_value.focusWithDelay()

        showMessage(getString(R.string.activity_amount_money_error))
    }

    override fun showConfirmView(cryptoValue: BigDecimal, memo: String, address: String, wallet: ElbeVik) {
        // Only the wallet, amount, address, memo and one false flag are filled in. The remaining
        // positional arguments of ConfirmData are null.
        host?.showConfirmation(ConfirmData(wallet, cryptoValue, address, null, null, memo, null, false, null, null))
    }

    override fun showSuggestion(suggestion: String) {
        text_clipboard_paste.text = suggestion
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement SendAmountCallbacks. Any other host makes the fragment
        // throw as soon as it attaches.
        if (context !is SendAmountCallbacks) {
            throw RuntimeException()
        }

        host = context
    }

    override fun onDetach() {
        super.onDetach()

        host = null
    }

    override fun onStart() {
        super.onStart()

        // The watchers live only while the fragment is started. onStop removes the same instances,
        // so no watcher is registered twice.
        edit_value.addTextChangedListener(cryptoValueWatcher)
        edit_value_fiat.addTextChangedListener(fiatValueWatcher)
        edit_address.addTextChangedListener(addressWatcher)
    }

    override fun onStop() {
        super.onStop()

        edit_value.removeTextChangedListener(cryptoValueWatcher)
        edit_value_fiat.removeTextChangedListener(fiatValueWatcher)
        edit_address.removeTextChangedListener(addressWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Send passes the address text exactly as it stands when the button is clicked.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(edit_address.text.toString()) }

        text_send_all.paintFlags = text_send_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        // The !! throws if the token argument is missing.
        val wallet = requireArguments().getParcelable<ElbeVik>("token")!!

        // Any earlier DecimalInputFilter is replaced rather than added alongside, so repeated view
        // creation keeps one filter sized to wallet.decimals while other filters stay.
        edit_value.filters = edit_value.filters
                .asArrayList()
                .apply {
                    removeAll { it is DecimalInputFilter }
                    add(DecimalInputFilter(wallet.decimals))
                }
                .toTypedArray()

        text_send_all.setOnClickListener(SendAmountClickListener(0, this))

        image_read_qr.setOnClickListener(SendAmountClickListener(1, this))

        text_clipboard_paste.setOnClickListener(SendAmountClickListener(2, this))

        // When the crypto field gains focus, its underline turns black and the fiat field shrinks
        // to 17sp. When it loses focus, the underline turns grey and the fiat field goes back to
        // 22sp. The size callback looks the view up through view?, so animation ticks after the
        // view is destroyed are ignored. Each focus change also tracks an event with the coin
        // name, which is empty if the token is missing.
        edit_value.setOnFocusChangeListener { v, hasFocus ->

            val param = Bundle()
            param.putString("coin", this.requireArguments().getParcelable<ElbeVik?>("token")?.shortName ?: "")

            if (hasFocus) {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                edit_value_fiat.animateFloatProperty(
                        edit_value_fiat.textSizeSp,
                        17f,
                        duration = 150) { view?.findViewById<TextView>(R.id.edit_value_fiat)?.setTextSize(it) }
                analytics.track("send_enter_crypto", param)


            } else {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                edit_value_fiat.animateFloatProperty(
                        edit_value_fiat.textSizeSp,
                        22f,
                        duration = 150) { view?.findViewById<TextView>(R.id.edit_value_fiat)?.setTextSize(it) }
                analytics.track("send_enter_fiat", param)
            }
        }

        // Mirrors the crypto field's focus listener for the fiat field, without analytics.
        edit_value_fiat.setOnFocusChangeListener { v, hasFocus ->

            if (hasFocus) {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                edit_value.animateFloatProperty(
                        edit_value.textSizeSp,
                        17f,
                        duration = 150) { view?.findViewById<TextView>(R.id.edit_value)?.setTextSize(it) }

            } else {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                edit_value.animateFloatProperty(
                        edit_value.textSizeSp,
                        22f,
                        duration = 150) { view?.findViewById<TextView>(R.id.edit_value)?.setTextSize(it) }
           }
        }

        // The presenter gets both the new focus state and the current address text.
        edit_address.setOnFocusChangeListener { v, hasFocus ->
            presenter.onAddressFocusChanged(hasFocus, edit_address.text?.toString() ?: "")
        }

        button_clear_address.setOnClickListener(SendAmountClickListener(3, this))

        container_memo.visibility = View.VISIBLE

        val memo = arguments?.getParcelable<InitialSendData>("initial_data")?.memo
        // The memo fragment is added only if no child with this tag exists, so after recreation
        // the restored MemoFragment is kept rather than duplicated. The memo argument is set only
        // when initial_data carried one.
        if (childFragmentManager.findFragmentByTag("MemoFragment") == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.container_memo, MemoFragment().apply {
                    this.arguments = Bundle().apply {
                        if (memo != null) {
                            putString("memo", memo)
                        }
                    }

                }, "MemoFragment")
                commit()
            }
        }
    }
}

/**
 * Each property calls requireView().findViewById on every access, so it throws outside the view's
 * lifetime. edit_address is internal so that SendAmountClickListener can reach it.
 */
private val SendAmountFragment.button_clear_address: Button get() = requireView().findViewById(R.id.button_clear_address)
private val SendAmountFragment.container_memo: View get() = requireView().findViewById(R.id.container_memo)
internal val SendAmountFragment.edit_address: EditText get() = requireView().findViewById(R.id.edit_address)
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
 * Messages go to the host, and with no host attached they are dropped.
 */
private fun SendAmountFragment.showMessage(text: String) = host?.showErrorMessage(text)
private fun SendAmountFragment.showMessage(id: Int) = showMessage(getString(id))
