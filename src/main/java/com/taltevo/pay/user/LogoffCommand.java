/*
 * Declares a command class with no fields or methods, so it carries no parameters.
 */
package com.taltevo.pay.user;

public class LogoffCommand {
}
