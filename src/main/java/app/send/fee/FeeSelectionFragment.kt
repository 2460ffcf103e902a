/*
 * Acts as the FeeView of an injected FeePresenter for a fee row. The presenter switches the row
 * between loading and loaded through showLoading and hideLoading, a tap on the row goes to
 * onFeeInfoClick, and showFeeInfoView opens a dialog that states a fee in crypto and fiat.
 */
package app.send.fee

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.analytics.animateAlpha
import app.analytics.animateAlphaWithEnd
import app.analytics.formatCryptoAmount
import app.analytics.formatFiatAmount
import app.base.BaseLayoutFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.dordeza.android.R
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import java.math.BigDecimal

class FeeSelectionFragment : BaseLayoutFragment(), FeeView {
    override fun getLayoutResource(): Int {
        return R.layout.fragment_btc_fee
    }

    @InjectPresenter
    lateinit var presenter: FeePresenter

    /**
     * Disables the select button and swaps the fee text for a fully opaque progress indicator.
     * Alpha is reset to 1 because hideLoading fades it to 0.
     */
    override fun showLoading() {
        button_select_fee.isEnabled = false
        text_fee.visibility = View.INVISIBLE
        progress_fee.visibility = View.VISIBLE
        progress_fee.alpha = 1f
    }

    override fun hideLoading() {
        button_select_fee.isEnabled = true
        // The end callback looks the view up through view? rather than requireView, so it does
        // nothing if the view is destroyed before the 300 ms fade ends.
        progress_fee.animateAlphaWithEnd(0f, 300L) {
            view?.findViewById<View>(R.id.progress_fee)?.visibility = View.GONE
        }
        text_fee.animateAlpha(0f, 1f)
        text_fee.visibility = View.VISIBLE
    }

    override fun showFeeInfoView(fee: BigDecimal, feeFiat: BigDecimal, fiat: String) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_fee_info, null)
        dialogBuilder.setView(dialogView)
        val alertDialog: AlertDialog = dialogBuilder.create()
        // The transparent window background lets only the inflated layout's own drawing show.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fills the format string with four values in order: the formatted fee, a fixed BNB label,
        // the formatted fiat amount and the fiat code.
        dialogView.findViewById<TextView>(R.id.text_optimal_fee_description).text = getString(R.string.fee_text_format,
                fee.formatCryptoAmount(7),
                "BNB",
                feeFiat.formatFiatAmount(),
                fiat)
        alertDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        text_fee.text = getString(R.string.activity_send_eth_amount_optimal)
        text_fee_title.setTextColor(Color.BLACK)
        text_fee.setTextColor(Color.BLACK)

        val selectFeeColor = ContextCompat.getColor(requireContext(), R.color.grey_400)
        button_select_fee.imageTintList = ColorStateList.valueOf(selectFeeColor)
        button_select_fee.alpha = 1f

        // The whole row, not only the select button, is the tap target for the fee info action.
        layout_btc_fee.setOnClickListener {
            presenter.onFeeInfoClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * Each access calls findViewById again and throws IllegalStateException when the fragment has no
 * view.
 */
private val FeeSelectionFragment.button_select_fee: ImageView get() = requireView().findViewById(R.id.button_select_fee)
private val FeeSelectionFragment.layout_btc_fee: ConstraintLayout get() = requireView().findViewById(R.id.layout_btc_fee)
private val FeeSelectionFragment.progress_fee: DotProgressBar get() = requireView().findViewById(R.id.progress_fee)
private val FeeSelectionFragment.text_fee: TextView get() = requireView().findViewById(R.id.text_fee)
private val FeeSelectionFragment.text_fee_title: TextView get() = requireView().findViewById(R.id.text_fee_title)
