/*
 * Replacement for Kawa's gnu.mapping.Symbol, written for the heart screen: a named symbol, shown
 * by its name.
 */
package gnu.mapping;

public abstract class Symbol {
  final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
