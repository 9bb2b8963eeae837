/*
 * Replacement for Kawa's gnu.mapping.Values, written for the heart screen: several values
 * returned at once. The screen uses only the empty one, which a procedure with nothing to
 * answer returns.
 */
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static final Values empty = new Values();

  private Values() {
  }

  /** Writes value to out. A Values writes each of its values, and empty has none. */
  public static void writeValues(Object value, Consumer out) {
    if (!(value instanceof Values)) {
      out.writeObject(value);
    }
  }
}
