package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A floating button that opens a column of action buttons (its child views) above it.
 */
public class FloatingActionMenu extends LinearLayout {

    private final FloatingActionButton mMenuButton;
    private boolean mOpened;
    private boolean mClosedOnTouchOutside;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Created here but added only in onFinishInflate, after the inflated children, so it sits
        // last, at the bottom of the vertical column.
        mMenuButton = new FloatingActionButton(context, null);
        mMenuButton.setImageResource(android.R.drawable.ic_input_add);
        mMenuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpened) {
                    close(true);
                } else {
                    open();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mMenuButton);
        // Starts closed: every inflated action button is hidden, only the menu button shows, and
        // mOpened is false.
        close(false);
    }

    private void open() {
        // Shows every child, the menu button included.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        mOpened = true;
    }

    /** Folds the action buttons away, leaving the menu button. */
    public void close(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == mMenuButton ? VISIBLE : GONE);
        }
        mOpened = false;
    }

    /** True closes an open menu when a touch lands beside its buttons. */
    public void setClosedOnTouchOutside(boolean close) {
        mClosedOnTouchOutside = close;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called only for touches no child button took, i.e. beside the buttons. Only ACTION_DOWN
        // closes, and it is consumed, so the rest of that gesture is not handled further here.
        if (mClosedOnTouchOutside && mOpened && event.getAction() == MotionEvent.ACTION_DOWN) {
            close(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Takes the whole menu off the screen, closed, e.g. while the list scrolls down. */
    public void hideMenu(boolean animate) {
        // Closed first, so showMenu later brings back only the menu button with the action buttons
        // folded.
        close(animate);
        setVisibility(INVISIBLE);
    }

    public void showMenu(boolean animate) {
        setVisibility(VISIBLE);
    }
}
