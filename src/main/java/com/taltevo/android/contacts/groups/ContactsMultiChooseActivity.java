/*
 * Hosts a multi-pick screen whose layout is built in code: a horizontal strip of chips above a
 * content frame. The chosen models live in mAddedMemberList, which pages reach through
 * getAddedMemberList. A page adds a model to that list and calls addView to show its chip. Tapping
 * a chip removes the model from the list and the strip, then tells each registered
 * ContainerListener so pages can update their own state. The choose mode is read from the intent
 * once, in onCreate.
 */
package com.taltevo.android.contacts.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactsMultiChooseFragment;
import com.taltevo.rest.address.ApartmentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks several targets (apartments) into one selection list shared with its pages; the chosen
 * ones stand in a strip on top, where tapping one takes it out again. Extra "choose_mode": a
 * ChooseMode name (MULTI when absent).
 */
public class ContactsMultiChooseActivity extends BaseFragmentActivity {

    /**
     * Holds a ChooseMode name. onCreate passes it to ChooseMode.valueOf, so any other non-null
     * string throws IllegalArgumentException.
     */
    public static final String KEY_CHOOSE_MODE = "choose_mode";

    public enum ChooseMode { SINGLE, MULTI }

    public interface ContainerListener {
        void onContainerItemClick(Object model);
    }

    /**
     * Public so callers can reach clearChoose, which empties this activity's selection and strip.
     */
    public ContactsMultiChooseFragment fragmentContacts = new ContactsMultiChooseFragment();
    /**
     * The shared selection, handed out by reference, so pages change it directly. Removal from
     * both the list and the strip relies on the models' equals.
     */
    private final ArrayList<Object> mAddedMemberList = new ArrayList<>();
    /**
     * Listeners are only ever added here, so each one stays registered for the life of the
     * activity.
     */
    private final List<ContainerListener> mListeners = new ArrayList<>();
    private ChooseMode mChooseMode = ChooseMode.MULTI;
    private LinearLayout mStrip;

    /**
     * Stores mode.name() so that onCreate can turn it back with valueOf.
     */
    public static void actionActivity(Context context, ChooseMode mode) {
        context.startActivity(new Intent(context, ContactsMultiChooseActivity.class).putExtra(KEY_CHOOSE_MODE, mode.name()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mode = getIntent().getStringExtra(KEY_CHOOSE_MODE);
        if (mode != null) {
            mChooseMode = ChooseMode.valueOf(mode);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        mStrip = new LinearLayout(this);
        scroll.addView(mStrip);
        root.addView(scroll);
        FrameLayout content = new FrameLayout(this);
        // A generated id lets the fragment transaction target this frame, since no XML layout
        // gives it one.
        content.setId(View.generateViewId());
        // Height 0 with weight 1 makes the content frame take all the height left below the strip.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The contacts page holds no view here; the apartment page shows.
        getSupportFragmentManager().beginTransaction().add(fragmentContacts, "contacts")
                .replace(content.getId(), new ApartmentMultiChooseFragment()).commit();
    }

    public ChooseMode getChooseMode() {
        return mChooseMode;
    }

    public ArrayList<Object> getAddedMemberList() {
        return mAddedMemberList;
    }

    public void addContactContainerListener(ContainerListener listener) {
        mListeners.add(listener);
    }

    /** Shows a chosen item in the strip. */
    public void addView(final Object model) {
        TextView chip = new TextView(this);
        chip.setPadding(16, 8, 16, 8);
        // An ApartmentDTO shows its apartment name, and any other model falls back to
        // String.valueOf.
        chip.setText(model instanceof ApartmentDTO ? ((ApartmentDTO) model).getApartmentName() : String.valueOf(model));
        // Does not touch mAddedMemberList; the caller adds the model itself. The tag holds the
        // model so subViewByModel can find the chip later.
        chip.setTag(model);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is removed from the list before the listeners run, so they already see
                // the selection without it.
                mAddedMemberList.remove(model);
                subViewByModel(model);
                for (ContainerListener listener : mListeners) {
                    listener.onContainerItemClick(model);
                }
            }
        });
        mStrip.addView(chip);
    }

    /** Takes an item out of the strip. */
    public void subViewByModel(Object model) {
        // Walks backward so that removing a child does not shift the indexes still to visit. Every
        // chip equal to the model is removed, so duplicates all go. The model must not be null,
        // because equals is called on it.
        for (int i = mStrip.getChildCount() - 1; i >= 0; i--) {
            if (model.equals(mStrip.getChildAt(i).getTag())) {
                mStrip.removeViewAt(i);
            }
        }
    }
}
