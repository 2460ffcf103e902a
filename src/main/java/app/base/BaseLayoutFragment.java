/*
 * Base for the app's MVP content fragments. onCreate takes the resource provider and analytics
 * tracker from the application component and turns on options-menu callbacks. onCreateView
 * inflates the layout from getLayoutResource, and onDestroyView forwards to onDestroyViewHook.
 * Toasts are shown through the host activity.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.base.mvp.BaseView;
import app.di.AppComponent;
import app.ui.BaseMvpFragment;
import app.ui.coin.drawable.ResourceProvider;

import com.dordeza.android.App;

import r0.s.c.j;

public abstract class BaseLayoutFragment 
extends BaseMvpFragment implements BaseView {

    public ResourceProvider resourceGateway;
    public AnalyticsTracker analytics;

    /**
     * Set to -1 by the shown constructor; getLayoutResource returns it unless overridden.
     */
    public final int layoutResId;

    public BaseLayoutFragment() {
        layoutResId = -1;
    }

    public int getLayoutResource() {
        return this.layoutResId;
    }

    /**
     * When the tracker is unset, control reaches j.k and then throw null instead of returning
     * null.
     */
    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        j.k("analytics");
        throw null;
    }

    public final Bundle getRequiredArguments() {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        return requireArguments();
    }

    @Override
    public void showToastRes(int messageId) {
        // Unlike BaseActivity, earlier toasts are not cancelled, so repeated calls queue up.
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastText(String text) {
        j.e(text, "text");
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.resourceGateway = appComponent.resourceGateway.get();
        this.analytics = appComponent.analyticsTracker.get();
        setHasOptionsMenu(true);
       
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        j.e(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }

    @Override
    public void onDestroyViewHook() {
    }
}
