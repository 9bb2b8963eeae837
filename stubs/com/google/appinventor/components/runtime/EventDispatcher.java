/*
 * Replacement for App Inventor's EventDispatcher, written for the heart screen: which component
 * events each screen handles, and the firing of an event to the screen that is running.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Set<String>> registry = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registry.computeIfAbsent(dispatcher, key -> new LinkedHashSet<>()).add(makeFullEventName(componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    Set<String> names = registry.get(dispatcher);
    if (names != null) {
      names.remove(makeFullEventName(componentName, eventName));
    }
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Fires eventName from component on the running screen: each handler registered for the event
   * under a component name is offered it, then the screen's handler for any component of this
   * kind, told whether none took it. Answers whether one took it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // Always fires to the screen created last; App Inventor instead asks the firing component for
    // its dispatch delegate.
    HandlesEventDispatching dispatcher = Form.getActiveForm();
    boolean handled = false;
    for (String fullName : new ArrayList<>(registry.getOrDefault(dispatcher, Set.of()))) {
      if (fullName.endsWith("$" + eventName)) {
        String componentName = fullName.substring(0, fullName.length() - eventName.length() - 1);
        handled |= dispatcher.dispatchEvent(component, componentName, eventName, args);
      }
    }
    dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
