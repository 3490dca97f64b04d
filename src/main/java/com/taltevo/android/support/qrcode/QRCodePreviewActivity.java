/*
 * Shows a QR code for either a given URL or a route text, under the item's name, description and
 * avatar. Callers start it through action, which packs each value into intent extras under the
 * KEY_ constants; onCreate reads them back, fills the views and hands the chosen text to
 * Encoder.createQRCodeBitmap at the qrcode_size dimension.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.utils.Action2Router;

/**
 * Shows a QR code to scan: the given url, or else the route of the action (type and data) that a
 * scan opens, under the item's name, avatar and description.
 */
public class QRCodePreviewActivity extends BaseFragmentActivity {
    private static final String KEY_NAME = "name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_DESC = "desc";
    private static final String KEY_URL = "url";
    private static final String KEY_ACTION_TYPE = "actionType";
    private static final String KEY_ACTION_DATA = "actionData";

    /**
     * The extras must use the keys onCreate reads; actionType goes in as a byte, so it has to be
     * read back with getByteExtra.
     */
    public static void action(Context context, String name, String avatarUrl, String desc, String url, byte actionType,
                              String actionData) {
        context.startActivity(new Intent(context, QRCodePreviewActivity.class).putExtra(KEY_NAME, name)
                .putExtra(KEY_AVATAR, avatarUrl).putExtra(KEY_DESC, desc).putExtra(KEY_URL, url)
                .putExtra(KEY_ACTION_TYPE, actionType).putExtra(KEY_ACTION_DATA, actionData));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_preview);
        Intent intent = getIntent();
        String name = intent.getStringExtra(KEY_NAME);
        setTitle(name);
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_desc)).setText(intent.getStringExtra(KEY_DESC));
        RequestManager.applyPortrait((CircleImageView) findViewById(R.id.img_avatar), R.drawable.default_avatar_person,
                intent.getStringExtra(KEY_AVATAR));
        // A non-empty URL wins; only when it is null or empty is the code built from the action
        // type, data and name, with type 0 when that extra is missing.
        String code = intent.getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(code)) {
            code = Action2Router.action(intent.getByteExtra(KEY_ACTION_TYPE, (byte) 0), intent.getStringExtra(KEY_ACTION_DATA), name);
        }
        ImageView qr = (ImageView) findViewById(R.id.img_qrcode);
        // The encoded text also serves as the image's accessibility description.
        qr.setContentDescription(code);
        // One-module margin, dark on light, no logo, level M; an empty code or an encoding failure
        // gives null, which leaves the image blank.
        qr.setImageBitmap(Encoder.createQRCodeBitmap(code, getResources().getDimensionPixelSize(R.dimen.qrcode_size), 1,
                false, null, 0, false));
    }
}
