/*
 * Gson type token for a list of BigDecimal, used by toDecimalList.
 */
package app.db.converters;

import java.math.BigDecimal;
import java.util.List;

public final class DecimalListToken extends com.google.gson.reflect.TypeToken<List<? extends BigDecimal>> {
}
