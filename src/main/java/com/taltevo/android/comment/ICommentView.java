package com.taltevo.android.comment;

import java.util.List;

/** The screen a CommentPresent drives. */
public interface ICommentView {

    void notifyDataSetChanged();

    /** Clears the input after a comment went out. */
    void inputReset();

    void setRefreshing(boolean refreshing);

    /**
     * True while a page request is running.
     */
    void setLoading(boolean loading);

    void setHasMore(boolean more);

    /** Opens the input for a reply, with the hint naming whom it answers. */
    void focusReplyComment(CharSequence seq);

    void dismissProgress();

    void showProgressMsg(String msg);

    /**
     * The server's total when it sends one, else the number loaded.
     */
    void updateCommentCount(long commentCount);

    void showEmptyView(boolean isShow);

    /** Shows the picked pictures that go with the next comment. */
    void showPreviewImg(List<String> list);

    /** Where the camera was asked to write its picture. */
    String getCameraPicturePath();
}
