/*
 * Replacement for Kawa's gnu.expr.ModuleMethod, written for the heart screen: one procedure of a
 * module, told apart by its selector. A call checks the arity, asks the module's match method
 * whether the arguments fit, then runs its apply method.
 */
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
  /** matchN answers this plus the argument's position when that argument has the wrong type. */
  static final int NO_MATCH_BAD_TYPE = -786432;

  public final int selector;
  private final ModuleBody module;
  private final Object name;
  private final int numArgs;

  /** numArgs is max * 4096 + min; a negative max takes any number of arguments. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int min = numArgs & 0xFFF;
    int max = numArgs >> 12;
    if (args.length < min || (max >= 0 && args.length > max)) {
      throw new IllegalArgumentException("call to " + this + " with " + args.length + " arguments");
    }
    int match = module.matchN(this, args, CallContext.getInstance());
    if (match > NO_MATCH_BAD_TYPE && match <= NO_MATCH_BAD_TYPE + args.length) {
      throw new ClassCastException("argument " + (match - NO_MATCH_BAD_TYPE) + " to " + this + " has the wrong type");
    } else if (match != 0) {
      throw new IllegalArgumentException(this + " does not take these arguments");
    }
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    return "#<procedure " + name + ">";
  }
}
