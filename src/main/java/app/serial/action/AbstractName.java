package app.serial.action;

/**
 * An EOS name (account, action or permission): up to 13 characters of ".12345a-z", held as its
 * string and as the 64-bit value that the packed transaction carries. Each of the first 12
 * characters takes 5 bits from the top, the 13th the last 4.
 */
public class AbstractName {

    public final String name;

    public final long longValue;

    public AbstractName(String name) {
        this.name = name;
        long value = 0;
        for (int i = 0; i <= 12; i++) {
            long symbol = i < name.length() ? symbol(name.charAt(i)) : 0;
            if (i < 12) {
                value |= (symbol & 0x1f) << (64 - 5 * (i + 1));
            } else {
                value |= symbol & 0x0f;
            }
        }
        this.longValue = value;
    }

    private static int symbol(char c) {
        if (c >= 'a' && c <= 'z') return c - 'a' + 6;
        if (c >= '1' && c <= '5') return c - '1' + 1;
        return 0;
    }

    public final long getValue() {
        return longValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
