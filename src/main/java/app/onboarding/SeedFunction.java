/*
 * Entry step of onboarding. It receives the seed, takes the first emitted profile list and
 * continues in ProfileCheckFunction, which keeps this instance to reach the shared dependencies.
 */
package app.onboarding;

import app.bitflag.Seed;

import io.reactivex.functions.Function;

public final class SeedFunction<T, R> implements Function {
    public final OnboardingDependencies dependencies;

    public SeedFunction(OnboardingDependencies onboarding) {
        this.dependencies = onboarding;
    }

    @Override
    public Object apply(Object obj) {
        Seed seed = (Seed) obj;
        return this.dependencies.profileGateway.observeProfiles().firstOrError().flatMapCompletable(new ProfileCheckFunction<>(this, seed));
    }
}
