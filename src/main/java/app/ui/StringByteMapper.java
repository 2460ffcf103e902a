/*
 * Function that turns a number into a one-character string by narrowing it to a byte and casting
 * that byte to char.
 */
package app.ui;

public final class StringByteMapper extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Number, String> {

    public static final StringByteMapper INSTANCE;

    public StringByteMapper() {
        super(1);
    }

    @Override public String invoke(Number it) {
        // Values wrap: 65 gives "A", while 200 becomes byte -56 and then char U+FFC8.
        String text = String.valueOf((char)it.byteValue());
        return text;
    }

    static {
        StringByteMapper stringByteMapper = new StringByteMapper();
        INSTANCE = stringByteMapper;
    }
}
