/*
 * Resolves a module code to its registered handler class and builds that handler reflectively with
 * the app id and data. It then returns the handler's business string, or null when construction
 * fails.
 */
package com.taltevo.android.card.module;

import java.lang.reflect.Constructor;

public class SmartCardBusinessController {

    public static String getBusiness(Long moduleId, Long appId, String data){
        SmartCardModule smartCardModule = SmartCardModule.fromCode(moduleId);
        if(smartCardModule != null){
            Class clazz = smartCardModule.getClazz();
            if(clazz != null){
                try {
                    // Instantiate the business class registered for this module via its (Long, String) constructor
                    Constructor constructor = clazz.getConstructor(Long.class, String.class);
                    ModuleBusiness moduleBusiness = (ModuleBusiness) constructor.newInstance(appId, data);
                    return moduleBusiness.getBusiness();
                } catch (Exception e) {
                    // Any reflection failure is printed and falls through to null. Examples are a
                    // missing public (Long, String) constructor or an exception thrown inside the
                    // constructor.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
