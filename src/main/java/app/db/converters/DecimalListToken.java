package app.db.converters;

import java.math.BigDecimal;
import java.util.List;

/**
 * Subclassing keeps the List element type argument, which erasure would drop.
 */
public final class DecimalListToken extends b.i.d.w.a<List<? extends BigDecimal>> {
}
