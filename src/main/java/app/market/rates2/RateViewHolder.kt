/*
 * Fills one rates card from a RatesListItem.Rate: logo through Glide, name with ticker, price
 * converted by the selected fiat rate, and the 24h change shown unsigned, with its sign choosing
 * the color and arrow. That same color drives the sparkline and its fading gradient fill. Clicks
 * pass the rate to the callback given at construction, and cards below API 28 get their elevation
 * set here.
 */
package app.market.rates2

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.analytics.dpToPx
import app.analytics.formatDecimal
import app.analytics.setSafeOnClickListener
import app.market.holder.ItemViewHolder
import app.market.model.RatesListItem
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.dordeza.android.R
import com.dordeza.android.presentation.views.ChartView
import java.math.BigDecimal

class RateViewHolder(
    view: View,
    val onRatesItemClick: (RatesListItem.Rate) -> Unit
) : ItemViewHolder(view) {

    override fun bind(itemData: RatesListItem) {
        // Only Rate items may reach this holder; a Header would make the cast throw.
        val rate = itemData as RatesListItem.Rate

        Glide.with(itemView.context)
            .load(rate.logoUrl)
            .into(itemView.findViewById<ImageView>(R.id.image_wallet_logo))

        itemView.findViewById<TextView>(R.id.text_wallet_name).text = itemView.context.getString(
            R.string.two_strings_placeholder,
            rate.name,
            rate.ticker
        )

        // The shown price is price times selectedFiatRate, so a price of 2.5 at a fiat rate of 4
        // formats 10, followed by the fiat name.
        itemView.findViewById<TextView>(R.id.text_wallet_price).text = itemView.context.getString(
            R.string.two_strings_placeholder,
            (rate.price * rate.selectedFiatRate).formatDecimal(),
            rate.selectedFiatName
        )
        // formatDecimal gets 1 when the signed change is under 100 and 0 otherwise, so -150 gets 1
        // and 150 gets 0. abs() drops the sign, and the arrow below shows it instead.
        val growth = rate.change24h.abs().formatDecimal(
            if (rate.change24h < BigDecimal.TEN.pow(2)) 1 else 0
        )

        itemView.findViewById<TextView>(R.id.text_growth).text =
            itemView.context.getString(R.string.percent_placeholder, growth)

        val growthColor: Int
        // A change of exactly zero counts as growth and gets the positive color and up arrow.
        if (rate.change24h < BigDecimal.ZERO) {
            growthColor = itemView.context.getColor(R.color.negative_rate_color)
            itemView.findViewById<TextView>(R.id.text_growth).setTextColor(growthColor)
            itemView.findViewById<TextView>(R.id.text_growth).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_rate_arrow_down,
                0,
                0,
                0
            )
        } else {
            growthColor = itemView.context.getColor(R.color.positive_rate_color)
            itemView.findViewById<TextView>(R.id.text_growth).setTextColor(growthColor)
            itemView.findViewById<TextView>(R.id.text_growth).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_rate_arrow_up,
                0,
                0,
                0
            )
        }

        // Missing chart data gives the chart an empty list rather than null.
        val rate24hData: List<Float> =
            rate.chartData?.map { it.toFloat() } ?: emptyList()

        itemView.findViewById<ChartView>(R.id.view_chart).chartData = rate24hData
        itemView.findViewById<ChartView>(R.id.view_chart).chartColor = growthColor
        // The gradient runs from the growth color at alpha 60 of 255 at the top to fully
        // transparent (0) at the bottom.
        itemView.findViewById<ChartView>(R.id.view_chart).fillDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ColorUtils.setAlphaComponent(growthColor, 60), 0
            )
        )


        itemView.setSafeOnClickListener { onRatesItemClick(rate) }

        // below API 28 the card elevation is set in code
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            itemView.findViewById<MaterialCardView>(R.id.layout_rates_card).cardElevation =
                dpToPx(2)
        }
    }
}
