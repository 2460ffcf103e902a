package app.db.converters;

import java.util.List;

/**
 * Subclassing keeps the List<String> type argument, which erasure would otherwise drop.
 */
public final class StringListToken extends b.i.d.w.a<List<? extends String>> {
}
