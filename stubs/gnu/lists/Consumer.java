/*
 * Replacement for Kawa's gnu.lists.Consumer, written for the heart screen: where results are
 * written.
 */
package gnu.lists;

public interface Consumer {
  /**
   * Kawa's Consumer declares many more write methods than this one.
   */
  void writeObject(Object value);
}
