// Hand-written stand-in for the support-library class android.support.v7.app.ActionBar
// (the support library is not available from any registry here).
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The support action bar API, carried out by the platform action bar it wraps. */
public class ActionBar {
    final android.app.ActionBar mPlatform;

    /**
     * Unlike the support library, whose ActionBar is abstract with implementations that manage
     * their own bar, every call here goes straight to the wrapped platform action bar, so
     * behaviour is the platform's on the running device.
     */
    ActionBar(android.app.ActionBar platform) {
        mPlatform = platform;
    }

    public void setTitle(CharSequence title) {
        mPlatform.setTitle(title);
    }

    public void setTitle(int resId) {
        mPlatform.setTitle(resId);
    }

    public void setElevation(float elevation) {
        mPlatform.setElevation(elevation);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mPlatform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        mPlatform.setHomeButtonEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        mPlatform.setDisplayShowHomeEnabled(showHome);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        mPlatform.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        mPlatform.setDisplayShowCustomEnabled(showCustom);
    }

    public void setCustomView(int resId) {
        mPlatform.setCustomView(resId);
    }

    public void setCustomView(View view) {
        mPlatform.setCustomView(view);
    }

    public View getCustomView() {
        return mPlatform.getCustomView();
    }

    public void setBackgroundDrawable(Drawable drawable) {
        mPlatform.setBackgroundDrawable(drawable);
    }

    public int getHeight() {
        return mPlatform.getHeight();
    }

    public void show() {
        mPlatform.show();
    }

    public void hide() {
        mPlatform.hide();
    }
}
