package app.onboarding;

import app.bitflag.Seed;

import o0.b.d0.j;

/**
 * First onboarding step: takes the Seed and passes it along with the profile lookup.
 */
public final class SeedFunction<T, R> implements j {
    public final OnboardingDependencies dependencies;

    public SeedFunction(OnboardingDependencies onboarding) {
        this.dependencies = onboarding;
    }

    @Override
    public Object apply(Object obj) {
        Seed seed = (Seed) obj;
        return this.dependencies.profileGateway.getProfile().n().h(new ProfileCheckFunction<>(this, seed));
    }
}
