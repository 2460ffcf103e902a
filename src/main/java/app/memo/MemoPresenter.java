/*
 * Holds the memo given at creation, and d() puts it into the view only when it is not null. The
 * constructor takes router, resources, error handler and analytics from the application component.
 */
package app.memo;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class MemoPresenter extends BasePresenter<MemoView> {

	@Override
	public void d() {
		if(memo != null)
			view.showMemo(memo);
	}

	public final String memo;

	public MemoPresenter(String memo) {
		this.memo = memo;
		AppComponent component = (AppComponent) App.getAppComponent();
		PrefsHolder prefsHolder = component.prefsHolderProvider.get();
		router = component.routerProvider.get();
		resources = component.resourceProvider();
		errorHandler = component.errorHandlerProvider.get();
		analytics = component.analyticsTrackerProvider.get();
	}

}
