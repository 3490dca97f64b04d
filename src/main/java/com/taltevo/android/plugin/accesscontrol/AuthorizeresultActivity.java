/*
 * Shows the outcome of a door authorization, success or failure, chosen by extras set through one
 * of two launch methods. On success the message depends on whether the key went out by SMS or to
 * the app. The back button always returns RESULT_OK and closes the screen.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 授权结果页
 */

public class AuthorizeresultActivity extends BaseFragmentActivity {
    private ImageView resultImage;
    private TextView showResult, showMsg;
    private Button backBtn;
    private int curType;
    private int authorizeType;
    /**
     * Extra key for the result type; unlike AUTHORIZE_TYPE it is private, so callers set it
     * through the launch methods.
     */
    private static final String RESULT_TYPE = "result_type";

    public static final String AUTHORIZE_TYPE = "authorize_type";
    public static final int AUTHORIZE_TYPE_APP = 0;
    public static final int AUTHORIZE_TYPE_SMS = 1;

    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;

    /**
     * context must be an Activity because of the cast before the transition animation; no result
     * reaches the caller.
     */
    public static void actionActivity(Context context, int type, int authorizeType) {
        Intent intent = new Intent(context, AuthorizeresultActivity.class);
        intent.putExtra(RESULT_TYPE, type);
        intent.putExtra(AUTHORIZE_TYPE, authorizeType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }


    /**
     * Takes an Activity directly, so no cast is needed; the caller's onActivityResult receives
     * RESULT_OK from the back button.
     */
    public static void actionActivityForResult(Activity context, int requestCode, int type, int authorizeType) {
        Intent intent = new Intent(context, AuthorizeresultActivity.class);
        intent.putExtra(RESULT_TYPE, type);
        intent.putExtra(AUTHORIZE_TYPE, authorizeType);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_authorizeresult);
        parseArguments();
        initView();
    }

    private void parseArguments() {
        // A missing result type defaults to failure, and a missing authorize type defaults to the
        // app path.
        curType = getIntent().getIntExtra(RESULT_TYPE, TYPE_FAILED);
        authorizeType = getIntent().getIntExtra(AUTHORIZE_TYPE, AUTHORIZE_TYPE_APP);
    }

    private void initView() {
        resultImage = (ImageView) findViewById(R.id.img_result);
        showResult = (TextView) findViewById(R.id.tv_authorizeResult);
        showMsg = (TextView) findViewById(R.id.tv_msg);
        backBtn = (Button) findViewById(R.id.btn_back);

        if (curType == TYPE_SUCCESS) {
            resultImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ac_authorize_success));
            showResult.setText("授权成功");
            if (authorizeType == AUTHORIZE_TYPE_SMS) {
                showMsg.setText("已通过短信将将二维码钥匙发送至对方手机");
            } else {
                // The app message fills %1$s with the flavor_vi string resource.
                showMsg.setText(String.format("已将钥匙发送至其%1$s应用", getString(R.string.flavor_vi)));
            }
        } else {
            resultImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.img_loading_success_but_empty));
            showResult.setText("授权失败");
            showMsg.setText("授权失败，请重新授权");
        }

        backBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // RESULT_OK is set for both success and failure, so a caller cannot tell them
                // apart from the result code; leaving with the system back key sets no result
                // here.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
