/*
 * Holds a version as three boxed parts: version 2.10.3 is stored as major 2, minor 10 and revision
 * 3, and any part that is never set stays null.
 */
package com.taltevo.rest.version;

/**
 * An app version: major.minor.revision.
 */
public class VersionDTO {
    private Integer major;
    private Integer minor;
    private Integer revision;

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }
}
