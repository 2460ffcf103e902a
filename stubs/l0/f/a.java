/*
 * Stand-in under a shortened library name (see stubs/README.md): androidx.collection.ArrayMap, which
 * Room's generated relation code creates under this name: h(i) keyAt, l(i) valueAt.
 */
package l0.f;

import androidx.collection.ArrayMap;

public class a<K, V> extends ArrayMap<K, V> {
    public a() {
    }

    public a(int capacity) {
        super(capacity);
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V l(int index) {
        return valueAt(index);
    }
}
