/*
 * Holds the target version of an upgrade together with a force flag.
 */
package com.taltevo.rest.version;

public class UpgradeInfoResponse {
    private VersionDTO targetVersion;
    /**
     * A primitive byte, so it reads 0 until it is set, whereas an unset targetVersion reads null.
     */
    private byte forceFlag;

    public VersionDTO getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(VersionDTO targetVersion) {
        this.targetVersion = targetVersion;
    }

    public byte getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(byte forceFlag) {
        this.forceFlag = forceFlag;
    }
}
