/*
 * Returns a new TypedMessageRouter as the view state on every getViewState call. The double cast
 * lets that MvpViewState<MvpView> be returned as the wildcard type.
 */
package app.typedmessage;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class TypedMessageComponent extends ViewStateProvider {
   @Override
   public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
      return (com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView>) (com.arellomobile.mvp.viewstate.MvpViewState) new TypedMessageRouter();
   }
}
