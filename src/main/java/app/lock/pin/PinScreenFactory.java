/*
 * Supplies the MVP library with a fresh LockViewState each time a view state is requested.
 */
package app.lock.pin;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Provides a new {@link LockViewState}.
 */
public class PinScreenFactory extends ViewStateProvider {

  @Override
  public MvpViewState getViewState() {
    return new LockViewState();
  }
}
