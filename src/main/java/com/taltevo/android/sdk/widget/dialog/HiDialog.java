/*
 * Shows a centered, untitled dialog with a person's avatar, name, optional description and a text
 * box, and sends the typed text to that person as a direct message. The constructor stores the
 * Item and listener and builds the whole view at once. A text watcher turns the OK label blue and
 * clickable while the box holds text. On OK with text, the dialog closes, the listener is
 * notified, and the text is then sent through a user-to-user conversation.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.Utils;

public class HiDialog extends Dialog {

    private Activity context;
    private OnHiDialogListener mListener;

    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvDesc;
    private EditText etInput;
    private TextView tvOk;
    private TextView tvCancel;

    private Item mItem;

    public HiDialog(Activity context, Item item,OnHiDialogListener listener) {
        super(context);
        this.context = context;
        this.mListener = listener;
        this.mItem = item;
        initViews();
    }

    private void initViews() {
        // The window is configured before setContentView because Android rejects window feature
        // requests, such as no title, once content is set.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hi);

        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvDisplayName = (TextView) findViewById(R.id.tv_display_name);
        tvDesc = (TextView) findViewById(com.taltevo.android.sdk.R.id.tv_desc);
        etInput = (EditText) findViewById(R.id.et_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);

        tvDisplayName.setText(mItem.displayName);
        // A description that Utils.isNullString flags is hidden with GONE, so it takes no space;
        // otherwise it is shown as given.
        if (Utils.isNullString(mItem.desc)) {
            tvDesc.setVisibility(View.GONE);
        }else {
            tvDesc.setText(mItem.desc);
        }

        RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, mItem.avatar);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // Any error shown on the box is cleared once it holds text again.
                    etInput.setError(null);
                    tvOk.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                    tvOk.setClickable(true);
                } else {
                    tvOk.setTextColor(ContextCompat.getColor(context, com.taltevo.android.sdk.R.color.text_grey));
                    tvOk.setClickable(false);
                }
            }
        });
        tvCancel.setOnClickListener(mMildClickListener);
        tvOk.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_ok) {
                // The emptiness check guards sending even when OK is tapped with an empty box.
                // Order: close, notify the listener, then send; the text is still read from the
                // box after dismiss.
                if (!TextUtils.isEmpty(etInput.getText())) {
                    dismiss();

                    if (mListener != null) {
                        mListener.onEditDone();
                    }
                    privateMsg(mItem.uid,etInput.getText().toString());
                }
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();

            }
        }
    };

    /**
     * Returns an empty string when the input view is absent, otherwise the current text.
     */
    public String getContent() {
        return etInput == null ? "" : etInput.getText().toString();
    }

    private void privateMsg(long targetId, String content) {
        // Gets the user-to-user session for targetId from the app's session manager, wraps it in a
        // Console with back2main false and no title, and sends the text through that console's
        // conversation.
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        MessageSession session = manager.getUserToUserSession(targetId);
        ConversationConfig config = new ConversationConfig();
        config.messageSession = session;
        config.back2main = false;
        config.title = null;
        Console console = new Console(context, config);
        console.getConversation().sendText(content);
    }

    /**
     * Holds the person shown: avatar source, display name, optional description, and the uid the
     * message goes to.
     */
    public static class Item {
        String avatar;
        String displayName;
        String desc;
        long uid;

        public Item(String avatar, String displayName, String desc, long uid) {
            this.avatar = avatar;
            this.displayName = displayName;
            this.desc = desc;
            this.uid = uid;
        }
    }

    public interface OnHiDialogListener {
        void onEditDone();
    }
}
