/*
 * Hands out a new HistoryViewState on every getViewState() call.
 */
package app.history2;

import com.arellomobile.mvp.ViewStateProvider;

public class HistoryViewStateProvider extends ViewStateProvider {
   @Override
   public b.c.a.l.a<? extends b.c.a.f> getViewState() {
      return new HistoryViewState();
   }
}
