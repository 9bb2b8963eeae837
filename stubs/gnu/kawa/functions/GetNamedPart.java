/*
 * Replacement for Kawa's gnu.kawa.functions.GetNamedPart, written for the heart screen:
 * (object:name) gives a procedure that calls the object's public method of that name.
 */
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart extends Procedure {
  public static final GetNamedPart getNamedPart = new GetNamedPart();

  @Override
  public Object applyN(Object[] args) {
    Object target = args[0];
    String name = args[1].toString();
    return new Procedure() {
      @Override
      public Object applyN(Object[] methodArgs) throws Throwable {
        return invoke(target, name, methodArgs);
      }
    };
  }

  /**
   * Calls the method of that name that takes as many arguments, with numbers turned into the
   * parameters' int or float. A void method answers Values.empty, and a boolean one Boolean.TRUE
   * or Boolean.FALSE, which Scheme code compares by identity.
   */
  private static Object invoke(Object target, String name, Object[] args) throws Throwable {
    // The first public method with this name and argument count is taken, without Kawa's choosing
    // among overloads by argument type, and only int and float parameters get numbers converted.
    for (Method method : target.getClass().getMethods()) {
      Class<?>[] types = method.getParameterTypes();
      if (method.getName().equals(name) && types.length == args.length) {
        Object[] converted = args.clone();
        for (int i = 0; i < types.length; i++) {
          if (args[i] instanceof Number && types[i] == int.class) {
            converted[i] = ((Number) args[i]).intValue();
          } else if (args[i] instanceof Number && types[i] == float.class) {
            converted[i] = ((Number) args[i]).floatValue();
          }
        }
        try {
          Object result = method.invoke(target, converted);
          if (result instanceof Boolean) {
            return Boolean.valueOf((Boolean) result);
          }
          return method.getReturnType() == void.class ? Values.empty : result;
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with " + args.length + " arguments");
  }
}
