/*
 * Screen shown while the lock timeout runs: it prints the time left in hours or minutes. Its
 * logout button goes through the presenter, which calls back showLogoutView and logs an analytics
 * event. Logout and dismiss are forwarded to the host, which must implement LockScreenView; that
 * reference is held only between onAttach and onDetach.
 */
package app.lock.timeout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.lock.screen.LockScreenView;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.util.HashMap;

import r0.s.c.j;

public final class LockTimeoutFragment extends BaseLayoutFragment implements LockTimeoutView {
    public HashMap _$_findViewCache;
    public LockScreenView lockParentView;
    public LockTimeoutPresenter presenter;

    /**
     * Looks each view up once under the current root and caches it by id; before the root view
     * exists it returns null without caching.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.base.BaseLayoutFragment
    public int getLayoutResource() {
        return R.layout.fragment_lock_timeout;
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void showLogoutView() {
        LockScreenView lockScreenView = this.lockParentView;
        if (lockScreenView != null) {
            lockScreenView.showExitHint();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        // Any host that is not a LockScreenView fails attach with a RuntimeException.
        if (context instanceof LockScreenView) {
            this.lockParentView = (LockScreenView) context;
            return;
        }
        throw new RuntimeException(context + " must implement LockParentView");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache stops views from a destroyed layout from being handed out after the
        // view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Cleared so that showLogoutView and dismissTimeout do nothing once the fragment is
        // detached.
        this.lockParentView = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_logout);
        j.d(materialButton, "button_logout");
        // A click with no presenter bound ends in an exception. Otherwise showLogoutView is called
        // on the presenter's view and the pin_locked_logout event is logged.
        AppExtensionsKt.setSafeOnClickListener(materialButton, () -> {
            LockTimeoutPresenter lockTimeoutPresenter = this.presenter;
            if (lockTimeoutPresenter == null) {
                j.k("presenter");
                throw null;
            }
            lockTimeoutPresenter.view.showLogoutView();
            AppExtensionsKt.logEvent(lockTimeoutPresenter.analytics, "pin_locked_logout", null);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void dismissTimeout() {
        LockScreenView lockScreenView = this.lockParentView;
        if (lockScreenView != null) {
            lockScreenView.showPinLocked();
        }
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void showTimeLeft(long timeLeft) {
        // timeLeft is in milliseconds. Above one hour it shows whole hours plus one, e.g.
        // 5,400,000 gives 2 hours. One hour or less shows whole minutes plus one, e.g. 90,000
        // gives 2 minutes and 3,600,000 gives 61.
        if (timeLeft > 3600000) {
            long hours = (timeLeft / 3600000) + 1;
            TextView textView = (TextView) findCachedView(R.id.text_lock_timer);
            j.d(textView, "text_lock_timer");
            textView.setText(getResources().getQuantityString(R.plurals.wallet_disabled_timer_hours, (int) hours, String.valueOf(hours)));
            return;
        }
        long minutes = (timeLeft / 60000) + 1;
        TextView textView2 = (TextView) findCachedView(R.id.text_lock_timer);
        j.d(textView2, "text_lock_timer");
        textView2.setText(getResources().getQuantityString(R.plurals.wallet_disabled_timer_minutes, (int) minutes, String.valueOf(minutes)));
    }
}
