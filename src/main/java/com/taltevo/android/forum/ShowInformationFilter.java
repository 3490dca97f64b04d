/*
 * Declares an empty public class with no fields or methods.
 */
package com.taltevo.android.forum;

public class ShowInformationFilter {
}
