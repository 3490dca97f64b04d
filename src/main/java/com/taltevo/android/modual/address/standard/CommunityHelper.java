/*
 * Keeps the selected community as JSON in a private shared-preferences file and parses it again on
 * every query, so each getter reflects the latest write. setCurrent stores the new value with an
 * asynchronous apply and, when asked, notifies weakly held listeners only if the selection changed
 * between null and non-null or changed id. updateAddressByCommunityId makes the current address in
 * both this module's and the workbench's helper follow a community id by scanning the communities
 * embedded in cached addresses. wrap turns a server community record into the stored model.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class CommunityHelper {

    private static final String SANDBOX = "shared_community";
    private static final String KEY = "current_community";

    /**
     * Listeners are weak keys, so one that nothing else references can vanish without being
     * removed; the Void values are always null.
     */
    private static WeakHashMap<OnCommunityChangedListener, Void> mOnCommunityChangedListener = new WeakHashMap<>();

    /**
     * Returns null when nothing is stored, when the stored value is the empty string written for a
     * cleared selection, or when parsing throws; the exception is only printed.
     */
    public static CommunityModel getCurrent() {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, "");
        CommunityModel model = null;
        try {
            if (!Utils.isEmpty(json)) {
                model = GsonHelper.fromJson(json, CommunityModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static void updateAddressByCommunityId(Context context,Long communityId){
        if (communityId == null){
            return;
        }
        // When the cache is null or empty, neither helper's current address is touched, unlike the
        // not-found case below, which clears both.
        List<AddressModel> allAddress = AddressCache.getAll(context);
        if (allAddress != null && allAddress.size() > 0){
            List<AddressCategory> allCommunityAddress = new ArrayList<>();
            for (AddressModel address : allAddress){
                //遍历社区
                List<CommunityInfoDTO> communityInfos = GsonHelper.fromJson(address.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                if (communityInfos == null){
                    continue;
                }
                for (CommunityInfoDTO communityInfo:communityInfos){
                    AddressCategory addressCategory = new AddressCategory();
                    addressCategory.addressModel = address;
                    addressCategory.communityId = communityInfo.getId();
                    // The title prefers the alias and falls back to the name when the alias is
                    // null or empty.
                    addressCategory.titleName = TextUtils.isEmpty(communityInfo.getAliasName()) ? communityInfo.getName() : communityInfo.getAliasName();
                    addressCategory.communityType = communityInfo.getCommunityType();
                    allCommunityAddress.add(addressCategory);
                }
            }

            //判断communityId是否有对应的社区
            boolean hasFound = false;
            // The first matching pair wins: with address A listing communities 1 and 2 and address
            // B listing 2, id 2 selects A because A's pairs were added first.
            for (AddressCategory addressCategory : allCommunityAddress){
                if (communityId.equals(addressCategory.communityId)){
                    hasFound = true;
                    // Both helpers are given the same address so they stay in step.
                    WorkbenchHelper.setCurrent(addressCategory.addressModel);
                    AddressHelper.setCurrent(addressCategory.addressModel);
                    break;
                }
            }
            // An id not found in any cached address clears the current address in both helpers.
            if (!hasFound){
                WorkbenchHelper.setCurrent(null);
                AddressHelper.setCurrent((AddressModel) null);
            }
        }

    }

    /**
     * The address is updated before the community is stored, so listeners notified by setCurrent
     * run after the address already changed; a null model does nothing.
     */
    public static void setCurrentAndUpdateAddress(Context context,CommunityModel model){
        if (model != null) {
            updateAddressByCommunityId(context, model.getId());
            CommunityHelper.setCurrent(model, true);
        }
    }

    public static void setCurrent(CommunityModel model) {
        setCurrent(model, true);
    }

    public static void setCurrent(CommunityModel model, boolean notify) {
        // The previous value must be read before the write, since it decides whether listeners are
        // told.
        CommunityModel current = getCurrent();
        SharedPreferences.Editor editor = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        if (model == null) {
            // Clearing stores an empty string instead of removing the key; getCurrent reads that
            // back as null.
            editor.putString(KEY, "");
        } else {
            editor.putString(KEY, GsonHelper.toJson(model));
        }
        editor.apply();

        if (notify) {
            // Examples: stored id 5 and new id 5 gives no notification even if the name differs;
            // stored id 5 and new null notifies; stored null and any new model notifies; a stored
            // model whose id is null never notifies for a non-null model.
            if ((current != null && null == model)
                    || (null == current && null != model)
                    || (current != null
                    && current.getId() != null
                    && current.getId().longValue() != model.getId().longValue())
                    ) {
                notifyCommunityChanged();
            }
        }
    }

    public static void setCurrent(Long communityId) {
        setCurrent(communityId, true);
    }

    /**
     * A null id is ignored without clearing; an id the community cache does not resolve yields a
     * null model and so clears the stored selection.
     */
    public static void setCurrent(Long communityId, boolean notify) {
        if (null == communityId) {
            return;
        }
        CommunityModel model = CommunityCache.getCommunityModelById(TaltevoApp.getContext(), communityId);
        setCurrent(model, notify);
    }

    /**
     * Valid only when a stored community has an id that the community cache still resolves.
     */
    public static boolean isCurrentCommunityValid(Context context) {
        CommunityModel communityModel = getCurrent();
        return communityModel != null && communityModel.getId() != null
                && CommunityCache.getCommunityModelById(context, communityModel.getId()) != null;
    }

    public static Long getCommunityId() {
        CommunityModel current = getCurrent();
        return current == null ? null : current.getId();
    }

    public static String getCommunityName() {
        CommunityModel current = getCurrent();
        return current == null ? null : current.getName();
    }

    public static Byte getCommunityType() {
        CommunityModel current = getCurrent();
        return current == null ? null : current.getType();
    }

    public static boolean isSite() {
        CommunityModel current = getCurrent();
        // Compared with the TRUE code; wrap stores the FALSE code for a missing flag.
        return current != null && current.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode();
    }

    public static boolean isApartment() {
        CommunityModel current = getCurrent();
        return current != null && current.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode();
    }

    /**
     * A null record gives null. The whole record is also kept as JSON, null apartment and site
     * flags become the FALSE code, and alias name and capital pinyin are not copied.
     */
    public static CommunityModel wrap(CommunityInfoDTO communityInfoDTO){
        CommunityModel communityModel = null;
        if (null != communityInfoDTO) {
            communityModel = new CommunityModel();
            communityModel.setId(communityInfoDTO.getId());
            communityModel.setName(communityInfoDTO.getName());
            communityModel.setType(communityInfoDTO.getCommunityType());
            communityModel.setCommunityJson(GsonHelper.toJson(communityInfoDTO));
            communityModel.setApartmentFlag(communityInfoDTO.getApartmentFlag()==null? TrueOrFalseFlag.FALSE.getCode():communityInfoDTO.getApartmentFlag());
            communityModel.setSiteFlag(communityInfoDTO.getSiteFlag()==null?TrueOrFalseFlag.FALSE.getCode():communityInfoDTO.getSiteFlag());
        }
        return communityModel;
    }

    public static void addOnCommunityChangedListener(OnCommunityChangedListener listener) {
        // Registering the same listener twice keeps a single entry, since it is a map key.
        if (null != mOnCommunityChangedListener) {
            mOnCommunityChangedListener.put(listener, null);
        }
    }

    public static void removeOnCommunityChangedListener(OnCommunityChangedListener listener) {
        if (null != mOnCommunityChangedListener) {
            mOnCommunityChangedListener.remove(listener);
        }
    }

    private static void notifyCommunityChanged() {
        if (null != mOnCommunityChangedListener
                && !mOnCommunityChangedListener.isEmpty()) {
            // Every listener is called while the class lock is held.
            synchronized (CommunityHelper.class) {
                Set<OnCommunityChangedListener> listeners = mOnCommunityChangedListener.keySet();
                for (OnCommunityChangedListener listener : listeners) {
                    listener.onCommunityChanged();
                }
            }
        }
    }

    /**
     * The callback carries no data; a listener reads the new selection through the getters.
     */
    public interface OnCommunityChangedListener {
        void onCommunityChanged();
    }

}
