/*
 * Shows a non-cancelable dialog with one text field that collects scanned input and hands it to a
 * JsContext. Each text change and each editor action queues a message on the handler, delayed by
 * 100 ms, and replaces any pending message of the same kind. The handler accepts text of exactly
 * 18 digits from either source, and accepts any text at all from an editor action. On acceptance
 * it clears both message kinds, passes {code 0, desc text} to jsContext.success and dismisses. The
 * close button passes code -1 to fail instead. Results go nowhere unless setJsContext was called
 * first.
 */
package com.taltevo.android.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanDialog extends Dialog {
    private Context context;
    private EditText editScan;
    private JsContext jsContext;
    /**
     * Used with matches(), so the whole text must be exactly 18 digits. For example, 17 digits, or
     * 18 digits with a trailing space, do not match.
     */
    private Pattern pattern = Pattern.compile("\\d{18}");

    /**
     * Text-change messages are accepted only on a pattern match, while enter messages are accepted
     * whatever their text.
     */
    private static final int TEXT_CHANGED_MATCHER_MSG=100;
    private static final int ENTER_MATCHER_MSG=101;

    /**
     * Built with no Looper argument, so the handler runs on the thread that constructed the
     * dialog.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==TEXT_CHANGED_MATCHER_MSG||msg.what==ENTER_MATCHER_MSG){
                String text = (String) msg.obj;
                Matcher m = pattern.matcher(text);
                // Both pending kinds are removed, so the same input cannot reach success a second
                // time after dismiss.
                if(m.matches()){
                    removeMessages(TEXT_CHANGED_MATCHER_MSG);
                    removeMessages(ENTER_MATCHER_MSG);
                    if(jsContext!=null){
                        jsContext.success(returnResult(0,text));
                    }
                    dismiss();
                }else {
                    // Non-matching text from a text change is ignored and waits for more
                    // characters. From an editor action it is still accepted, so "123" followed by
                    // enter yields success with desc "123".
                    if(msg.what==ENTER_MATCHER_MSG){
                        removeMessages(TEXT_CHANGED_MATCHER_MSG);
                        removeMessages(ENTER_MATCHER_MSG);
                        if(jsContext!=null){
                            jsContext.success(returnResult(0,text));
                        }
                        dismiss();
                    }
                }
            }
        }
    };

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The pending check is dropped before a new one is queued, so only the text present
            // 100 ms after the last change is tested. A scanner typing 18 digits in a burst
            // therefore triggers one check.
            handler.removeMessages(TEXT_CHANGED_MATCHER_MSG);
            Message message = handler.obtainMessage(TEXT_CHANGED_MATCHER_MSG, s.toString());
            handler.sendMessageDelayed(message,100);
        }
    };
    public ScanDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ScanDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * requestWindowFeature has to run before setContentView, and initView needs the content view
     * in place before it looks up the views.
     */
    private void init() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setContentView(R.layout.dialog_scan_layout);

        initView();

        // The back key and outside touches do nothing, so the user can close the dialog only with
        // the close button or by entering accepted input.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Detaching both listeners on dismiss means later edits queue no more messages.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                editScan.setOnEditorActionListener(null);
                editScan.removeTextChangedListener(textWatcher);
            }
        });
        Window mWindow=this.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Fixes the dialog width at 580 dp converted to pixels for the current screen density.
        params.width= DensityUtils.dip2px(context,580);
        mWindow.setAttributes(params);
    }

    private void initView() {
        editScan = findViewById(R.id.edit_scan);
        editScan.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            // Consumes every action id. The field's text at that moment is what the enter message
            // carries.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                handler.removeMessages(ENTER_MATCHER_MSG);
                Message message = handler.obtainMessage(ENTER_MATCHER_MSG, v.getText().toString());
                handler.sendMessageDelayed(message,100);
                return true;
            }
        });

        editScan.addTextChangedListener(textWatcher);

        View btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if(jsContext!=null){
                    jsContext.fail(returnResult(-1,"扫码取消"));
                }
                dismiss();
            }
        });
    }

    public void setJsContext(JsContext jsContext) {
        this.jsContext = jsContext;
    }

    /**
     * Builds {"code": code, "desc": desc}, where code 0 is used for a scan and -1 for a cancel.
     */
    private JSONObject returnResult(int code,String desc){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",code);
        jsonObject.put("desc",desc);
        return jsonObject;
    }
}
