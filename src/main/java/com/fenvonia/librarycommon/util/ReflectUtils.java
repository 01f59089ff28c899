/*
 * Wraps a class and, after newInstance or a method call, the object in hand, so calls can chain.
 * Each step returns a new wrapper. Lookups scan declared members and take the first one whose
 * parameter count and types accept the arguments. Every reflective failure becomes an
 * IllegalStateException.
 */
package com.fenvonia.librarycommon.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reaches a class by its name: reflect(name).newInstance(args).method(name, args).
 */
public class ReflectUtils {

    /**
     * object stays null until newInstance or a method returns something. A method called before
     * that is invoked with no receiver, which works only for static methods.
     */
    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(String className) {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public ReflectUtils newInstance(Object... args) {
        // Declared constructors include private ones, hence setAccessible. The scan order is
        // unspecified, so when two overloads both accept the arguments, either one may be picked.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (matches(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return new ReflectUtils(type, constructor.newInstance(args));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no constructor of " + type.getName() + " takes these arguments");
    }

    public ReflectUtils method(String name, Object... args) {
        for (Method method : type.getDeclaredMethods()) {
            // Only methods declared by the current class itself are searched, not inherited ones.
            if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                try {
                    method.setAccessible(true);
                    Object result = method.invoke(object, args);
                    // A non-null result becomes the new target, typed by its runtime class. A null
                    // or void result keeps the current class and object, so the chain can call
                    // another method on the same target.
                    return new ReflectUtils(result == null ? type : result.getClass(), result == null ? object : result);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no method " + name + " of " + type.getName() + " takes these arguments");
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            // boolean, int, long, float and double parameters are compared through their boxed
            // classes, because the arguments arrive boxed.
            if (t.isPrimitive()) {
                t = t == boolean.class ? Boolean.class : t == int.class ? Integer.class : t == long.class ? Long.class
                        : t == float.class ? Float.class : t == double.class ? Double.class : t;
            }
            // A null argument fits any parameter, so with nulls more than one overload may match.
            if (args[i] != null && !t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
