/*
 * Defines the three transaction directions, each with a lowercase label assigned once by the
 * constructor. A static block builds a label-keyed HashMap whose lookups return null, false or the
 * default for keys or values of the wrong type.
 */
package app.wallet.model3;

import java.util.HashMap;

public enum TxDirection {
  INCOMING("incoming"),
  OUTGOING("outgoing"),
  MYSELF("myself");

  /**
   * The field is public and non-final, so code elsewhere can reassign a label.
   */
  public String label;

  static {
    // Builds a label-to-direction lookup map; the instance is not kept.
    new HashMap() {
      {
        TxDirection[] directions = TxDirection.values();
        // Reads the three constants from values() and puts each under its label.
        for (int i = 0; i < 3; i++) {
          TxDirection direction = directions[i];
          put(direction.label, direction);
        }
      }

      @Override
      public final boolean containsKey(Object key) {
        // Non-String keys return false without querying the underlying map; the other overrides
        // below apply the same type guard.
        if (key instanceof String) {
          return super.containsKey((String) key);
        }
        return false;
      }

      @Override
      public final boolean containsValue(Object value) {
        if (value instanceof TxDirection) {
          return super.containsValue((TxDirection) value);
        }
        return false;
      }

      @Override
      public final Object get(Object key) {
        if (key instanceof String) {
          return (TxDirection) super.get((String) key);
        }
        return null;
      }

      @Override
      public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof String) {
          return (TxDirection) super.getOrDefault((String) key, (TxDirection) defaultValue);
        }
        return defaultValue;
      }

      @Override
      public final Object remove(Object key) {
        if (key instanceof String) {
          return (TxDirection) super.remove((String) key);
        }
        return null;
      }

      @Override
      public final boolean remove(Object key, Object value) {
        if (key instanceof String && value instanceof TxDirection) {
          return super.remove((String) key, (TxDirection) value);
        }
        return false;
      }
    };
  }

  TxDirection(String label) {
    this.label = label;
  }
}
