/*
 * Replacement for App Inventor's Component, written for the heart screen: what fires events.
 */
package com.google.appinventor.components.runtime;

public interface Component {
}
