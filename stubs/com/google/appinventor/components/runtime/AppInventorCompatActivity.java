/*
 * Replacement for App Inventor's AppInventorCompatActivity, written for the heart screen: the
 * Activity that screens are built on, with the classic-mode switch that a screen sets.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * Extends Activity; App Inventor's version extends AppCompatActivity.
 */
public class AppInventorCompatActivity extends Activity {
  /** Classic mode shows screens the old way, with no action bar. */
  static boolean classicMode;

  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
