/*
 * Supplies square-cornered gradient backgrounds for coin views, along with title strings read from
 * an asset and string lookup, all through the ResourceProvider interface. The constructor turns
 * twenty start/end colour pairs into GradientDrawable templates, kept in a fixed-order list.
 * createBackground hands out independent copies of those templates for non-negative indices. For
 * indices -1 to -7 it builds a fresh gradient on every call. The Context passed in is kept for the
 * provider's lifetime and used by every method, so it must stay valid while the provider is in
 * use.
 */
package app.ui.coin.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.analytics.getColorFromResourceId
import com.dordeza.android.R
import java.io.BufferedReader
import java.io.InputStreamReader

class CoinGradientProvider(private val context: Context) : ResourceProvider {

    /**
     * Template gradients looked up by position. Callers never receive these instances themselves,
     * only mutated copies, so the templates keep the state set in init.
     */
    private val drawables: ArrayList<GradientDrawable>

    init {
        // Each template runs bottom-right to top-left, with the start colour at the bottom-right.
        // Colours are resolved once here, so the templates keep the resource values from the
        // moment the provider was constructed.
        val bitcoin = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.bitcoin_color_start), getColorFromResourceId(context, R.color.bitcoin_color_end))
        ).apply {
            // A zero radius gives square corners; every gradient in this class uses the same
            // setting.
            cornerRadius = 0f
        }
        val ethereum = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.ethereum_color_start), getColorFromResourceId(context, R.color.ethereum_color_end))
        ).apply {
            cornerRadius = 0f
        }
        val eos = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_eos_token_start), getColorFromResourceId(context, R.color.color_eos_token_end))
        ).apply {
            cornerRadius = 0f
        }
        val trx = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_trx_start), getColorFromResourceId(context, R.color.color_trx_end))
        ).apply {
            cornerRadius = 0f
        }
        val ppt = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_ppt_start), getColorFromResourceId(context, R.color.color_ppt_end))
        ).apply {
            cornerRadius = 0f
        }
        val lrc = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_lrc_start), getColorFromResourceId(context, R.color.color_lrc_end))
        ).apply {
            cornerRadius = 0f
        }
        val etbs = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_etbs_start), getColorFromResourceId(context, R.color.color_etbs_end))
        ).apply {
            cornerRadius = 0f
        }
        val ven = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_ven_start), getColorFromResourceId(context, R.color.color_ven_end))
        ).apply {
            cornerRadius = 0f
        }
        val icx = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_icx_start), getColorFromResourceId(context, R.color.color_icx_end))
        ).apply {
            cornerRadius = 0f
        }
        val omg = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_omg_start), getColorFromResourceId(context, R.color.color_omg_end))
        ).apply {
            cornerRadius = 0f
        }
        val bnb = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_bnb_start), getColorFromResourceId(context, R.color.color_bnb_end))
        ).apply {
            cornerRadius = 0f
        }
        val snt = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_snt_start), getColorFromResourceId(context, R.color.color_snt_end))
        ).apply {
            cornerRadius = 0f
        }
        val zap = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_zap_start), getColorFromResourceId(context, R.color.color_zap_end))
        ).apply {
            cornerRadius = 0f
        }
        val emb = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_emb_start), getColorFromResourceId(context, R.color.color_emb_end))
        ).apply {
            cornerRadius = 0f
        }
        val arn = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_arn_start), getColorFromResourceId(context, R.color.color_arn_end))
        ).apply {
            cornerRadius = 0f
        }
        val alt = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_alt_start), getColorFromResourceId(context, R.color.color_alt_end))
        ).apply {
            cornerRadius = 0f
        }
        val dcn = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_dcn_start), getColorFromResourceId(context, R.color.color_dcn_end))
        ).apply {
            cornerRadius = 0f
        }
        val dan = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_dan_start), getColorFromResourceId(context, R.color.color_dan_end))
        ).apply {
            cornerRadius = 0f
        }
        val tv = GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(getColorFromResourceId(context, R.color.color_tv_start), getColorFromResourceId(context, R.color.color_tv_end))
        ).apply {
            cornerRadius = 0f
        }
        val mkr = GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(getColorFromResourceId(context, R.color.color_mkr_start), getColorFromResourceId(context, R.color.color_mkr_end))
        ).apply {
            cornerRadius = 0f
        }

        // Position in this list is the index createBackground accepts: 0 is bitcoin, 2 is eos and
        // 19 is mkr, so valid indices are 0 to 19. Appending a gradient keeps existing indices,
        // but inserting one in the middle shifts every later index.
        drawables = arrayListOf(bitcoin, ethereum, eos, trx, ppt, lrc, etbs, ven, icx, omg, bnb, snt, zap, emb, arn, alt, dcn, dan, tv, mkr)
    }

    override fun getTitles(): List<String> {
        // AssetManager.open throws IOException if the asset is missing. useLines closes the reader
        // when the block returns, so the lines must be collected with toList inside the block,
        // because the lazy sequence can't be read after closing. Only empty lines are dropped, so
        // lines "a", "", "b" give ["a", "b"], while a line holding only spaces is kept.
        return BufferedReader(InputStreamReader(context.assets.open("bip39-wordlist-en"))).useLines {
            it.toList().filter { it.isNotEmpty() }
        }
    }

    // Negative indices select fixed gradients for specific coins; non-negative ones copy a prebuilt gradient.
    override fun createBackground(index: Int): GradientDrawable {
        // Cases -1 to -7 resolve their colours on every call instead of copying a template. Cases
        // -5 to -7 run right to left and pass the end colour first, so the end resource appears at
        // the right edge and the start resource at the left.
        return when (index) {
            -1 -> GradientDrawable(
                    GradientDrawable.Orientation.BR_TL,
                    intArrayOf(getColorFromResourceId(context, R.color.color_eos_start), getColorFromResourceId(context, R.color.color_eos_end))
            ).apply {
                cornerRadius = 0f
            }
            -2 -> GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_bch_start), getColorFromResourceId(context, R.color.color_bch_end))
            ).apply {
                cornerRadius = 0f
            }
            -3 -> GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_btc_test_segwit_start), getColorFromResourceId(context, R.color.color_btc_test_segwit_end))
            ).apply {
                cornerRadius = 0f
            }
            -4 -> GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(getColorFromResourceId(context, R.color.color_btcv_start), getColorFromResourceId(context, R.color.color_btcv_end))
            ).apply {
                cornerRadius = 0f
            }
            -5 -> GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(getColorFromResourceId(context, R.color.color_bnb_coin_end), getColorFromResourceId(context, R.color.color_bnb_coin_start))
            ).apply {
                cornerRadius = 0f
            }
            -6 -> GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(getColorFromResourceId(context, R.color.color_ton_coin_end), getColorFromResourceId(context, R.color.color_ton_coin_start))
                ).apply {
                    cornerRadius = 0f
            }
            -7 -> GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(getColorFromResourceId(context, R.color.color_xdc_coin_end), getColorFromResourceId(context, R.color.color_xdc_coin_start))
                ).apply {
                cornerRadius = 0f
            }
            else -> if (index >= 0) drawables[index].constantState!!.newDrawable().mutate() as GradientDrawable
            else drawables[0].constantState!!.newDrawable().mutate() as GradientDrawable
        }
    }

    /**
     * Resolves the id against the stored Context's current resources. An id with no matching
     * string resource throws Resources.NotFoundException.
     */
    override fun getString(id: Int): String {
        return context.getString(id)
    }
}
