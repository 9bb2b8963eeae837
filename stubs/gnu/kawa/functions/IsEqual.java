/*
 * Replacement for Kawa's gnu.kawa.functions.IsEqual, written for the heart screen: Scheme's
 * equal? for the values the screen compares.
 */
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  /** The same value, or strings of the same characters. */
  public static boolean apply(Object first, Object second) {
    // Pairs and numbers compare by identity here, unlike Kawa's equal?.
    return Objects.equals(first, second)
        || (first instanceof CharSequence && second instanceof CharSequence && first.toString().equals(second.toString()));
  }
}
