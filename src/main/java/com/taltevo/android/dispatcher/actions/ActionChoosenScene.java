/*
 * Shows progress, takes a dialog title from the JSON actionData and clears guide hints. It then
 * requests the user's related scenes for the current scene type from the REST API. When the
 * response arrives, it hides progress and marks the current scene as checked. With one scene it
 * switches straight to it; with more it shows the chooser dialog. The launch-pad scene flag is set
 * once, so the first-use hint is not shown again.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.dialog.SceneChooseController;
import com.taltevo.android.sdk.widget.dialog.model.SceneCheck;
import com.taltevo.android.vendor.modual.guide.GuideIndicateManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.ListUserRelatedScenesByCurrentTypeCommand;
import com.taltevo.rest.ui.user.SceneDTO;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景选择
 */
public class ActionChoosenScene extends ActionBase {

    public ActionChoosenScene(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {

        // Progress is shown only for BaseFragmentActivity contexts; both callbacks hide it under
        // the same check.
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).showProgress();
        }

        //从actionData中解析viewTitle作为切换场景弹框的标题，没有则使用默认标题
        String dialogTitle = "";
        if(!TextUtils.isEmpty(actionData)){
            // actionData is read as JSON with a viewTitle field; for example
            // {"viewTitle":"Scenes"} gives the dialog title Scenes.
            ActionDataTitle data = GsonHelper.fromJson(actionData, ActionDataTitle.class);
            if(data != null){
                dialogTitle = data.getViewTitle();
            }
        }
        // Covers empty actionData, a null parse result and a parsed object whose viewTitle is
        // missing or empty.
        if(TextUtils.isEmpty(dialogTitle)){
            dialogTitle = "切换场景";
        }
        //点击选择新场景后 1、指导信息隐藏 2、场景选择
        GuideIndicateManager.getInstance(context).destroy();
        // The request is asynchronous, so the preference updates below run before any response
        // arrives.
        newScenes(dialogTitle);

        //首次使用新布局时的提示信息只需显示一次
        if (!SharedPreferenceManager.getLaunchpadSceneConfig(context)) {
            SharedPreferenceManager.saveGuideConfig(context,false);//隐藏首次使用新布局的指示信息
            SharedPreferenceManager.saveLaunchpadSceneConfig(context,true);//以便不再显示首次使用新布局场景图片
        }
    }

    /**
     * 选择新场景
     */
    private void newScenes(final String dialogTitle){
        ListUserRelatedScenesByCurrentTypeCommand cmd = new ListUserRelatedScenesByCurrentTypeCommand();
        // The server filters the list by the scene type SceneHelper currently holds.
        cmd.setSceneType(SceneHelper.getSceneType());
        ListUserRelatedScenesByTypeRequest request = new ListUserRelatedScenesByTypeRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                if (context instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) context).hideProgress();
                }
                // A null response returns false without building any list; progress was already
                // hidden just above.
                if (null == response) {
                    return false;
                }

                // The cast depends on the response class set in
                // ListUserRelatedScenesByTypeRequest.
                List<SceneDTO> scenes = ((UserListUserRelatedScenesRestResponse) response).getResponse();
                //新弹框给scene添加勾选字段
                ArrayList<SceneCheck> dataList = new ArrayList<SceneCheck>();
                if (null != scenes) {
                    for(int i = 0 ; i < scenes.size();i++){
                        SceneCheck sceneCheck = new SceneCheck();
                        sceneCheck.setSceneDTO(scenes.get(i));
                        // Ticks the scene whose token equals the current SceneHelper token, so the
                        // dialog shows the active scene; getSceneToken() must be non-null for this
                        // call.
                        if(scenes.get(i).getSceneToken().equals(SceneHelper.getToken())){
                            sceneCheck.setCheck(true);
                        }
                        dataList.add(sceneCheck);
                    }
                }

                // A null or empty list changes nothing. For example, one scene is applied directly
                // through SceneHelper.update with no dialog, while three scenes open the chooser
                // with three rows.
                if (null != scenes && scenes.size() > 0) {
                    if (1 == scenes.size()) {
                        SceneHelper.update(scenes.get(0));
                    } else {
                        //弹出场景选择弹框
                        SceneChooseController.getInstance().init(context,dialogTitle,dataList).showDialog();
                    }
                }
                return true;
            }
            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                if (context instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) context).hideProgress();
                }
                return false;
            }
        });
        // setIgnoreHistory(true) is set on the call before it is queued, and this handler instance
        // is passed along to RestRequestManager.
        RestRequestManager.addRequest(request.call().setIgnoreHistory(true), this);
    }

    /**
     * Binds the command to the listUserRelatedScenesByCurrentType endpoint and declares the
     * response type that onRestComplete casts to.
     */
    class ListUserRelatedScenesByTypeRequest extends RestRequestBase {

        public ListUserRelatedScenesByTypeRequest(Context context, ListUserRelatedScenesByCurrentTypeCommand command) {
            super(context, command);
            setApi("/ui/user/listUserRelatedScenesByCurrentType");
            setResponseClazz(UserListUserRelatedScenesRestResponse.class);
        }
    }

    /**
     * Gson target for actionData; only viewTitle is read.
     */
    class ActionDataTitle {

        private String viewTitle;

        public String getViewTitle() {
            return viewTitle;
        }

        public void setViewTitle(String viewTitle) {
            this.viewTitle = viewTitle;
        }
    }
}
