package app.history;

public final class FlagStoreProvider implements p0.a.a {

    public static final class Holder {
        public static final FlagStoreProvider INSTANCE = new FlagStoreProvider();
    }

    @Override // p0.a.a
    public Object get() {
        return new FlagStore();
    }
}
