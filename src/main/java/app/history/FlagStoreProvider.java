/*
 * Supplies FlagStore objects through javax.inject.Provider; each get() builds a new store.
 */
package app.history;

public final class FlagStoreProvider implements javax.inject.Provider {

    /**
     * Holder keeps one shared provider, created when Holder is first used.
     */
    public static final class Holder {
        public static final FlagStoreProvider INSTANCE = new FlagStoreProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new FlagStore();
    }
}
