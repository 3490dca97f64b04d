/*
 * Builds a lookup from style string to banner view class by reflection. The constructor scans this
 * class's declared fields and keys each field carrying BannerViewStyle by the annotation's value.
 * getViewClassByStyle reads the matching field from this instance. It falls back to Default when
 * the style is unknown or the field cannot be read.
 */
package com.taltevo.android.modual.launchpad.banner;

import com.taltevo.android.modual.launchpad.banner.view.BaseBannerView;
import com.taltevo.android.modual.launchpad.banner.view.DefaultBannerView;
import com.taltevo.android.modual.launchpad.banner.view.GalleryBannerView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ViewStyleMapping {

    private Map<String ,Field> mMap = new HashMap<String, Field>();

    @BannerViewStyle("Default")
    public Class<? extends BaseBannerView> Default = DefaultBannerView.class;
    
    @BannerViewStyle("Shape")
    public Class<? extends BaseBannerView> Gallery = GalleryBannerView.class;

    public ViewStyleMapping () {
        init();
    }

    public void init () {
        Class<? extends ViewStyleMapping> clazz = getClass();
        // getClass() returns the runtime class, so in a subclass only the subclass's own declared
        // fields are scanned. mMap has no annotation and is skipped.
        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            BannerViewStyle viewStyle = field.getAnnotation(BannerViewStyle.class);
            if (viewStyle != null) {
                // If two fields share an annotation value, the field iterated later replaces the
                // earlier one.
                mMap.put(viewStyle.value(), field);
            }
        }
    }

    public Class<? extends BaseBannerView> getViewClassByStyle (String style) {
        Class<? extends BaseBannerView> clazz = null;
        if (mMap == null) {
            clazz = Default;
        } else {
            // HashMap allows a null key, so a null style simply finds no field and falls through
            // to Default.
            Field field = mMap.get(style);
            if (field == null) {
                clazz = Default;
            } else {
                try {
                    // Reads the field's current value on this instance, so reassigning a public
                    // field changes the result only for this mapping object.
                    clazz = (Class<? extends BaseBannerView>) field.get(this);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    clazz = Default;
                }
            }
        }
        return clazz;
    }
}
