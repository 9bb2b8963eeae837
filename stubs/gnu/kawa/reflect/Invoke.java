/*
 * Replacement for Kawa's gnu.kawa.reflect.Invoke, written for the heart screen: (make type arg
 * ...) builds an instance of the named class with its public constructor that takes the args.
 */
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke extends Procedure {
  public static final Invoke make = new Invoke();

  @Override
  public Object applyN(Object[] args) throws Throwable {
    Class<?> type = Class.forName(args[0].toString());
    Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
    for (Constructor<?> constructor : type.getConstructors()) {
      Class<?>[] types = constructor.getParameterTypes();
      boolean fits = types.length == constructorArgs.length;
      for (int i = 0; fits && i < types.length; i++) {
        // A primitive parameter never fits, since isInstance is false for it, and numbers get none
        // of the conversion Kawa's make applies.
        fits = constructorArgs[i] == null || types[i].isInstance(constructorArgs[i]);
      }
      if (fits) {
        try {
          return constructor.newInstance(constructorArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException("no constructor of " + type.getName() + " takes these arguments");
  }
}
