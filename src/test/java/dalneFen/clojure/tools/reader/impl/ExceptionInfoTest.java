/*
 * The tests check, across both ExceptionInfo classes, that message, data and cause reach
 * Throwable, and that toString, printStackTrace and main call functions held in Vars of the
 * class's namespace. The helpers create and data reach the constructors and getData by reflection,
 * so one test body serves both classes. withVar roots such a Var to a function or to nil for one
 * run, then restores its earlier state in finally, so bindings never leak from one test into the
 * next.
 */
package dalneFen.clojure.tools.reader.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.AFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Runs each test over both classes, which are one class under two names, each joined to its own
 * namespace by its static block.
 */
class ExceptionInfoTest {
    /**
     * Every test passes this one-entry map as the data argument and compares getData() against it.
     */
    private static final IPersistentMap DATA = RT.map(Keyword.intern("line"), 3L);

    static List<Class<?>> classes() {
        return List.of(dalneFen.clojure.tools.reader.impl.ExceptionInfo.class,
                deps.toolsreader.v0v8v12.clojure.tools.reader.impl.ExceptionInfo.class);
    }

    /**
     * Argument count alone picks the constructor: two arguments match (String, IPersistentMap),
     * and any other count matches the form with a Throwable. For example, create(type, "bad
     * number", DATA, cause) resolves the three-parameter constructor.
     */
    private static Exception create(Class<?> type, Object... args) throws Exception {
        Class<?>[] parameters = args.length == 2
                ? new Class<?>[] {String.class, IPersistentMap.class}
                : new Class<?>[] {String.class, IPersistentMap.class, Throwable.class};
        return (Exception) type.getConstructor(parameters).newInstance(args);
    }

    private static Object data(Exception e) throws Exception {
        return e.getClass().getMethod("getData").invoke(e);
    }

    /** Binds a Var of the class's namespace for one run, then restores it as it was. */
    private static void withVar(Class<?> type, String name, Object value, Runnable body) {
        // RT.var interns the Var in a namespace named by the class's full name, so each class gets
        // its own -toString and the other hooks.
        Var var = RT.var(type.getName(), name);
        // An unbound Var's raw root is not nil, so hasRoot decides whether the finally block
        // rebinds the old root or unbinds the Var again.
        boolean bound = var.hasRoot();
        Object root = var.getRawRoot();
        var.bindRoot(value);
        try {
            body.run();
        } finally {
            if (bound)
                var.bindRoot(root);
            else
                var.unbindRoot();
        }
    }

    @ParameterizedTest
    @MethodSource("classes")
    void messageAndDataComeBack(Class<?> type) throws Exception {
        Exception e = create(type, "bad token", DATA);
        assertEquals("bad token", e.getMessage());
        assertEquals(DATA, data(e));
        // With no -toString function rooted, the expected text is Throwable's default form: class
        // name, ": ", message.
        assertEquals(type.getName() + ": bad token", e.toString());
    }

    @ParameterizedTest
    @MethodSource("classes")
    void causeReachesThrowable(Class<?> type) throws Exception {
        Throwable cause = new NumberFormatException("1x");
        Exception e = create(type, "bad number", DATA, cause);
        assertSame(cause, e.getCause());
        assertEquals(DATA, data(e));
        // The constructor already set the cause, so Throwable rejects a second initCause with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> e.initCause(new RuntimeException()));
    }

    @ParameterizedTest
    @MethodSource("classes")
    void functionsDefinedLaterApplyAndNilFallsBack(Class<?> type) throws Exception {
        Exception e = create(type, "bad token", DATA);
        // The function is looked up on every toString call, not when the object is built: e
        // existed before the Var was rooted, yet it still uses the function.
        withVar(type, "-toString", new AFn() {
            public Object invoke(Object self) {
                return "redefined " + ((Throwable) self).getMessage();
            }
        }, () -> assertEquals("redefined bad token", e.toString()));
        withVar(type, "-toString", null,
                () -> assertEquals(type.getName() + ": bad token", e.toString()));
    }

    @ParameterizedTest
    @MethodSource("classes")
    void printStackTraceLooksUpVoidThenGeneralThenThrowable(Class<?> type) throws Exception {
        Exception e = create(type, "bad token", DATA);
        List<String> calls = new ArrayList<>();
        AFn general = new AFn() {
            public Object invoke(Object self) {
                return calls.add("general");
            }
        };
        AFn voidOnly = new AFn() {
            public Object invoke(Object self) {
                return calls.add("void");
            }
        };
        // The outer -printStackTrace binding covers both inner runs. The first finds
        // -printStackTrace-void and calls only it; the second finds it nil and falls back to the
        // general function, giving [void, general].
        withVar(type, "-printStackTrace", general, () -> {
            withVar(type, "-printStackTrace-void", voidOnly, e::printStackTrace);
            withVar(type, "-printStackTrace-void", null, e::printStackTrace);
        });
        assertEquals(List.of("void", "general"), calls);

        // With both Vars nil, Throwable's own printStackTrace writes to System.err. The test
        // captures that output in a buffer and restores the real stream in finally, even if the
        // call throws.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            withVar(type, "-printStackTrace", null, e::printStackTrace);
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().startsWith(type.getName() + ": bad token"));
    }

    @ParameterizedTest
    @MethodSource("classes")
    void mainSpreadsItsArguments(Class<?> type) throws Exception {
        List<Object> received = new ArrayList<>();
        withVar(type, "-main", new AFn() {
            // This overrides applyTo because main hands over all its strings as one argument seq;
            // the vector built from it is [a b].
            public Object applyTo(clojure.lang.ISeq args) {
                return received.add(PersistentVector.create(args));
            }
        }, () -> {
            try {
                // The (Object) cast passes the String[] as the single argument to main, so invoke
                // does not spread it as its varargs.
                type.getMethod("main", String[].class).invoke(null, (Object) new String[] {"a", "b"});
            } catch (ReflectiveOperationException ex) {
                throw new AssertionError(ex);
            }
        });
        assertEquals(List.of(PersistentVector.create("a", "b")), received);
    }
}
