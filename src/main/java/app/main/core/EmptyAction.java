/*
 * Action whose run does nothing, shared through one INSTANCE wherever a no-op callback is needed.
 */
package app.main.core;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }

}
