/*
 * Static helpers that value classes' toString methods chain: newBuilder starts the text, then
 * appendAndBuild or appendBooleanAndBuild adds one value and the closing text and returns the
 * finished string.
 */
package app.common.text.builders;

/** Shared pieces of the value classes' toString. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start, String next) {
        return new StringBuilder(start).append(next);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Takes a primitive boolean, so no boxing is needed; StringBuilder writes it as true or false.
     */
    public static String appendBooleanAndBuild(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }
}
