/*
 * Runs the send-amount screen for a BNB wallet: a recipient address, a crypto amount and a fiat
 * amount, plus a fee-selection child fragment and a memo child fragment. Typed amounts go through
 * the two text watchers to AmountPresenter, and clicks send address and paste actions to it. The
 * presenter answers through the SendView methods, which fill fields, show errors or pass a
 * ConfirmData to the host's SendAmountCallbacks. While the code writes to an amount field it sets
 * that field's tag, so the watchers skip that text instead of reporting it to the presenter as
 * user input.
 */
package app.send.amount4

import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.commit
import app.analytics.animateAlpha
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateTranslationY
import app.analytics.asArrayList
import app.analytics.clearText
import app.analytics.dpToPxInt
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.toCryptoFormat
import app.analytics.toFiatFormat
import app.analytics.toFormattedValue
import app.analytics.withArguments
import app.base.BaseLayoutFragment
import app.fee.bnb.BnbFee
import app.memo.MemoFragment
import app.send.amount.SendAmountCallbacks
import app.send.fee.FeeSelectionFragment
import app.send.fee.NoOpBundleAction
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.send.model.InitialSendData
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.wallet.model3.BnbWallet
import com.dordeza.android.R
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal

class SendAmountFragment : BaseLayoutFragment(), SendView {

    /**
     * Not assigned in this class; it must be set before onStart attaches the watchers or any click
     * handler runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AmountPresenter
    /**
     * Holds the host between onAttach and onDetach; every call goes through ?. so nothing is sent
     * to the host while detached.
     */
    var listener: SendAmountCallbacks? = null

    private val cryptoWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = edit_value
        override fun onValueChanged(value: String) {
            // The tag is non-null only while showCryptoValue is writing, so only text the user
            // typed reaches the presenter.
            if (edit_value.tag == null) {
                // значит поле редактируемое, храним изменения
                presenter.updateCryptoValue(value)
            }
        }
    }

    private val fiatWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = edit_value_fiat

        override fun onValueChanged(value: String) {
            // Same guard as the crypto watcher, cleared by showFiatValue.
            if (edit_value_fiat.tag == null) {
                // значит поле редактируемое, храним изменения
                presenter.updateFiatValue(value)
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_send_amount

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement SendAmountCallbacks, otherwise attaching fails at once
        // with a RuntimeException that has no message.
        val parentListener = context as? SendAmountCallbacks ?: throw RuntimeException()
        listener = parentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun showTotalBalance(wallet: BnbWallet) {
        // Fills the send_total_balance format with four arguments in this order: marketPrice at 7
        // digits, shortName, formatted volume and fiatName.
        text_balance.text = getString(
            R.string.send_total_balance,
            wallet.marketPrice.toCryptoFormat(7),
            wallet.shortName,
            wallet.volume.toFormattedValue(),
            wallet.fiatName
        )
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        text_currency_from.text = coinName
        text_fiat_currency.text = fiatName
    }

    override fun showAddressHint(shortName: String) {
        edit_address.hint =
            getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    override fun showErrorEmptyAddress() {
        // The rejected address is cleared before the message, so the user starts the field again.
        edit_address.clearText()
        showMessage(getString(R.string.fragment_send_enter_address))
    }

    override fun showErrorInvalidAddress() {
        edit_address.clearText()
        showMessage(getString(R.string.fragment_send_wrong_address))
    }

    override fun showErrorEmptyValue() {
        // Both amount fields are emptied, unlike the fee error below, which keeps the amounts.
        showMessage(getString(R.string.activity_amount_enter_value))
        edit_value.clearText()
        edit_value_fiat.clearText()
    }

    override fun showErrorNotEnoughMoneyForFee() {
        showMessage(getString(R.string.activity_amount_fee_error))
    }

    override fun showErrorNotEnoughMoney() {
        showMessage(getString(R.string.activity_amount_money_error))
        edit_value.clearText()
        edit_value_fiat.clearText()
    }

    override fun showNetworkError(actionDelegate: () -> Unit) {
        // Retrying is left to the host, which gets the action to run again.
        listener?.showRetryError(actionDelegate)
    }

    /**
     * compareTo ignores scale, so BigDecimal("0.00") counts as zero and the field is left empty
     * instead of showing "0.00". The tag stays set until after showState, so nothing in this block
     * reaches the presenter as an edit.
     */
    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo) = edit_value.run {
        tag = "not_editable"
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            edit_value.setText("")
        } else {
            edit_value.setText(value.toCryptoFormat(8, false))
        }
        listener?.showState(valueInfo)
        tag = null
    }

    override fun showFiatValue(
        value: BigDecimal,
        isHighPrecision: Boolean,
        valueInfo: FieldValueInfo
    ) = edit_value_fiat.run {
        tag = "not_editable"
        // Picks one of three formats: zero gives an empty field, high precision uses
        // toFiatFormat(8, false), and anything else uses toFormattedValue with trailing zeros
        // kept.
        when {
            value.compareTo(BigDecimal.ZERO) == 0 -> {
                edit_value_fiat.setText("")
            }
            isHighPrecision -> {
                edit_value_fiat.setText(value.toFiatFormat(8, false))
            }
            else -> {
                edit_value_fiat.setText(value.toFormattedValue(stripTrailingZeros = false))
            }
        }
        listener?.showState(valueInfo)
        tag = null
    }

    override fun showErrorFee() {
        // A fee error puts the fee child back into its loading state through its presenter's view;
        // nothing happens if the child is missing.
        val feeFragment =
            childFragmentManager.findFragmentByTag("BnbFeeFragment") as? FeeSelectionFragment
        feeFragment?.presenter?.view?.showLoading()
    }

    override fun showErrorWalletSyncInProgress() {
        // The coin name in this message is the literal "BNB", not the wallet's shortName.
        val text = getString(R.string.sync_progress_wallet, "BNB")
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    private fun showMessage(text: String) {
        listener?.showErrorMessage(text)
    }

    override fun showConfirmView(
        cryptoValue: BigDecimal,
        memo: String,
        address: String,
        wallet: BnbWallet,
        fee: BigDecimal
    ) {
        // Only wallet, amount, address, memo and fee are filled; the other positional slots get
        // null, and the boolean gets false.
        listener?.showConfirmation(
            ConfirmData(
                wallet, cryptoValue, address, null, null, memo, null, false, fee, null
            )
        )
    }

    override fun showClipboardMessage() {
        // The banner is shown only when the primary clip has a first item with text; otherwise the
        // method returns before touching the view.
        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboardManager?.primaryClip?.getItemAt(0)?.text ?: return
        // Slides back to translation 0 and fades to alpha 1 over 220 ms; hideClipboardMessage
        // animates the reverse.
        text_clipboard_paste.let {
            it.visibility = View.VISIBLE
            it.animateTranslationY(0f, 220)
            it.animateAlpha(1f, 220)
        }
    }

    override fun hideClipboardMessage() {
        text_clipboard_paste.let {
            // Moves the banner 40 dp down while fading it out; it only becomes GONE when the fade
            // ends.
            it.animateTranslationY(40.dpToPxInt().toFloat(), 220)
            it.animateAlphaWithListener(0f, 220, object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The view is looked up with view?.findViewById instead of the
                    // requireView-based property, so an animation that ends after the view is
                    // destroyed does nothing instead of throwing.
                    view?.findViewById<TextView>(R.id.text_clipboard_paste)?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    override fun pasteAddressFromClipboard() {
        requireContext().pasteFromClipboard(edit_address)
        edit_address.run {
            // Places the cursor after the pasted text.
            setSelection(text.length)
        }
    }

    override fun showAddress(address: String) {
        edit_address.setText(address)
        // Same cursor rule: a 42-character address leaves the selection at 42.
        edit_address.setSelection(address.length)
    }

    override fun showLoadingFee() {
        val feeFragment =
            childFragmentManager.findFragmentByTag("BnbFeeFragment") as? FeeSelectionFragment
        // Unlike showErrorFee, this calls showLoading on the fee fragment itself, not on its
        // presenter's view.
        feeFragment?.showLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        edit_value.apply {
            // Replaces any existing DecimalInputFilter with DecimalInputFilter(8) and keeps the
            // other filters, so running onViewCreated again does not stack two decimal filters.
            val oldList = filters.asArrayList()
            oldList.removeAll { it is DecimalInputFilter }
            oldList.add(DecimalInputFilter(8))
            filters = oldList.toTypedArray()
        }

        text_send_all.paintFlags =
            text_send_all.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        text_clipboard_paste.setOnClickListener {
            val presenter = presenter
            // Goes through the presenter's view cast to SendView instead of calling this fragment
            // directly; the cast throws if that view is not a SendView.
            val sendView = presenter.view as SendView
            sendView.pasteAddressFromClipboard()
            sendView.hideClipboardMessage()

            val analyticsValues = Bundle().apply {
                putString("coin", presenter.wallet.shortName)
            }
            // Tags the event with the presenter's wallet shortName.
            presenter.analytics.track("send_paste_button", analyticsValues)
        }

        text_send_all.setOnClickListener {
            presenter.useAllMoney()
        }
        // The address text is read only when the button is tapped; the amounts reach the presenter
        // only through the watchers.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(edit_address.text.toString()) }

        image_read_qr.setOnClickListener {
            // The keyboard is hidden and focus cleared before leaving, so the scanner does not
            // open behind a soft keyboard.
            activity?.currentFocus?.let { //Скрываем клавиатуру и убираем фокус при переходе к сканеру
                it.hideViewKeyboard()
            }
            activity?.currentFocus?.clearFocus()
            // The coin name comes from the "wallet" argument and becomes an empty string if that
            // argument is missing.
            listener?.openQrScanner(requireArguments().getParcelable<BnbWallet>("wallet")?.shortName.orEmpty())
        }

        // Gaining focus shows the paste banner and tracks the event; losing focus only hides the
        // banner.
        edit_address.setOnFocusChangeListener { _, hasFocus ->
            val presenter = presenter
            val sendView = presenter.view as SendView
            if (hasFocus) {
                sendView.showClipboardMessage()
                val analyticsValues = Bundle().apply {
                    putString("coin", presenter.wallet.shortName)
                }
                presenter.analytics.track("send_address_edit", analyticsValues)
            } else {
                sendView.hideClipboardMessage()
            }
        }
        // The crypto field's focus sets the fiat field's size: 17 sp while crypto has focus, 22 sp
        // otherwise, animated over 150 ms. It tracks send_enter_crypto on gain and send_enter_fiat
        // on loss, using the fragment's own analytics rather than the presenter's.
        edit_value.setOnFocusChangeListener { _, hasFocus ->
            val analyticsValues = Bundle().apply {
                putString("coin", requireArguments().getParcelable<BnbWallet>("wallet")?.shortName.orEmpty())
            }
            if (hasFocus) {
                edit_value_fiat.animateFloatProperty(edit_value_fiat.textSizeSp, 17f, 150) {
                    view?.findViewById<TextView>(R.id.edit_value_fiat)?.setTextSize(it)
                }
                analytics.track("send_enter_crypto", analyticsValues)
            } else {
                edit_value_fiat.animateFloatProperty(edit_value_fiat.textSizeSp, 22f, 150) {
                    view?.findViewById<TextView>(R.id.edit_value_fiat)?.setTextSize(it)
                }
                analytics.track("send_enter_fiat", analyticsValues)
            }
        }
        // The mirror of the handler above for the crypto field's size, with no analytics.
        edit_value_fiat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                edit_value.animateFloatProperty(edit_value.textSizeSp, 17f, 150) {
                    view?.findViewById<TextView>(R.id.edit_value)?.setTextSize(it)
                }
            } else {
                edit_value.animateFloatProperty(edit_value.textSizeSp, 22f, 150) {
                    view?.findViewById<TextView>(R.id.edit_value)?.setTextSize(it)
                }
            }
        }

        container_fee.visibility = View.VISIBLE
        container_memo.visibility = View.VISIBLE

        // The tag check stops a second fee fragment from being added when the view is recreated
        // and the child fragments are restored.
        if (childFragmentManager.findFragmentByTag("BnbFeeFragment") == null) {
            childFragmentManager.commit {
                add(
                    R.id.container_fee,
                    FeeSelectionFragment().withArguments { NoOpBundleAction.INSTANCE.invoke(this) },
                    "BnbFeeFragment"
                )
            }
        }

        // Any memo from the "initial_data" argument is passed to MemoFragment; the "memo" key is
        // left out entirely when the memo is null.
        val memo = arguments?.getParcelable<InitialSendData>("initial_data")?.memo
        if (childFragmentManager.findFragmentByTag("MemoFragment") == null)
            childFragmentManager.commit {
                add(
                    R.id.container_memo,
                    MemoFragment().apply {
                        arguments = Bundle().apply {
                            if (memo != null) putString("memo", memo)
                        }
                    },
                    "MemoFragment"
                )
            }
    }

    override fun onStop() {
        super.onStop()
        // Watchers are attached only between onStart and onStop. Text that Android restores into
        // the fields before onStart is therefore not reported to the presenter.
        edit_value.removeTextChangedListener(cryptoWatcher)
        edit_value_fiat.removeTextChangedListener(fiatWatcher)
    }

    override fun onStart() {
        super.onStart()
        edit_value.addTextChangedListener(cryptoWatcher)
        edit_value_fiat.addTextChangedListener(fiatWatcher)
    }

    override fun initFee(fee: BnbFee) {
        // Passes a loaded fee to the fee child's presenter and ends its loading state; does
        // nothing if the child is absent.
        val feeFragment =
            childFragmentManager.findFragmentByTag("BnbFeeFragment") as? FeeSelectionFragment
        feeFragment?.run {
            presenter.setFee(fee)
            presenter.view.hideLoading()
        }
    }

}

/**
 * Each property looks up the view again on every access through requireView, so it throws
 * IllegalStateException when the fragment has no view.
 */
private val SendAmountFragment.container_fee: View get() = requireView().findViewById(R.id.container_fee)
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
