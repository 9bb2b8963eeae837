/*
 * Replacement for Kawa's gnu.expr.Language, written for the heart screen: a language's
 * procedures, and the one that code runs in by default.
 */
package gnu.expr;

public abstract class Language {
  private static Language defaultLanguage;

  public static void setDefaults(Language language) {
    defaultLanguage = language;
  }
}
