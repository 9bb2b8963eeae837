/*
 * Starts the heart screen the way a device launcher does, by asking the package manager for the
 * package's launch intent, whose component name is printed as the screen's name. After that,
 * reflection walks the screen's public fields and reports only those holding a Label, Image or
 * EnhanceConnector. Last, the laid-out window is rendered into a PNG.
 */
package valvadex.ai_smitsanghvi18.Acupressureapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import co.enhance.EnhanceConnector;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the heart screen as Android's launcher would, prints what it shows and
 * writes it to target/heart.png. Run with: mvn -q test -Dtest=HeartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartLauncher {
  @Test
  public void start() throws Exception {
    String app = RuntimeEnvironment.getApplication().getPackageName();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
    // setup() runs create, start and resume and makes the activity visible; being visible is what
    // attaches and lays out the decor view, so the size read below is not zero.
    heart screen = Robolectric.buildActivity(heart.class, launch).setup().get();
    System.out.println("Screen " + launch.getComponent().getShortClassName() + ": " + screen.getActionBar().getTitle());
    // getFields lists only public fields, inherited ones too; a field that is still null fails
    // every instanceof test and is skipped.
    for (Field field : heart.class.getFields()) {
      Object component = field.get(screen);
      if (component instanceof Label) {
        System.out.println("  " + field.getName() + ": " + ((TextView) ((Label) component).getView()).getText());
      } else if (component instanceof Image) {
        Drawable picture = ((ImageView) ((Image) component).getView()).getDrawable();
        System.out.println("  " + field.getName() + ": picture " + picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight());
      } else if (component instanceof EnhanceConnector) {
        System.out.println("  " + field.getName() + ": ad connector, interstitials shown: " + ((EnhanceConnector) component).interstitialsShown);
      }
    }
    View root = screen.getWindow().getDecorView();
    Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    // Drawing the decor view takes in the action bar with its title; NATIVE graphics mode is what
    // makes the canvas hold real pixels.
    root.draw(new Canvas(picture));
    // A relative path resolves against the working directory, which is the project root when Maven
    // runs the test.
    File file = new File("target/heart.png");
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 is ignored.
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen written to " + file.getAbsolutePath());
  }
}
