/*
 * Runs a one-field text editor inside a FragmentLaunch page. The static builders pack the title,
 * text, hint or tip and the length limits into an arguments bundle, and onViewCreated applies them
 * to the EditText. Pressing the complete menu item checks the trimmed text against the minimum
 * length, then returns it with RESULT_OK and finishes the activity. The caller reads the text from
 * the "result" extra of its activity result.
 */
package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/** Edits one text of a club (its name or its description) and returns it as "result". */
public class ClubEditorFragment extends BaseFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_TEXT = "text";
    private static final String KEY_HINT = "hint";
    private static final String KEY_TIPS = "tips";
    private static final String KEY_MAX_LENGTH = "max_length";
    private static final String KEY_SINGLE_LINE = "single_line";
    private static final String KEY_MIN_LENGTH = "min_length";
    /** Lines the text box shows at least (TextEditorFragment). */
    static final String KEY_LINES = "lines";

    /**
     * Set in onViewCreated and read by the menu handler; the menu is only requested in that same
     * method, after this is assigned.
     */
    private EditText mEtContent;

    /** A one-line name with a tip under it. */
    public static Intent buildNameIntent(Context context, String title, String tips, String text, int maxLength) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TIPS, tips);
        args.putString(KEY_TEXT, text);
        args.putInt(KEY_MAX_LENGTH, maxLength);
        // Only this builder asks for a single line. The others leave the flag unset, which reads
        // as false, so their box wraps.
        args.putBoolean(KEY_SINGLE_LINE, true);
        return FragmentLaunch.buildIntent(context, ClubEditorFragment.class.getName(), args);
    }

    /** A multi-line description. */
    public static Intent buildDescIntent(Context context, String title, String text, String hint, int maxLength) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TEXT, text);
        args.putString(KEY_HINT, hint);
        args.putInt(KEY_MAX_LENGTH, maxLength);
        return FragmentLaunch.buildIntent(context, ClubEditorFragment.class.getName(), args);
    }

    /** A multi-line text of minLength to maxLength characters. */
    public static Intent buildDescIntent(Context context, String title, String text, String hint, int minLength,
                                         int maxLength) {
        Intent intent = buildDescIntent(context, title, text, hint, maxLength);
        // The minimum goes onto the built intent as an extra, beside the arguments bundle that
        // carries the other values.
        intent.putExtra(KEY_MIN_LENGTH, minLength);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        setTitle(args.getString(KEY_TITLE));
        setHasOptionsMenu(true);
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        mEtContent.setSingleLine(args.getBoolean(KEY_SINGLE_LINE));
        // The filter also cuts the preset text set below, so a text longer than the maximum opens
        // already shortened.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(args.getInt(KEY_MAX_LENGTH))});
        mEtContent.setHint(args.getString(KEY_HINT));
        // An absent lines value reads as 0, so only a positive count changes the box's minimum
        // height.
        if (args.getInt(KEY_LINES) > 0) {
            mEtContent.setMinLines(args.getInt(KEY_LINES));
        }
        mEtContent.setText(args.getString(KEY_TEXT));
        ((TextView) view.findViewById(R.id.tv_tips)).setText(args.getString(KEY_TIPS));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_complete, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_complete) {
            // With no minimum in the arguments this is 0, so any text, even an empty one, is
            // accepted.
            int minLength = getArguments().getInt(KEY_MIN_LENGTH);
            // Spaces at either end don't count. With a minimum of 5, "  ab  " trims to 2
            // characters, so the error is shown and the page stays open.
            if (mEtContent.getText().toString().trim().length() < minLength) {
                mEtContent.setError(getString(R.string.club_text_too_short, minLength));
                return true;
            }
            // The returned text is trimmed the same way as the text that was measured.
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result", mEtContent.getText().toString().trim()));
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
