/*
 * Constructs both ExceptionInfo classes through their two-argument and three-argument
 * constructors, sharing one data map and one cause. Each instance and its getData() result then go
 * to print, which writes the class name, message, data and cause to standard output in that order.
 */
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Builds an exception of each class, one with a message and a data map and one that also has a
 * cause, and prints its message, data and cause. Run it with mvn -B -q compile exec:exec.
 */
public class Example {
    public static void main(String[] args) {
        IPersistentMap data = RT.map(Keyword.intern("line"), 3, Keyword.intern("column"), 7);
        Throwable cause = new NumberFormatException("For input string: \"1x\"");

        var a = new dalneFen.clojure.tools.reader.impl.ExceptionInfo("bad token", data);
        print(a, a.getData());
        var b = new dalneFen.clojure.tools.reader.impl.ExceptionInfo("bad number", data, cause);
        print(b, b.getData());
        var c = new deps.toolsreader.v0v8v12.clojure.tools.reader.impl.ExceptionInfo("bad token", data);
        print(c, c.getData());
        var d = new deps.toolsreader.v0v8v12.clojure.tools.reader.impl.ExceptionInfo("bad number", data, cause);
        print(d, d.getData());
    }

    /**
     * The data comes in as its own argument because e is typed as Throwable, which has no getData;
     * each call site reads it from the concrete class instead.
     */
    private static void print(Throwable e, IPersistentMap data) {
        System.out.println(e.getClass().getName());
        System.out.println("  message: " + e.getMessage());
        System.out.println("  data:    " + data);
        System.out.println("  cause:   " + e.getCause());
    }
}
