/*
 * Routes each lock state from the timeout stream to the presenter's view. A Timeout state shows
 * its time left, a NotStarted state calls dismissTimeout, and any other state is ignored.
 */
package app.lock.timeout;

import app.device.lock.usecase.LockTimeoutUseCase;

public final class TimeoutEventConsumer<T> implements io.reactivex.functions.Consumer<LockTimeoutUseCase.LockState> {
    public final LockTimeoutPresenter presenter;

    public TimeoutEventConsumer(LockTimeoutPresenter lockTimeoutPresenter) {
        this.presenter = lockTimeoutPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(LockTimeoutUseCase.LockState lockState) {
        // The checks use instanceof, so subclasses of either state take the same branch.
        if (lockState instanceof LockTimeoutUseCase.LockState.Timeout) {
            ((LockTimeoutView) this.presenter.view).showTimeLeft(((LockTimeoutUseCase.LockState.Timeout) lockState).timeLeft);
        } else if (lockState instanceof LockTimeoutUseCase.LockState.NotStarted) {
            ((LockTimeoutView) this.presenter.view).dismissTimeout();
        }
    }
}
