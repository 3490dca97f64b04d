/*
 * Builds a launchpad container tab whose fragment is chosen by the layout type in its Container
 * config. setData parses the JSON. getFragment, getFragmentClassName and getDefaultSelectorResId
 * each look up the annotated field whose Type value equals that layout type, and take the fragment
 * class or drawable from it. getArguments passes the layout id to the created fragment. isVisible
 * adds a login and address check for the workbench layout only.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.preferences.WorkbenchPreferences;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * 启动页（容器）
 * LayoutType
 */

public class ContainerCombo extends BaseCombo {

    /**
     * Each annotated field pairs one layout type with the fragment class shown for it and its tab
     * selector drawable. Lookups find these fields by reflection, so they form the whole mapping,
     * and a layout type without a field falls back to the defaults.
     */
    @Type(value = LayoutType.WORKPLATFORM, defaultSelectorResId = R.drawable.selector_combo_workbench)
    private Class workbench = WorkbenchFragment.class;

    @Type(value = LayoutType.COMMUNITY, defaultSelectorResId = R.drawable.selector_combo_community_launchpad)
    private Class communityLaunchPad = CommunityLaunchpadFragment.class;

    @Type(value = LayoutType.NAV_LUCENCY, defaultSelectorResId = R.drawable.selector_combo_custom_launchpad)
    private Class navLucency = LucencyNavigatorLaunchpadFragment.class;

    @Type(value = LayoutType.NAV_OPAQUE, defaultSelectorResId = R.drawable.selector_combo_custom_launchpad)
    private Class navOpaque = OpaqueNavigatorLaunchpadFragment.class;

    @Type(value = LayoutType.TAB, defaultSelectorResId = R.drawable.selector_combo_custom_launchpad)
    private Class tab = AssociationIndexFragment.class;

    /**
     * Runtime retention is needed so that Field.getAnnotation can read these values when the
     * lookups run.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    public @interface Type {
        LayoutType value();
        int defaultSelectorResId();
    }

    private Container mConfig;

    @Override
    public void setData(String data) {
        super.setData(data);

        // Reset first so that an empty or unparseable string leaves no config from an earlier
        // call.
        mConfig = null;

        if (!Utils.isNullString(data)) {
            try {
                mConfig = GsonHelper.fromJson(data, Container.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isVisible() {
        boolean visible = false;
        // The workbench layout shows only for a logged-in user with at least one workbench-capable
        // address or a current workbench. For example, a logged-in user with 0 addresses and no
        // current workbench gets false. When it is shown, the preference records that the
        // workbench was displayed. Other layouts use the base rule.
        if (mConfig != null && mConfig.getLayoutType() != null && mConfig.getLayoutType().byteValue() == LayoutType.WORKPLATFORM.getCode()) {
            if (LocalPreferences.isLoggedIn(TaltevoApp.getContext())) {
                //小区数
                int addressCount = AddressCache.getSupportWorkBenchValidAddressCount(TaltevoApp.getContext());
                if (addressCount != 0 || WorkbenchHelper.getCurrent() != null) {
                    WorkbenchPreferences.saveWorkbenchShowed(TaltevoApp.getContext(), true);
                } else {
                    return visible;
                }
            } else {
                return visible;
            }
        }
        return super.isVisible();
    }

    @Override
    public Fragment getFragment() {
        Fragment fragment = null;
        if (mConfig != null) {
            Byte layoutType = mConfig.getLayoutType();
            if (layoutType != null) {
                Class fragemtnClass = getFragemtnClass(LayoutType.fromCode(layoutType));
                // If the layout type has no annotated field, the class is null and the
                // placeholder below is used.
                if (fragemtnClass != null) {
                    try {
                        // A new instance is created on every call, carrying the layoutId bundle
                        // from getArguments. This needs a public no-argument constructor.
                        fragment = (Fragment) fragemtnClass.newInstance();
                        fragment.setArguments(getArguments());
                        return fragment;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // 待办 Fragment
        fragment = TodoFragment.newInstance();
        // This is also reached with no config or no layout type, or when instantiation threw.
        return fragment;
    }

    @Override
    public String getFragmentClassName() {
        if (mConfig != null) {
            Byte layoutType = mConfig.getLayoutType();
            if (layoutType != null) {
                Class fragemtnClass = getFragemtnClass(LayoutType.fromCode(layoutType));
                // This gives null for an unmatched type, while getFragment returns the placeholder
                // in the same case.
                return fragemtnClass != null ? fragemtnClass.getName() : null;
            }
        }
        return null;
    }


    /**
     * Scans only the fields declared by the runtime class, not inherited ones, and returns the
     * value of the first field whose Type matches. A null layoutType equals no annotation value,
     * so null is returned.
     */
    public Class getFragemtnClass(LayoutType layoutType) {
        Class clazz = null;
        // 获取该类中的所有字段
        Field[] declaredFields = this.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            // 获取Annotation
            Type type = field.getAnnotation(Type.class);
            // 判断Annotation是否存在
            if (type != null) {

                if (type.value() == layoutType) {
                    try {
                        clazz = (Class)field.get(this);
                        return clazz;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return clazz;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (mConfig != null) {
            // Stored under the key layoutId. With no config the bundle is empty.
            bundle.putLong("layoutId", mConfig.getLayoutId());
        }
        return bundle;
    }

    public Container getConfig() {
        return mConfig;
    }

    @Override
    public int getDefaultSelectorResId() {
        if (mConfig != null) {
            Byte layoutType = mConfig.getLayoutType();
            if (layoutType != null) {
                Field[] declaredFields = this.getClass().getDeclaredFields();
                for (Field field : declaredFields) {
                    // 获取Annotation
                    Type type = field.getAnnotation(Type.class);
                    // 判断Annotation是否存在
                    if (type != null) {

                        // This is the same field scan as getFragemtnClass, but it returns the
                        // drawable. For example, NAV_OPAQUE gives selector_combo_custom_launchpad.
                        // Unmatched types use the base default.
                        if (type.value() == LayoutType.fromCode(layoutType)) {
                            return type.defaultSelectorResId();
                        }
                    }
                }
            }
        }

        return super.getDefaultSelectorResId();
    }
}
