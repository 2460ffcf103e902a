/*
 * Wraps a single value that may be null, giving it value-based equals, hashCode and toString. The
 * no-argument and two-argument constructors both produce an empty wrapper.
 */
package app.wallet.model2;

import r0.s.c.j;

public final class Optional<M> {

    public final M value;

    public Optional(M value) {
        this.value = value;
    }

    // Always creates an empty Optional.
    public Optional(Object obj, int i) {
        this.value = null;
    }

    public final M getValue() {
        return value;
    }

    public Optional() {
        // Delegates to the two-argument constructor, which ignores its arguments, so value ends up
        // null and hashCode returns 0.
        this(null, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Optional) {
            return j.a(this.value, ((Optional) other).value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        M m = this.value;
        if (m != null) {
            return m.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Optional(value=" + this.value + ")";
    }
}
