/*
 * Replacement for Kawa's gnu.kawa.functions.Format, written for the heart screen: Scheme's
 * format with the ~A directive, which shows each value as display does.
 */
package gnu.kawa.functions;

public class Format {
  /** args[arg] is the format; each ~A in it takes the next of the args that follow it. */
  public static String formatToString(int arg, Object... args) {
    // Only ~A is read here; Kawa's format also takes ~S and ~%.
    String[] parts = args[arg].toString().split("~A", -1);
    StringBuilder out = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      out.append(args[arg + i]).append(parts[i]);
    }
    return out.toString();
  }
}
