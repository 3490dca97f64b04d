/*
 * A tab body that shows only a centred R.string.combo_todo text, built in code without a layout.
 * newInstance takes no arguments, so every instance looks the same.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * The placeholder tab for tab kinds the app does not know (ComboType UNSUPPORT, UnSupportCombo).
 */
public class TodoFragment extends BaseFragment {

    public static TodoFragment newInstance() {
        return new TodoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.combo_todo);
        return view;
    }
}
