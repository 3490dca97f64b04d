/*
 * Lists the scene kinds with their lower-case string codes and maps a code back to its constant.
 */
package com.taltevo.rest.ui.user;

/** The kind of a scene (SceneDTO.sceneType). */
public enum SceneType {
    DEFAULT("default"), FAMILY("family"), PM_ADMIN("pm_admin"), PARK_TOURIST("park_tourist"),
    ENTERPRISE("enterprise"), ENTERPRISE_NOAUTH("enterprise_noauth");

    private final String code;

    SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Walks values() in order and returns the first constant whose code equals the input exactly:
     * fromCode("pm_admin") gives PM_ADMIN, while "PM_ADMIN", null or an unknown code gives null.
     */
    public static SceneType fromCode(String code) {
        for (SceneType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
