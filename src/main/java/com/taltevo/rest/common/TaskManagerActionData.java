package com.taltevo.rest.common;

/** Action data of ORG_TASK_MANAGERMENT; the task chooser takes it as a whole. */
public class TaskManagerActionData {
}
