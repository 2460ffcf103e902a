package app.history2;

import app.di2.j;

/**
 * Builds a new HistoryViewState on every call; no instance is shared.
 */
public class HistoryViewStateProvider extends j {
   @Override
   public b.c.a.l.a<? extends b.c.a.f> a() {
      return new HistoryViewState();
   }
}
