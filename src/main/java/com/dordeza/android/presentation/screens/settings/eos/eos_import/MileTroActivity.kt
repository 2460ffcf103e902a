/*
 * Collects a key typed into a text field, strips spaces and line breaks from it, and passes the
 * result to the presenter's import use case. The Rx result is observed on the main thread and sent
 * to success and error handlers built around the presenter. The presenter holds the subscription
 * through addDisposable. The window is marked secure and the input field gets focus during setup.
 * The soft keyboard is toggled on in onResume and hidden in onPause, and finishWithSuccessResult
 * hides it before closing the activity.
 */
package com.dordeza.android.presentation.screens.settings.eos.eos_import

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.hideKeyboard
import app.analytics.hideViewKeyboard
import app.analytics.setImmersiveSystemUi
import app.base.BaseActivity
import com.dordeza.android.R
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar
import miletro.MileTroPresenter
import miletro.MileTroView
import miletro.PrivateKeyErrorHandler
import miletro.PrivateKeySuccessAction
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.regex.Pattern
import moxy.presenter.InjectPresenter

internal class MileTroActivity : BaseActivity(),
                                   MileTroView {

    @InjectPresenter
    lateinit var presenter: MileTroPresenter

    override fun getLayoutResource(): Int =
        R.layout.activity_import_eos

    override fun onSetupContent(savedInstanceState: Bundle?) {

        setImmersiveSystemUi(findViewById<ConstraintLayout>(R.id.rootView))

        (findViewById(R.id.toolbar) as GlobalToolbar).attach(lifecycle, getMvpDelegate())

        // FLAG_SECURE keeps the window's content out of screenshots, screen recordings and
        // non-secure displays while the key is on screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // The Done action lets the user finish typing; the submit button still has to be pressed
        // to start the import.
        findViewById<EditText>(R.id.enter_mnemonic).imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType only tells the keyboard which input type to offer. Unlike setInputType
        // it leaves the field's display alone, so the field stays multi-line and its text is not
        // masked.
        findViewById<EditText>(R.id.enter_mnemonic).setRawInputType(
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                                         )
        // Focus is requested here so the keyboard shown in onResume types into this field.
        findViewById<EditText>(R.id.enter_mnemonic).requestFocus()

        findViewById<TextView>(R.id.submit_btn).setOnClickListener {

            val rawKey = (findViewById<EditText>(R.id.enter_mnemonic)).text.toString()

            // Strip spaces and line breaks from the entered key
            val pattern = Pattern.compile("[ \n]+")
            // Each run of spaces or newlines is removed, so "ab cd\nef" becomes "abcdef".
            val matcher = pattern.matcher(rawKey)
            var privateKeyString = matcher.replaceAll("")
            privateKeyString = privateKeyString.replace(" ", "", false)

            // The use case decides where the work runs, and observeOn moves the callbacks to the
            // main thread so the handlers can touch views.
            val action =
                    presenter.importUseCase
                            .execute(privateKeyString)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    PrivateKeySuccessAction(presenter),
                                    PrivateKeyErrorHandler<Any>(presenter)
                                      )
            // Handing the subscription to the presenter gives it ownership of this subscription's
            // disposal.
            presenter.addDisposable(action)
        }
    }

    override fun finishWithSuccessResult() {
        // The submit button's window is used to dismiss the keyboard before the activity closes.
        findViewById<TextView>(R.id.submit_btn).hideViewKeyboard()
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause stops it from staying open over whatever screen comes next.
        hideKeyboard()
    }

    /**
     * toggleSoftInput flips the keyboard's state rather than only showing it. It relies on onPause
     * having hidden the keyboard, so each resume brings the keyboard back up.
     */
    override fun onResume() {
        super.onResume()

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
                                                                                              )
    }
}
