/*
 * Adapts a Kotlin one-argument function that returns Boolean to a Java Predicate. test casts the
 * function's result to Boolean and unboxes it, so a non-Boolean result throws ClassCastException
 * and a null result throws NullPointerException.
 */
package com.app.splash.repo;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public final int kind;

    public final Function1 function;

    public FunctionPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object it) {
        // Every value of kind, including ones with no case, reaches the same invoke call.
        switch (this.kind) {
            case 0:
                return ((Boolean) this.function.invoke(it)).booleanValue();
            case 1:
                return ((Boolean) this.function.invoke(it)).booleanValue();
            default:
                return ((Boolean) this.function.invoke(it)).booleanValue();
        }
    }
}
