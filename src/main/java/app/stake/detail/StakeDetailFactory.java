/*
 * Supplies a new StakeDetailViewDispatcher as the view state on each getViewState call.
 */
package app.stake.detail;

public class StakeDetailFactory extends com.arellomobile.mvp.ViewStateProvider {
	@Override
	public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
		return new StakeDetailViewDispatcher();
	}
}
