// Stand-in for the uCrop library's fragment callback (com.yalantis.ucrop.UCropFragmentCallback,
// renamed b_2 in the app's build); the library's aar needs the unserved support library.
package com.yalantis.ucrop;

/** What the activity hosting a UCropFragment is told. */
public interface b_2 {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.b result);
}
