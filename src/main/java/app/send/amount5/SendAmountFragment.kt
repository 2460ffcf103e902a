/*
 * Implements SendView as a send form for a TonWallet: address, crypto amount, fiat amount, a fee
 * child fragment and a memo child fragment. User actions go to the ConfirmPresenter held in
 * presenter, and the presenter answers through the show and error methods here. Errors and
 * confirmation go to the hosting activity through SendAmountCallbacks. The crypto and fiat fields
 * are kept in step by two text watchers that are attached in onStart and removed in onStop. When
 * this code writes a value into a field, it tags that field first so the watchers skip the echo.
 */
package app.send.amount5

import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.analytics.animateAlphaTo
import app.analytics.animateAlphaWithListener
import app.analytics.animateFloatProperty
import app.analytics.textSizeSp
import app.analytics.animateTranslationY
import app.analytics.asArrayList
import app.analytics.dpToPxInt
import app.analytics.formatCrypto
import app.analytics.formatFiat
import app.analytics.hideView
import app.analytics.hideViewKeyboard
import app.analytics.pasteFromClipboard
import app.analytics.toFiatFormat
import app.analytics.withArguments
import app.base.BaseLayoutFragment
import app.fee.simple.SimpleFee
import app.memo.MemoFragment
import app.send.amount.SendAmountCallbacks
import app.send.fee2.TonFeeFragment
import app.send.fee2.WalletBundleAction
import app.send.model.ConfirmData
import app.send.model.FieldValueInfo
import app.send.model.InitialSendData
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.wallet.deploy.DeployTonDialog
import app.wallet.model3.TonWallet
import com.dordeza.android.R
import java.math.BigDecimal
import java.math.BigDecimal.ROUND_FLOOR
import java.math.BigDecimal.ZERO

/**
 * Each SendView method reads views through requireView(), which throws if there is no view, so the
 * presenter may only call them between view creation and destruction.
 */
internal class SendAmountFragment : BaseLayoutFragment(), SendView {
    /**
     * The message goes to the activity through showMessage3, not through host, so it still reaches
     * the activity's callbacks however host is set.
     */
    override fun showErrorEmptyAddress() {
        val editAddress = requireView().findViewById<EditText>(R.id.edit_address)
        hideView(editAddress)
        showMessage3(getString(R.string.fragment_send_enter_address))
    }

    override fun showErrorMinimumAmount() {
        showMessage(R.string.exchange_activity_balance_error)
        hideView(requireView().findViewById(R.id.edit_value))
    }

    /**
     * Amount and sendAll are written into the fee presenter before the fee is emitted, so anything
     * reacting to amountSubject sees the matching amount and flag. If no child fragment has the
     * tag "TonFeeFragment", nothing happens.
     */
    override fun showFee(fee: BigDecimal, cryptoValue: BigDecimal, sendAll: Boolean) {
        childFragmentManager.findFragmentByTag("TonFeeFragment")?.let {
            it as TonFeeFragment
            it.presenter.mAmount = cryptoValue
            it.presenter.sendAll = sendAll
            it.presenter.amountSubject.onNext(fee)
        }
    }

    /**
     * Also skipped when no fragment is registered under "TonFeeFragment", so the fee list only
     * arrives once the fee fragment has been added.
     */
    override fun initFee(feeList: List<SimpleFee>) {
        childFragmentManager.findFragmentByTag("TonFeeFragment")?.let {
            it as TonFeeFragment
            it.presenter.setFeeList(feeList)
        }
    }

    /**
     * The format arguments are, in order: wallet.marketPrice passed to formatCrypto with 7,
     * shortName, volume through formatFiat, and fiatName.
     */
    override fun showTotalBalance(wallet: TonWallet) {
        requireView().findViewById<TextView>(R.id.text_balance).text = this.getString(R.string.send_total_balance,
            formatCrypto(wallet.marketPrice, 7),
            wallet.shortName,
            formatFiat(wallet.volume),
            wallet.fiatName)
    }

    override fun showErrorNotEnoughMoney() {
        showMessage3(getString(R.string.activity_amount_money_error))
        hideView(requireView().findViewById(R.id.edit_value))
        hideView(requireView().findViewById(R.id.edit_value_fiat))
    }

    override fun showAddressHint(shortName: String) {
        requireView().findViewById<EditText>(R.id.edit_address).hint =
            getString(R.string.fragment_send_btc_enter_btc_address, shortName)
    }

    /**
     * Moves the cursor to the end of the new text, for example position 12 for a 12-character
     * address and 0 for an empty one.
     */
    override fun showAddress(address: String) {
        requireView().findViewById<EditText>(R.id.edit_address).apply {
            setText(address)
            setSelection(address.length)
        }
    }

    /**
     * Fields that this screen does not supply are passed to ConfirmData as null. Nothing is shown
     * once host has been cleared in onDetach.
     */
    override fun showConfirmView(cryptoValue: BigDecimal, feeAmount: BigDecimal, address: String,
                                 wallet: TonWallet, memo: String, sendAll: Boolean) {
        host?.showConfirmation(ConfirmData(wallet, cryptoValue, address, feeAmount, null, memo, null, sendAll, null, null))
    }

    override fun showErrorEmptyValue() {
        showMessage3(getString(R.string.activity_amount_enter_value))
        hideView(requireView().findViewById(R.id.edit_value))
        hideView(requireView().findViewById(R.id.edit_value_fiat))
    }

    /**
     * A value of zero or less empties the field. A positive value uses toFiatFormat(8, false) when
     * isFullPrecision is set, and formatFiat otherwise. For example, 0 gives "".
     */
    override fun showFiatValue(value: BigDecimal, isFullPrecision: Boolean, valueInfo: FieldValueInfo) {
        val editFiat = requireView().findViewById<EditText>(R.id.edit_value_fiat)
        // A non-null tag makes the text watcher ignore this programmatic change
        editFiat.tag = "not_editable"
        if (value <= ZERO) {
            editFiat.setText("")
        } else {
            if (isFullPrecision) {
                editFiat.setText(value.toFiatFormat(8, false))
            } else {
                editFiat.setText(formatFiat(value))
            }
        }
        // host.showState runs while the tag is still set, so any text events it triggers on this
        // field are also ignored.
        host?.showState(valueInfo)
        // The tag is cleared last so that later typing by the user reaches the presenter again.
        editFiat.tag = null
    }

    /**
     * The paste prompt appears only when the first clip item has text. It is made visible first,
     * then slides to translation 0 and fades to full alpha over 220 ms, which reverses
     * hideClipboardMessage.
     */
    override fun showClipboardMessage() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipText = clipboard?.primaryClip?.getItemAt(0)?.text

        clipText?.let {
            requireView().findViewById<TextView>(R.id.text_clipboard_paste).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.text_clipboard_paste).animateTranslationY(0f, 220)
            requireView().findViewById<TextView>(R.id.text_clipboard_paste).animateAlphaTo(1f, 220)
        }
    }

    /**
     * After pasting, the cursor is placed at the end of the address.
     */
    override fun pasteAddressFromClipboard() {
        requireContext().pasteFromClipboard(requireView().findViewById<EditText>(R.id.edit_address))
        val editAddress = requireView().findViewById<EditText>(R.id.edit_address)
        editAddress.setSelection(editAddress.text.length)
    }

    override fun showCurrencyNames(coinName: String, fiatName: String) {
        requireView().findViewById<TextView>(R.id.text_currency_from).text = coinName
        requireView().findViewById<TextView>(R.id.text_fiat_currency).text = fiatName
    }

    override fun showErrorNotEnoughMoneyForFee() {
        hideView(requireView().findViewById<FrameLayout>(R.id.container_fee))
        showMessage3(getString(R.string.activity_amount_fee_error))
    }

    /**
     * The dialog is shown in the activity's fragment manager, and its activate click calls
     * presenter.activateTon.
     */
    override fun showActivateTonDialog(wallet: TonWallet) {
        DeployTonDialog.create(
            wallet = wallet,
            onActivateClick = presenter::activateTon,
            source = "send"
        ).show(requireActivity().supportFragmentManager, "DeployTonDialog")
    }

    override fun getLayoutResource() = R.layout.fragment_send_amount
    /**
     * Set in onAttach and cleared in onDetach. Every use goes through ?. so callbacks after detach
     * are dropped.
     */
    private var host: SendAmountCallbacks? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement SendAmountCallbacks throws at once.
        host = context as? SendAmountCallbacks ?: throw RuntimeException()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * Adding here and removing in onStop keeps exactly one registration of each watcher, however
     * often the fragment is started and stopped.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<EditText>(R.id.edit_value).addTextChangedListener(valueWatcher)
        requireView().findViewById<EditText>(R.id.edit_value_fiat).addTextChangedListener(fiatValueWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<EditText>(R.id.edit_value).removeTextChangedListener(valueWatcher)
        requireView().findViewById<EditText>(R.id.edit_value_fiat).removeTextChangedListener(fiatValueWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address is read from the field when the click happens, not when the listener is set.
        requireView().findViewById<View>(R.id.button_send_next).setOnClickListener { presenter.sendClick(requireView().findViewById<EditText>(R.id.edit_address).text.toString()) }
        requireView().findViewById<EditText>(R.id.edit_value).apply {
            // Other filters stay. Any existing DecimalInputFilter is removed before
            // DecimalInputFilter(9) is added, so the field ends up with exactly one.
            val filters = filters.asArrayList() as ArrayList<InputFilter>
            filters.removeAll { filter -> filter is DecimalInputFilter }
            filters.add(DecimalInputFilter(9))
            this.filters = filters.toTypedArray()
        }
        requireView().findViewById<TextView>(R.id.text_send_all)
            .let {
                it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        // After recreation, the child fragment manager restores fragments it already had. The tag
        // check therefore stops a second fee fragment from being added. The "wallet" argument is
        // required and the !! throws if it is missing.
        if (childFragmentManager.findFragmentByTag("TonFeeFragment") == null) {
            childFragmentManager.beginTransaction().apply {
                val wallet = requireArguments().getParcelable<TonWallet>("wallet")!!
                add(R.id.container_fee,
                    TonFeeFragment().withArguments { WalletBundleAction(wallet).invoke(this) },
                    "TonFeeFragment")
            }.commit()
        }
        if (childFragmentManager.findFragmentByTag("MemoFragment") == null) {
            childFragmentManager.beginTransaction().apply {
                // If there is no initial_data or no memo, MemoFragment gets an empty Bundle.
                val memo = arguments?.getParcelable<InitialSendData>("initial_data")?.memo
                add(R.id.container_memo,
                    MemoFragment().apply {
                        arguments = Bundle().apply {
                            memo?.let {
                                putString("memo", it)
                            }
                        }
                    },
                    "MemoFragment")
            }.commit()
        }
        // Both steps go through presenter.view, so the presenter's view reference must already
        // point at this fragment.
        requireView().findViewById<TextView>(R.id.text_clipboard_paste).setOnClickListener {
            presenter.view.pasteAddressFromClipboard()
            presenter.view.hideClipboardMessage()
        }
        requireView().findViewById<TextView>(R.id.text_send_all).setOnClickListener {
            presenter.applyMaxAmount()
        }
        // Focus is cleared and the keyboard hidden before the scanner opens. The wallet's
        // shortName is passed, or an empty string if the argument is absent.
        requireView().findViewById<ImageView>(R.id.image_read_qr).setOnClickListener {
            activity?.currentFocus?.hideViewKeyboard()
            activity?.currentFocus?.clearFocus()
            host?.openQrScanner(requireArguments().getParcelable<TonWallet>("wallet")?.shortName.orEmpty())
        }
        // Focusing the address shows the paste prompt and leaving the field hides it.
        requireView().findViewById<EditText>(R.id.edit_address).setOnFocusChangeListener { _, f ->
            if (f) presenter.view.showClipboardMessage()
            else presenter.view.hideClipboardMessage()
        }
        // Shrink the other amount field while this one has focus
        requireView().findViewById<EditText>(R.id.edit_value).apply {
            // This listener and the fiat one mirror each other. When one amount field gains focus,
            // the other animates its text size from its current sp size to 17 over 150 ms, and
            // back to 22 when focus leaves. The textSize setter takes sp, matching the textSizeSp
            // start value. The update uses view?, so steps that arrive after the view is gone are
            // skipped.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<EditText>(R.id.edit_value_fiat).also {
                        it.animateFloatProperty(it.textSizeSp, 17f, 150) {
                            view?.findViewById<EditText>(R.id.edit_value_fiat)?.textSize = it
                        }
                    }
                } else {
                    requireView().findViewById<EditText>(R.id.edit_value_fiat).also {
                        it.animateFloatProperty(it.textSizeSp, 22f, 150) {
                            view?.findViewById<EditText>(R.id.edit_value_fiat)?.textSize = it
                        }
                    }
                }
            }
        }
        requireView().findViewById<EditText>(R.id.edit_value_fiat).apply {
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<EditText>(R.id.edit_value).also {
                        it.animateFloatProperty(it.textSizeSp, 17f, 150) {
                            view?.findViewById<EditText>(R.id.edit_value)?.textSize = it
                        }
                    }
                } else {
                    requireView().findViewById<EditText>(R.id.edit_value).also {
                        it.animateFloatProperty(it.textSizeSp, 22f, 150) {
                            view?.findViewById<EditText>(R.id.edit_value)?.textSize = it
                        }
                    }
                }
            }
        }
        // Both child containers are made visible once their fragments are scheduled.
        requireView().findViewById<FrameLayout>(R.id.container_fee).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.container_memo).visibility = View.VISIBLE
    }

    override fun hideClipboardMessage() {
        // The prompt slides down by 40 dp while fading to alpha 0 over the same 220 ms.
        requireView().findViewById<TextView>(R.id.text_clipboard_paste).animateTranslationY(dpToPxInt(40),
            duration = 220)
        requireView().findViewById<TextView>(R.id.text_clipboard_paste)
            .animateAlphaWithListener(0f, 220, object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {}
                override fun onAnimationRepeat(p0: Animator?) {}
                // The prompt is set to GONE only after the fade ends, so the fade stays visible.
                // It uses view? because the animation can finish after the view is destroyed.
                override fun onAnimationEnd(p0: Animator?) {
                    view?.findViewById<TextView>(R.id.text_clipboard_paste)?.apply {
                        visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(p0: Animator?) {}
            })
    }

    override fun showErrorWalletSyncInProgress() {
        Toast.makeText(requireContext(), requireContext().getString(R.string.sync_progress_wallet, "EVER"), Toast.LENGTH_SHORT).show()
    }

    /**
     * A value of zero or less empties the field. Otherwise the value is shown through
     * formatCrypto(value, 10, false).
     */
    override fun showCryptoValue(value: BigDecimal, valueInfo: FieldValueInfo) {
        val editCrypto = requireView().findViewById<EditText>(R.id.edit_value)
        // A non-null tag makes the text watcher ignore this programmatic change
        editCrypto.tag = "not_editable"
        if (value <= ZERO) {
            editCrypto.setText("")
        } else {
            editCrypto.setText(
                formatCrypto(value,
                    10,
                    false
                )
            )
        }
        // Like showFiatValue, the state is reported while the tag still suppresses the watcher.
        host?.showState(valueInfo)
        editCrypto.tag = null
    }

    /**
     * Crypto edits pass the raw string to presenter.onCryptoValueChanged, and only when the field
     * has no tag. Any parsing is done by the presenter.
     */
    private val valueWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = requireView().findViewById(R.id.edit_value)

        override fun onValueChanged(value: String) {
            val tag = requireView().findViewById<EditText>(R.id.edit_value).tag == null
            if (tag)
                presenter.onCryptoValueChanged(value)
        }
    }

    /**
     * Fiat edits are converted here rather than in the presenter. The result is written into the
     * presenter's fields and then displayed.
     */
    private val fiatValueWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = requireView().findViewById(R.id.edit_value_fiat)

        override fun onValueChanged(value: String) {
            val tag = requireView().findViewById<EditText>(R.id.edit_value_fiat).tag == null
            if (tag) {
                // Typing a fiat amount cancels any max-amount state set by send-all.
                presenter.isMaxAmount = false
                // Text that does not parse, such as "" or ".", counts as zero.
                val fiatValue = try {
                    value.toBigDecimal()
                } catch (ignored: NumberFormatException) {
                    ZERO
                }
                presenter.valueInfo = FieldValueInfo(fiatValue, false)
                presenter.fiatValue = fiatValue
                // Divides by fiatPrice to 6 decimals, rounding down. For example, fiat 10 at price
                // 3 gives 3.333333. A price of zero or less yields 0 and avoids dividing by zero.
                val cryptoValue =
                    if (presenter.wallet.fiatPrice > ZERO) fiatValue.divide(presenter.wallet.fiatPrice, 6, ROUND_FLOOR)
                    else ZERO
                presenter.cryptoValue = cryptoValue

                // showCryptoValue tags the crypto field, so valueWatcher does not send this
                // computed value back to the presenter.
                presenter.view.showCryptoValue(cryptoValue, presenter.valueInfo)
            }
        }
    }

    override fun showErrorInvalidAddress() {
        val editAddress = requireView().findViewById<EditText>(R.id.edit_address)
        hideView(editAddress)
        showMessage3(getString(R.string.fragment_send_wrong_address))
    }

    /**
     * Assigned from outside before use. Any click, watcher or dialog callback that runs while it
     * is unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ConfirmPresenter
}

/**
 * Casts the activity rather than using host. When there is no activity, the message is silently
 * dropped.
 */
private fun SendAmountFragment.showMessage3(text: String) = (activity as SendAmountCallbacks?)?.showErrorMessage(text)
/**
 * Resolves the string resource and reports it the same way as showMessage3.
 */
private fun SendAmountFragment.showMessage(id: Int) = showMessage3(getString(id))
