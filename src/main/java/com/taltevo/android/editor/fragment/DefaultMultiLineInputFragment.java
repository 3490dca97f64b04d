/*
 * Activity that edits or shows one long text. A caller builds its start intent with buildIntent,
 * and onCreate reads those extras into the title and into the input's hint, text and length limit.
 * The Done button returns the text under the "result" extra with RESULT_OK.
 */
package com.taltevo.android.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Full-screen editor of a long text: returns the text under the "result" extra; a read-only
 * text is only shown.
 */
public class DefaultMultiLineInputFragment extends BaseFragmentActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_HINT = "hint";
    private static final String KEY_TEXT = "text";
    private static final String KEY_EDITABLE = "editable";

    /**
     * The caller should start this for a result. A limit of 0 or less means no length cap, and
     * editable false turns the screen into a viewer.
     */
    public static Intent buildIntent(Context context, String title, int limit, String hint, String text, boolean editable) {
        return new Intent(context, DefaultMultiLineInputFragment.class).putExtra(KEY_TITLE, title).putExtra(KEY_LIMIT, limit)
                .putExtra(KEY_HINT, hint).putExtra(KEY_TEXT, text).putExtra(KEY_EDITABLE, editable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_line_input);
        Intent in = getIntent();
        setTitle(in.getStringExtra(KEY_TITLE));
        final EditText et = (EditText) findViewById(R.id.et_content);
        int limit = in.getIntExtra(KEY_LIMIT, 0);
        // Only a positive limit installs a length filter, so a missing extra (read as 0) leaves
        // the text unbounded.
        if (limit > 0) et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        et.setHint(in.getStringExtra(KEY_HINT));
        et.setText(in.getStringExtra(KEY_TEXT));
        boolean editable = in.getBooleanExtra(KEY_EDITABLE, true);
        // A read-only text gets a disabled field and a hidden Done button, so the screen can only
        // be left without a result being set here.
        et.setEnabled(editable);
        TextView done = (TextView) findViewById(R.id.tv_done);
        done.setVisibility(editable ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("result", et.getText().toString()));
                finish();
            }
        });
    }
}
