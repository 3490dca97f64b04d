package com.taltevo.rest.ui.forum;

/** One choice of the forum topic filter (scope) of a scene. */
public class TopicFilterDTO {
}
