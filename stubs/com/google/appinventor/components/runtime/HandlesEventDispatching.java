/*
 * Replacement for App Inventor's HandlesEventDispatching, written for the heart screen: a screen
 * that runs the handlers of its components' events.
 */
package com.google.appinventor.components.runtime;

/**
 * App Inventor's canDispatchEvent is absent from this stub.
 */
public interface HandlesEventDispatching {
  /** Runs the handler of componentName's eventName; answers whether it ran and succeeded. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /** Runs the handler that takes eventName from any component of this component's kind. */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
