/*
 * Base for the punch-rule modules. It holds a context, an in-memory list of saved PunchRuleInfo
 * entries, and a lazily built adapter. The constructor calls the subclass's initPunchRuleInfoList,
 * so the list is loaded before any other call. Each mutating method (insert, update, delete,
 * clear) writes through save() after changing the list. Subclasses supply persistence, screen
 * text, device enabling and the fetch that reports through GetPunchRuleInfoListener.
 */
package com.taltevo.android.vendor.modual.punch.tools.module;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.taltevo.android.vendor.modual.punch.tools.PunchRuleInfo;

import java.util.List;

public abstract class PunchRuleModule {

    protected Context mContext;
    protected List<PunchRuleInfo> mPunchRuleInfoList;

    protected RecyclerView.Adapter mBaseAdapter;

    public PunchRuleModule(Context context) {
        mContext = context;

        // This overridable call runs subclass code before subclass fields are initialised.
        // Overrides should only rely on mContext and base fields.
        initPunchRuleInfoList();
    }

    protected abstract List<PunchRuleInfo> initPunchRuleInfoList();

    protected abstract void save();

    public List<PunchRuleInfo> getPunchRuleInfoList() {
        return mPunchRuleInfoList;
    }

    /**
     * Only the upper bound is checked; with three entries, position 3 returns null.
     */
    public PunchRuleInfo getPunchRuleInfoByPosition(int position) {
        int size = mPunchRuleInfoList.size();
        if (size > position) {
            return mPunchRuleInfoList.get(position);
        }
        return null;
    }

    public boolean contains(PunchRuleInfo punchRuleInfo) {
        return mPunchRuleInfoList.contains(punchRuleInfo);
    }

    /**
     * New entries go to index 0, so the list reads newest first. An entry equal to an existing one
     * is rejected without saving, and the method returns false.
     */
    public boolean insert(PunchRuleInfo punchRuleInfo) {
        boolean contains = mPunchRuleInfoList.contains(punchRuleInfo);
        if (!contains) {
            mPunchRuleInfoList.add(0, punchRuleInfo);
            save();
        }
        return !contains;
    }

    /**
     * Renames the entry object in place and then persists the whole list. Returns false, without
     * saving, when the position is out of range.
     */
    public boolean update(int position, String punchRuleInfoText) {
        boolean result = false;
        PunchRuleInfo punchRuleInfo = getPunchRuleInfoByPosition(position);
        if (null != punchRuleInfo) {
            punchRuleInfo.setPunchRuleInfoText(punchRuleInfoText);
            save();
            result = true;
        }
        return result;
    }

    /**
     * Returns the removed entry after saving, or null when position is not below the size.
     */
    public PunchRuleInfo delete(int position) {
        int size = mPunchRuleInfoList.size();
        if (size > position) {
            PunchRuleInfo removed = mPunchRuleInfoList.remove(position);
            save();
            return removed;
        }
        return null;
    }

    public void clear() {
        mPunchRuleInfoList.clear();
        save();
    }

    public int size() {
        return mPunchRuleInfoList.size();
    }

    /**
     * Builds the adapter on first use and returns the same instance afterwards.
     */
    public RecyclerView.Adapter getAdapter() {
        if (null == mBaseAdapter) {
            mBaseAdapter = newAdapter();
        }
        return mBaseAdapter;
    }

    protected abstract RecyclerView.Adapter newAdapter();

    public abstract String getPunchRuleInfoTitle();
    public abstract String getPunchRuleInfoHint();
    public abstract String getPunchRuleInfoKey1();
    public abstract String getPunchRuleInfoKey2();
    public abstract String getPunchRuleInfoFunctionNotOpenTitle();
    public abstract String getPunchRuleInfoFunctionNotOpenContent();
    public abstract String getPunchRuleListTitle();
    public abstract String getPunchRuleInfoError();
    public abstract String getPunchRuleInfoLoadingHint();
    public abstract String getAddPunchRuleInfoText(int status);
    public abstract String getNonePunchRuleListHint();
    public abstract String getActionBarTitle();
    public abstract void enableDevice();
    public abstract String getDefaultPunchRuleInfoText();
    public abstract String getModuleTypeName();
    /**
     * These hold the same values as the listener's constants of the same names.
     */
    public static final int SUCCESS = 0;
    public static final int NOT_OPEN = 1;
    public static final int REQUEST_ERROR = 2;
    public static final int LOADING = 3;
    public abstract void getPunchRuleInfo(final GetPunchRuleInfoListener getPunchRuleInfoListener);

    /**
     * In both modules here, each request calls success or failure once and then complete(), as
     * long as the listener is not null.
     */
    public static interface GetPunchRuleInfoListener {
        int SUCCESS = 0;
        int NOT_OPEN = 1;
        int REQUEST_ERROR = 2;
        int LOADING = 3;
        void success(PunchRuleInfo punchRuleInfo);
        void failure(int code, String message);
        void complete();
    }
}
