/*
 * Static helpers for general-approval form fields with no state of their own. One reads a required
 * flag. Another prefills a field from the current user, scene or building data chosen by the
 * field's data source type, reading app-wide caches through TaltevoApp.getContext(). A third finds
 * a field in a list by its name.
 */
package com.taltevo.android.vendor.modual.approval;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.util.BuildingUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.user.UserInfo;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ApprovalUtils {

    /**
     * 检查是否是必填字段
     */
    public static boolean isRequired(Byte requiredFlag) {
        // The null check comes first because comparing a null Byte would unbox it and throw; a
        // null flag gives false.
        return (requiredFlag != null && requiredFlag == TrueOrFalseFlag.TRUE.getCode());
    }

    /**
     * 根据动态字段类型获取对应的数据
     */
    public static String getDynamicFieldContent(GeneralFormFieldDTO fieldDTO) {
        // Stays empty when the data source code maps to no type or the type has no case below.
        String fieldContent = "";
        // Converts the field's stored code to an enum constant; a null result skips the switch.
        GeneralFormDataSourceType dataSourceType = GeneralFormDataSourceType.fromCode(fieldDTO.getDataSourceType());
        if(dataSourceType != null){
            switch (dataSourceType) {
                case USER_NAME:
                    fieldContent = UserCacheSupport.get(TaltevoApp.getContext()).getNickName();
                    break;
                case USER_PHONE:
                    fieldContent = UserCacheSupport.get(TaltevoApp.getContext()).getPhones().get(0);
                    break;
                case USER_COMPANY:
                    fieldContent = SceneHelper.getDisplay();
                    break;
                case ORGANIZATION_ID:
                    // String concatenation turns the context id of the default group into text.
                    fieldContent = "" + SceneHelper.getContextIdByGroupId(SceneHelper.getDefaultGroupId());
                    break;
                case USER_ADDRESS:
                    fieldContent =  UserCacheSupport.get(TaltevoApp.getContext()).getAddress();
                    // Falls back when the cached address is blank: the scene's entity content is
                    // parsed as UserInfo and its address is used. If parsing yields null, the
                    // cached value is kept.
                    if(Utils.isNullString(fieldContent)){
                        String strEntityContent = SceneHelper.getEntityContent();
                        UserInfo userInfo = GsonHelper.fromJson(strEntityContent, UserInfo.class);
                        if(userInfo != null){
                            fieldContent = userInfo.getAddress();
                        }
                    }
                    break;
                case LEASE_PROMOTION_BUILDING: //楼栋名称
                    fieldContent = BuildingUtil.getBuildingName(TaltevoApp.getContext());
                    break;
                case LEASE_PROMOTION_APARTMENT: //房间号
                    fieldContent = BuildingUtil.getApartmentName(TaltevoApp.getContext());
                    break;
                case LEASE_PROJECT_NAME: //项目宣传名称
                    fieldContent = BuildingUtil.getLeaseProjectName(TaltevoApp.getContext());
                    break;
            }
        }

        return fieldContent;
    }

    /**
     * 根据字段名称获取当前的表单项
     */
    public static GeneralFormFieldDTO getGeneralFormItemByFieldName(List<GeneralFormFieldDTO> formItems, String fieldName) {
        GeneralFormFieldDTO targetItem = null;
        // An empty list or a blank name returns null without scanning.
        if(CollectionUtils.isNotEmpty(formItems) && !Utils.isNullString(fieldName)){
            for(GeneralFormFieldDTO currentItem: formItems){
                // Skips null entries and entries with blank names; the match is case-sensitive,
                // and the break makes the first match in list order win when names repeat.
                if(currentItem != null && !Utils.isNullString(currentItem.getFieldName())
                        && currentItem.getFieldName().equals(fieldName)){
                    targetItem = currentItem;
                    break;
                }
            }
        }
        return targetItem;
    }


}
