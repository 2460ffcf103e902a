package app.ui;

public final class EmptyAction extends r0.s.c.l implements r0.s.b.a {

    public static final EmptyAction INSTANCE;

    public EmptyAction() {
        super(0);
    }

    @Override public Object invoke() {
        r0.m unit = r0.m.a;
        return unit;
    }

    static {
        EmptyAction emptyAction = new EmptyAction();
        INSTANCE = emptyAction;
    }
}
