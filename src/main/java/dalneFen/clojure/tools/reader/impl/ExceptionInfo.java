package dalneFen.clojure.tools.reader.impl;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Every method delegates to a Clojure function named after it with a leading hyphen, which
 * receives the instance as its first argument.
 */
@SuppressWarnings("all")
public class ExceptionInfo extends Exception {
    /**
     * Each Var lives in the namespace named exactly like this class and is read on every call, so
     * redefining a function affects existing instances too. An unbound Var, or one bound to nil,
     * selects the fallback.
     */
    private final static Var initVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-init");
    private final static Var mainVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-main");
    private final static Var getDataVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-getData");
    private final static Var getLocalizedMessageVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-getLocalizedMessage");
    private final static Var fillInStackTraceVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-fillInStackTrace");
    private final static Var printStackTraceVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-printStackTrace");
    private final static Var toStringVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-toString");
    private final static Var getMessageVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-getMessage");
    private final static Var getCauseVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-getCause");
    private final static Var getStackTraceVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-getStackTrace");
    private final static Var initCauseVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-initCause");
    private final static Var hashCodeVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-hashCode");
    private final static Var cloneVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-clone");
    private final static Var setStackTraceVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-setStackTrace");
    private final static Var equalsVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-equals");
    private final static Var printStackTraceVoidVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-printStackTrace-void");
    private final static Var printStackTracePrintWriterVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-printStackTrace-PrintWriter");
    private final static Var printStackTracePrintStreamVar = Var.internPrivate("dalneFen.clojure.tools.reader.impl.ExceptionInfo", "-printStackTrace-PrintStream");

    static {
        // The static fields above are initialized first, so the Vars exist, still unbound, when
        // load runs and defines them. A failing load makes class initialization fail.
        IFn load = RT.var("clojure.core", "load");
        // load the Clojure implementation of this class
        load.invoke("/dalneFen/clojure/tools/reader/impl/ExceptionInfo");
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-init (with 2 args)<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>String</i></ul>
     * Argument 1 can be an instance of:<br/>
     * <ul><i>IPersistentMap</i></ul>
     * <p/>
     * Variadic : false
     */
    public ExceptionInfo(String message, IPersistentMap map) {
        // Java requires this(...) to come first, so -init runs in a static helper before any
        // superclass constructor, and its result supplies both the super arguments and the data.
        this(initResult(message, map));
    }

    // used by constructor for super
    private ExceptionInfo(Object result) {
        // -init must return a pair shaped like [[message] data]. For example, [["bad token"]
        // {:line 3}] gives the message "bad token" and the data {:line 3}. A shorter vector fails
        // here.
        super((String) RT.nth(RT.nth(result, 0), 0));
        // data is set once from the -init result, and getData below never reads it.
        this.data = RT.nth(result, 1);
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-init (with 3 args)<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>String</i></ul>
     * Argument 1 can be an instance of:<br/>
     * <ul><i>IPersistentMap</i></ul>
     * Argument 2 can be an instance of:<br/>
     * <ul><i>Throwable</i></ul>
     * <p/>
     * Variadic : false
     */
    public ExceptionInfo(String message, IPersistentMap map, Throwable cause) {
        this(initResult(message, map, cause), cause);
    }

    // used by constructor for super; the cause parameter only tells this overload apart
    private ExceptionInfo(Object result, Throwable cause) {
        // Here the first element holds [message cause]. The Throwable passed to the public
        // constructor reaches super only if -init returns it at that position.
        super((String) RT.nth(RT.nth(result, 0), 0), (Throwable) RT.nth(RT.nth(result, 0), 1));
        this.data = RT.nth(result, 1);
    }

    /**
     * Without a bound -init no instance can be built; both constructors end in this exception.
     */
    private static Object initResult(String message, IPersistentMap data) {
        IFn f = initVar.isBound() ? (IFn) initVar.get() : null;
        if (f != null)
            return f.invoke(message, data);
        throw new UnsupportedOperationException("clojure.tools.reader.impl.ExceptionInfo/-init not defined");
    }

    private static Object initResult(String message, IPersistentMap data, Throwable cause) {
        IFn f = initVar.isBound() ? (IFn) initVar.get() : null;
        if (f != null)
            return f.invoke(message, data, cause);
        throw new UnsupportedOperationException("clojure.tools.reader.impl.ExceptionInfo/-init not defined");
    }

    final public Object data;

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-equals<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>Object</i></ul>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>boolean</i></ul>
     * <p/>
     * Variadic : false
     */
    public boolean equals(Object other) {
        // The function must return a Boolean: nil fails on unboxing, and any other type fails on
        // the cast.
        IFn f = equalsVar.isBound() ? (IFn) equalsVar.get() : null;
        if (f != null)
            return (Boolean) f.invoke(this, other);
        else
            return super.equals(other);
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-getLocalizedMessage<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>String</i></ul>
     * <p/>
     * Variadic : false
     */
    public String getLocalizedMessage() {
        // The fallback calls getMessage, which is overridden below, so -getMessage still applies
        // when only that Var is bound.
        IFn f = getLocalizedMessageVar.isBound() ? (IFn) getLocalizedMessageVar.get() : null;
        if (f != null)
            return (String) f.invoke(this);
        else
            return super.getLocalizedMessage();
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-getCause<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>Throwable</i></ul>
     * <p/>
     * Variadic : false
     */
    public Throwable getCause() {
        IFn f = getCauseVar.isBound() ? (IFn) getCauseVar.get() : null;
        if (f != null)
            return (Throwable) f.invoke(this);
        else
            return super.getCause();
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-initCause<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>Throwable</i></ul>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>Throwable</i></ul>
     * <p/>
     * Variadic : false
     */
    public Throwable initCause(Throwable cause) {
        // After the three-argument constructor, Throwable already holds a cause, possibly null, so
        // the fallback throws IllegalStateException.
        IFn f = initCauseVar.isBound() ? (IFn) initCauseVar.get() : null;
        if (f != null)
            return (Throwable) f.invoke(this, cause);
        else
            return super.initCause(cause);
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-getStackTrace<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>StackTraceElement[]</i></ul>
     * <p/>
     * Variadic : false
     */
    public StackTraceElement[] getStackTrace() {
        IFn f = getStackTraceVar.isBound() ? (IFn) getStackTraceVar.get() : null;
        if (f != null)
            return (StackTraceElement[]) f.invoke(this);
        else
            return super.getStackTrace();
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-setStackTrace<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>StackTraceElement[]</i></ul>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>void</i></ul>
     * <p/>
     * Variadic : false
     */
    public void setStackTrace(StackTraceElement[] elements) {
        IFn f = setStackTraceVar.isBound() ? (IFn) setStackTraceVar.get() : null;
        if (f != null)
            f.invoke(this, elements);
        else
            super.setStackTrace(elements);
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-fillInStackTrace<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>Throwable</i></ul>
     * <p/>
     * Variadic : false
     */
    public Throwable fillInStackTrace() {
        // Throwable's constructors call this override, so -fillInStackTrace runs during super(...)
        // above, before data is assigned and while it still reads null.
        IFn f = fillInStackTraceVar.isBound() ? (IFn) fillInStackTraceVar.get() : null;
        if (f != null)
            return (Throwable) f.invoke(this);
        else
            return super.fillInStackTrace();
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-toString<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>String</i></ul>
     * <p/>
     * Variadic : false
     */
    public String toString() {
        IFn f = toStringVar.isBound() ? (IFn) toStringVar.get() : null;
        if (f != null)
            return (String) f.invoke(this);
        else
            return super.toString();
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-clone<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>Object</i></ul>
     * <p/>
     * Variadic : false
     */
    public Object clone() {
        // Exception is not Cloneable, so the fallback super.clone() throws
        // CloneNotSupportedException. That exception, and anything the Clojure function throws,
        // leaves this method without wrapping.
        try {
            IFn f = cloneVar.isBound() ? (IFn) cloneVar.get() : null;
            if (f != null)
                return f.invoke(this);
            else
                return super.clone();
        } catch (Throwable v) {
            throw rethrow(v);
        }
    }

    /**
     * The cast to the type parameter is erased at runtime, and T is inferred as unchecked at the
     * call site, so any Throwable propagates unchanged without a throws clause. It never returns;
     * the return type only allows throw rethrow(v).
     */
    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-getMessage<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>String</i></ul>
     * <p/>
     * Variadic : false
     */
    public String getMessage() {
        IFn f = getMessageVar.isBound() ? (IFn) getMessageVar.get() : null;
        if (f != null)
            return (String) f.invoke(this);
        else
            return super.getMessage();
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-hashCode<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>int</i></ul>
     * <p/>
     * Variadic : false
     */
    public int hashCode() {
        // Any Number is accepted and narrowed with intValue, so a Long 4294967297 yields 1. A nil
        // result throws NullPointerException.
        IFn f = hashCodeVar.isBound() ? (IFn) hashCodeVar.get() : null;
        if (f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.hashCode();
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-printStackTrace-void,
     * falling back to -printStackTrace<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>void</i></ul>
     * <p/>
     * Variadic : false
     */
    public void printStackTrace() {
        // The lookup order is -printStackTrace-void, then -printStackTrace with only the instance,
        // then Throwable. Throwable's no-arg version prints to System.err through the PrintStream
        // overload below, so that overload's Var can still take effect.
        IFn f1, f2;
        f1 = printStackTraceVoidVar.isBound() ? (IFn) printStackTraceVoidVar.get() : null;
        if (f1 == null) {
            f2 = printStackTraceVar.isBound() ? (IFn) printStackTraceVar.get() : null;
            if (f2 == null)
                super.printStackTrace();
            else
                f2.invoke(this);
        } else
            f1.invoke(this);
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-printStackTrace-PrintWriter,
     * falling back to -printStackTrace<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>PrintWriter</i></ul>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>void</i></ul>
     * <p/>
     * Variadic : false
     */
    public void printStackTrace(PrintWriter writer) {
        // -printStackTrace is called here with two arguments and from the no-arg overload with
        // one, so a function bound to it must accept both arities.
        IFn f1, f2;
        f1 = printStackTracePrintWriterVar.isBound() ? (IFn) printStackTracePrintWriterVar.get() : null;
        if (f1 == null) {
            f2 = printStackTraceVar.isBound() ? (IFn) printStackTraceVar.get() : null;
            if (f2 == null)
                super.printStackTrace(writer);
            else
                f2.invoke(this, writer);
        } else
            f1.invoke(this, writer);
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-printStackTrace-PrintStream,
     * falling back to -printStackTrace<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>PrintStream</i></ul>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>void</i></ul>
     * <p/>
     * Variadic : false
     */
    public void printStackTrace(PrintStream stream) {
        IFn f1, f2;
        f1 = printStackTracePrintStreamVar.isBound() ? (IFn) printStackTracePrintStreamVar.get() : null;
        if (f1 == null) {
            f2 = printStackTraceVar.isBound() ? (IFn) printStackTraceVar.get() : null;
            if (f2 == null)
                super.printStackTrace(stream);
            else
                f2.invoke(this, stream);
        } else
            f1.invoke(this, stream);
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-getData<br/>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>IPersistentMap</i></ul>
     * <p/>
     * Variadic : false
     */
    public IPersistentMap getData() {
        // Only -getData answers this. There is no fallback to the data field, so an unbound Var
        // throws.
        IFn f = getDataVar.isBound() ? (IFn) getDataVar.get() : null;
        if (f != null)
            return (IPersistentMap) f.invoke(this);
        else
            throw new UnsupportedOperationException("getData (clojure.tools.reader.impl.ExceptionInfo/-getData not defined?)");
    }

    /**
     * <p/>
     * Equivalent to dalneFen.clojure.tools.reader.impl.ExceptionInfo/-main<br/>
     * Argument 0 can be an instance of:<br/>
     * <ul><i>String[]</i></ul>
     * <br/>
     * Returns an instance of:
     * <br/>
     * <ul><i>void</i></ul>
     * <p/>
     * Variadic : true
     */
    public static void main(String[] args) {
        // Arguments are spread, so ["a" "b"] calls -main with two strings; an empty array becomes
        // a zero-argument call.
        IFn f = mainVar.isBound() ? (IFn) mainVar.get() : null;
        if (f != null)
            f.applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("clojure.tools.reader.impl.ExceptionInfo/-main not defined");
    }
}
