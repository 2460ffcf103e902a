/*
 * Runs a chat-style rating screen: a list of messages stacked from the bottom, a row of eight
 * emotion buttons, a skip button and an action button. Each emotion tap slides the emotion row
 * down by its own height, returns the list to its resting offset, passes the emotion to the
 * presenter and logs a numbered analytics event. The presenter answers through RateUsView:
 * showMessages feeds the adapter, and changeStage either shifts the layouts or reveals the action
 * button, wired to the store or mail action. sendEmail and openStorePage start an outside activity
 * and then pop this fragment. The adapter and all views exist only after onViewCreated, so the
 * presenter's calls must come after it.
 */
package app.rateus

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.base.BaseLayoutFragment
import app.chat.message.Message
import app.chat.message.Message.Outgoing
import app.chat.message.RateUsStage
import com.google.android.material.button.MaterialButton
import com.dordeza.android.R
import app.analytics.AnalyticsTracker
import app.analytics.animateAlphaRange
import jp.wasabeef.recyclerview.animators.ScaleInTopAnimator

class RateUsFragment : BaseLayoutFragment(), RateUsView {

    /**
     * Never assigned in this class, so it must be set before the first button tap; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: RateUsPresenter

    /**
     * Created in onViewCreated; a showMessages call before that throws because the property is
     * still uninitialized.
     */
    lateinit var mListAdapter: RateUsAdapter

    override fun getLayoutResource(): Int = R.layout.fragment_rate_us

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rateUsRootLayout: ConstraintLayout = requireView()
            .findViewById(R.id.layout_rate_us_root)
        val rateUsSmilesLayout: ConstraintLayout = requireView()
            .findViewById(R.id.layout_smiles)

        rateUsRootLayout.setImmersiveSystemUi()
        mListAdapter = RateUsAdapter()
        requireView().findViewById<RecyclerView>(R.id.list_rate_us).adapter = mListAdapter
        // stackFromEnd fills the list from the bottom, so a short conversation sits just above the
        // emotion row instead of at the top of the screen.
        requireView().findViewById<RecyclerView>(R.id.list_rate_us).layoutManager = LinearLayoutManager(requireContext())
            .apply { stackFromEnd = true }
        // Animates rows that submitList inserts, so each new message scales in rather than
        // appearing at once.
        requireView().findViewById<RecyclerView>(R.id.list_rate_us).itemAnimator = ScaleInTopAnimator()

        // All eight emotion handlers repeat the same three steps and differ only in the emotion
        // and the event suffix, which counts 1 to 8 in the order the buttons are wired here.
        requireView().findViewById<ImageButton>(R.id.button_angry).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.ANGRY)
            analytics.track("review_emoji_1")
        }
        requireView().findViewById<ImageButton>(R.id.button_clap).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.CLAP)
            analytics.track("review_emoji_2")
        }
        requireView().findViewById<ImageButton>(R.id.button_love).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.LOVE)
            analytics.track("review_emoji_3")
        }
        requireView().findViewById<ImageButton>(R.id.button_smile).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.SMILE)
            analytics.track("review_emoji_4")
        }
        requireView().findViewById<ImageButton>(R.id.button_money).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.MONEY)
            analytics.track("review_emoji_5")
        }
        requireView().findViewById<ImageButton>(R.id.button_fire).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.FIRE)
            analytics.track("review_emoji_6")
        }
        requireView().findViewById<ImageButton>(R.id.button_bad).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.BAD)
            analytics.track("review_emoji_7")
        }
        requireView().findViewById<ImageButton>(R.id.button_hundred).setSafeOnClickListener {
            animateSmilesIn(rateUsSmilesLayout)
            presenter.onEmotionSelected(Outgoing.Emotion.HUNDRED)
            analytics.track("review_emoji_8")
        }
        requireView().findViewById<MaterialButton>(R.id.button_skip).setSafeOnClickListener {
            // Closes through the presenter's view reference instead of calling closeView on this
            // fragment directly.
            presenter.view.closeView()
            analytics.track("review_skip")
        }
    }

    override fun showMessages(messages: List<Message>) {
        mListAdapter.submitList(messages)
    }

    override fun closeView() {
        // The safe call makes this a no-op when the fragment has no manager, for example once
        // detached; popBackStack itself runs asynchronously.
        fragmentManager?.popBackStack()
    }

    /**
     * Only FEEDBACK, GOOD and BAD change the screen; every other stage falls into the empty else
     * branch.
     */
    override fun changeStage(stage: RateUsStage) {
        when (stage) {
            RateUsStage.FEEDBACK -> {
                val params =
                    requireView().findViewById<RecyclerView>(R.id.list_rate_us).layoutParams as ConstraintLayout.LayoutParams
                // The list's translation is worked out from its bottom margin plus the skip
                // button's height minus the emotion row's height. With a margin of 16, a button of
                // 48 and a row of 120 px it becomes 16 + 48 - 120 = -56, lifting the list 56 px.
                // The heights must already be measured, because an unmeasured view reports 0.
                val startMargin = params.bottomMargin
                // Bring smiles layout back into place
                animateTranslationY(
                    requireView().findViewById(R.id.layout_smiles),
                    .0f,
                    300
                )
                // Move list up
                animateTranslationY(
                    requireView().findViewById(R.id.list_rate_us),
                    (
                            startMargin
                                    + requireView().findViewById<Button>(R.id.button_skip).height
                                    - requireView().findViewById<ConstraintLayout>(R.id.layout_smiles).height
                            ).toFloat(),
                    300
                )
            }
            RateUsStage.GOOD -> {
                // Setting the listener on each GOOD or BAD stage replaces whichever action was
                // wired before, so the button always matches the latest stage.
                requireView().findViewById<MaterialButton>(R.id.button_action)
                    .setSafeOnClickListener { RateUsStoreAction(this).invoke() }
                requireView().findViewById<MaterialButton>(R.id.button_skip).isVisible =
                    true
                requireView().findViewById<Button>(R.id.button_action).text =
                    getString(R.string.rate_us_review_button)
                requireView().findViewById<Button>(R.id.button_action).isVisible =
                    true
                // Alpha goes from 0 to 1 over 400 ms after a 400 ms delay; the skip and action
                // buttons use the same timing, so they fade in together.
                animateAlphaValues(
                    requireView().findViewById(R.id.button_action),
                    0f,
                    1f,
                    400,
                    400
                )
                animateAlphaValues(
                    requireView().findViewById(R.id.button_skip),
                    0f,
                    1f,
                    400,
                    400
                )
            }
            RateUsStage.BAD -> {
                // Same reveal as GOOD, but the button opens the mail action and shows the email
                // label instead of the review label.
                requireView().findViewById<MaterialButton>(R.id.button_action)
                    .setSafeOnClickListener { RateUsMailAction(this).invoke() }
                requireView().findViewById<MaterialButton>(R.id.button_skip).isVisible =
                    true
                requireView().findViewById<Button>(R.id.button_action).text =
                    getString(R.string.rate_us_email_button)
                requireView().findViewById<Button>(R.id.button_action).isVisible =
                    true
                animateAlphaValues(
                    requireView().findViewById(R.id.button_action),
                    0f,
                    1f,
                    400,
                    400
                )
                animateAlphaValues(
                    requireView().findViewById(R.id.button_skip),
                    0f,
                    1f,
                    400,
                    400
                )
            }
            else -> {
            }
        }
    }

    /**
     * A translationY equal to the row's height pushes it down by its full height, below its place.
     * Setting the list back to 0 undoes any lift left from the FEEDBACK stage.
     */
    private fun animateSmilesIn(rateUsSmilesLayout: ConstraintLayout) {
        // Move smiles out of the screen
        animateTranslationY(
            rateUsSmilesLayout,
            rateUsSmilesLayout.height.toFloat(),
            300
        )
        // Move list up
        animateTranslationY(
            requireView().findViewById(R.id.list_rate_us),
            .0f,
            300
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the targets to mail apps. The body is prefilled with
     * the app version text, the Android release and the device model.
     */
    override fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply{
            data = Uri.fromParts("mailto", resources.getString(R.string.email_support), null)
            putExtra(Intent.EXTRA_SUBJECT, "Sample App Support - Android (Review)")
            putExtra(Intent.EXTRA_TEXT, "Sample App Version: 4.1.6" +
                "\nPlatform: Android - ${Build.VERSION.RELEASE}" +
                "\nDevice: ${Build.MODEL}" +
                "\n\nPlease describe your problem and error messages:")
        }

        // The chooser always shows a picker. closeView runs right after startActivity, so the
        // fragment is popped without waiting for the mail app to return.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))

        closeView()
    }

    /**
     * The market scheme is tried first. If no app can handle it, ActivityNotFoundException
     * triggers the https fallback. In both cases the fragment closes afterwards.
     */
    override fun openStorePage() {
        val uri = Uri.parse("market://details?id=${requireContext().packageName}")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the store link: the store's web page opens instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")))
        }

        closeView()
    }
}

/** The calls of this screen in the form that its code uses: an event without data, the view as the first argument. */
private fun AnalyticsTracker.track(event: String) = trackEvent(event)

/**
 * Animates to an absolute target, not by an offset, so repeating a call with the same value leaves
 * the view where it is. The duration is in milliseconds.
 */
private fun animateTranslationY(view: View, translationY: Float, duration: Long) =
    view.animate().translationY(translationY).setDuration(duration).start()

/**
 * Passes from, to, duration and startDelay to animateAlphaRange in the same order.
 */
private fun animateAlphaValues(view: View, from: Float, to: Float, duration: Long, startDelay: Long) =
    view.animateAlphaRange(from, to, duration, startDelay)
