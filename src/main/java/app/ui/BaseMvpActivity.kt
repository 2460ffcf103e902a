package app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate

abstract class BaseMvpActivity : AppCompatActivity() {

    /**
     * Created on first use, so any lifecycle callback can reach it.
     */
    private var mvpDelegate: MvpDelegate<out BaseMvpActivity>? = null

    fun getMvpDelegate(): MvpDelegate<out BaseMvpActivity> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }

        return mvpDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().c(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        getMvpDelegate().e()
        // d() runs only when the activity is finishing, not when it is recreated. e() runs on
        // every destroy.
        if (isFinishing) {
            getMvpDelegate().d()
        }
    }

    override fun onStart() {
        super.onStart()
        getMvpDelegate().a()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().f()
    }

    override fun onResume() {
        super.onResume()
        getMvpDelegate().a()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMvpDelegate().g(outState)
        getMvpDelegate().f()
    }
}
