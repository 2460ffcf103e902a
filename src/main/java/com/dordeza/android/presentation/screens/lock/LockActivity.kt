/*
 * Lock screen activity that shows one unlock fragment at a time (password, four-pin, six-pin or
 * timeout) in the shared container_lock and passes user actions to the injected presenter. Many
 * view callbacks do not act directly; they call back through presenter.view, which is the route
 * the presenter sees. onSetupContent must run first, because it builds the lateinit bottom sheet
 * and exit toast that later calls use. The background comes from a lockCache bitmap subscription
 * delivered on the main thread, held in disposables and released in onDestroy.
 */
package com.dordeza.android.presentation.screens.lock

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dordeza.android.R
import app.wallet.auth.LockType
import app.base.BaseActivity
import app.devicepin.warning.DevicePinWarningDialog
import app.overlay.dialog.OverlayWarningDialog
import app.lock.mode.LockMode
import app.lock.mode.WalletState
import app.lock.pin.dismiss.PinLockFragment
import app.lock.pin.hide.HideLockFragment
import app.lock.pin.password.PasswordFragment
import app.lock.timeout.LockTimeoutFragment
import app.lock.screen.ConsumeTouchListener
import app.lock.screen.LockBackgroundConsumer
import app.lock.screen.LockErrorConsumer
import app.lock.screen.LockScreenPresenter
import app.lock.screen.LockScreenView
import app.lock.screen.LockScreenView2
import com.dordeza.android.presentation.screens.login.LoginActivity
import app.analytics.dpToPxInt
import app.analytics.getScreenHeight
import app.analytics.logEvent
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import com.dordeza.android.presentation.views.OverlayDetectorView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject


import unnamed.LockTypeSelectAction

class LockActivity : BaseActivity(), LockScreenView2, LockScreenView {

    @Inject
    lateinit var presenter: LockScreenPresenter

    override fun getLayoutResource() = R.layout.activity_lock

    /**
     * Calls findViewById every time; nothing is stored between calls.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Holds the three lock-type buttons. It is created in onSetupContent, so touching it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetLockOptions: BottomSheetDialog

    /**
     * One Toast instance is reused so that showExitMessage and the cancel calls in closeView,
     * closeApplication and showLoginView all act on the same toast.
     */
    private lateinit var exitToastMessage: Toast

    private val disposables = CompositeDisposable()

    /**
     * The lint warning is suppressed because the toast is only created here and is shown later by
     * showExitMessage.
     */
    @SuppressLint("ShowToast")
    override fun onSetupContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_lock)
        findViewById<View>(R.id.layout_lock_root)!!.setImmersiveSystemUi()
        window.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // FLAG_SECURE blocks screenshots and screen recording of the lock screen and hides its
            // content in the recent-apps preview.
            addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        exitToastMessage = Toast.makeText(
            this,
            getString(R.string.message_exit),
            Toast.LENGTH_SHORT
        )

        // The sheet layout is inflated without a parent. Each button passes its own index to
        // LockTypeSelectAction: 0 for the password button, 1 for four pins and 2 for six pins.
        LayoutInflater.from(this).inflate(R.layout.dialog_bottom_sheet_lock_options, null).also {
            it.findViewById<View>(R.id.button_mode_password)!!.setSafeOnClickListener { LockTypeSelectAction(0, this).invoke() }
            it.findViewById<View>(R.id.button_mode_4_pins)!!.setSafeOnClickListener { LockTypeSelectAction(1, this).invoke() }
            it.findViewById<View>(R.id.button_mode_6_pins)!!.setSafeOnClickListener { LockTypeSelectAction(2, this).invoke() }
        }.apply {
            // Inside apply, this refers to the inflated sheet view, so this@LockActivity is needed
            // to reach the activity's input-lock overlay. The shared touch listener consumes
            // touches while that overlay is visible.
            this@LockActivity.findViewById<View>(R.id.view_input_lock)!!.setOnTouchListener(ConsumeTouchListener.instance)
            bottomSheetLockOptions = BottomSheetDialog(
                this@LockActivity,
                R.style.BottomSheetDialogTransparentTheme
            ).also {
                it.dismissWithAnimation = true
            }.also {
                it.setContentView(this)
            }.also { dialog ->
                dialog.behavior.also {
                    // Setting peekHeight to the full screen height makes the sheet open fully
                    // expanded instead of partly peeking.
                    it.peekHeight = getScreenHeight()
                }
            }
        }
        // The bitmap goes to LockBackgroundConsumer and any error goes to LockErrorConsumer, both
        // on the main thread.
        disposables.add(
            lockCache.observeBitmap()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LockBackgroundConsumer<Any>(this), LockErrorConsumer<Throwable>(this))
        )
        val button_close = findViewById<View>(R.id.button_close)!!
        (button_close.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The 16dp is added to the margin already set in the layout. For example, a layout
            // margin of 8dp becomes 24dp in pixels.
            topMargin += 16.dpToPxInt()
        }
        // The close button goes straight to the presenter. Unlike the hardware back key, it does
        // not check the input-lock overlay first.
        button_close.setSafeOnClickListener { presenter.onBackPressed() }

        // A detected overlay shows the warning only while the presenter's general flag is enabled.
        findViewById<OverlayDetectorView>(R.id.view_overlay_detector)!!.setCallback {
            if (presenter.generalFlagUseCase.isEnabled()) {
                presenter.view.showOverlayWarning()
            }
        }
    }

    override fun showDevicePinWarning() {
        // The tag lookup keeps a second copy of the dialog from opening while one is already
        // attached.
        if (supportFragmentManager.findFragmentByTag("DevicePinWarningDialog") == null) {
            DevicePinWarningDialog().show(supportFragmentManager, "DevicePinWarningDialog")
        }
    }

    override fun showOverlayWarning() {
        if (supportFragmentManager.findFragmentByTag("OverlayWarningDialog") == null) {
            OverlayWarningDialog().show(supportFragmentManager, "OverlayWarningDialog")
        }
    }

    override fun showLockOptionSelection() {
        bottomSheetLockOptions.show()
    }

    override fun closeApplication() {
        exitToastMessage.cancel()
        // finishAffinity closes this activity and the activities below it in the same task.
        finishAffinity()
    }

    override fun showLockOptions() {
        presenter.lockByTimeout()
    }

    /**
     * RESULT_OK lets the calling screen know that unlocking succeeded. closeView then cancels the
     * toast and finishes.
     */
    override fun showSuccessResult() {
        setResult(Activity.RESULT_OK)
        closeView()
    }

    override fun showExitMessage() {
        exitToastMessage.show()
    }

    override fun closeView() {
        exitToastMessage.cancel()
        finish()
    }

    /**
     * This does not close anything itself. Through presenter.view it opens the lock-type bottom
     * sheet.
     */
    override fun closeScreen() {
        presenter.view.showLockOptionSelection()
    }

    override fun lockInput(enabled: Boolean) {
        // VISIBLE puts the touch-consuming overlay over the input. onBackPressed reads this same
        // visibility to decide whether to ignore back.
        findViewById<View>(R.id.view_input_lock)!!.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Enabling biometrics shows the input-lock overlay, which both blocks touches and disables the
     * back key.
     */
    override fun setBiometricEnabled(enabled: Boolean) {
        presenter.view.lockInput(enabled)
    }

    /**
     * Reopens whichever lock option the session has stored, in LockMode.CURRENT.
     */
    override fun showPinLocked() {
        presenter.openLockOption(
            presenter.selectedLockOptionUseCase.getSession(),
            LockMode.CURRENT
        )
    }

    override fun setPinVisible(visible: Boolean) {
        // closeOnBack follows the pin visibility. INVISIBLE keeps the button's space in the
        // layout, so other views don't shift.
        presenter.closeOnBack = visible
        presenter.view.showCloseButton(visible)
    }

    override fun showCloseButton(visible: Boolean) {
        findViewById<View>(R.id.button_close)!!.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showLockOption(option: LockType) {
        // The chosen type is saved before success is reported, and showSuccessResult then finishes
        // the activity.
        presenter.selectedLockOptionUseCase.generalGateway.setLockOption(option)
        presenter.view.showSuccessResult()
    }

    override fun showExitHint() {
        // Opens the logout dialog and logs pin_warning. The dialog's buttons later log
        // pin_warning_proceed or pin_warning_cancel.
        presenter.view.showLogoutView()
        presenter.analytics.logEvent("pin_warning")
    }

    override fun showLogoutView() {
        val view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_logout, null)
        // The transparent window background lets the dialog_logout layout draw its own shape.
        AlertDialog.Builder(this)
            .setView(view)
            .create()
            .also { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
            .also { dialog ->
                view.findViewById<View>(R.id.button_proceed)!!.setOnClickListener(LogoutDialogClickListener(ActionType.PROCEED, this, dialog))
                view.findViewById<View>(R.id.button_cancel)!!.setOnClickListener(LogoutDialogClickListener(ActionType.CANCEL, this, dialog))
            }.show()
    }

    /**
     * The four-pin mode is shown with HideLockFragment under the tag FourPinFragment. replace
     * removes whatever fragment is in container_lock, and the tag check only skips the call when
     * this same fragment is already there.
     */
    override fun showFourPinOption(mode: WalletState, stage: LockMode) {
        if (supportFragmentManager.findFragmentByTag("FourPinFragment") == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .replace(
                    R.id.container_lock,
                    HideLockFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("lock_mode", mode)
                            putSerializable("password_stage", stage)
                        }
                    },
                    "FourPinFragment"
                )
                .commit()
        }
    }

    private enum class ActionType {
        PROCEED, CANCEL
    }

    /**
     * The listener keeps both the activity and the dialog, so one class serves both buttons and
     * picks its action from type.
     */
    private class LogoutDialogClickListener(
        private val type: ActionType,
        private val activity: LockActivity,
        private val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            when(type) {
                ActionType.PROCEED -> {
                    // PROCEED asks the presenter to log out before the event is logged and the
                    // dialog is cancelled. CANCEL only logs and cancels.
                    activity.presenter.logOut()
                    activity.analytics.logEvent("pin_warning_proceed")
                    dialog.cancel()
                }
                ActionType.CANCEL -> {
                    activity.analytics.logEvent("pin_warning_cancel")
                    dialog.cancel()
                }
            }
        }
    }

    /**
     * The six-pin mode is shown with PinLockFragment under the tag SixPinFragment, with the same
     * argument keys as the other lock fragments.
     */
    override fun showSixPinOption(mode: WalletState, stage: LockMode) {
        if (supportFragmentManager.findFragmentByTag("SixPinFragment") == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .replace(
                    R.id.container_lock,
                    PinLockFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("lock_mode", mode)
                            putSerializable("password_stage", stage)
                        }
                    },
                    "SixPinFragment"
                )
                .commit()
        }
    }

    /**
     * Same pattern as the pin options: the mode and stage go into arguments under lock_mode and
     * password_stage.
     */
    override fun showPasswordOption(mode: WalletState, stage: LockMode) {
        if (supportFragmentManager.findFragmentByTag("PasswordFragment") == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .replace(
                    R.id.container_lock,
                    PasswordFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("lock_mode", mode)
                            putSerializable("password_stage", stage)
                        }
                    },
                    "PasswordFragment"
                )
                .commit()
        }
    }

    override fun showLoginView() {
        exitToastMessage.cancel()
        startActivity(Intent(this, LoginActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK makes the login screen the only activity in a
            // fresh task. finish also ends this activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    /**
     * The timeout fragment gets no arguments, unlike the pin and password fragments.
     */
    override fun showTimeoutView() {
        if (supportFragmentManager.findFragmentByTag("LockTimeoutFragment") == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .replace(
                    R.id.container_lock,
                    LockTimeoutFragment(),
                    "LockTimeoutFragment"
                )
                .commit()
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the input lock overlay is shown
        val isBiometricEnabled = findViewById<View>(R.id.view_input_lock)!!.visibility == View.VISIBLE
        if (!isBiometricEnabled) {
            presenter.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops bitmap delivery to consumers that hold this destroyed activity.
        disposables.dispose()
    }

    companion object {
        /**
         * The intent extra uses the same key string as the lock_mode fragment argument, but the
         * two are separate values.
         */
        private const val KEY_LOCK_MODE = "lock_mode"

        @JvmStatic
        fun getBottomSheetLockOptions(activity: LockActivity) = activity.bottomSheetLockOptions

        /**
         * Builds the intent that starts this screen, with the wallet state stored as an extra
         * under KEY_LOCK_MODE.
         */
        fun newIntent(
            context: Context,
            mode: WalletState
        ) = Intent(context, LockActivity::class.java).apply {
            putExtra(KEY_LOCK_MODE, mode)
        }
    }
}
