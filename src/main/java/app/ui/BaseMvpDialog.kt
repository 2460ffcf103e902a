/*
 * Binds a Moxy MvpDelegate to a DialogFragment's lifecycle. It attaches on start and resume, and
 * detaches on stop, on state save and when the view is destroyed. The stateSaved flag is set in
 * onSaveInstanceState and cleared in onStart and onResume, which lets onDestroy tell a destroy
 * that follows a state save from a real removal. The delegate's full onDestroy runs only when the
 * host activity is finishing, or when this dialog or one of its ancestor fragments is being
 * removed.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

open class BaseMvpDialog : DialogFragment() {
    /**
     * Set once the state has been saved and cleared again on the next start or resume.
     */
    private var stateSaved: Boolean = false
    private var mvpDelegate: MvpDelegate<out BaseMvpDialog>? = null

    fun getMvpDelegate(): MvpDelegate<out BaseMvpDialog> {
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
     * The checks run in a fixed order. A finishing activity wins even after a state save. Next, a
     * saved state skips the teardown and resets the flag. Only after that are removal flags
     * considered.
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
        // Walks up the parent chain and stops at the first ancestor whose isRemoving() is true, or
        // at the top. For example, a dialog hosted in a fragment that is being removed counts as
        // removed.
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
        // Detaches before the delegate's onDestroyView, and calls the hook last, once the delegate
        // has let go of the view.
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
        onDestroyViewHook()
    }

    /**
     * Does nothing by default. Subclasses override it for their own cleanup after the delegate has
     * released the view.
     */
    open fun onDestroyViewHook() {
    }

}
