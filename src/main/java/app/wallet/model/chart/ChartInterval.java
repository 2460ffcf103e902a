/*
 * Lists eight chart time spans, each carrying a short text label that the constructor sets once.
 */
package app.wallet.model.chart;

import java.util.HashMap;

public enum ChartInterval {
    /**
     * Declaration order is what values(), ordinal() and compareTo follow, so M30 has ordinal 0 and
     * D7 ordinal 7; inserting a constant shifts every later ordinal.
     */
    M30("30m"),
    H1("1h"),
    H2("2h"),
    H3("3h"),
    H12("12h"),
    D1("1d"),
    D3("3d"),
    D7("7d");


    /**
     * Public and final, so callers read it directly; each label is a count followed by m, h or d,
     * for example "12h" for H12 and "7d" for D7.
     */
    public final String label;

    static {
        // Label-to-interval map; the instance is built but not kept.
        new HashMap<String, ChartInterval>() {
            {
                ChartInterval[] values = ChartInterval.values();
                int length = values.length;
                for (int i = 0; i < length; i++) {
                    ChartInterval chartInterval = values[i];
                    put(chartInterval.label, chartInterval);
                }
            }

            @Override
            public final boolean containsKey(Object obj) {
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            }


            @Override
            public final boolean containsValue(Object obj) {
                if (obj instanceof ChartInterval) {
                    return super.containsValue((ChartInterval) obj);
                }
                return false;
            }


            @Override
            public final ChartInterval get(Object obj) {
                if (obj instanceof String) {
                    return (ChartInterval) super.get(obj);
                }
                return null;
            }


            @Override
            public final ChartInterval getOrDefault(Object obj, ChartInterval chartInterval) {
                if (obj instanceof String) {
                    return (ChartInterval) super.getOrDefault(obj, chartInterval);
                }
                return chartInterval;
            }


            @Override
            public final ChartInterval remove(Object obj) {
                if (obj instanceof String) {
                    return (ChartInterval) super.remove(obj);
                }
                return null;
            }

            @Override
            public final boolean remove(Object obj, Object obj2) {
                if ((obj instanceof String) && (obj2 instanceof ChartInterval)) {
                    return super.remove(obj, obj2);
                }
                return false;
            }
        };
    }


    /**
     * Enum constructors are implicitly private, so the eight constants above are the only
     * instances and each label is fixed at class load.
     */
    ChartInterval(String label) {
        this.label = label;
    }
}
