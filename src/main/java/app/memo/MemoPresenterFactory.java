/*
 * Returns a new MemoViewDispatcher on every getViewState call, so no instance is shared.
 */
package app.memo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MemoPresenterFactory extends ViewStateProvider {
	@Override public MvpViewState<? extends MvpView> getViewState() {
		return new MemoViewDispatcher();
	}
}
