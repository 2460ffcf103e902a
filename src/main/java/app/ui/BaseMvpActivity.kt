/*
 * Keeps a Moxy MvpDelegate in step with the activity lifecycle. onCreate passes it the saved
 * bundle, onStart and onResume attach, and onStop and onSaveInstanceState detach. onDestroy always
 * tears down the delegate's view, but calls its full onDestroy only when the activity is
 * finishing.
 */
package app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate

abstract class BaseMvpActivity : AppCompatActivity() {

    private var mvpDelegate: MvpDelegate<out BaseMvpActivity>? = null

    /**
     * Creates the delegate on first use, so every lifecycle override below shares one instance.
     */
    fun getMvpDelegate(): MvpDelegate<out BaseMvpActivity> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }

        return mvpDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        getMvpDelegate().onDestroyView()
        // When the activity is not finishing, for example on a rotation, only onDestroyView runs
        // and the delegate's onDestroy is skipped.
        if (isFinishing) {
            getMvpDelegate().onDestroy()
        }
    }

    override fun onStart() {
        super.onStart()
        getMvpDelegate().onAttach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onResume() {
        super.onResume()
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves first and detaches afterwards, so the bundle is written while the view is still
        // attached.
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }
}
