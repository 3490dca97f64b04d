package com.taltevo.rest.activity;

/** The command of the request of the same name; its callers set no fields. */
public class SetActivityVideoInfoCommand {
}
