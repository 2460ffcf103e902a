/*
 * Each call builds a new Seed from null and zero arguments. The shared INSTANCE holds no state,
 * and building the seed may throw MnemonicException.
 */
package app.onboarding;

import app.bitflag.MnemonicErrors;
import app.bitflag.Seed;

import java.util.concurrent.Callable;

public final class DefaultSeedCallable<V> implements Callable {
    public static final DefaultSeedCallable INSTANCE = new DefaultSeedCallable<>();

    @Override
    public Object call() throws MnemonicErrors.MnemonicException {
        return new Seed(null, 0, null, 7);
    }
}
