/*
 * Replacement for App Inventor's Image, written for the heart screen: an ImageView in its screen's
 * column that shows a picture from the app's assets.
 */
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image implements Component {
  private final ImageView view;

  public Image(Form container) {
    view = new ImageView(container);
    container.$add(view);
  }

  public View getView() {
    return view;
  }

  public void Picture(String path) {
    // Reads app assets only; App Inventor's Image also loads files and URLs.
    try (InputStream in = view.getContext().getAssets().open(path)) {
      view.setImageBitmap(BitmapFactory.decodeStream(in));
    } catch (IOException e) {
      Log.e("Image", "Unable to load " + path, e);
    }
  }
}
