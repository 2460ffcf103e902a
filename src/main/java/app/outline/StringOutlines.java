package app.outline;

/** String-building helpers that the value classes' toString() share. */
public final class StringOutlines {

    private StringOutlines() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndToString(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
