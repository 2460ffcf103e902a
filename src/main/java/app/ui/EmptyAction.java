/*
 * Shared no-argument function that does nothing and returns Unit, usable where a default callback
 * is required.
 */
package app.ui;

public final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyAction INSTANCE;

    public EmptyAction() {
        super(0);
    }

    @Override public Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }

    static {
        EmptyAction emptyAction = new EmptyAction();
        INSTANCE = emptyAction;
    }
}
