/*
 * Replacement for App Inventor's YailRuntimeError, written for the heart screen: an error of the
 * app's blocks, with the kind of error that it is.
 */
package com.google.appinventor.components.runtime.errors;

public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
