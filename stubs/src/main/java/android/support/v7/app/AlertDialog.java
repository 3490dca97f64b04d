// Hand-written stand-in for the support-library class android.support.v7.app.AlertDialog
// (the support library is not available from any registry here).
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A platform AlertDialog built by a support-style {@link Builder}; the builder keeps the settings
 * and applies them to a new dialog in {@link Builder#create()}.
 */
public class AlertDialog extends android.app.AlertDialog {
    /**
     * Built on the platform AlertDialog here, so it takes the platform dialog look, whereas the
     * support AlertDialog extends AppCompatDialog and lays out its own Material dialog.
     */
    protected AlertDialog(Context context) {
        super(context);
    }

    /** Collects the dialog's settings; every setter returns the builder for chaining. */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mItemsListener;
        private final CharSequence[] mButtonTexts = new CharSequence[3];
        private final DialogInterface.OnClickListener[] mButtonListeners = new DialogInterface.OnClickListener[3];
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Returns the context exactly as passed in, while the support builder returns a context
         * wrapped in the resolved alert-dialog theme.
         */
        public Context getContext() {
            return mContext;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /** A list of choices; a tap reports the index to the listener and dismisses the dialog. */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mItemsListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        private Builder setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
            int slot = -which - 1; // BUTTON_POSITIVE -1 -> 0, NEGATIVE -2 -> 1, NEUTRAL -3 -> 2
            mButtonTexts[slot] = text;
            mButtonListeners[slot] = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog(mContext);
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            // Here a custom view replaces the item list, and a message is shown above the list.
            // The support dialog shows a custom view in its own panel below the list, and does not
            // show the list at all once a message is set.
            if (mView != null) {
                dialog.setView(mView);
            } else if (mItems != null) {
                dialog.setView(createItemList(dialog));
            }
            for (int slot = 0; slot < mButtonTexts.length; slot++) {
                if (mButtonTexts[slot] != null) {
                    dialog.setButton(-slot - 1, mButtonTexts[slot], mButtonListeners[slot]);
                }
            }
            dialog.setCancelable(mCancelable);
            if (mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnDismissListener(mOnDismissListener);
            dialog.setOnCancelListener(mOnCancelListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private ListView createItemList(final AlertDialog dialog) {
            ListView list = new ListView(mContext);
            list.setAdapter(new ArrayAdapter<CharSequence>(mContext,
                    android.R.layout.simple_list_item_1, android.R.id.text1, mItems));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mItemsListener != null) {
                        mItemsListener.onClick(dialog, position);
                    }
                    dialog.dismiss();
                }
            });
            return list;
        }
    }
}
