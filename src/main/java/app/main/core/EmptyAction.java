package app.main.core;

import o0.b.d0.a;

/**
 * Does nothing; for places that need an action but have no work.
 */
public final class EmptyAction implements a {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }

}
