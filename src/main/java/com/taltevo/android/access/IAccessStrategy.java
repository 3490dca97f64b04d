package com.taltevo.android.access;

/** One admission rule: true lets the user in; false means it has told the user why not. */
public interface IAccessStrategy {
    /**
     * AccessController builds a fresh strategy for every check.
     */
    boolean accessStrategy();
}
