/*
 * Registry pairing each numeric module code with its handler class. fromCode resolves a code to
 * its entry and falls back to DEFAULT.
 */
package com.taltevo.android.card.module;

public enum SmartCardModule {
    DEFAULT(0L, DefaultBusiness.class), //默认编码
    ACCESS(41000L, AccessBusiness.class), //门禁编码
    ;

    private Long moduleId;
    private Class<? extends ModuleBusiness> clazz;

    private SmartCardModule(Long moduleId, Class<? extends ModuleBusiness> clazz){
        this.moduleId = moduleId;
        this.clazz = clazz;
    }

    public Class<? extends ModuleBusiness> getClazz() {
        return clazz;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public static SmartCardModule fromCode(long code){
        for(SmartCardModule module : values()){
            // Compares by unboxed value, so a code of 41000 matches ACCESS even though the stored
            // id is a Long object.
            if(module.getModuleId() == code){
                return module;
            }
        }
        return DEFAULT;
    }

}
