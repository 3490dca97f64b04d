/*
 * Backs the activity-post form. After the base class inflates the form, inflateSubLayout finds the
 * edit views by tag name, keeps the latest start and end times from the picker callbacks, and
 * wires up to three optional submenus that launch choosers. getEmbedJson and checkValid then read
 * those fields, so inflateSubLayout must run first. getEmbedJson turns the base subject and
 * content plus these fields into an ActivityPostCommand serialized with Gson. checkValid adds a
 * start-before-end check to the base validation.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditDateTimePicker;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.category.ActivityTagChoosenFragment;
import com.taltevo.android.tools.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityPostCommand;

public class PostEditorOfActivities extends PostEditor {

    /**
     * These tag names must match edit views in the inflated form, because findEditViewByTagName
     * looks views up by them; "visible_scope" and "tag" are used as literals below.
     */
    public static final String TAG_NAME_START_TIME = "startTime";
    public static final String TAG_NAME_END_TIME = "endTime";
    public static final String TAG_NAME_NEED_CONFIRM = "need_confirm";
    public static final String TAG_NAME_SUPPORT_SIGN = "support_sign";
    public static final String TAG_NAME_LOTTERY_FLAG = "lotteryFlag";
    public static final String TAG_NAME_LOCATION = "location";
    public static final String TAG_NAME_GUEST = "guest";

    /**
     * All view fields stay null until inflateSubLayout assigns them.
     */
    public EditDateTimePicker startTimePicker;
    public EditDateTimePicker endTimePicker;
    public EditCheckBox confirmCheckBox;
    public EditCheckBox signCheckBox;
    public EditCheckBox lotteryCheckBox;
    public EditCheckBox guestCheckBox;
    public EditSubMenu mSubMenuOfVisibleScope;
    public EditSubMenu mSubMenuOfTags;
    public EditSubMenu mSubMenuOfLocation;

    public Context mContext;
    /**
     * Start and end times hold the last value each picker reported and stay 0 until then, so with
     * neither picker touched checkValid sees 0 > 0 as false and passes.
     */
    public long startTime;
    public long endTime;

    public PostEditorOfActivities(Context context){
        mContext = context;
    }

    @Override
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup container) {
        super.inflateSubLayout(onRequest, inflater, container);
        // The pickers must exist in the layout because they are dereferenced at once, while the
        // submenus below are null-checked and may be absent.
        startTimePicker = (EditDateTimePicker) findEditViewByTagName(TAG_NAME_START_TIME);
        startTimePicker.setOnDateValueChangeListener(new EditDateTimePicker.onDateValueChangeListener() {
            @Override
            public void onDateValueChange(long dateValue) {
                ELog.e("tag", TAG_NAME_START_TIME + ", onDateValueChange, dateValue = " + dateValue);
                // The callback only stores the value; nothing is revalidated until checkValid
                // runs.
                startTime = dateValue;
            }
        });
        endTimePicker = (EditDateTimePicker) findEditViewByTagName(TAG_NAME_END_TIME);
        endTimePicker.setOnDateValueChangeListener(new EditDateTimePicker.onDateValueChangeListener() {
            @Override
            public void onDateValueChange(long dateValue) {
                ELog.e("tag", TAG_NAME_END_TIME + ", onDateValueChange, dateValue = " + dateValue);
                endTime = dateValue;
            }
        });

        // The sign and confirm boxes are read in getEmbedJson and would throw there if missing
        // from the layout.
        confirmCheckBox = (EditCheckBox)findEditViewByTagName(TAG_NAME_NEED_CONFIRM);
        signCheckBox = (EditCheckBox)findEditViewByTagName(TAG_NAME_SUPPORT_SIGN);
        lotteryCheckBox = (EditCheckBox)findEditViewByTagName(TAG_NAME_LOTTERY_FLAG);
        guestCheckBox = (EditCheckBox)findEditViewByTagName(TAG_NAME_GUEST);

        mSubMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName("visible_scope");
        if(mSubMenuOfVisibleScope != null) {
            mSubMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // Each submenu launches its chooser with its own request code: 3 here, 6 for
                    // tags and 5 for location.
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(mContext, getScopeId(), getItemId());
                    mSubMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });
        }

        mSubMenuOfTags = (EditSubMenu) findEditViewByTagName("tag");
        if(mSubMenuOfTags != null){
            mSubMenuOfTags.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // Passes the submenu's current tag id, the number 2 and a fixed title string
                    // to the tag chooser.
                    Intent intent = ActivityTagChoosenFragment.buildIntent(mContext, mSubMenuOfTags.getTagId(),
                            2, "活动标签");
                    mSubMenuOfTags.startActivityForResult(intent, 6);
                }
            });
        }

        mSubMenuOfLocation = (EditSubMenu) findEditViewByTagName(TAG_NAME_LOCATION);
        if(mSubMenuOfLocation != null){
            mSubMenuOfLocation.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // The map chooser opens with the user's city name and the current community
                    // name.
                    Intent intent = LocateByMapActivity.buildIntent(mContext, EntityHelper.getMyCityName(),
                            EntityHelper.getCurrentCommunityName());
                    mSubMenuOfLocation.startActivityForResult(intent, 5);
                }
            });
        }
    }

    @Override
    public Long getEmbedAppId() {
        // Returns the constant 3 whatever the form holds.
        return 3L;
    }

    @Override
    public String getEmbedJson() {
        // The location is copied only when an address was chosen, but the times, tags and both
        // flags are always set.
        ActivityPostCommand cmd = new ActivityPostCommand();

        cmd.setSubject(getSubject());
        cmd.setDescription(getContent());
        // The place is sent when the form has a location item and one was chosen.
        if (mSubMenuOfLocation != null && mSubMenuOfLocation.getAddress() != null) {
            cmd.setLocation(mSubMenuOfLocation.getAddress().getAddress());
            cmd.setLatitude(mSubMenuOfLocation.getAddress().getLatitude());
            cmd.setLongitude(mSubMenuOfLocation.getAddress().getLongitude());
        }
        // Each raw millisecond value passes through DateUtils.getTime, so an untouched picker
        // sends whatever 0 converts to.
        cmd.setStartTime(DateUtils.getTime(startTime));
        cmd.setEndTime(DateUtils.getTime(endTime));
        // The tag submenu is used unchecked, so a layout without the "tag" entry cannot
        // serialize.
        cmd.setTag(mSubMenuOfTags.getTags());

        // Check boxes map to byte flags, 1 when checked and 0 otherwise: the sign box sets the
        // check-in flag and the confirm box sets the confirm flag.
        if(signCheckBox.isChecked()){
            cmd.setCheckinFlag((byte)1);
        }else{
            cmd.setCheckinFlag((byte)0);
        }

        if(confirmCheckBox.isChecked()){
            cmd.setConfirmFlag((byte)1);
        }else{
            cmd.setConfirmFlag((byte)0);
        }

        // The creator family id comes from the current entity context, not from the form.
        cmd.setCreatorFamilyId(EntityHelper.getEntityContextId());

        // The change version is always sent as 1.
        cmd.setChangeVersion(1);
        return GsonHelper.toJson(cmd);
    }

    @Override
    public boolean checkValid() {
        // The post is valid only when the base check passes and startTime <= endTime; equal times
        // pass. For example, start 1000 and end 900 shows the long end-time toast and returns
        // false. A base failure returns false without this toast.
        boolean valid = false;
        if(super.checkValid()){
            if(startTime > endTime){
                ToastManager.showToastLong(mContext, R.string.forum_editor_end_time_hint);
            }else{
                valid = true;
            }
        }
        return valid;
    }
}
