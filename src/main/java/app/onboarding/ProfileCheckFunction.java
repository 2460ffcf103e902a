/*
 * Middle step of onboarding. Given the first profile list, it continues to the credential check
 * only when the list is empty, carrying the seed forward for CreateDefaultCredentialFunction. A
 * non-empty list fails with AlreadyOnboardedException.
 */
package app.onboarding;

import app.bitflag.Seed;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

public final class ProfileCheckFunction<T, R> implements Function {
    public final SeedFunction seedFunction;
    public final Seed seed;

    public ProfileCheckFunction(SeedFunction self, Seed seed) {
        this.seedFunction = self;
        this.seed = seed;
    }

    @Override
    public Object apply(Object obj) {
        Collection profiles = (List) obj;
        if (profiles.isEmpty()) {
            // firstOrError takes only the current credential list. An empty stream fails with
            // NoSuchElementException instead of waiting.
            return this.seedFunction.dependencies.credentialGateway.observeCredentials().firstOrError().flatMapCompletable(new CreateDefaultCredentialFunction<>(this));
        }
        throw sneakyThrow(new OnboardingDependencies.AlreadyOnboardedException());
    }

    // Lets apply() throw a checked Throwable that its signature cannot declare.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
