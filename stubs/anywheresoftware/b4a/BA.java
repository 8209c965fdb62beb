// Stand-in for the B4J runtime's BA (anywheresoftware.b4a.BA): the module's subs, event raising and
// number printing, as the program's code calls them.
package anywheresoftware.b4a;

import anywheresoftware.b4a.objects.B4AException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version { float value(); }

    public final String packageName;
    public final String className;
    private final HashMap<String, Method> htSubs = new HashMap<>();

    public BA(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    /** Remembers the module's static subs (_name) by lower-case name without the underscore. */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event. An exception it throws goes to Application_Error when the module
     * has one; a false answer ends it there, otherwise it is thrown on to the caller.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method sub = htSubs.get(event.toLowerCase());
        if (sub == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        try {
            return sub.invoke(null, params);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable error = e.getCause();
            Method handler = htSubs.get("application_error");
            if (handler != null) {
                B4AException wrapper = new B4AException();
                wrapper.setObject(error);
                StringWriter trace = new StringWriter();
                error.printStackTrace(new PrintWriter(trace));
                try {
                    if (!(Boolean) handler.invoke(null, wrapper, trace.toString())) return null;
                } catch (ReflectiveOperationException e2) {
                    throw new RuntimeException(e2);
                }
            }
            if (error instanceof RuntimeException) throw (RuntimeException) error;
            if (error instanceof Error) throw (Error) error;
            throw new RuntimeException(error);
        }
    }

    public static void printException(Throwable e, boolean fullTrace) {
        if (fullTrace) e.printStackTrace();
        else System.err.println(e);
    }

    /** Numbers as B4X prints them: a whole value has no decimals. */
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }
}
