/*
 * Keeps the comments of one owner and posts new ones, driving an ICommentView. Loading is paged:
 * loadCommentList sends the current page anchor, and onRestComplete replaces or extends the shared
 * list and stores the next anchor. Sending goes sendText, then a chain of upload calls (one file
 * at a time, each started from the previous success), then post. The pending text, paths and
 * attachments carry state across that chain. A successful post resets that state and reloads from
 * the first page. Both request kinds return to this object, and their ids tell onRestComplete and
 * onRestError which one finished.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationAttachView;
import com.taltevo.android.rest.comment.AddCommentRequest;
import com.taltevo.android.rest.comment.ListCommentsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.AddCommentCommand;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsResponse;
import com.taltevo.rest.comment.ListCommentsRestResponse;
import com.taltevo.rest.comment.OwnerType;
import com.taltevo.rest.news.AttachmentDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The comments of one owner (a service-alliance item, or the owner type that the screen's intent
 * carries under KEY_OWNER_TYPE, with its owner token): pages them newest first and posts new ones;
 * pictures and voice are uploaded first and go with the comment as attachments.
 */
public class CommentPresent implements ICommentPresent, RestCallback {

    /** The byte extra of the screen's intent that names the owner type (OwnerType); service alliance without it. */
    public static final String KEY_OWNER_TYPE = "owner_type";

    /**
     * Request ids let the shared RestCallback methods tell a page load from a post.
     */
    private static final int REQUEST_LIST = 1;
    private static final int REQUEST_ADD = 2;

    private final Activity mActivity;
    private final ICommentView mView;
    private final byte mOwnerType;
    /**
     * The same list instance is handed out by getList and changed in place, so anyone holding it
     * sees each new page.
     */
    private final List<CommentDTO> mList = new ArrayList<>();
    /**
     * Upload results in upload order; they become the comment's attachments in post.
     */
    private final List<AttachmentDescriptor> mAttachments = new ArrayList<>();
    private String mOwnerToken;
    /**
     * Anchor for the next page; null means start from the first page, and after a response it
     * means there are no more pages.
     */
    private Long mPageAnchor;
    /**
     * Anchor the running request was sent with, kept because mPageAnchor is overwritten by the
     * response before the list is merged.
     */
    private Long mLoadingAnchor;
    /**
     * True while a page request is in flight; it is cleared on completion, error or QUIT.
     */
    private boolean mLoading;
    /**
     * The comment the next post answers, set by a tap on an item; null for a top-level comment.
     */
    private Long mParentCommentId;
    private String mPendingText = "";
    private List<String> mPendingPaths;

    public CommentPresent(Activity activity, ICommentView view) {
        mActivity = activity;
        mView = view;
        mOwnerType = activity.getIntent().getByteExtra(KEY_OWNER_TYPE, OwnerType.SERVICEALLIANCE.getCode());
    }

    @Override
    public void setOwnToken(String ownerToken) {
        mOwnerToken = ownerToken;
    }

    @Override
    public List<CommentDTO> getList() {
        return mList;
    }

    @Override
    public void loadCommentList() {
        // A call while a page is loading is dropped, not queued.
        if (mLoading) {
            return;
        }
        mLoading = true;
        // For example, after clearPageAnchor this is null, and onRestComplete will then replace
        // the list rather than append.
        mLoadingAnchor = mPageAnchor;
        mView.setLoading(true);
        ListCommentsCommand cmd = new ListCommentsCommand();
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerToken(mOwnerToken);
        cmd.setPageAnchor(mPageAnchor);
        ListCommentsRequest request = new ListCommentsRequest(mActivity, cmd);
        request.setId(REQUEST_LIST);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void clearPageAnchor() {
        mPageAnchor = null;
    }

    @Override
    public void sendText(String text, List<String> imgPaths) {
        // Null text counts as empty, and surrounding whitespace is trimmed.
        String content = text == null ? "" : text.trim();
        boolean hasImages = imgPaths != null && !imgPaths.isEmpty();
        // With only spaces and no pictures, no request is made at all.
        if (content.isEmpty() && !hasImages) {
            return;
        }
        mPendingText = content;
        mAttachments.clear();
        if (hasImages) {
            // The paths are copied, so the caller's list can change without affecting the running
            // upload chain.
            mPendingPaths = new ArrayList<>(imgPaths);
            // Only the first picture is uploaded here; onUploadComplete starts each following one.
            upload(ContentType.IMAGE.getCode(), mPendingPaths.get(0), 0);
        } else {
            mPendingPaths = null;
            // A text-only comment is posted at once, with no upload.
            post(ContentType.TEXT.getCode());
        }
    }

    @Override
    public void upload(final String contentType, String filePath, final int index) {
        // Any type other than IMAGE clears the pending text, paths and attachments before the
        // upload starts.
        if (!ContentType.IMAGE.getCode().equals(contentType)) {
            // a voice comment goes on its own
            mPendingText = "";
            mPendingPaths = null;
            mAttachments.clear();
        }
        mView.showProgressMsg(mActivity.getString(R.string.comment_sending));
        new UploadRequest(mActivity, filePath, new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                AttachmentDescriptor attachment = new AttachmentDescriptor();
                attachment.setContentType(contentType);
                attachment.setContentUri(response.getResponse().getUri());
                mAttachments.add(attachment);
                // With three paths, index 0 starts index 1, which starts index 2, and the third
                // success posts. A voice upload has no paths and posts right away.
                if (mPendingPaths != null && index + 1 < mPendingPaths.size()) {
                    upload(contentType, mPendingPaths.get(index + 1), index + 1);
                } else {
                    // With no text the upload's own type is posted, so picture-only posts are
                    // IMAGE and voice posts keep their type. With text present the post is TEXT
                    // carrying the attachments.
                    post(mPendingText.isEmpty() ? contentType : ContentType.TEXT.getCode());
                }
            }

            @Override
            public void onUploadFailed(UploadRequest request, String errorMessage) {
                // A failed upload ends the chain, and no comment is posted.
                mView.dismissProgress();
                ToastManager.show(mActivity, R.string.comment_upload_failed);
            }
        }).call();
    }

    private void post(String contentType) {
        if (mAttachments.isEmpty()) {
            // after uploads the progress is already up
            mView.showProgressMsg(mActivity.getString(R.string.comment_sending));
        }
        AddCommentCommand cmd = new AddCommentCommand();
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerToken(mOwnerToken);
        // The parent id is not cleared here, so a reply target stays in place until
        // clearParentComment is called.
        cmd.setParentCommentId(mParentCommentId);
        cmd.setContentType(contentType);
        cmd.setContent(mPendingText);
        // A copy is sent, and null replaces an empty list.
        cmd.setAttachments(mAttachments.isEmpty() ? null : new ArrayList<>(mAttachments));
        AddCommentRequest request = new AddCommentRequest(mActivity, cmd);
        request.setId(REQUEST_ADD);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public Long getParentCommentId() {
        return mParentCommentId;
    }

    @Override
    public void clearParentComment() {
        mParentCommentId = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks add nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> paths = new ArrayList<>();
        if (requestCode == ConversationAttachView.REQUEST_CODE_ALBUM && data != null) {
            // The album result carries Image parcelables under "files"; the urlPath of each
            // becomes a path.
            List<Image> files = data.getParcelableArrayListExtra("files");
            if (files != null) {
                for (Image image : files) {
                    paths.add(image.urlPath);
                }
            }
        } else if (requestCode == ConversationAttachView.REQUEST_CODE_CAMERA) {
            String path = mView.getCameraPicturePath();
            // A camera path is kept only if a file exists there.
            if (path != null && new File(path).exists()) {
                paths.add(path);
            }
        }
        // The preview is shown only when at least one path was collected.
        if (!paths.isEmpty()) {
            mView.showPreviewImg(paths);
        }
    }

    @Override
    public CommentRecycleViewHolder.OnItemClickListener getItemClickListener() {
        return new CommentRecycleViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used as an index into mList.
                CommentDTO comment = mList.get(position);
                // Storing the id makes the next post a reply to this comment.
                mParentCommentId = comment.getId();
                mView.focusReplyComment(mActivity.getString(R.string.comment_reply_to, comment.getCreatorNickName()));
            }
        };
    }

    @Override
    public CommentRecycleViewHolder.OnItemLongClickListener getItemLongClickListener() {
        return new CommentRecycleViewHolder.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                String content = mList.get(position).getContent();
                // Returning false for empty content leaves the long press unconsumed.
                if (content == null || content.isEmpty()) {
                    return false;
                }
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("comment", content));
                ToastManager.show(mActivity, R.string.comment_copied);
                return true;
            }
        };
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_LIST) {
            ListCommentsResponse page = ((ListCommentsRestResponse) response).getResponse();
            // A null anchor at send time means a first page, which replaces the list; any other
            // anchor appends. This avoids duplicating rows after a refresh.
            if (mLoadingAnchor == null) {
                mList.clear();
            }
            // A null page or null comment list is treated as an empty page.
            List<CommentDTO> comments = page == null || page.getComments() == null
                    ? Collections.<CommentDTO>emptyList() : page.getComments();
            mList.addAll(comments);
            mPageAnchor = page == null ? null : page.getNextPageAnchor();
            mLoading = false;
            mView.setLoading(false);
            mView.setRefreshing(false);
            mView.setHasMore(mPageAnchor != null);
            // The server total is preferred; without it the count falls back to the rows loaded so
            // far, for example 20 after one page of 20.
            mView.updateCommentCount(page == null || page.getTotalNum() == null ? mList.size() : page.getTotalNum());
            mView.notifyDataSetChanged();
        } else if (request.getId() == REQUEST_ADD) {
            mView.dismissProgress();
            // After a successful post the input is cleared, the pending state is dropped, and the
            // list reloads from its first page so the new comment appears.
            mView.inputReset();
            mAttachments.clear();
            mPendingPaths = null;
            clearPageAnchor();
            loadCommentList();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // A failed page load clears the loading flags so the next call can run; a failed post only
        // dismisses the progress.
        if (request.getId() == REQUEST_LIST) {
            mLoading = false;
            mView.setLoading(false);
            mView.setRefreshing(false);
        } else {
            mView.dismissProgress();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A list request that quits also releases the loading guard, which would otherwise block
        // every later load.
        if (request.getId() == REQUEST_LIST && state == RestRequestBase.RestState.QUIT) {
            mLoading = false;
            mView.setLoading(false);
            mView.setRefreshing(false);
        }
    }
}
