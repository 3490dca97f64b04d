/*
 * Shows a single-choice list, built in code from one of two string arrays, and checks the entry
 * equal to the caller's current text. A tap returns that entry under KEY_TEXT with RESULT_OK and
 * closes the screen. Callers start it through actionActivityForResult and read the extra in their
 * onActivityResult.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Picks one text of a fixed list (0: registered capital ranges, 1: industries) and returns it as
 * "KEY_TEXT".
 */
public class ClubChooseTextActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_TEXT = "KEY_TEXT";

    private String[] mTexts;

    public static void actionActivityForResult(Activity activity, String title, int type, String selected, int requestCode) {
        Intent intent = new Intent(activity, ClubChooseTextActivity.class);
        intent.putExtra(KEY_TITLE, title).putExtra(KEY_TYPE, type).putExtra(KEY_TEXT, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(KEY_TITLE));
        // Type 0, or no type extra, picks the capital ranges; any other value picks the
        // industries.
        mTexts = getResources().getStringArray(getIntent().getIntExtra(KEY_TYPE, 0) == 0
                ? R.array.club_registered_capital : R.array.club_industry);
        ListView list = new ListView(this);
        // The id lets the list save its checked item when the activity is recreated.
        list.setId(android.R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, mTexts));
        // Checks the entry equal to the passed text; with no text nothing is checked, and if
        // several entries match, single-choice mode leaves only the last one checked.
        for (int i = 0; i < mTexts.length; i++) {
            if (mTexts[i].equals(getIntent().getStringExtra(KEY_TEXT))) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the tapped entry, so position 2 returns mTexts[2]; leaving with back sets no
        // result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra(KEY_TEXT, mTexts[position]));
        finish();
    }
}
