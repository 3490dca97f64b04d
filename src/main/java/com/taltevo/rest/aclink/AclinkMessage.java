/*
 * Holds a command byte, a secret version byte and an encrypted string. All three are boxed or
 * references, so each can be left unset.
 */
package com.taltevo.rest.aclink;

public class AclinkMessage {
    private Byte cmd;
    private Byte secretVersion;
    /**
     * Carried as plain text; nothing in this class encodes or decodes it.
     */
    private String encrypted;

    public Byte getCmd() {
        return cmd;
    }

    public void setCmd(Byte cmd) {
        this.cmd = cmd;
    }
    public Byte getSecretVersion() {
        return secretVersion;
    }

    public void setSecretVersion(Byte secretVersion) {
        this.secretVersion = secretVersion;
    }
    public String getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }
}
