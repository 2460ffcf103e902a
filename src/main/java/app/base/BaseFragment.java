/*
 * Base for the app's MVP dialog fragments. onCreate takes the resource provider and analytics
 * tracker from the application component, showToastRes shows a short toast through the host
 * activity, and onDestroyView forwards to the onDestroyViewHook override point.
 */
package app.base;

import android.os.Bundle;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.base.mvp.BaseView;
import app.di.AppComponent;
import app.ui.BaseMvpDialog;
import app.ui.coin.drawable.ResourceProvider;

import com.dordeza.android.App;

public abstract class BaseFragment
extends BaseMvpDialog
implements BaseView {

    public ResourceProvider resourceGateway;
    public AnalyticsTracker analytics;

    @Override
    public void showToastRes(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.resourceGateway = appComponent.resourceGateway.get();
        this.analytics = appComponent.analyticsTracker.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, so subclasses do their cleanup in the
        // hook.
        onDestroyViewHook();
    }

    @Override
    public void onDestroyViewHook() {
    }

}
