/*
 * Replacement for App Inventor's Form, written for the heart screen: the screen's Activity. Its
 * creation lays out a column for the components, runs the screen's $define and then fires its
 * Initialize event; its properties are the ones the screen sets.
 */
package com.google.appinventor.components.runtime;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  private LinearLayout layout;

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Puts a component's view at the end of the screen's column, at its own size. */
  void $add(View view) {
    layout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  /** The screen that is running. */
  public static Form getActiveForm() {
    return activeForm;
  }

  /** Builds the screen: its properties, components and globals. */
  public abstract void $define();

  /** Runs the component's own Initialize method, where it has one, once the screen is built. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException none) {
      // Only some kinds of component have one.
    }
  }

  /** Fires the screen's PermissionDenied event for the component's function that was refused. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void ActionBar(boolean enabled) {
    if (enabled && !classicMode) {
      getActionBar().show();
    } else {
      getActionBar().hide();
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** Puts the column in a ScrollView, or takes it out of one. */
  public void Scrollable(boolean scrollable) {
    ((ViewGroup) layout.getParent()).removeView(layout);
    if (scrollable) {
      ScrollView scroll = new ScrollView(this);
      scroll.addView(layout);
      setContentView(scroll);
    } else {
      setContentView(layout);
    }
  }

  // The app's name and theme are given by the manifest, and sizing here is always responsive
  // (sizes in dp) with no lists shown, so these four change nothing at run time.
  public void AppName(String name) {
  }

  public void ShowListsAsJson(boolean json) {
  }

  public void Sizing(String sizing) {
  }

  public void Theme(String theme) {
  }
}
