/*
 * Shows a centered input dialog for leaving a note at an address and posts the typed text as a
 * message through the REST layer. The constructor stores the address text, which becomes the input
 * hint, and its id, then builds the view. OK starts grey and unclickable, and a text watcher
 * enables it only while the box holds text. On OK with text, the dialog closes and knockMsg builds
 * a SendMessageCommand for the user and address channels and queues it.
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
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.MessageChannelType;
import com.taltevo.rest.user.SendMessageCommand;

import java.util.ArrayList;

public class KnockDialog extends Dialog {

    private String address;
    private long addressId;
    private TextView tvTitle;
    private TextView tvOk;
    private TextView tvCancel;
    private EditText etInput;

    public KnockDialog(Activity context, String address, long addressId) {
        super(context);
        this.address = address;
        this.addressId = addressId;
        initViews();
    }

    private void initViews() {
        // Window setup, including the no-title request, comes before setContentView, which rejects
        // feature requests made after it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_input);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        etInput = (EditText) findViewById(R.id.et_content);

        tvTitle.setText(R.string.menu_leave_note);
        etInput.setHint(address);
        tvCancel.setText(com.taltevo.android.sdk.R.string.button_cancel);
        tvOk.setText(R.string.button_send);
        // OK starts disabled so an empty note cannot be sent before the first edit.
        tvOk.setTextColor(ContextCompat.getColor(getContext(), com.taltevo.android.sdk.R.color.text_grey));
        tvOk.setClickable(false);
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
                    etInput.setError(null);
                    tvOk.setTextColor(ContextCompat.getColor(getContext(), R.color.text_blue));
                    tvOk.setClickable(true);
                } else {
                    tvOk.setTextColor(ContextCompat.getColor(getContext(), com.taltevo.android.sdk.R.color.text_grey));
                    tvOk.setClickable(false);
                }
            }
        });
        tvCancel.setOnClickListener(mMildClickListener);
        tvOk.setOnClickListener(mMildClickListener);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_ok) {
                // An empty box does nothing and the dialog stays open. Otherwise the dialog closes
                // first, and the text is still read from the box afterwards.
                if (!TextUtils.isEmpty(etInput.getText())) {
                    dismiss();

                    knockMsg(addressId, etInput.getText().toString());
                }
            } else if (id == R.id.tv_cancel) {
                dismiss();

            }
        }
    };

    /**
     * The parameter named context holds the message body text, not an Android Context.
     */
    private void knockMsg(long addressId, String context) {
        // The address channel is the target; its type and token also become the command's context
        // type and token below.
        MessageChannel msgChannelTo = new MessageChannel(MessageChannelType.ADDRESS.getCode(), String.valueOf(addressId));
        ArrayList<MessageChannel> channels = new ArrayList<MessageChannel>();
        // The list holds the current user's channel first, using the uid from local preferences,
        // then the address channel.
        channels.add(new MessageChannel(MessageChannelType.USER.getCode(), String.valueOf(LocalPreferences.getUid(getContext()))));
        channels.add(msgChannelTo);

        SendMessageCommand cmd = new SendMessageCommand();
        cmd.setAppId(1L);
        cmd.setDeliveryOption(7);
        cmd.setChannels(channels);
        cmd.setSenderUid(LocalPreferences.getUid(getContext()));
        cmd.setBody(context);
        cmd.setBodyType(BodyType.TEXT.getCode());
        cmd.setContextType(msgChannelTo.getChannelType());
        cmd.setContextToken(msgChannelTo.getChannelToken());

        SendMessageRequest request = new SendMessageRequest(getContext(), cmd);
        // The request is queued with this dialog passed alongside it; no response is handled here.
        RestRequestManager.addRequest(request.call(), this);
    }
}
