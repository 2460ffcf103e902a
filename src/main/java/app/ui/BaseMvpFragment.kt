/*
 * Binds a Moxy MvpDelegate to a Fragment's lifecycle. Views attach in onStart and onResume, and
 * detach in onStop, onSaveInstanceState and onDestroyView. A stateSaved flag, raised on save and
 * lowered on the next start or resume, marks a destroy after a state save so that the delegate
 * survives it. The delegate is destroyed only when the activity is finishing or when this fragment
 * or one of its ancestors is being removed.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

open class BaseMvpFragment : Fragment() {
    /**
     * Set once the state has been saved and cleared again on the next start or resume.
     */
    private var stateSaved: Boolean = false
    private var mvpDelegate: MvpDelegate<out BaseMvpFragment>? = null

    fun getMvpDelegate(): MvpDelegate<out BaseMvpFragment> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }

        return mvpDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
        getMvpDelegate().onAttach()
    }


    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }


    /**
     * A finishing activity is checked first, so it ends the delegate even if state was saved. A
     * pending saved state then returns early and clears the flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        val activity = getActivity()
        if (activity != null && activity.isFinishing) {
            getMvpDelegate().onDestroy()
            return
        }

        if (stateSaved) {
            stateSaved = false
            return
        }

        //Searching for isRemoving() hierarchically
        var anyParentIsRemoving = false
        // Stops at the first removing ancestor or at the root. For example, a child of a fragment
        // being popped is treated as removed even though its own isRemoving() is false.
        var parent: Fragment? = getParentFragment()
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving()
            parent = parent.getParentFragment()
        }

        if (isRemoving() || anyParentIsRemoving) {
            getMvpDelegate().onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Order: detach, then onDestroyView on the delegate, then the subclass hook.
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
        onDestroyViewHook()
    }

    /**
     * Empty by default. It runs after the delegate has released the view, so overrides can clear
     * view references.
     */
    open fun onDestroyViewHook() {
    }

}
