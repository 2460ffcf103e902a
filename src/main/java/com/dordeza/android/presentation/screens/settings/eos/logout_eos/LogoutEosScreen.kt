/*
 * Offers two ways to remove the wallet. One is to reveal the private key first, through a lock
 * check and then BackupEosScreen. The other is to skip the backup and exit after a confirmation
 * dialog. Both finish with RESULT_OK, either from onActivityResult after the backup screen or from
 * navigateToWalletScreen. The exit dialog starts the logout use case's ensureRootWallet and,
 * before that, shows a full-screen overlay that swallows touches. The presenter's disposables
 * collection owns that subscription.
 */
package com.dordeza.android.presentation.screens.settings.eos.logout_eos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.addToComposite
import app.analytics.setImmersiveSystemUi
import app.base.BaseActivity
import com.google.android.material.button.MaterialButton
import com.dordeza.android.R
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosScreen
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar
import norviza.LogoutConfirmAction
import norviza.LogoutErrorHandler
import norviza.LogoutEosPresenter
import norviza.LogoutEosView
import norviza.ScreenTransformer
import moxy.presenter.InjectPresenter

internal class LogoutEosScreen : BaseActivity(),
                                 LogoutEosView {

    @InjectPresenter
    lateinit var presenter: LogoutEosPresenter

    override fun getLayoutResource(): Int =
        R.layout.activity_logout_eos

    override fun onSetupContent(savedInstanceState: Bundle?) {

        setImmersiveSystemUi(findViewById<ConstraintLayout>(R.id.rootView))

        (findViewById(R.id.toolbar) as GlobalToolbar).attach(lifecycle, getMvpDelegate())

        (findViewById(R.id.toolbar) as GlobalToolbar).setTitle(getString(R.string.activity_settings_eos_delete))

        // Code 0 starts the lock-then-backup path.
        findViewById<MaterialButton>(R.id.button_see_private_key).setOnClickListener(LogoutEosButtonListener(0, this))
        // Code 1 opens the exit confirmation dialog.
        findViewById<Button>(R.id.button_skip_and_exit).setOnClickListener(LogoutEosButtonListener(1, this))
        // TouchBlocker returns true for every event, so this view takes all touches while
        // showLoading keeps it visible.
        findViewById<View>(R.id.view_input_block).setOnTouchListener(TouchBlocker.blocker)
    }

    override fun showExitConfirmation() {

        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent and then set as the dialog's view.
        val dialogLayout = inflater.inflate(R.layout.dialog_exit, null)
        builder.setView(dialogLayout)

        val alert = builder.create()
        // The default window background is replaced with a transparent one, so only the inflated
        // layout draws the dialog's shape.
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogLayout.findViewById<TextView>(R.id.text).text = getString(R.string.dialog_eos_exit_text)
        dialogLayout.findViewById<MaterialButton>(R.id.exit).text = getString(R.string.dialog_eos_exit_exit_button)
        dialogLayout.findViewById<MaterialButton>(R.id.cancel).text = getString(R.string.dialog_eos_exit_cancel_button)

        // Cancel only closes the dialog and starts nothing.
        dialogLayout.findViewById<MaterialButton>(R.id.cancel).setOnClickListener(DismissDialogListener(alert))
        dialogLayout.findViewById<MaterialButton>(R.id.exit).setOnClickListener {
            // The dialog is closed first, so that the overlay shown next is the only thing on
            // screen while the logout runs.
            alert.dismiss()

            presenter.view.showLoading(true)

            // ScreenTransformer is applied to the stream, which is then handed to the confirm and
            // error handlers built around the presenter.
            val action = presenter.logoutUseCase.ensureRootWallet()
                    .compose(ScreenTransformer.INSTANCE)
                    .subscribe(
                            LogoutConfirmAction(presenter),
                            LogoutErrorHandler<Any>(presenter)
                              )
            // Adding the subscription to the presenter's disposables gives the presenter ownership
            // of its disposal.
            action.addToComposite(presenter.disposables)
        }

        alert.show()
    }

    override fun navigateToWalletScreen() {
        // RESULT_OK tells the caller that the wallet was removed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showLoading(visible: Boolean) {
        if (visible) {
            findViewById<View>(R.id.view_input_block).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view_input_block).visibility = View.GONE
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
                                 ) {
        super.onActivityResult(requestCode, resultCode, data)

        // There are two steps. When the lock screen returns OK, the backup screen opens. When the
        // backup screen returns OK, this screen finishes with OK. Any other result, such as a
        // cancel, leaves the user on this screen.
        if (
                requestCode == LogoutEosButtonListener.REQUEST_CODE_LOCK_EXPORT &&
                resultCode == Activity.RESULT_OK
           ) {

            val intent = Intent(this, BackupEosScreen::class.java)
            // is_backup set to false opens the backup screen for this removal flow; request code
            // 23 is the one checked below.
            intent.putExtra("is_backup", false)
            startActivityForResult(intent, 23)
        } else if (
                requestCode == 23 &&
                resultCode == Activity.RESULT_OK
                  ) {
            // The OK result is passed on, so the caller of this screen sees the same outcome as
            // from navigateToWalletScreen.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
