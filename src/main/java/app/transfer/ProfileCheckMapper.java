/*
 * First check of the seed import, given the first emitted profile list. It aborts with
 * AlreadyExistsException when any profile exists. Otherwise it reads the first credential list and
 * hands it to CreateSeedWalletsMapper, which reaches the seed held here through its source field.
 * firstOrError makes this stage fail with NoSuchElementException if the credential stream
 * completes without emitting.
 */
package app.transfer;

import java.util.List;

import r0.s.c.j;
import io.reactivex.functions.Function;

public final class ProfileCheckMapper<T, R> implements Function {
    public final SeedMapper parent;
    public final byte[] seed;

    public ProfileCheckMapper(SeedMapper seedMapper, byte[] bArr) {
        this.parent = seedMapper;
        this.seed = bArr;
    }

    @Override // Function
    public Object apply(Object obj) {
        try {
            List profiles = (List) obj;
            j.e(profiles, "profiles");
            if (!profiles.isEmpty()) {
                throw new WalletGateways.AlreadyExistsException();
            }
            return this.parent.dependencies.credentialGateway.observeCredentials().firstOrError().flatMapCompletable(new CreateSeedWalletsMapper<>(this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets a checked throwable leave apply without being declared.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
