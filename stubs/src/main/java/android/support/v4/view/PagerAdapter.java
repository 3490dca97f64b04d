// Hand-written stand-in for the support-library class android.support.v4.view.PagerAdapter
// (the support library is not available from any registry here).
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/** Supplies the pages of a {@link ViewPager}; page objects are created and destroyed on demand. */
public abstract class PagerAdapter {
    /** From {@link #getItemPosition}: the page keeps its position. */
    public static final int POSITION_UNCHANGED = -1;
    /** From {@link #getItemPosition}: the page is gone and will be destroyed. */
    public static final int POSITION_NONE = -2;

    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Called before a batch of instantiate/destroy calls. */
    public void startUpdate(ViewGroup container) {
    }

    /** Creates the page for the position, adds its view to the container and returns its key. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page for the position from the container. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** Tells the adapter which page is the current one. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /** Called after a batch of instantiate/destroy calls. */
    public void finishUpdate(ViewGroup container) {
    }

    /** The new position of a page after a data change, or POSITION_UNCHANGED / POSITION_NONE. */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
