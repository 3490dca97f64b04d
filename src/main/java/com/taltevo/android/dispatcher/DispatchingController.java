/*
 * Turns an action type code into a running action. ActionMapping.fromCode picks a handler class,
 * and its five-argument constructor is called by reflection. ActionBase runs the action inside its
 * constructor, so creating the instance is the whole dispatch. Codes with no mapping or no class
 * fall through to ActionUnsupport.
 */
package com.taltevo.android.dispatcher;

import android.app.Activity;

import com.taltevo.android.dispatcher.actions.ActionBase;
import com.taltevo.android.dispatcher.actions.ActionUnsupport;

import java.lang.reflect.Constructor;

public class DispatchingController {

    /**
     * 分发规则：根据actionType找到对应的处理类，并通过其固定格式的构造函数创建实例来执行操作
     *
     * @param context    上下文
     * @param actionType ActionType类型
     * @param actionName ActionType类型的子类型，用来区分在ActionType类型下的不同处理情况
     * @param actionData 分发时的额外执行数据
     * @return  是否能执行
     */
    public static boolean forward(Activity context, byte actionType, String actionName, String actionData) {
        // Only returned when reflection fails; every other path returns true.
        boolean forwardResult = false;

        ActionMapping actionMapping = ActionMapping.fromCode(actionType);
        if (null != actionMapping) {
            Class<? extends ActionBase> clazz = actionMapping.getClazz();
            if (null != clazz) {
                try {
                    // Every mapped handler needs a public constructor taking exactly (Activity,
                    // byte, String, String, boolean); if it is absent, getConstructor throws, the
                    // catch runs and false is returned.
                    Constructor<? extends ActionBase> constructor = clazz.getConstructor(Activity.class, byte.class, String.class, String.class, boolean.class);
                    // The new instance is discarded because its constructor already ran
                    // preparing() and action(); an exception thrown from action() arrives wrapped
                    // and is caught below.
                    constructor.newInstance(context, actionType, actionName, actionData, actionMapping.isNeedVerify());
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return forwardResult;
                }
            }
        }

        // 未支持
        new ActionUnsupport(context, actionType, actionName, actionData, false);
        // The fallback also returns true, so an unsupported code gives the same result as a
        // handled one.
        return true;
    }
}
