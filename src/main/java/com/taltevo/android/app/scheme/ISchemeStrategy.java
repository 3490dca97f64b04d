package com.taltevo.android.app.scheme;

/**
 * Handles a link of one scheme; false lets another scheme try it.
 */
public interface ISchemeStrategy {
    /**
     * True when the link was handled, so no other scheme needs to try it.
     */
    boolean schemeStrategy();
}
