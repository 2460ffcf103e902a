/*
 * Runs when subscribed as an RxJava Action and clears the repository held by the given
 * ProfileClearUseCase; ResetDataUseCase uses it before deleting the default profile.
 */
package app.domain.usecase;

import io.reactivex.functions.Action;

public final class ClearRepositoryAction implements Action {
    public final ProfileClearUseCase $clearable;

    public ClearRepositoryAction(ProfileClearUseCase profileClearUseCase) {
        this.$clearable = profileClearUseCase;
    }

    @Override
    public final void run() {
        this.$clearable.repository.clear();
    }
}
