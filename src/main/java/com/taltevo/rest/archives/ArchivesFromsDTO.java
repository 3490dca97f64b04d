package com.taltevo.rest.archives;

/** The payload of the archives form responses (the name is spelled so by the server API); nothing reads its fields yet. */
public class ArchivesFromsDTO {
}
