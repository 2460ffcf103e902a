/*
 * Gson type token describing a list of String for JSON parsing.
 */
package app.db.converters;

import java.util.List;

public final class StringListToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
