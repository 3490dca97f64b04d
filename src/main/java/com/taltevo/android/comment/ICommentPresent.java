package com.taltevo.android.comment;

import android.content.Intent;

import com.taltevo.rest.comment.CommentDTO;

import java.util.List;

/** Loads the comments of one owner and posts new ones (text, pictures, voice). */
public interface ICommentPresent {

    /**
     * The owner token sent with every list and add request.
     */
    void setOwnToken(String ownerToken);

    List<CommentDTO> getList();

    /** Loads the next page (the first after clearPageAnchor). */
    void loadCommentList();

    /**
     * The next loadCommentList then fetches the first page and replaces the list.
     */
    void clearPageAnchor();

    /** Posts the text with the pictures at the given paths (uploaded first). */
    void sendText(String text, List<String> imgPaths);

    /** Uploads a file of the given content type and posts it as a comment. */
    void upload(String contentType, String filePath, int index);

    /** The comment the next one answers, or null. */
    Long getParentCommentId();

    void clearParentComment();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    CommentRecycleViewHolder.OnItemClickListener getItemClickListener();

    CommentRecycleViewHolder.OnItemLongClickListener getItemLongClickListener();
}
