/*
 * Builds the "heart" screen of an App Inventor app and handles its events, as a Form subclass
 * driven by the Kawa Scheme runtime. run(ctx) resets the form's state and then declares the form
 * properties, an Initialize handler, five Labels, two Images and EnhanceConnector1. In the REPL
 * these are applied at once. Otherwise they are queued in lists that $define later consumes in a
 * fixed order: bind the form, register events, force deferred steps, create components, evaluate
 * global vars, apply component properties, initialize. Components and handlers are bound by name
 * in form$Mnenvironment, which dispatchEvent, dispatchGenericEvent and lookupHandler read. The
 * constructor creates the ModuleMethod objects through which the runtime calls these methods via
 * heart$frame.
 */
package valvadex.ai_smitsanghvi18.Acupressureapp;

import android.os.Bundle;

import co.enhance.EnhanceConnector;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * A screen whose whole layout is declared in run(ctx). It also implements Runnable so that $define
 * can drive that declaration through run().
 */
public class heart extends Form implements Runnable {
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps symbols to the form itself, to each created component and to handlers such as
   * heart$Initialize. Created fresh by run(ctx).
   */
  public Environment form$Mnenvironment;
  /**
   * Holds the values of global variables, filled from global$Mnvars$Mnto$Mncreate during $define.
   */
  public Environment global$Mnvar$Mnenvironment;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * These queues are filled by prepending, so each list holds its newest entry first. $define
   * reverses the component, global-var and after-creation lists to restore queue order, but walks
   * the event list as stored.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  public final ModuleMethod $define;
  /**
   * Every constructor call reassigns the static thunks in this class, so they refer to the frame
   * of the most recently constructed heart.
   */
  static ModuleMethod nullValueThunk = null;
  public EnhanceConnector EnhanceConnector1;
  /**
   * Component fields are set to null in run(ctx) and then set by $define through SlotSet using the
   * queued name, so each field name must equal the name symbol queued for it.
   */
  public Image Image1;
  public Image Image2;
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Label Label4;
  public Label Label5;
  static ModuleMethod label3Init = null;
  static ModuleMethod label4ReplInit = null;
  static ModuleMethod label4Init = null;
  static ModuleMethod image2ReplInit = null;
  static ModuleMethod image2Init = null;
  static ModuleMethod label5ReplInit = null;
  static ModuleMethod label5Init = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod label1ReplInit = null;
  static ModuleMethod label1Init = null;
  static ModuleMethod label2ReplInit = null;
  static ModuleMethod label2Init = null;
  static ModuleMethod image1ReplInit = null;
  static ModuleMethod image1Init = null;
  static ModuleMethod label3ReplInit = null;
  /**
   * Cleared at the start of run(ctx) and set to this in $define once run() has returned, even if
   * run() failed.
   */
  public static heart heart;
  public final ModuleMethod heart$Initialize;
  /**
   * The symbols and constants below are created once in the static initializer.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  static final FString enhanceConnectorType;
  static final FString enhanceConnectorReplType;
  static final FString label5Type;
  static final IntNum label5Height;
  static final SimpleSymbol label5Name;
  static final FString label5ReplType;
  static final FString image2Type;
  static final SimpleSymbol image2Name;
  static final FString image2ReplType;
  static final FString label4Type;
  static final DFloNum label4FontSize;
  static final SimpleSymbol label4Name;
  static final FString label4ReplType;
  static final FString label3Type;
  static final IntNum width280;
  static final IntNum fontSize16;
  static final SimpleSymbol label3Name;
  static final FString label3ReplType;
  static final FString image1Type;
  static final SimpleSymbol pictureProperty;
  static final SimpleSymbol image1Name;
  static final FString image1ReplType;
  static final FString label2Type;
  static final DFloNum label2FontSize;
  static final SimpleSymbol label2Name;
  static final FString label2ReplType;
  static final FString label1Type;
  static final IntNum label1Width;
  static final SimpleSymbol widthProperty;
  static final SimpleSymbol textProperty;
  static final IntNum labelHeight;
  static final SimpleSymbol heightProperty;
  static final SimpleSymbol numberType;
  static final DFloNum label1FontSize;
  static final SimpleSymbol fontSizeProperty;
  static final SimpleSymbol fontBoldProperty;
  static final SimpleSymbol label1Name;
  static final FString label1ReplType;
  static final SimpleSymbol initializeEvent;
  static final SimpleSymbol heartInitializeSymbol;
  static final SimpleSymbol showInterstitialAdMethod;
  static final SimpleSymbol isInterstitialReadyMethod;
  static final SimpleSymbol enhanceConnector1Name;
  static final SimpleSymbol titleProperty;
  static final SimpleSymbol themeProperty;
  static final SimpleSymbol sizingProperty;
  static final SimpleSymbol showListsAsJsonProperty;
  static final SimpleSymbol scrollableProperty;
  static final SimpleSymbol textType;
  static final SimpleSymbol appNameProperty;
  static final SimpleSymbol booleanType;
  static final SimpleSymbol actionBarProperty;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol formName;

  /**
   * Returns Boolean.FALSE rather than null for an unbound key, so callers test the result against
   * FALSE.
   */
  public Object lookupInFormEnvironment(Symbol key) {
    return lookupInFormEnvironment(key, Boolean.FALSE);
  }

  /**
   * Requires form$Mnenvironment to exist, which run(ctx) creates.
   */
  public boolean isBoundInFormEnvironment(Symbol key) {
    return form$Mnenvironment.isBound(key);
  }

  /**
   * The classic-mode flag is set before super.onCreate, so the setting is already in place when
   * the base form's creation runs.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(false);
    super.onCreate(icicle);
  }

  // Joins the names of the given symbols into a single symbol.
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    // Names are pushed onto the front of the list while the arguments are walked. reverseInPlace
    // then restores argument order before string-append joins them, so the symbols Label1 and Text
    // give the symbol Label1Text. An argument that is not a Symbol fails the cast.
    LList names = LList.Empty;
    Object rest = LList.makeList(argsArray, 0);
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  /**
   * Used by dispatchGenericEvent to build handler names; a Label instance gives Label. A null
   * component throws NullPointerException.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  /**
   * Does nothing with the message, although callers such as addToFormEnvironment still format
   * their text before calling it.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Replaces any existing binding for key. $define uses this to bind the form under its own name
   * and to bind each component it creates.
   */
  public void addToFormEnvironment(Symbol key, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", key, form$Mnenvironment, value));
    form$Mnenvironment.put(key, value);
  }

  // Falls back to the default when there is no environment yet or the name is unbound.
  public Object lookupInFormEnvironment(Symbol key, Object defaultValue) {
    return form$Mnenvironment != null && form$Mnenvironment.isBound(key) ? form$Mnenvironment.get(key) : defaultValue;
  }

  public void addToGlobalVarEnvironment(Symbol key, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", key, global$Mnvar$Mnenvironment, value));
    global$Mnvar$Mnenvironment.put(key, value);
  }

  /**
   * Prepends a (component . event) pair, which $define later registers for delegation. run(ctx)
   * queues (heart . Initialize) this way outside the REPL.
   */
  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * Each entry is a four-element list (container, type, name, init thunk), which $define reads
   * with car, cadr, caddr and cadddr. An init thunk of Boolean.FALSE means the component has no
   * property step, as for EnhanceConnector1.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }

  /**
   * Each entry is a (var thunk) list. $define calls the thunk and stores its result under var in
   * the global var environment.
   */
  public void addToGlobalVars(Object var, Object valueThunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define forces these entries in queue order before any component is created, so queued form
   * properties take effect first.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error becomes a null message; any other value is sent as its toString.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex) {
    try {
      // getMessage is looked up by name through the Kawa runtime and then called, so the argument
      // only has to expose a getMessage method.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      // The alert title is the YailRuntimeError's error type, or "Runtime Error" for any other
      // exception. A null message is passed on as null.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable th) {
      // Anything thrown while reporting escapes unchecked through rethrow$.
      throw rethrow$(th);
    }
  }

  /**
   * Returns true only when the name is bound, the bound object is this very component, and its
   * handler ran without throwing.
   */
  @Override
  public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
    boolean handled = true;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
    // An unbound name means the form holds no such component, so delegation for that name and
    // event is unregistered and the event counts as unhandled.
    if (!isBoundInFormEnvironment(componentSymbol)) {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    } else if (lookupInFormEnvironment(componentSymbol) == component) {
      // The handler receives the event arguments as a Scheme list; for example, args {x, y} become
      // the list (x y).
      Object handler = lookupHandler(registeredComponentName, eventName);
      try {
        Scheme.apply.apply2(handler, LList.makeList(args, 0));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        boolean isSelf = this == component;
        // A PermissionNeeded event raised by the form itself goes to processException. Every other
        // permission failure goes to PermissionDenied with the permission named by the exception.
        if (isSelf && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(exception);
        } else {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
        }
        handled = false;
      } catch (Throwable ex) {
        androidLogForm(ex.getMessage());
        ex.printStackTrace();
        processException(ex);
        handled = false;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The handler name joins "any$", the component's simple class name, "$" and the event name, so
    // a Label firing Click looks up any$Label$Click.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(componentObject), "$", eventName));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // When no such handler is bound the lookup yields Boolean.FALSE, and the method returns
    // without doing anything.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then the notAlreadyHandled flag as a Scheme boolean,
        // then the event arguments.
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        boolean isSelf = this == componentObject;
        if (isSelf && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable ex) {
        androidLogForm(ex.getMessage());
        ex.printStackTrace();
        processException(ex);
      }
    }
  }

  /**
   * Builds the handler symbol from the component and event names, passing null for a null name.
   * run(ctx) binds the Initialize handler as heart$Initialize, which is the symbol this lookup
   * must produce for component heart and event Initialize.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      // Makes Scheme the default language before run() evaluates the form's declarations.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run() is logged and reported but does not stop creation; whatever was
        // queued before the failure is still processed.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      heart = this;
      // The form is bound under its own name before any component is made, because every queued
      // component names heart as its container and the creation loop looks up containers by name.
      addToFormEnvironment(formName, this);
      // Registers each queued (component . event) pair with the event dispatcher, walking the list
      // newest first.
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
        Object eventInfo = ((Pair) rest).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // The list is reversed once, so the creation, property and initialize passes all follow
        // queue order.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Queues *the-null-value*, whose thunk returns null. Because it is prepended, the reverse
        // below evaluates it after any variables queued earlier.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        // misc.force evaluates each queued Promise, such as the form-properties Promise from
        // run(ctx), before any component exists.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          misc.force(((Pair) rest).getCar());
        }
        // Creation pass: builds each component from its type and container, stores it in the field
        // of the same name and binds it by name. A component whose container is another component
        // needs that container earlier in the queue, otherwise the container lookup returns
        // Boolean.FALSE.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Invoke.make constructs an instance of the named type, passing the container as the
          // single constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Global variable thunks run after every component exists and is bound, so a thunk may
        // refer to components.
        for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object globalVarInfo = ((Pair) rest).getCar();
          Object var = lists.car.apply1(globalVarInfo);
          Object valueThunk = lists.cadr.apply1(globalVarInfo);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valueThunk));
        }
        // Property pass, run only after every component exists. Entries whose thunk is
        // Boolean.FALSE, such as EnhanceConnector1, are skipped.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object thunk = lists.cadddr.apply1(componentInfo);
          if (thunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(thunk);
          }
        }
        // Initialize pass: reads each component back from its field and passes it to
        // callInitialize.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError ex) {
        processException(ex);
      }
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  /**
   * Declares the whole screen. The REPL flag from the runtime is tested separately for each
   * declaration to choose between acting at once and queueing for $define.
   */
  public final void run(CallContext ctx) throws Throwable {
    Consumer result = ctx.consumer;
    runtime.$instance.run();
    // Resets all per-form state, so a repeated run starts with empty queues and fresh environments
    // named heart and heart-global-vars.
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
    this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(formName), "-global-vars").toString());
    heart = null;
    this.form$Mnname$Mnsymbol = formName;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the form properties are set at once and the Title result is written to ctx's
    // consumer. Otherwise the properties are wrapped in a Promise that $define forces.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(formName, actionBarProperty, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, appNameProperty, "Acupressureapp", textType);
      runtime.setAndCoerceProperty$Ex(formName, scrollableProperty, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, showListsAsJsonProperty, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, sizingProperty, "Responsive", textType);
      runtime.setAndCoerceProperty$Ex(formName, themeProperty, "AppTheme.Light.DarkActionBar", textType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleProperty, "Heart Ailments", textType), result);
    } else {
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the Initialize handler is bound in the runtime's current form; otherwise it
      // goes into this form's environment.
      runtime.addToCurrentFormEnvironment(heartInitializeSymbol, this.heart$Initialize);
    } else {
      addToFormEnvironment(heartInitializeSymbol, this.heart$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered at once against the runtime's current form; otherwise
      // it is queued as (heart . Initialize) for $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "heart", "Initialize");
    } else {
      addToEvents(formName, initializeEvent);
    }
    // Every component follows the same steps: set its field to null, then either add it to the
    // running REPL with its REPL init thunk or queue it with its deferred thunk.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, label1ReplType, label1Name, label1ReplInit), result);
    } else {
      addToComponents(formName, label1Type, label1Name, label1Init);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, label2ReplType, label2Name, label2ReplInit), result);
    } else {
      addToComponents(formName, label2Type, label2Name, label2Init);
    }
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, image1ReplType, image1Name, image1ReplInit), result);
    } else {
      addToComponents(formName, image1Type, image1Name, image1Init);
    }
    this.Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, label3ReplType, label3Name, label3ReplInit), result);
    } else {
      addToComponents(formName, label3Type, label3Name, label3Init);
    }
    this.Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, label4ReplType, label4Name, label4ReplInit), result);
    } else {
      addToComponents(formName, label4Type, label4Name, label4Init);
    }
    this.Image2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, image2ReplType, image2Name, image2ReplInit), result);
    } else {
      addToComponents(formName, image2Type, image2Name, image2Init);
    }
    this.Label5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, label5ReplType, label5Name, label5ReplInit), result);
    } else {
      addToComponents(formName, label5Type, label5Name, label5Init);
    }
    this.EnhanceConnector1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // EnhanceConnector1 has no properties, so Boolean.FALSE takes the place of an init thunk in
      // both branches.
      Values.writeValues(runtime.addComponentWithinRepl(formName, enhanceConnectorReplType, enhanceConnector1Name, Boolean.FALSE), result);
    } else {
      addToComponents(formName, enhanceConnectorType, enhanceConnector1Name, Boolean.FALSE);
    }
    // Called last, after every declaration has been queued or applied.
    runtime.initRuntime();
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable th = null;
    try {
      run(instance);
    } catch (Throwable ex) {
      th = ex;
    }
    ModuleBody.runCleanup(instance, th, consumer);
  }

  static {
    // readResolve returns the interned symbol for each name, so these constants are the same
    // objects the runtime uses for those names. A failure here escapes unchecked through rethrow$.
    try {
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      enhanceConnectorType = new FString("co.enhance.EnhanceConnector");
      enhanceConnectorReplType = new FString("co.enhance.EnhanceConnector");
      label5Type = new FString("com.google.appinventor.components.runtime.Label");
      label5Height = IntNum.make(45);
      label5Name = (SimpleSymbol) new SimpleSymbol("Label5").readResolve();
      label5ReplType = new FString("com.google.appinventor.components.runtime.Label");
      image2Type = new FString("com.google.appinventor.components.runtime.Image");
      image2Name = (SimpleSymbol) new SimpleSymbol("Image2").readResolve();
      image2ReplType = new FString("com.google.appinventor.components.runtime.Image");
      label4Type = new FString("com.google.appinventor.components.runtime.Label");
      label4FontSize = DFloNum.make(15);
      label4Name = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
      label4ReplType = new FString("com.google.appinventor.components.runtime.Label");
      label3Type = new FString("com.google.appinventor.components.runtime.Label");
      width280 = IntNum.make(280);
      fontSize16 = IntNum.make(16);
      label3Name = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      label3ReplType = new FString("com.google.appinventor.components.runtime.Label");
      image1Type = new FString("com.google.appinventor.components.runtime.Image");
      pictureProperty = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      image1Name = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      image1ReplType = new FString("com.google.appinventor.components.runtime.Image");
      label2Type = new FString("com.google.appinventor.components.runtime.Label");
      label2FontSize = DFloNum.make(15);
      label2Name = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      label2ReplType = new FString("com.google.appinventor.components.runtime.Label");
      label1Type = new FString("com.google.appinventor.components.runtime.Label");
      label1Width = IntNum.make(300);
      widthProperty = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      textProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      labelHeight = IntNum.make(55);
      heightProperty = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      label1FontSize = DFloNum.make(20);
      fontSizeProperty = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      fontBoldProperty = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      label1Name = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      label1ReplType = new FString("com.google.appinventor.components.runtime.Label");
      initializeEvent = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      heartInitializeSymbol = (SimpleSymbol) new SimpleSymbol("heart$Initialize").readResolve();
      showInterstitialAdMethod = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
      isInterstitialReadyMethod = (SimpleSymbol) new SimpleSymbol("IsInterstitialReady").readResolve();
      enhanceConnector1Name = (SimpleSymbol) new SimpleSymbol("EnhanceConnector1").readResolve();
      titleProperty = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      themeProperty = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
      sizingProperty = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      showListsAsJsonProperty = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      scrollableProperty = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      appNameProperty = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      actionBarProperty = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      formName = (SimpleSymbol) new SimpleSymbol("heart").readResolve();
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
  }

  /**
   * Sets the same properties as the REPL branch of run(ctx); it is reached through
   * formPropertiesThunk when $define forces its Promise. Returns the result of the last call, the
   * Title setting.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(formName, actionBarProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(formName, appNameProperty, "Acupressureapp", textType);
    runtime.setAndCoerceProperty$Ex(formName, scrollableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(formName, showListsAsJsonProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(formName, sizingProperty, "Responsive", textType);
    runtime.setAndCoerceProperty$Ex(formName, themeProperty, "AppTheme.Light.DarkActionBar", textType);
    return runtime.setAndCoerceProperty$Ex(formName, titleProperty, "Heart Ailments", textType);
  }

  /**
   * Handler for the form's Initialize event. It makes this the runtime's current form, then calls
   * ShowInterstitialAd on EnhanceConnector1 only when IsInterstitialReady returns anything but
   * Boolean.FALSE; otherwise it yields Values.empty.
   */
  public Object heart$Initialize() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(enhanceConnector1Name, isInterstitialReadyMethod, LList.Empty, LList.Empty) != Boolean.FALSE ? runtime.callComponentMethod(enhanceConnector1Name, showInterstitialAdMethod, LList.Empty, LList.Empty) : Values.empty;
  }

  /**
   * REPL init thunk for Label1 (selector 22). The Deferred twin (selector 23) sets identical
   * values and is the one queued for $define. Label1 is bold, with font size 20, height 55 and
   * width 300.
   */
  static Object configureLabel1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, label1FontSize, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, heightProperty, labelHeight, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "Acupressure points for heart ailments", textType);
    return runtime.setAndCoerceProperty$Ex(label1Name, widthProperty, label1Width, numberType);
  }

  static Object configureLabel1Deferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, label1FontSize, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, heightProperty, labelHeight, numberType);
    runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "Acupressure points for heart ailments", textType);
    return runtime.setAndCoerceProperty$Ex(label1Name, widthProperty, label1Width, numberType);
  }

  /**
   * Label2 gets only bold, font size 15 and its text; height and width are left unset.
   */
  static Object configureLabel2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label2Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label2Name, fontSizeProperty, label2FontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label2Name, textProperty, "LI4", textType);
  }

  static Object configureLabel2Deferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label2Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label2Name, fontSizeProperty, label2FontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label2Name, textProperty, "LI4", textType);
  }

  /**
   * Sets only the Picture property, given as a file name.
   */
  static Object configureImage1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(image1Name, pictureProperty, "downloadli.png", textType);
  }

  static Object configureImage1Deferred() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(image1Name, pictureProperty, "downloadli.png", textType);
  }

  /**
   * Label3 is bold, with font size 16, the shared height of 55 and width 280.
   */
  static Object configureLabel3() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label3Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label3Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(label3Name, heightProperty, labelHeight, numberType);
    runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "It is located at the highest point when index finger and thumb are held together", textType);
    return runtime.setAndCoerceProperty$Ex(label3Name, widthProperty, width280, numberType);
  }

  static Object configureLabel3Deferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label3Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label3Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(label3Name, heightProperty, labelHeight, numberType);
    runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "It is located at the highest point when index finger and thumb are held together", textType);
    return runtime.setAndCoerceProperty$Ex(label3Name, widthProperty, width280, numberType);
  }

  /**
   * Label4 mirrors Label2: bold, font size 15 and text only.
   */
  static Object configureLabel4() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label4Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label4Name, fontSizeProperty, label4FontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label4Name, textProperty, "P6", textType);
  }

  static Object configureLabel4Deferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label4Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label4Name, fontSizeProperty, label4FontSize, numberType);
    return runtime.setAndCoerceProperty$Ex(label4Name, textProperty, "P6", textType);
  }

  static Object configureImage2() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(image2Name, pictureProperty, "download(3).jpg", textType);
  }

  static Object configureImage2Deferred() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(image2Name, pictureProperty, "download(3).jpg", textType);
  }

  /**
   * Label5 uses height 45 instead of the shared 55, with font size 16 and width 280.
   */
  static Object configureLabel5() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label5Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label5Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(label5Name, heightProperty, label5Height, numberType);
    runtime.setAndCoerceProperty$Ex(label5Name, textProperty, "This point is located in line with the middle finger", textType);
    return runtime.setAndCoerceProperty$Ex(label5Name, widthProperty, width280, numberType);
  }

  static Object configureLabel5Deferred() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label5Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label5Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(label5Name, heightProperty, label5Height, numberType);
    runtime.setAndCoerceProperty$Ex(label5Name, textProperty, "This point is located in line with the middle finger", textType);
    return runtime.setAndCoerceProperty$Ex(label5Name, widthProperty, width280, numberType);
  }

  /**
   * Value thunk behind *the-null-value* (selector 18); $define stores its null result in the
   * global var environment.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module, creates the frame that dispatches calls and links it back to this form,
   * then builds one ModuleMethod per selector. Each selector must match a case number in
   * heart$frame. The thunks 22 to 35 pair a REPL configure method with a deferred configure method
   * for each component.
   */
  public heart() {
    ModuleInfo.register(this);
    heart$frame frame = new heart$frame();
    frame.heartForm = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
    // Static thunks are reassigned here, which ties them to this instance's frame.
    nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1073837214253292794.scm:622");
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    this.heart$Initialize = new ModuleMethod(frame, 21, heartInitializeSymbol, 0);
    label1ReplInit = new ModuleMethod(frame, 22, null, 0);
    label1Init = new ModuleMethod(frame, 23, null, 0);
    label2ReplInit = new ModuleMethod(frame, 24, null, 0);
    label2Init = new ModuleMethod(frame, 25, null, 0);
    image1ReplInit = new ModuleMethod(frame, 26, null, 0);
    image1Init = new ModuleMethod(frame, 27, null, 0);
    label3ReplInit = new ModuleMethod(frame, 28, null, 0);
    label3Init = new ModuleMethod(frame, 29, null, 0);
    label4ReplInit = new ModuleMethod(frame, 30, null, 0);
    label4Init = new ModuleMethod(frame, 31, null, 0);
    image2ReplInit = new ModuleMethod(frame, 32, null, 0);
    image2Init = new ModuleMethod(frame, 33, null, 0);
    label5ReplInit = new ModuleMethod(frame, 34, null, 0);
    label5Init = new ModuleMethod(frame, 35, null, 0);
  }

  /**
   * Lets a checked Throwable escape without being declared, through an unchecked generic cast. The
   * RuntimeException return type is never produced; it only lets callers write throw rethrow$(th)
   * so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
