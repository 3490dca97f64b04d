/*
 * Lays out a horizontally scrolling row of checkable chips, one CheckedTextView per Tag,
 * optionally followed by one trailing custom chip. setTags and addCustomTag rebuild the row
 * through addTagViews, which always ends with configCustomItemView to append or remove the custom
 * chip and fix right margins so the last chip has none. Checked tags are tracked in
 * mCheckedViewTags alongside each view's checked flag; in single-check mode clearChecked empties
 * both before a new tag is checked. Clicks go through one listener to onCustomTagClick or
 * onNormalTagClick, which report to the OnTagListener.
 */
package com.taltevo.android.vendor.modual.punch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class HorizontalTagGroupView extends HorizontalScrollView {

    /**
     * Parent of every chip view; the custom chip, when present, is appended as its last child.
     */
    private LinearLayout mLayoutGroup;
    private LayoutInflater mLayoutInflater;
    private List<Tag> mTags;
    /**
     * Pixel gap after every chip except the last, read from sdk_spacing_medium in init.
     */
    private int mItemRightMargin;
    private boolean mMultiCheckable = false;
    private boolean mAddCustomEnable = false;
    private boolean mMultiCustomEnable = false;
    /**
     * Created once on first need and reused; removeAllViews in addTagViews detaches it and
     * configCustomItemView appends it again.
     */
    private CheckedTextView mCustomTagView;
    private String mCustomTagText = "自定义";
    /**
     * Starts with id -1 and checkable false, so tapping the default custom chip only fires
     * onTagCustomClick; addCustomTag replaces it when mMultiCustomEnable is false.
     */
    private Tag mCustomTag;
    private OnTagListener mOnTagListener;

    /**
     * 已选择的Tag
     */
    private List<Tag> mCheckedViewTags = new ArrayList<>();

    public HorizontalTagGroupView(Context context) {
        this(context, null);
    }

    public HorizontalTagGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mTags = new ArrayList<>();
        mItemRightMargin = 0;
        // Built before setAttributes so the custom text attribute can rename it.
        mCustomTag = new Tag(-1L, mCustomTagText, false);
        init();
        setAttributes(attrs, defStyleAttr);
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.layout_horizontal_tag_group_view, this, true);
        mLayoutGroup = (LinearLayout) findViewById(R.id.layout_group);
        mItemRightMargin = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium);
    }

    private void setAttributes(AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index: 0 sets mMultiCheckable, 1 mMultiCustomEnable, 2
        // mAddCustomEnable, and 3 the custom text, given either as a string resource or a plain
        // string.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalTagGroupView, defStyleAttr, 0);
        mMultiCheckable = typedArray.getBoolean(0, false);
        mMultiCustomEnable = typedArray.getBoolean(1, false);
        mAddCustomEnable = typedArray.getBoolean(2, false);
        int customTextResId = typedArray.getResourceId(3, 0);
        mCustomTagText = customTextResId > 0 ? typedArray.getResources().getText(customTextResId).toString() : typedArray.getString(3);
        typedArray.recycle();

        // When index 3 is absent the text is null and the custom tag keeps its default name.
        if (!TextUtils.isEmpty(mCustomTagText)) {
            mCustomTag.setName(mCustomTagText);
        }

        //配置自定义tag view
        setAddCustomEnable(mAddCustomEnable);
    }

    /**
     * 添加tag
     */
    private void addTagViews() {
        //清除所有的布局
        mLayoutGroup.removeAllViews();

        // With a null or empty list only the custom tag view, if enabled, is re-added.
        if (mTags == null || mTags.size() == 0) {
            configCustomItemView();
            return;
        }

        int index = 0;
        for (Tag tag : mTags) {
            if (tag == null) {
                continue;
            }

            addTagItemView(tag, index++);
        }

        configCustomItemView();
    }

    /**
     * 添加tag item view
     */
    private void addTagItemView(Tag tag, int index) {
        //添加tag
        LinearLayout.LayoutParams layoutParams = getItemLayoutParams((index == mTags.size() - 1 && !mAddCustomEnable) ? 0 : mItemRightMargin);

        // The params above give the last tag no right margin unless the custom chip follows; e.g.
        // with three tags and custom disabled, indexes 0 and 1 get mItemRightMargin and index 2
        // gets 0.
        CheckedTextView itemView = generateTagItemView(tag);

        mLayoutGroup.addView(itemView, layoutParams);
    }

    private CheckedTextView generateTagItemView(Tag tag) {
        // Inflated without a parent; the Tag object itself becomes the view tag, which the click
        // handling and findViewWithTag depend on, and the checked flag is restored from
        // mCheckedViewTags so a rebuild keeps selections.
        CheckedTextView itemView = (CheckedTextView) mLayoutInflater.inflate(R.layout.layout_custom_tag, null);
        itemView.setTag(tag);
        itemView.setText(tag.getName());
        itemView.setOnClickListener(mMildClickListener);
        itemView.setChecked(mCheckedViewTags.contains(tag));
        return itemView;
    }

    /**
     * 配置自定义的tag view
     */
    private void configCustomItemView() {
        //添加自定义的tag
        if (mAddCustomEnable) {
            if (mCustomTag == null) {
                return;
            }

            if (mCustomTagView == null) {
                mCustomTagView = generateTagItemView(mCustomTag);
            }

            // Rebinding on each call lets a Tag passed to addCustomTag change the tag and text of
            // the same view.
            mCustomTagView.setTag(mCustomTag);
            mCustomTagView.setText(mCustomTag.getName());
            // Each call unchecks the custom chip and drops it from mCheckedViewTags, so setTags or
            // toggling the custom option clears a custom selection.
            setCustomTagCheckStatus(false);

            int itemViewIndex = mLayoutGroup.indexOfChild(mCustomTagView);
            if (itemViewIndex == -1) {
                //添加自定义tag view
                mLayoutGroup.addView(mCustomTagView, mLayoutGroup.getChildCount());

                // The previous last chip may have been given a margin of 0 while the custom chip
                // was off, so it gets the normal gap back.
                if (mLayoutGroup.getChildCount() >= 2) {
                    View prevItemView = mLayoutGroup.getChildAt(mLayoutGroup.getChildCount() - 2);
                    prevItemView.setLayoutParams(getItemLayoutParams(mItemRightMargin));
                    mLayoutGroup.requestLayout();
                }
            }
        } else {
            // indexOfChild returns -1 for a null view, so this is skipped before the custom chip
            // was ever created.
            if (mLayoutGroup.indexOfChild(mCustomTagView) != -1) {
                //移除自定义tag view
                mLayoutGroup.removeView(mCustomTagView);

                //将最后一个视图的rightMargin重置为0
                if (mLayoutGroup.getChildCount() > 0) {
                    CheckedTextView tempView = (CheckedTextView) mLayoutGroup.getChildAt(mLayoutGroup.getChildCount() - 1);
                    tempView.setLayoutParams(getItemLayoutParams(0));
                    mLayoutGroup.requestLayout();
                }
            }
        }

    }

    private LinearLayout.LayoutParams getItemLayoutParams(int rightMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.rightMargin = rightMargin;

        return layoutParams;
    }

    /**
     * 设置自定义tag的check状态
     */
    private void setCustomTagCheckStatus(boolean checked) {
        // Nothing happens until the custom chip view exists. Checking swaps the left icon to the
        // selected one and adds the tag to mCheckedViewTags; unchecking swaps to the add icon and
        // removes it. Bounds are set from the minimum size because setCompoundDrawables draws
        // nothing without bounds.
        if (mCustomTagView != null && mCustomTagView.getTag() != null) {
            Tag tempTag = (Tag) mCustomTagView.getTag();
            Drawable drawable = null;
            if (checked) {
                //选中
                mCustomTagView.setChecked(true);
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_custom_tag_selected);
                mCheckedViewTags.add(tempTag);
            } else {
                //未选中
                mCustomTagView.setChecked(false);
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_custom_tag_add);
                mCheckedViewTags.remove(tempTag);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCustomTagView.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * 清除check 状态
     */
    private void clearChecked() {
        //清除自定义tag的check状态
        setCustomTagCheckStatus(false);

        //设置已选中的tag view为未选中状态
        if (mCheckedViewTags != null && mCheckedViewTags.size() > 0) {
            CheckedTextView tempView;
            // Views are found by their Tag and tags with no view are skipped; the list is cleared
            // after the loop, since removing while iterating would throw
            // ConcurrentModificationException.
            for (Tag tag : mCheckedViewTags) {
                tempView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
                if (tempView != null) {
                    tempView.setChecked(false);
                }
            }
            //清除已选中的tags
            mCheckedViewTags.clear();
        }
    }

    /**
     * 获取tags
     */
    public List<Tag> getTags() {
        return mTags;
    }

    /**
     * 设置Tag数据
     *
     * @param tags a list of {@link Tag} objects
     */
    public void setTags(List<Tag> tags) {
        // Kept by reference, so addCustomTag in multi-custom mode appends to the caller's list,
        // and getTags returns that same list.
        this.mTags = tags;
        addTagViews();
    }

    /**
     * 设置模式
     */
    public void setMultiCheckable(boolean multiCheckable) {
        // Affects only later clicks and checkTag calls; tags already checked stay checked.
        this.mMultiCheckable = multiCheckable;
    }

    public void setMultiCustomEnable(boolean multiCustomEnable) {
        this.mMultiCustomEnable = multiCustomEnable;
    }

    /**
     * 是否添加自定义tag
     */
    public void setAddCustomEnable(boolean addCustomEnable) {
        this.mAddCustomEnable = addCustomEnable;
        configCustomItemView();
    }

    /**
     * 添加自定义标签
     */
    public void addCustomTag(Tag tag) {
        // In multi-custom mode the tag joins mTags as an ordinary chip and the whole row is
        // rebuilt; otherwise it replaces the single custom chip's tag and text.
        if (mMultiCustomEnable) {
            mTags.add(tag);
            addTagViews();
        } else {
            mCustomTag = tag;
            configCustomItemView();
        }
    }

    /**
     * 根据 index 选中为标签
     */
    public void checkTag(int index) {
        // index is a position in mTags, including any null entries, which have no view.
        if (mTags == null || index < 0 || index >= mTags.size()) {
            return;
        }

        checkTag(mTags.get(index));
    }

    /**
     * 选中指定的标签
     */
    public void checkTag(Tag tag) {
        if (tag == null) {
            return;
        }

        if (!mMultiCheckable) {
            //清除check状态
            clearChecked();
        }

        if (tag == mCustomTag) {
            //自定义tag
            setCustomTagCheckStatus(true);
            mCheckedViewTags.add(tag);
        } else {
            //查找指定的view
            CheckedTextView tagView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
            // A tag with no view in the row, or one already checked, is left alone, so it is not
            // added to mCheckedViewTags a second time.
            if (tagView != null && !tagView.isChecked()) {
                tagView.setChecked(true);
                mCheckedViewTags.add(tag);
            }
        }
    }

    /**
     * 反选选中的tag
     */
    public void unCheckTag(Tag tag) {
        if (tag == null) {
            return;
        }

        if (tag == mCustomTag) {
            setCustomTagCheckStatus(false);
            mCheckedViewTags.remove(tag);
        } else {
            //查找指定的view
            CheckedTextView tagView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
            if (tagView != null && tagView.isChecked()) {
                tagView.setChecked(false);
                mCheckedViewTags.remove(tag);
            }
        }
    }

    /**
     * 设置回调监听
     */
    public void setOnTagListener(OnTagListener onTagListener) {
        this.mOnTagListener = onTagListener;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            CheckedTextView itemView = (CheckedTextView) v;
            Tag tag = (Tag) itemView.getTag();

            // Matched by view identity, so a custom tag added as an ordinary chip in multi-custom
            // mode is handled as a normal tag.
            if (itemView == mCustomTagView) {
                //自定义的tag
                onCustomTagClick(mCustomTagView, tag);
            } else {
                //普通标签
                onNormalTagClick(itemView, tag);
            }

        }
    };

    /**
     * 自定义标签
     */
    private void onCustomTagClick(CheckedTextView customView, Tag tag) {
        // Fired before any check, so it is reported even when the custom tag is not checkable or
        // is already checked.
        if (mOnTagListener != null) {
            mOnTagListener.onTagCustomClick();
        }

        // In single-check mode a checked custom chip cannot be unchecked by tapping it.
        if (!mMultiCheckable && customView.isChecked()) {
            return;
        }

        if (!tag.isCheckable()) {
            return;
        }

        // After clearChecked the custom chip reads unchecked, so in single-check mode the toggle
        // below always checks it.
        if (!mMultiCheckable) {
            //清除check状态
            clearChecked();
        }

        //反选
        setCustomTagCheckStatus(!customView.isChecked());

        if (mOnTagListener != null) {
            mOnTagListener.onTagCheckedChanged(tag);
        }
    }

    /**
     * 普通标签
     */
    private void onNormalTagClick(CheckedTextView itemView, Tag tag) {
        if (!tag.isCheckable()) {
            return;
        }

        // In single-check mode tapping the checked chip does nothing, so once a tag is chosen one
        // stays selected.
        if (!mMultiCheckable && itemView.isChecked()) {
            return;
        }

        itemView.toggle();

        // Called after the view toggles but before mCheckedViewTags is updated.
        if (mOnTagListener != null) {
            mOnTagListener.onTagCheckedChanged(tag);
        }

        // clearChecked runs before the add while this tag is not yet in mCheckedViewTags, so its
        // own view keeps its new checked state and only the others are cleared.
        if (itemView.isChecked()) {
            if (!mMultiCheckable) {
                //清除check状态
                clearChecked();
            }
            mCheckedViewTags.add(tag);
        } else {
            mCheckedViewTags.remove(tag);
        }
    }

    /**
     * Tag选中/取消监听
     */
    public interface OnTagListener {

        void onTagCheckedChanged(Tag tag);

        void onTagCustomClick();

    }

    /**
     * Data for one chip; checkable defaults to true, dataJson is stored but not read by the view,
     * and toString renders the object as JSON through GsonHelper.
     */
    public static class Tag {
        Long id;
        String name;
        boolean checkable = true;
        String dataJson;

        public Tag(Long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Tag(Long id, String name, String dataJson) {
            this.id = id;
            this.name = name;
            this.dataJson = dataJson;
        }

        public Tag(Long id, String name, boolean checkable) {
            this.id = id;
            this.name = name;
            this.checkable = checkable;
        }

        public Tag(Long id, String name, boolean checkable, String dataJson) {
            this.id = id;
            this.name = name;
            this.checkable = checkable;
            this.dataJson = dataJson;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheckable() {
            return checkable;
        }

        public void setCheckable(boolean checkable) {
            this.checkable = checkable;
        }

        public String getDataJson() {
            return dataJson;
        }

        public void setDataJson(String dataJson) {
            this.dataJson = dataJson;
        }

        @Override
        public String toString() {
            return GsonHelper.toJson(this);
        }
    }

}
