/*
 * Drives a send screen for a token: the user enters an amount in crypto or fiat and a destination
 * address, and the fragment passes each edit, click and focus change to `presenter`. In return, as
 * a `FeeView`, it renders what the presenter decides: converted amounts, errors, the clipboard
 * prompt and the final confirmation. The two amount fields mirror each other, so `showCryptoValue`
 * and `showFiatValue` tag the field they write, and the field's watcher skips that change instead
 * of calling the presenter back. Fee selection lives in a child `EthFeeFragment` found by tag,
 * while errors, the QR scanner and confirmation go to the host activity.
 */
package app.send.amount7

import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.analytics.animateAlphaWithListener
import app.analytics.animateAlpha
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateShake
import app.analytics.animateTranslationY
import app.analytics.asArrayList
import app.analytics.dpToPxInt
import app.analytics.formatDecimal
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.toCryptoFormat
import app.analytics.toFiatFormat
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
import app.wallet.model3.EthToken
import app.wallet.model3.EthWallet
import com.dordeza.android.R
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal

class SendAmountFragment : BaseLayoutFragment(), FeeView {

    override fun getLayoutResource(): Int =
        R.layout.fragment_send_amount

    /**
     * Set in `onAttach` and cleared in `onDetach`. Every use goes through `?.`, so host calls made
     * while detached are dropped.
     */
    private var host: SendAmountCallbacks? = null
    /**
     * Must be assigned before `onStart`, because the watchers added there, and the listeners set
     * in `onViewCreated`, call it directly.
     */
    lateinit var presenter: ConfirmPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement `SendAmountCallbacks` fails right away
        // rather than at the first host call.
        host = context as? SendAmountCallbacks
            ?: throw RuntimeException()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "token" argument is required, and `!!` throws if it is missing. The later lookups of
        // the same argument fall back to an empty short name instead.
        val token = requireArguments().getParcelable<EthToken>("token")!!
        edit_value.apply {
            // Swaps any existing `DecimalInputFilter` for one built from this token's `decimals`
            // and keeps all other filters. Reapplying it therefore never stacks two decimal
            // filters.
            filters = filters
                .asArrayList()
                .apply {
                    removeAll { it is DecimalInputFilter }
                    add(DecimalInputFilter(token.decimals))
                }
                .toTypedArray()
        }
        text_send_all.paintFlags = (text_send_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        val coinName = requireArguments().getParcelable<EthToken>("token")?.shortName ?: ""
        // After the view is recreated, the child fragment manager already holds the restored fee
        // fragment under this tag. Adding it only when absent avoids a duplicate.
        if (childFragmentManager.findFragmentByTag("EthFeeFragment") == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container_fee, EthFeeFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("theme", SendMode.SEND)
                        putString("coin", coinName)
                    }
                }, "EthFeeFragment")
                .commit()
        }
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick() }
        text_clipboard_paste.setOnClickListener {
            presenter.pasteAddressFromClipboard()
        }
        text_send_all.setOnClickListener {
            presenter.useMaxAmount()
        }
        image_read_qr.setOnClickListener {
            // Hides the keyboard and clears focus before opening the scanner, so no field keeps
            // focus behind it.
            activity?.currentFocus?.hideViewKeyboard()
            activity?.currentFocus?.clearFocus()
            host?.openQrScanner(requireArguments().getParcelable<EthToken>("token")?.shortName ?: "")
        }
        // Gaining focus on the address field lets the presenter decide on the clipboard prompt,
        // and losing focus lets it react to the blur.
        edit_address.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter.clipboardFocused()
            } else {
                presenter.focusLost()
            }
        }
        // The fiat field animates to 17sp when the crypto field gains focus and back to 22sp when
        // it loses it. The update lambda looks the view up again on every frame, so it does
        // nothing once the fragment view is gone. Gaining focus logs "send_enter_crypto" and
        // losing it logs "send_enter_fiat".
        edit_value.setOnFocusChangeListener { _, hasFocus ->
            val args = Bundle().apply {
                val coin = requireArguments().getParcelable<EthToken>("token")?.shortName ?: ""
                putString("coin", coin)
            }
            // the focused field grows while the other one shrinks
            if (hasFocus) {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                edit_value_fiat.animateFloatProperty(
                    from = edit_value_fiat.textSizeSp,
                    to = 17f,
                    duration = 150L,
                    update = { view?.findViewById<TextView>(R.id.edit_value_fiat)?.setTextSize(it) }
                )
                analytics.track("send_enter_crypto", args)
            } else {
                view_first_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                edit_value_fiat.animateFloatProperty(
                    from = edit_value_fiat.textSizeSp,
                    to = 22f,
                    duration = 150L,
                    update = { view?.findViewById<TextView>(R.id.edit_value_fiat)?.setTextSize(it) }
                )
                analytics.track("send_enter_fiat", args)
            }
        }
        // Mirror of the crypto field's listener with the two fields swapped, and with no analytics
        // events.
        edit_value_fiat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.black))
                edit_value.animateFloatProperty(
                    from = edit_value.textSizeSp,
                    to = 17f,
                    duration = 150L,
                    update = { view?.findViewById<TextView>(R.id.edit_value)?.setTextSize(it) }
                )
            } else {
                view_second_underline.setBackgroundColor(requireContext().getColor(R.color.grey_300))
                edit_value.animateFloatProperty(
                    from = edit_value.textSizeSp,
                    to = 22f,
                    duration = 150L,
                    update = { view?.findViewById<TextView>(R.id.edit_value)?.setTextSize(it) }
                )
            }
        }
        container_fee.visibility = View.VISIBLE
        button_clear_address.setOnClickListener {
            edit_address.setText("")
        }
    }

    /**
     * Watchers are attached only while the fragment is started. Text restored into the fields
     * before `onStart` therefore does not reach the presenter, and no callbacks arrive after
     * `onStop`.
     */
    override fun onStart() {
        super.onStart()
        edit_value.addTextChangedListener(valueWatcher)
        edit_value_fiat.addTextChangedListener(fiatWatcher)
        edit_address.addTextChangedListener(addressWatcher)
    }

    override fun onStop() {
        super.onStop()
        edit_value.removeTextChangedListener(valueWatcher)
        edit_value_fiat.removeTextChangedListener(fiatWatcher)
        edit_address.removeTextChangedListener(addressWatcher)
    }

    /**
     * `compareTo` is used because `BigDecimal.equals` also compares scale: "0.00" equals `ZERO` by
     * `compareTo` but not by `equals`, so any zero clears the field. A value that came from the
     * fiat side uses `toFiatFormat` with 8, and any other uses `formatDecimal`. `host.showState`
     * runs while the tag is still set, and resetting the tag to null re-enables the watcher.
     */
    override fun showFiatValue(value: BigDecimal, fromFiatValue: Boolean, valueInfo: FieldValueInfo) {
        edit_value_fiat.apply {
            // the tag tells the text watcher to ignore this programmatic change
            tag = "not_editable"
            when {
                value.compareTo(BigDecimal.ZERO) == 0 -> {
                    edit_value_fiat.setText("")
                }
                fromFiatValue -> {
                    edit_value_fiat.setText(toFiatFormat(value, 8, false))
                }
                else -> {
                    edit_value_fiat.setText(formatDecimal(value, hexToDecimal = false))
                }
            }
            host?.showState(valueInfo)
            tag = null
        }
    }

    private fun showMessage3(text: String) {
        host?.showErrorMessage(text)
    }

    override fun showErrorEmptyValue() {
        edit_value.animateShake()
        showMessage3(getString(R.string.activity_amount_enter_value))
    }

    /**
     * Same tag guard as `showFiatValue`, applied to the crypto field. A nonzero amount is written
     * through `toCryptoFormat(10, false)`.
     */
    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo, decimals: Int) {
        edit_value.apply {
            // the tag tells the text watcher to ignore this programmatic change
            tag = "not_editable"
            when {
                value.compareTo(BigDecimal.ZERO) == 0 -> {
                    edit_value.setText("")
                }
                else -> {
                    edit_value.setText(value.toCryptoFormat(10, false))
                }
            }
            host?.showState(valueInfo)
            tag = null
        }
    }

    /**
     * The `as?` cast turns this and the other fee-fragment calls into no-ops when no child with
     * that tag is present yet, since `commit()` in `onViewCreated` runs asynchronously.
     */
    override fun showLoadingFee() {
        (childFragmentManager.findFragmentByTag("EthFeeFragment") as? EthFeeFragment)?.showLoading()
    }

    /**
     * The paste prompt appears only if the primary clip's first item has text. It then slides to
     * translation 0 and fades to full alpha over 220 ms.
     */
    override fun showClipboardMessage() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val text = clipboard?.primaryClip?.getItemAt(0)?.text
        if (text != null) {
            text_clipboard_paste.visibility = View.VISIBLE
            text_clipboard_paste.animateTranslationY(0f, 220L)
            text_clipboard_paste.animateAlpha(1f, 220L)
        }
    }

    /**
     * Slides the prompt 40dp down and fades it out over 220 ms. `GONE` is set only when the fade
     * ends, so the animation stays visible, and the view is looked up again in case the fragment
     * view is gone by then.
     */
    override fun hideClipboardMessage() {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        }
        text_clipboard_paste.animateTranslationY(dpToPxInt(40), 220L)
        text_clipboard_paste.animateAlphaWithListener(0f, 220L, listener)
    }

    override fun showErrorWrongAddress() {
        showMessage3(getString(R.string.fragment_send_wrong_address))
        edit_address.animateShake()
    }

    override fun showErrorEnterAddress() {
        showMessage3(getString(R.string.fragment_send_enter_address))
        edit_address.animateShake()
    }

    override fun showErrorNotEnoughMoney() {
        edit_value.animateShake()
        showMessage3(getString(R.string.activity_amount_money_error))
    }

    /**
     * Shakes the fee container rather than the amount field, since the shortfall is in the fee.
     */
    override fun showErrorNotEnoughMoneyForFee() {
        container_fee.animateShake()
        showMessage3(getString(R.string.activity_exchange_fee_error))
    }

    /**
     * Clears the fee shown by the child fee fragment.
     */
    override fun showErrorFee() {
        (childFragmentManager.findFragmentByTag("EthFeeFragment") as? EthFeeFragment)?.clearFee()
    }

    override fun showErrorWalletSyncInProgress(shortName: String) {
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, shortName), Toast.LENGTH_SHORT).show()
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        text_currency_from.text = coinName
        text_fiat_currency.text = fiatName
    }

    override fun showClearAddressButton(visible: Boolean) {
        button_clear_address.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only the retry action is passed on, and the host shows the retry error.
     */
    override fun showNetworkError(actionDelegate: () -> Unit) {
        host?.showRetryError(actionDelegate)
    }

    override fun showError(message: String, actionDelegate: () -> Unit) {
        host?.showRetryError(actionDelegate)
    }

    /**
     * Moves the cursor to the end of the new address. Because `setText` fires `addressWatcher`,
     * the clear button is updated as well.
     */
    override fun showAddress(address: String) {
        edit_address.apply {
            setText(address)
            setSelection(address.length)
        }
    }

    override fun showAddressHint(shortName: String) {
        edit_address.hint = getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    /**
     * Wraps the chosen amount, fee, address, token and wallet in `ConfirmData`. The host then
     * shows the confirmation step.
     */
    override fun showConfirmView(cryptoValue: BigDecimal, selectedFee: EthFee, address: String, token: EthToken, wallet: EthWallet) {
        host?.showConfirmation(
            ConfirmData(
                token,
                cryptoValue,
                address, null,
                selectedFee, null,
                wallet, false, null, null
            )
        )
    }

    /**
     * Hands the presenter's chosen fee to the child fee fragment.
     */
    override fun initFee(meldaNex: EthFee) {
        (childFragmentManager.findFragmentByTag("EthFeeFragment") as? EthFeeFragment)?.selectFee(meldaNex)
    }

    /**
     * Moves the cursor to the end after the paste, reading the field's current length rather than
     * the clipboard text.
     */
    override fun pasteAddressFromClipboard() {
        pasteFromClipboard(requireContext(), edit_address)
        edit_address.setSelection(edit_address.text.length)
    }

    /**
     * Fills the balance string in this order: `marketPrice` to 7 places, `shortName`, `volume`
     * through `formatDecimal`, then `fiatName`.
     */
    override fun showTotalBalance(wallet: EthToken) {
        text_balance.text = getString(
            R.string.send_total_balance,
            wallet.marketPrice.toCryptoFormat(7),
            wallet.shortName,
            formatDecimal(wallet.volume),
            wallet.fiatName
        )
    }

    /**
     * A non-null tag means `showCryptoValue` is writing the field, so only user edits reach the
     * presenter.
     */
    private val valueWatcher = object : AmountTextWatcher() {
        override fun onValueChanged(text: String) {
            if (edit_value.tag == null) {
                presenter.onCryptoValueChanged(text)
            }
        }

        override fun getEditText(): EditText = edit_value
    }

    /**
     * Same guard for the fiat field, keyed on the tag that `showFiatValue` sets.
     */
    private val fiatWatcher = object : AmountTextWatcher() {
        override fun onValueChanged(text: String) {
            if (edit_value_fiat.tag == null) {
                presenter.onFiatValueChanged(text)
            }
        }

        override fun getEditText(): EditText = edit_value_fiat
    }

    /**
     * Runs on every address change, including `showAddress`, pasting and the clear button. This
     * keeps the clear button's visibility in step with the text.
     */
    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.showClearAddressButton(s.toString())
        }
    }
}

/**
 * Each accessor calls `requireView()` and `findViewById` on every use. Reading one while the
 * fragment has no view throws `IllegalStateException`.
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
