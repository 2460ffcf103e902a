/*
 * Shows a transaction that is waiting to be signed, and runs the confirm, retry, success and error
 * screens for it. A SignTransactionPresenter must be assigned to the lateinit field before any
 * button is tapped. It pushes the address, value, fee and call data through the show* callbacks.
 * Each callback writes into the inflated layout only while the fragment has a view. Tapping
 * Confirm locks the confirm and show-more controls and slides the button away, and the end of that
 * animation hands off to AnimationEndListener. A failed sign reveals an error panel whose retry
 * calls the presenter again, and Show more opens a dialog that lists the call's parameters.
 */
package app.dapp.sign

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.base.BaseLayoutFragment
import common.util.text.helpers.LayoutInflaterHelper
import com.dordeza.android.R
import java.text.DecimalFormat

class SignTransactionFragment : BaseLayoutFragment(), SignTransactionMessageView {

    /**
     * Used as the zero margins of the dialog rows and as the zero horizontal distance of the
     * confirm slide.
     */
    companion object {
        const val zero = 0
    }

    /**
     * Read by the retry and show-more click handlers, so it must be set before either can fire, or
     * Kotlin throws on access.
     */
    lateinit var presenter: SignTransactionPresenter

    /**
     * The optional '#' digits print at most eight fraction digits and no trailing zeros, so
     * 0.123456789 shows as 0.12345679 and 2.0 shows as 2.
     */
    val ethFormat = DecimalFormat("#.########")
    /**
     * Same pattern with six fraction digits, so 1.5 shows as 1.5 rather than 1.500000.
     */
    val usdFormat = DecimalFormat("#.######")

    /**
     * An empty string is replaced by the shared unknown-data text, so the field is never blank. A
     * null view makes this a no-op.
     */
    override fun showData(data: String) {
        view?.run {
            findViewById<TextView>(R.id.fragmentSignTransactionMessageData)?.text = when (TextUtils.isEmpty(data)) {
                true -> getString(R.string.activity_exchange_details_unknown_data)
                else -> data
            }
        }
    }

    /**
     * The dialog is not cancelable, so a back press or an outside tap does not close it; only the
     * cancel view dismisses it.
     */
    override fun showMoreData(contract: String, methodId: String, data: ArrayList<String>) {
        val ctx = requireContext()
        val builder = AlertDialog.Builder(ctx)
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.alert_dialog_transaction_data, null)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        val alertDialogTransactionDataContractValue = view.findViewById<TextView>(R.id.alertDialogTransactionDataContractValue)
        val alertDialogTransactionDataMethodId = view.findViewById<TextView>(R.id.alertDialogTransactionDataMethodId)
        val alertDialogTransactionDataContainer = view.findViewById<LinearLayout>(R.id.alertDialogTransactionDataContainer)
        val alertDialogTransactionDataCancel = view.findViewById<View>(R.id.alertDialogTransactionDataCancel)
        alertDialogTransactionDataContractValue.text = contract
        alertDialogTransactionDataMethodId.text = ctx.getString(R.string.browser_dialog_transaction_data_method_id, when (TextUtils.isEmpty(methodId)) {
            true -> ctx.getString(R.string.activity_exchange_details_unknown_data)
            else -> methodId
        })
        // Converts 8 dp to pixels, so a density of 2.0 gives a top margin of 16 px between rows.
        val margin = (8 * ctx.resources.displayMetrics.density).toInt()
        // Adds one styled row per parameter; an empty list leaves the container with no rows.
        for (i in data.indices) {
            val dataValue = TextView(ctx)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(zero, margin, zero, zero)
            dataValue.layoutParams = layoutParams
            dataValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            dataValue.setTextColor(ctx.getColor(R.color.color_black))
            dataValue.setLineSpacing(0.75f, 0.75f)
            // The zero-based index is passed with the value, so the first parameter is formatted
            // with index 0.
            dataValue.text = ctx.getString(R.string.alert_dialog_transaction_data_format, i, data[i])
            alertDialogTransactionDataContainer.addView(dataValue)
        }
        alertDialogTransactionDataCancel.setOnClickListener { dialog.dismiss() }
        val window = dialog.window
        if (window != null) {
            LayoutInflaterHelper.applyWindowStyle(0, window)
        }
        dialog.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        dialog.show()
    }

    /**
     * Each label is looked up separately, so a layout that lacks one of them still updates the
     * other.
     */
    override fun showValue(eth: Double, usd: Double) {
        view?.run {
            findViewById<TextView>(R.id.fragmentSignTransactionMessageETHValue)?.text = getString(R.string.eth_value, ethFormat.format(eth))
        }
        view?.run {
            findViewById<TextView>(R.id.fragmentSignTransactionMessageUSDValue)?.text = getString(R.string.usd_value, usdFormat.format(usd))
        }
    }

    /**
     * Both amounts go into one string, using the same ETH and USD formatters as the value.
     */
    override fun showFee(eth: Double, usd: Double) {
        view?.run {
            findViewById<TextView>(R.id.fragmentSignTransactionMessageIncludedFeeValue)?.text = getString(R.string.eth_usd_pair, ethFormat.format(eth), usdFormat.format(usd))
        }
    }

    override fun hideLoading() {
        view?.run {
            findViewById<ProgressBar>(R.id.fragmentSignTransactionMessageProgressBar)?.visibility = View.INVISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so toggling it does not
     * shift the content.
     */
    override fun showLoading() {
        view?.run {
            findViewById<ProgressBar>(R.id.fragmentSignTransactionMessageProgressBar)?.visibility = View.VISIBLE
        }
    }

    /**
     * Reveals the values and re-shows Confirm, which the confirm tap hides.
     */
    override fun showSignTransactionMessage() {
        view?.run {
            findViewById<NestedScrollView>(R.id.fragmentSignTransactionMessageValuesContainer)?.visibility = View.VISIBLE
        }
        setConfirmVisible(true)
    }

    /**
     * The close button is removed, so the success panel's Okay button is the way out.
     */
    override fun showSignSuccess() {
        view?.run {
            findViewById<AppCompatImageButton>(R.id.fragmentSignTransactionMessageClose)?.visibility = View.GONE
        }
        view?.run {
            findViewById<ConstraintLayout>(R.id.fragmentSignMessageSendSuccessfully)?.visibility = View.VISIBLE
        }
    }

    override fun showSignError() {
        setSendWrongVisible(true)
    }

    override fun showAddress(address: String) {
        view?.run {
            findViewById<TextView>(R.id.fragmentSignTransactionMessageAddress)?.text = address
        }
    }

    fun update() {}

    /**
     * Uses GONE, so the hidden error panel takes no space.
     */
    fun setSendWrongVisible(isVisible: Boolean) {
        view?.run {
            findViewById<ConstraintLayout>(R.id.fragmentSignMessageSendWrong)?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses INVISIBLE, so the button's slot stays reserved while it is hidden.
     */
    fun setConfirmVisible(isVisible: Boolean) {
        view?.run {
            findViewById<TextView>(R.id.fragmentSignTransactionMessageConfirm)?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_transaction_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentSignTransactionMessageIncludedFeeValue = view.findViewById<TextView>(R.id.fragmentSignTransactionMessageIncludedFeeValue)
        // ORs in the underline flag, which keeps any paint flags already set on the fee text.
        fragmentSignTransactionMessageIncludedFeeValue.paintFlags = fragmentSignTransactionMessageIncludedFeeValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.findViewById<AppCompatImageButton>(R.id.fragmentSignTransactionMessageClose).setOnClickListener { fragmentManager?.popBackStack() }
        view.findViewById<TextView>(R.id.fragmentSignMessageSendWrongClose).setOnClickListener { fragmentManager?.popBackStack() }
        // Disabling Confirm and Show more first stops a second tap from starting another slide or
        // opening the dialog during the hand-off.
        view.findViewById<TextView>(R.id.fragmentSignTransactionMessageConfirm).setOnClickListener {
            this@SignTransactionFragment.view?.findViewById<TextView>(R.id.fragmentSignTransactionMessageConfirm)?.isEnabled = false
            this@SignTransactionFragment.setConfirmVisible(false)
            this@SignTransactionFragment.view?.findViewById<TextView>(R.id.fragmentSignTransactionMessageShowMore)?.isEnabled = false
            // Horizontal movement is zero; the vertical distance equals the button's top in
            // pixels, so a top of 600 moves it 600 px down. If the view is gone, the distance
            // falls back to 0.
            val translateAnimation = TranslateAnimation(0f, zero.toFloat(), 0f, this@SignTransactionFragment.view?.findViewById<TextView>(R.id.fragmentSignTransactionMessageConfirm)?.top?.toFloat() ?: 0f)
            translateAnimation.duration = 200
            // fillAfter keeps the button at its end position after the 200 ms slide, instead of
            // snapping it back.
            translateAnimation.fillAfter = true
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Signing starts once the slide has finished.
                    AnimationEndListener(this@SignTransactionFragment).onAnimationEnd(animation)
                }

                override fun onAnimationStart(animation: Animation?) {}

            })
            this@SignTransactionFragment.view?.findViewById<TextView>(R.id.fragmentSignTransactionMessageConfirm)?.startAnimation(translateAnimation)
        }
        view.findViewById<TextView>(R.id.fragmentSignMessageSendSuccessfullyOkay).setOnClickListener { fragmentManager?.popBackStack() }
        // Retry hides the error panel and calls signTransaction directly, without the confirm
        // animation.
        view.findViewById<TextView>(R.id.fragmentSignMessageSendWrongTryAgain).setOnClickListener {
            setSendWrongVisible(false)
            presenter.signTransaction()
        }
        // The method id label shows the presenter's actionCategory, and the rows come from its
        // dataParams.
        view.findViewById<TextView>(R.id.fragmentSignTransactionMessageShowMore).setOnClickListener {
            val p = presenter
            // The dialog is opened through the view that the presenter holds, cast to the message
            // view type, not through this fragment directly.
            val v = p.view as SignTransactionMessageView
            v.showMoreData(p.contractAddress, p.actionCategory, p.dataParams)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
