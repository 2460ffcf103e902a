/*
 * A custom view that draws a horizontal track, a filled progress segment, a dot at the progress
 * point, and an amount label above the dot. Calling updateBalance stores the new values, cancels
 * any running animators and starts two new ones. One eases relativeProgress toward
 * balance/targetPrice, capped at 1. The other counts priceProgress linearly toward balance. Each
 * animation frame invalidates the view, and onDraw reads both fields. onMeasure takes its height
 * from the label text, and save/restore carries the same fields in a Bundle under fixed keys.
 */
package com.dordeza.android.presentation.views

import app.analytics.dpToPxInt
import app.analytics.dpToPx
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Region
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import com.dordeza.android.R
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as b
import java.util.Locale
import kotlin.math.roundToInt

class TeslaProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Four paints are configured once in init and reused on every frame, so onDraw allocates no
     * paints.
     */
    private val trackPaint = Paint()
    private val progressPaint = Paint()
    private val dotPaint = Paint()
    private val textPaint = Paint()

    private val clipPath = Path()
    private val textBounds = Rect()
    private val drawingRect = Rect()

    private val strokeWidth = 4.dpToPxInt()
    private val textPadding = 10.dpToPxInt()
    private val dotRadius = 4F.dpToPx().roundToInt()
    /**
     * Radius of the gap cut around the dot, and the minimum distance of the dot centre from either
     * edge; with a 4px dot it is 5.4px.
     */
    private val dotClipRadius = dotRadius * 1.35f
    private val duration = 2000L

    /**
     * Starting values, used until updateBalance or onRestoreInstanceState replaces them.
     */
    private var targetPrice: Int = 37990
    private var fiatName: String = "USD"
    private var balance: Int = 0
    /**
     * Amount currently shown in the label; priceAnimator moves it toward balance.
     */
    private var priceProgress: Int = 0
    private var priceAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Fraction of the view width reached by the progress segment, driven by progressAnimator.
     */
    private var relativeProgress = 0f

    /**
     * Starts from the amount already displayed, so a second update continues from there instead of
     * restarting at zero.
     */
    private fun getPriceAnimator(): ValueAnimator {
        return ValueAnimator.ofInt(priceProgress, balance).apply {
            duration = this@TeslaProgressbar.duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                priceProgress = it.animatedValue as Int
                invalidate()
            }
        }
    }

    private fun getProgressAnimator(): ValueAnimator {
        // Float division, for example 18995 / 37990 = 0.5; balances above the target are capped at
        // 1 so the segment never passes the right edge.
        val realProgress = balance.toFloat() / targetPrice
        val animProgress = if (realProgress >= 1f) 1f else realProgress

        return ValueAnimator.ofFloat(
            relativeProgress,
            animProgress
        ).apply {
            duration = this@TeslaProgressbar.duration
            interpolator = b()

            addUpdateListener {
                relativeProgress = it.animatedValue as Float
                invalidate()
            }
        }
    }

    init {
        trackPaint.apply {
            color = Color.parseColor("#33000000")
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@TeslaProgressbar.strokeWidth.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }

        progressPaint.apply {
            color = context.getColor(R.color.tesla_color)
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@TeslaProgressbar.strokeWidth.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }

        dotPaint.apply {
            color = context.getColor(R.color.tesla_color)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        textPaint.apply {
            isAntiAlias = true
            textSize = (12F * Resources.getSystem().displayMetrics.scaledDensity).roundToInt().toFloat()
            color = Color.BLACK
            typeface = Typeface.create(
                ResourcesCompat.getFont(context, R.font.poppins_semi_bold),
                Typeface.BOLD
            )
        }
    }

    /**
     * Resolves one dimension from its measure spec: EXACTLY takes the parent size, AT_MOST the
     * smaller of the two (300 vs 120 gives 120), otherwise the desired size.
     */
    private fun Int.measureSize(desiredSize: Int): Int {
        val specMode = MeasureSpec.getMode(this)
        val specSize = MeasureSpec.getSize(this)

        return when(specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> Math.min(specSize, desiredSize)
            else -> desiredSize
        }
    }

    /**
     * Fields are assigned before the animators are built because getProgressAnimator reads balance
     * and targetPrice when it is created.
     */
    fun updateBalance(balance: Int, targetPrice: Int, fiatName: String) {
        this@TeslaProgressbar.targetPrice = targetPrice
        this@TeslaProgressbar.fiatName = fiatName
        this@TeslaProgressbar.balance = balance

        // Old animators are cancelled and stripped of listeners so they stop writing
        // relativeProgress and priceProgress while the new ones run.
        progressAnimator?.cancel()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.removeAllListeners()
        priceAnimator?.cancel()
        priceAnimator?.removeAllUpdateListeners()
        priceAnimator?.removeAllListeners()

        progressAnimator = getProgressAnimator()
        progressAnimator?.start()

        priceAnimator = getPriceAnimator()
        priceAnimator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getDrawingRect(drawingRect)

        // The dot follows the progress fraction but is clamped so its clip circle stays inside the
        // view; at progress 0 the centre moves from 0 to dotClipRadius.
        var dotCenter = drawingRect.right * relativeProgress

        if (dotCenter < dotClipRadius) dotCenter = dotClipRadius
        else if (drawingRect.right - dotCenter < dotClipRadius) dotCenter = drawingRect.right - dotClipRadius

        // Draw dot
        canvas.drawCircle(
            dotCenter,
            drawingRect.bottom - dotRadius.toFloat(),
            dotRadius.toFloat(),
            dotPaint
        )

        // Create clip path for track and progress drawing
        clipPath.addCircle(
            dotCenter,
            drawingRect.bottom - dotRadius.toFloat(),
            dotClipRadius,
            Path.Direction.CW
        )

        // Saving first lets restore remove the clip afterwards. Everything drawn in between, text
        // included, skips the circle around the dot. The circle added to clipPath is cleared at
        // the end of each onDraw so circles do not pile up across frames.
        canvas.save()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            canvas.clipOutPath(clipPath)
        else
            @Suppress("DEPRECATION")
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE)

        // Draw track
        canvas.drawLine(
            drawingRect.left + dotRadius.toFloat(),
            drawingRect.bottom - dotRadius.toFloat(),
            drawingRect.right - dotRadius.toFloat(),
            drawingRect.bottom - dotRadius.toFloat(),
            trackPaint
        )

        // Draw progress
        canvas.drawLine(
            drawingRect.left + dotRadius.toFloat(),
            drawingRect.bottom - dotRadius.toFloat(),
            drawingRect.right * relativeProgress,
            drawingRect.bottom - dotRadius.toFloat(),
            progressPaint
        )

        // Draw text
        val s = String.format(Locale.ENGLISH, "%,d", priceProgress) + " $fiatName"
        // Measures the formatted label, which has grouping separators, so it can be positioned by
        // its width.
        textPaint.getTextBounds(s, 0, s.length, textBounds)
        var textCenter = drawingRect.right * relativeProgress
        val textOffset: Int

        // Three placements: near the right edge the label ends about dotRadius short of the edge;
        // near the left it starts just right of the dot clip; otherwise it is centred on the
        // progress point, for example 200 - 80/2 = 160 on a 400px view at 0.5.
        if (textCenter + textBounds.width() / 2 > drawingRect.right) {
            textCenter = drawingRect.right - textBounds.width().toFloat()
            textOffset = dotRadius
        } else if (textCenter < textBounds.width() / 2) {
            textCenter = dotClipRadius
            textOffset = dotRadius
        } else
            textOffset = textBounds.width() / 2

        canvas.drawText(
            s,
            textCenter - textOffset,
            drawingRect.bottom - strokeWidth.toFloat() - textPadding.toFloat(),
            textPaint
        )

        // Restore canvas so other draws don't get clipped
        canvas.restore()

        // Clear clip path
        clipPath.reset()
        clipPath.close()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the text height matters here, so the unformatted number is measured. The height is
        // the padding, plus the text height, plus textPadding above the track, plus the stroke
        // width.
        val s = priceProgress.toString() + " $fiatName"
        textPaint.getTextBounds(s, 0, s.length, textBounds)

        val spHeight = paddingBottom + paddingTop + textBounds.height() + textPadding + strokeWidth

        setMeasuredDimension(
            widthMeasureSpec.measureSize(100.dpToPxInt()),
            heightMeasureSpec.measureSize(spHeight)
        )
    }

    /**
     * Accepts only the Bundle written by onSaveInstanceState, with keys matching it. The animators
     * are not restarted, so restored values are drawn as they are.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("extra_super"))
            targetPrice = state.getInt("model_three_price", targetPrice)
            fiatName = state.getString("fiat_name", fiatName)
            balance = state.getInt("balance", balance)
            priceProgress = state.getInt("price_progress", priceProgress)
            relativeProgress = state.getFloat("relative_progress", relativeProgress)
        } else
            super.onRestoreInstanceState(state)
    }

    /**
     * The parent view's state is nested under "extra_super" so onRestoreInstanceState can pass it
     * back to super.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("extra_super", super.onSaveInstanceState())
            putInt("model_three_price", targetPrice)
            putString("fiat_name", fiatName)
            putInt("balance", balance)
            putInt("price_progress", priceProgress)
            putFloat("relative_progress", relativeProgress)
        }
    }
}
