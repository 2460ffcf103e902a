package app.serial.action;

/**
 * An EOS name (account, action or permission): up to 12 characters of a-z, 1-5 and '.', plus a 13th
 * of a-j, packed into 64 bits five bits a character, the 13th in the last four bits. That long is
 * what transactions carry; the string form is what JSON carries.
 */
public abstract class AbstractName {
    public final String name;
    public final long longValue;

    public AbstractName(String name) {
        this.name = name;
        this.longValue = toLong(name);
    }

    public final long getValue() {
        return longValue;
    }

    private static long symbol(char c) {
        if (c >= 'a' && c <= 'z') {
            return c - 'a' + 6;
        }
        if (c >= '1' && c <= '5') {
            return c - '1' + 1;
        }
        return 0;
    }

    private static long toLong(String name) {
        long value = 0;
        int length = name == null ? 0 : name.length();
        for (int i = 0; i <= 12; i++) {
            long c = i < length ? symbol(name.charAt(i)) : 0;
            value |= i < 12 ? (c & 0x1f) << (64 - 5 * (i + 1)) : c & 0x0f;
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((AbstractName) other).longValue == longValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(longValue);
    }

    @Override
    public String toString() {
        return name;
    }
}
