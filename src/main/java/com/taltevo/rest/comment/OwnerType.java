/*
 * Maps owner kinds to one-byte codes 1 to 4, and fromCode turns a stored code back into its
 * constant.
 */
package com.taltevo.rest.comment;

/**
 * 	<li>FORUM: 论坛</li>
 * 	<li>NEWS: 资讯</li>
 * 	<li>SERVICEALLIANCE: 服务联盟</li>
 */
public enum OwnerType {
    FORUM((byte) 1),
    NEWS((byte) 2),
    SERVICEALLIANCE((byte) 3),
    WORK_REPORT((byte) 4);

    private byte code;

    private OwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Scans values() in order; a null code, or one with no match such as 5, returns null instead
     * of throwing.
     */
    public static OwnerType fromCode(Byte code) {
        if (code != null) {
            for (OwnerType type : OwnerType.values()) {
                if (code.byteValue() == type.getCode()) {
                    return type;
                }
            }
        }
        return null;
    }
}
