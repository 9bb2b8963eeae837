/*
 * Replacement for Kawa's kawa.lib.lists, written for the heart screen: the Scheme list
 * procedures that the screen calls.
 */
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = accessor("car");
  public static final Procedure cdr = accessor("cdr");
  public static final Procedure cadr = accessor("cadr");
  public static final Procedure caddr = accessor("caddr");
  public static final Procedure cadddr = accessor("cadddr");

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /** A new list with the elements of list in reverse order. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = cons(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }

  /** The c[ad]+r procedure of this name: its letters, read from the right, take car (a) or cdr (d). */
  private static Procedure accessor(String name) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        Object value = args[0];
        for (int i = name.length() - 2; i > 0; i--) {
          value = name.charAt(i) == 'a' ? ((Pair) value).getCar() : ((Pair) value).getCdr();
        }
        return value;
      }
    };
  }
}
