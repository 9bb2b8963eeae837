/*
 * Stand-in for App Inventor's RetValManager, written for the heart screen: errors go to the
 * live-editing companion, which is not rebuilt here, so they are logged.
 */
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
