/*
 * Routes calls made on the heart form's ModuleMethod objects to the form's Java methods. The Kawa
 * runtime first calls a matchN method with the method object and its N arguments. A selector
 * number picks the case, the argument types are checked, and the arguments, the method and an
 * argument count are stored in the CallContext. The applyN method with the same selector then
 * casts the arguments and calls the matching instance method on heartForm or a static method of
 * heart. The selector numbers are fixed in heart's constructor when it creates each ModuleMethod,
 * so a selector changed there must be changed in the cases here as well.
 */
package valvadex.ai_smitsanghvi18.Acupressureapp;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The frame has no state of its own apart from heartForm, and every instance-method case reaches
 * the form through that field.
 */
public class heart$frame extends ModuleBody {
    /**
     * Set by heart's constructor right after the frame is created and before any ModuleMethod
     * exists. Cases 19 and 21 of apply0 and every case of apply1, apply2 and apply4 dereference
     * it. The other zero-argument cases call static methods of heart and do not use it.
     */
    heart heartForm;

    /**
     * Accepts each zero-argument selector from 18 to 35 without checks, since there are no
     * arguments to validate. pc is set to 0 to match the empty argument slots, and unknown
     * selectors fall through to ModuleBody's default.
     */
    @Override
    public int match0(ModuleMethod method, CallContext ctx) {
        switch (method.selector) {
            case 18: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 19: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 20: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 21: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 22: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 23: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 24: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 25: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 26: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 27: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 28: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 29: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 30: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 31: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 32: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 33: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 34: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            case 35: {
                ctx.proc = method;
                ctx.pc = 0;
                return 0;
            }
            default:
                return super.match0(method, ctx);
        }
    }

    /**
     * Selectors 1, 3, 12, 13 and 14 accept any object. Selector 2 requires a Bundle, and 5 and 7
     * require a Symbol, because apply1 casts those arguments. An accepted argument goes into
     * value1 and pc becomes 1.
     */
    @Override
    public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
        switch (method.selector) {
            case 1: {
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            }
            case 2: {
                if (arg1 instanceof Bundle) {
                    ctx.value1 = arg1;
                    ctx.proc = method;
                    ctx.pc = 1;
                    return 0;
                }
                // A failed type check returns this nonzero code instead of 0 and leaves ctx
                // unchanged. The same code is used for every case whose first argument is
                // rejected.
                return -786431;
            }
            case 3: {
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            }
            // Selector 5 also appears in match2, so lookup-in-form-environment takes either one
            // argument, with Boolean.FALSE as the default, or two arguments.
            case 5: {
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.proc = method;
                    ctx.pc = 1;
                    return 0;
                }
                return -786431;
            }
            case 7: {
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.proc = method;
                    ctx.pc = 1;
                    return 0;
                }
                return -786431;
            }
            case 12: {
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            }
            case 13: {
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            }
            case 14: {
                ctx.value1 = arg1;
                ctx.proc = method;
                ctx.pc = 1;
                return 0;
            }
            default:
                return super.match1(method, arg1, ctx);
        }
    }

    /**
     * Two-argument acceptance for selectors 4, 5, 8, 9, 11 and 17. arg1 is checked only where
     * apply2 casts it to Symbol. Both arguments go into value1 and value2, and pc becomes 2.
     */
    @Override
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
        switch (method.selector) {
            case 4: {
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = method;
                    ctx.pc = 2;
                    return 0;
                }
                return -786431;
            }
            case 5: {
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = method;
                    ctx.pc = 2;
                    return 0;
                }
                return -786431;
            }
            case 8: {
                if (arg1 instanceof Symbol) {
                    ctx.value1 = arg1;
                    ctx.value2 = arg2;
                    ctx.proc = method;
                    ctx.pc = 2;
                    return 0;
                }
                return -786431;
            }
            case 9: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = method;
                ctx.pc = 2;
                return 0;
            }
            case 11: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = method;
                ctx.pc = 2;
                return 0;
            }
            case 17: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = method;
                ctx.pc = 2;
                return 0;
            }
            default:
                return super.match2(method, arg1, arg2, ctx);
        }
    }

    /**
     * Four-argument acceptance for addToComponents (10), dispatchEvent (15) and
     * dispatchGenericEvent (16). Case 10 stores its arguments unchecked, because apply4 passes
     * them through as plain objects.
     */
    @Override
    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (method.selector) {
            case 10: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = method;
                ctx.pc = 4;
                return 0;
            }
            // Checks the arguments in order and returns a different nonzero code for each position
            // that fails. For example, a Component followed by a non-String name returns the
            // second-position code. Arguments already checked before the failure stay stored in
            // ctx.
            case 15: {
                if (arg1 instanceof Component) {
                    ctx.value1 = arg1;
                    if (arg2 instanceof String) {
                        ctx.value2 = arg2;
                        if (arg3 instanceof String) {
                            ctx.value3 = arg3;
                            if (arg4 instanceof Object[]) {
                                ctx.value4 = arg4;
                                ctx.proc = method;
                                ctx.pc = 4;
                                return 0;
                            }
                            return -786428;
                        }
                        return -786429;
                    }
                    return -786430;
                }
                return -786431;
            }
            // arg3 is not type-checked because apply4 only compares it with Boolean.FALSE. arg4 is
            // checked before value3 is written, so a failure on arg4 leaves value3 untouched.
            case 16: {
                if (arg1 instanceof Component) {
                    ctx.value1 = arg1;
                    if (arg2 instanceof String) {
                        ctx.value2 = arg2;
                        if (arg4 instanceof Object[]) {
                            ctx.value3 = arg3;
                            ctx.value4 = arg4;
                            ctx.proc = method;
                            ctx.pc = 4;
                            return 0;
                        }
                        return -786428;
                    }
                    return -786430;
                }
                return -786431;
            }
            default:
                return super.match4(method, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Runs a zero-argument method that match0 accepted. According to heart's constructor,
     * selectors 22 to 35 come in pairs, one pair per component: the even selector is the REPL init
     * thunk and the odd one is the thunk queued for $define. Both members of a pair set the same
     * properties.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 18:
                return heart.nullValue();
            case 19:
                // $define has no result, so the call returns Values.empty, the runtime's no-values
                // object.
                this.heartForm.$define();
                return Values.empty;
            case 20:
                return heart.setFormProperties();
            case 21:
                return this.heartForm.heart$Initialize();
            case 22:
                return heart.configureLabel1();
            case 23:
                return heart.configureLabel1Deferred();
            case 24:
                return heart.configureLabel2();
            case 25:
                return heart.configureLabel2Deferred();
            case 26:
                return heart.configureImage1();
            case 27:
                return heart.configureImage1Deferred();
            case 28:
                return heart.configureLabel3();
            case 29:
                return heart.configureLabel3Deferred();
            case 30:
                return heart.configureLabel4();
            case 31:
                return heart.configureLabel4Deferred();
            case 32:
                return heart.configureImage2();
            case 33:
                return heart.configureImage2Deferred();
            case 34:
                return heart.configureLabel5();
            case 35:
                return heart.configureLabel5Deferred();
            default:
                return super.apply0(method);
        }
    }

    /**
     * The casts here mirror the checks in match1, so the Bundle and Symbol casts cannot fail for a
     * call that match1 accepted.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 1:
                return this.heartForm.getSimpleName(arg1);
            case 2:
                this.heartForm.onCreate((Bundle) arg1);
                return Values.empty;
            case 3:
                this.heartForm.androidLogForm(arg1);
                return Values.empty;
            case 5:
                return this.heartForm.lookupInFormEnvironment((Symbol) arg1);
            case 7:
                // The Java boolean is boxed as Boolean.TRUE or Boolean.FALSE, because Scheme code
                // treats only Boolean.FALSE as false.
                return this.heartForm.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                this.heartForm.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 13:
                this.heartForm.sendError(arg1);
                return Values.empty;
            case 14:
                this.heartForm.processException(arg1);
                return Values.empty;
            default:
                return super.apply1(method, arg1);
        }
    }

    /**
     * Form methods that return void report Values.empty, while the two-argument lookup and
     * lookupHandler return their value directly.
     */
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 4:
                this.heartForm.addToFormEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 5:
                return this.heartForm.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 8:
                this.heartForm.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 9:
                this.heartForm.addToEvents(arg1, arg2);
                return Values.empty;
            case 11:
                this.heartForm.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 17:
                return this.heartForm.lookupHandler(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    /**
     * Selector 15 boxes dispatchEvent's boolean in the same way as apply1 does for selector 7.
     */
    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 10:
                this.heartForm.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 15:
                return this.heartForm.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                // arg3 becomes the notAlreadyHandled flag: any value other than Boolean.FALSE,
                // including null, counts as true.
                this.heartForm.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
                return Values.empty;
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }
}
