/*
 * Drives the heart screen under Robolectric through the App Inventor runtime classes it uses. Each
 * test starts from a screen that launch() has fully set up. bind() then puts a recording Handler
 * into the screen's form environment under the symbol componentName$eventName and registers the
 * pair with EventDispatcher, so that events fired from components reach the handler through the
 * screen's dispatchEvent. The dispatcher's registry and active screen are static and outlive a
 * test, and so are runtime's repl flag and this-form, which is why the repl test restores the flag
 * in finally.
 */
package valvadex.ai_smitsanghvi18.Acupressureapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import co.enhance.EnhanceConnector;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartTest {
  /**
   * Rebuilt by launch() before every test; being the screen created last, it is also the one that
   * EventDispatcher fires to.
   */
  private heart screen;

  /** An event handler as the screen's blocks would bind it: records each call's arguments. */
  private static class Handler extends Procedure {
    /**
     * One entry per call, holding the call's arguments in order; the tests compare it with
     * List.of, so both the count and the order matter.
     */
    final List<List<Object>> calls = new ArrayList<>();
    RuntimeException failure;

    @Override
    public Object applyN(Object[] args) {
      calls.add(Arrays.asList(args));
      // The call is recorded before the throw, so a failing handler still shows up in calls.
      if (failure != null) {
        throw failure;
      }
      return Values.empty;
    }
  }

  @Before
  public void launch() {
    screen = Robolectric.buildActivity(heart.class).setup().get();
  }

  private static SimpleSymbol symbol(String name) {
    // Kawa interns symbols, so one name always gives the same SimpleSymbol; environment keys and
    // the assertSame checks rely on that.
    return misc.string$To$Symbol(name);
  }

  private Handler bind(String componentName, String eventName) {
    Handler handler = new Handler();
    // Both steps are needed: the binding is the handler that the screen's dispatchEvent and
    // lookup$Mnhandler find, and the registration is what makes EventDispatcher offer the event to
    // the screen at all.
    screen.addToFormEnvironment(symbol(componentName + "$" + eventName), handler);
    EventDispatcher.registerEventForDelegation(screen, componentName, eventName);
    return handler;
  }

  private static ShadowAlertDialog latestAlert() {
    // Robolectric clears its recorded dialogs between tests, so a null result means that no alert
    // was shown in the current test.
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void startShowsTheTitleLabelsAndPictures() {
    assertTrue(screen.getActionBar().isShowing());
    assertEquals("Heart Ailments", screen.getActionBar().getTitle());
    DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
    TextView label1 = (TextView) screen.Label1.getView();
    assertEquals("Acupressure points for heart ailments", label1.getText().toString());
    assertTrue(label1.getTypeface().isBold());
    // FontSize is in sp and getTextSize is in pixels, so the expected size is 20 times
    // scaledDensity; at a scaledDensity of 1 that gives 20 pixels.
    assertEquals(20 * metrics.scaledDensity, label1.getTextSize(), 0.01);
    // dp become pixels by rounding dp times density; for example, 55 dp at density 1.5 is 82.5,
    // which rounds to 83.
    assertEquals(Math.round(55 * metrics.density), label1.getLayoutParams().height);
    assertEquals(Math.round(300 * metrics.density), label1.getLayoutParams().width);
    assertEquals(Math.round(45 * metrics.density), screen.Label5.getView().getLayoutParams().height);
    ViewGroup column = (ViewGroup) label1.getParent();
    assertTrue(column.getParent() instanceof ScrollView);
    // The column's children in order; a null marks an image slot, where the decoded bitmap's width
    // is checked instead of text.
    String[] shown = {"Acupressure points for heart ailments", "LI4", null, "It is located at the highest point when index "
        + "finger and thumb are held together", "P6", null, "This point is located in line with the middle finger"};
    assertEquals(shown.length, column.getChildCount());
    for (int i = 0; i < shown.length; i++) {
      if (shown[i] == null) {
        assertEquals(96, ((BitmapDrawable) ((ImageView) column.getChildAt(i)).getDrawable()).getBitmap().getWidth());
      } else {
        assertEquals(shown[i], ((TextView) column.getChildAt(i)).getText().toString());
        assertTrue(((TextView) column.getChildAt(i)).getTypeface().isBold());
      }
    }
    assertSame(column.getChildAt(2), screen.Image1.getView());
    assertSame(column.getChildAt(5), screen.Image2.getView());
    assertTrue(screen.EnhanceConnector1 instanceof EnhanceConnector);
    assertSame(screen.Label3, screen.lookupInFormEnvironment(symbol("Label3")));
    // isBound is checked first, since a null from get alone would not show that the name is bound.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
    assertNull(screen.global$Mnvar$Mnenvironment.get(symbol("*the-null-value*")));
  }

  /** A heart whose ad connector has an interstitial ready as soon as the screen is built. */
  public static class ReadyHeart extends heart {
    @Override
    public void $define() {
      super.$define();
      EnhanceConnector1.interstitialReady = true;
    }
  }

  @Test
  public void initializeShowsAnInterstitialOnlyWhenOneIsReady() {
    assertEquals(0, screen.EnhanceConnector1.interstitialsShown);
    // The plain screen shows no ad and the ready one exactly one.
    assertEquals(1, Robolectric.buildActivity(ReadyHeart.class).setup().get().EnhanceConnector1.interstitialsShown);
  }

  @Test
  public void dispatchEventRunsTheBoundHandlerOfThatComponent() {
    Handler click = bind("Label1", "Click");
    // EventDispatcher finds Label1$Click in the registry and strips off the event to get Label1;
    // the screen then runs the bound handler with the event's arguments, here just "x".
    assertTrue(EventDispatcher.dispatchEvent(screen.Label1, "Click", "x"));
    assertEquals(List.of(List.of("x")), click.calls);
    // Called directly with Label2 under the name Label1, the screen refuses, because that name is
    // bound to another component, and the handler is not run.
    assertFalse(screen.dispatchEvent(screen.Label2, "Label1", "Click", new Object[0]));
    assertEquals(1, click.calls.size());

    Handler ghost = bind("Ghost", "Click");
    // Ghost has a handler and a registration but no component bound to its name, so the screen
    // answers false.
    assertFalse(screen.dispatchEvent(screen.Label1, "Ghost", "Click", new Object[0]));
    // Ghost is then bound to Label2 and Label2 fires; the handler still isn't called, which shows
    // that the refusal above also dropped Ghost's registration.
    screen.addToFormEnvironment(symbol("Ghost"), screen.Label2);
    EventDispatcher.dispatchEvent(screen.Label2, "Click");
    assertTrue("an unbound name's delegation is dropped", ghost.calls.isEmpty());

    // From here on the Click handler throws; the dispatch answers false, and the exception's
    // message becomes the alert's message.
    click.failure = new IllegalStateException("broken handler");
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    assertEquals("broken handler", latestAlert().getMessage().toString());
  }

  @Test
  public void permissionFailuresFirePermissionDeniedOrAlertFromTheForm() {
    // heart is the screen's own component name, so its PermissionDenied handler is bound like any
    // component's.
    Handler denied = bind("heart", "PermissionDenied");
    bind("Label1", "Click").failure = new PermissionException("CAMERA");
    // A PermissionException from a component's handler becomes the screen's PermissionDenied
    // event, carrying the component, the event name and the permission, and no alert is shown.
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    assertEquals(List.of(List.of(screen.Label1, "Click", "CAMERA")), denied.calls);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // When the failing handler is the screen's own PermissionNeeded, PermissionDenied is not fired
    // again; the error is shown as a Runtime Error alert instead.
    bind("heart", "PermissionNeeded").failure = new PermissionException("CAMERA");
    assertFalse(EventDispatcher.dispatchEvent(screen, "PermissionNeeded"));
    assertEquals(1, denied.calls.size());
    assertEquals("Runtime Error", latestAlert().getTitle().toString());
  }

  @Test
  public void anyComponentHandlerGetsTheComponentAndWhetherItWasHandled() {
    EventDispatcher.dispatchEvent(screen.Label1, "LongClick", "x");
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    Handler any = new Handler();
    // The generic handler's name is any$, then the component's simple class name, then $ and the
    // event. It receives the component, then whether no specific handler took the event, then the
    // event's own arguments.
    screen.addToFormEnvironment(symbol("any$Label$LongClick"), any);
    EventDispatcher.dispatchEvent(screen.Label1, "LongClick", "x");
    bind("Label1", "LongClick");
    EventDispatcher.dispatchEvent(screen.Label1, "LongClick", "y");
    // The first call had no Label1 handler, so its flag is true; after bind the specific handler
    // takes the event, so the flag is false.
    assertEquals(List.of(List.of(screen.Label1, true, "x"), List.of(screen.Label1, false, "y")), any.calls);
  }

  @Test
  public void processExceptionShowsAnAlertWhoseButtonEndsTheScreen() {
    screen.processException(new IllegalStateException("boom"));
    assertEquals("Runtime Error", latestAlert().getTitle().toString());
    // A plain exception gets the title Runtime Error, while a YailRuntimeError uses its error type
    // as the title.
    screen.processException(new YailRuntimeError("Select list item: index too large", "List Error"));
    assertEquals("List Error", latestAlert().getTitle().toString());
    assertEquals("Select list item: index too large", latestAlert().getMessage().toString());
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The button's listener runs from a message posted to the main looper, so the looper must be
    // idled before the screen is finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void sendErrorHandsTheTextToRetValManager() {
    screen.sendError(new StringBuilder("lost connection"));
    // RetValManager logs the text under its own class name as the tag.
    assertEquals("lost connection", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }

  @Test
  public void schemeCallsReachTheScreensProcedures() throws Throwable {
    assertSame(screen.Label1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Label1")));
    // With one argument an unbound name gives Boolean.FALSE; with two arguments the second is
    // returned instead.
    assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Nothing")));
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nothing"), "none"));
    assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Nothing")));
    screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("Nothing"), 7);
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Nothing")));
    // This simple name is the one used in any$ handler names.
    assertEquals("Label", screen.get$Mnsimple$Mnname.apply1(screen.Label1));

    Handler click = bind("Label1", "Click");
    assertSame(click, screen.lookup$Mnhandler.apply2("Label1", "Click"));
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Label1, "Label1", "Click", new Object[] {"x"}));
    Handler any = new Handler();
    screen.addToFormEnvironment(symbol("any$Label$Click"), any);
    // The FALSE passed as notAlreadyHandled reaches the any$Label$Click handler as its second
    // argument.
    screen.dispatchGenericEvent.apply4(screen.Label1, "Click", Boolean.FALSE, new Object[0]);
    assertEquals(List.of(List.of(screen.Label1, false)), any.calls);
    screen.process$Mnexception.apply1(new IllegalStateException("boom"));
    assertEquals("boom", latestAlert().getMessage().toString());
    // get() without setup() leaves the activity uncreated, so the components exist only after the
    // onCreate procedure runs.
    heart created = Robolectric.buildActivity(heart.class).get();
    created.onCreate.apply1(new Bundle());
    assertTrue(created.Label1 instanceof Label);
  }

  @Test
  public void schemeCallsRefuseWrongArguments() {
    Throwable wrongType = assertThrows(ClassCastException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1"));
    // The message names the position of the wrong argument, counting from 1.
    assertTrue(wrongType.getMessage().contains("argument 1"));
    wrongType = assertThrows(ClassCastException.class, () -> screen.dispatchEvent.apply4(screen.Label1, "Label1", 3, null));
    assertTrue(wrongType.getMessage().contains("argument 3"));
    assertThrows(ClassCastException.class, () -> screen.onCreate.apply1("no bundle"));
    // A call with an argument count that the procedure doesn't take is refused as an
    // IllegalArgumentException, and $define refuses a single argument.
    assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply3(symbol("Label1"), 1, 2));
    assertThrows(IllegalArgumentException.class, () -> screen.$define.apply1(screen));
  }

  @Test
  public void lookupBeforeRunGivesTheDefault() throws Throwable {
    // A heart that was never created has nothing in its form environment, so even Label1 falls
    // back to the default.
    assertEquals("none", new heart().lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Label1"), "none"));
  }

  @Test
  public void replRunAddsEachComponentToTheRunningScreenAtOnce() {
    screen.setTitle("Edited");
    // In repl mode, run() builds nothing on the new heart; it sets properties on the form in
    // runtime.$Stthis$Mnform$St, here the running screen, and adds components to it.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = screen;
    try {
      heart edited = new heart();
      edited.run();
      assertNull(edited.Label1);
    } finally {
      // The flag is static, so it is put back even when an assertion fails; otherwise later
      // screens would read it too.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("Heart Ailments", screen.getTitle().toString());
    Label label5 = (Label) screen.lookupInFormEnvironment(symbol("Label5"));
    // The repl built a second Label5 and bound it in the screen's environment; the field keeps the
    // first one, and both views share the screen's column.
    assertNotSame(screen.Label5, label5);
    assertEquals("This point is located in line with the middle finger", ((TextView) label5.getView()).getText().toString());
    assertSame(screen.Label5.getView().getParent(), label5.getView().getParent());
    assertNotSame(screen.EnhanceConnector1, screen.lookupInFormEnvironment(symbol("EnhanceConnector1")));
  }

  @Test
  public void symbolAppendJoinsTheNamesOfSymbols() throws Throwable {
    // The names are joined in order, "a" + "bc" + "d" giving "abcd", and the result is the
    // interned symbol for that name.
    assertSame(symbol("abcd"), heart.symbolAppend(new Object[] {symbol("a"), symbol("bc"), symbol("d")}));
  }
}
