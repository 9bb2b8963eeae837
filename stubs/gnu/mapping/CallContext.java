/*
 * Replacement for Kawa's gnu.mapping.CallContext, written for the heart screen: each thread's
 * call state, where results are written and where a matched call keeps its procedure and
 * arguments.
 */
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
  private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

  public Consumer consumer;
  public Procedure proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;

  public static CallContext getInstance() {
    return current.get();
  }
}
