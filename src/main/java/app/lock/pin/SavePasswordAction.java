/*
 * Holds the presenter and the password so the save can run later. Its run method stores the
 * password, marks the session authorized, then shows the created message through the presenter's
 * view; PinPresenter arranges for this to happen on the main thread.
 */
package app.lock.pin;

import app.device.lock.usecase.LockSetupUseCase;

import io.reactivex.functions.Action;

/**
 * Saves the repeated password once the delay in {@link PinPresenter#onPasswordEntered} has passed
 */
public final class SavePasswordAction implements Action {
  public final PinPresenter presenter;
  public final String password;

  @Override public final void run() {
    LockSetupUseCase setup = presenter.setPasswordUseCase;
    String password = this.password;
    setup.generalGateway.setPinCode(password);
    setup.setAuthorizedUseCase.setAuthorized(true);

    presenter.view.showPasswordCreated();
  }

  public SavePasswordAction(PinPresenter presenter, String password) {
    this.presenter = presenter;
    this.password = password;
  }
}
