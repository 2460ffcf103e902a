/*
 * Stand-in under a shortened library name: Kotlin's kotlin.jvm.internal.ByteSpreadBuilder (a final
 * class, so this holds one) as the project's files call it. Each member hands on to the real one.
 */
package r0.s.c;

import kotlin.jvm.internal.ByteSpreadBuilder;

public final class b_2 {
    private final ByteSpreadBuilder builder;

    public b_2(int size) {
        builder = new ByteSpreadBuilder(size);
    }

    public void a(byte value) {
        builder.add(value);
    }

    public void b(byte[] spread) {
        builder.addSpread(spread);
    }

    public byte[] c() {
        return builder.toArray();
    }
}
