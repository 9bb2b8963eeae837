/*
 * Replacement for App Inventor's Label, written for the heart screen: a TextView in its screen's
 * column, with the properties that the screen sets.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class Label implements Component {
  private final TextView view;

  public Label(Form container) {
    view = new TextView(container);
    container.$add(view);
  }

  public View getView() {
    return view;
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void FontBold(boolean bold) {
    view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  /** The size in sp. */
  public void FontSize(float size) {
    view.setTextSize(size);
  }

  /** The height in dp. */
  public void Height(int height) {
    view.getLayoutParams().height = pixels(height);
    view.requestLayout();
  }

  /** The width in dp. */
  public void Width(int width) {
    view.getLayoutParams().width = pixels(width);
    view.requestLayout();
  }

  private int pixels(int dp) {
    return Math.round(dp * view.getResources().getDisplayMetrics().density);
  }
}
