/*
 * Shows the comment list for one comment token, with pull-to-refresh, paging, a floating
 * comment-count title and a bottom input panel for text, images and voice. onCreate reads the
 * count and token from the launching intent, builds the views and then loads the first page
 * through CommentPresent. The presenter owns the list data and calls back through the ICommentView
 * methods to refresh the list, progress, title and input. A debounced layout listener on the input
 * view expands or collapses the input and shows a touch-catching top view while the keyboard or
 * bottom panel is open.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.widget.ForumInputView;
import com.taltevo.android.comment.view.CommentCountTitleView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.volley.vendor.tools.ToastManager;
import com.taltevo.rest.comment.ContentType;

import java.util.List;

public class CommentActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView {

    private static final String TAG = CommentActivity.class.getSimpleName();

    private static final String KEY_COMMENT_COUNT = "comment_count";
    protected static final String KEY_COMMENT_TOKEN = "comment_token";

    /**
     * commentCount goes in as a boxed Integer, so it may be null; parseArguments reads it back
     * with getSerializableExtra.
     */
    public static void actionActivity(Context context, Integer commentCount, String commentToken) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(KEY_COMMENT_COUNT, commentCount);
        intent.putExtra(KEY_COMMENT_TOKEN, commentToken);
        context.startActivity(intent);
    }

    /**
     * Runs on every layout pass of inputView, which includes the keyboard opening or closing and
     * panels expanding.
     */
    private ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The input counts as open when the soft keyboard is up or the input's bottom
                // panel is expanded.
                if (SmileyUtils.isKeyBoardShow(CommentActivity.this) || inputView.isExpandBottom()) {

                    // show "topView"
                    topView.setVisibility(View.VISIBLE);

                    // set maxLines
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();
                } else {

                    // hide "topView"
                    topView.setVisibility(View.GONE);

                    // set maxLines
                    inputView.hidePreviewImg();
                    inputView.getEditText().setMaxLines(1);

                    // reset the input when nothing has been typed
                    if (TextUtils.isEmpty(inputView.getTextContent())) {
                        inputView.clearTextContent(getString(R.string.write_comment_hint));
                        inputView.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            }
        };

        @Override
        public void onGlobalLayout() {
            // Removing the pending runnable before reposting means a burst of layout passes
            // triggers only one check, 200 ms after the last of them.
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 200);
        }
    };

    private Integer commentCount;
    private String commentToken;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout mContentLayout;
    private CommentCountTitleView mSuspendCommentCountView;
    private CommentCountTitleView mCommentCountView;
    private CommentRecycleViewHolder mCommentViewHolder;
    private ICommentPresent mCommentPresent;
    protected View mCommentHeaderView;
    private FrameLayout layoutContainer;
    private FrameLayout layoutInput;
    private PlayVoice playVoice;
    private ForumInputView inputView;
    private View topView; // touched to hide the keyboard and input panels

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // parseArguments must run before loadData, which passes commentToken on, and initView must
        // run before it too, because the presenter and list holder are created there.
        parseArguments();
        initView();
        loadData();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // A missing extra yields null here.
        commentCount = (Integer) intent.getSerializableExtra(KEY_COMMENT_COUNT);
        commentToken = intent.getStringExtra(KEY_COMMENT_TOKEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter receives activity results first.
        mCommentPresent.onActivityResult(requestCode, resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Stops any voice clip that is playing when the screen leaves the foreground.
        if(playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(playVoice != null) {
            // The player is quit and dropped so onPause, which runs before destroy, and any later
            // code skip it.
            playVoice.quit();
            playVoice = null;
        }
        // Below Jelly Bean only the older method name exists, so the listener is removed with
        // whichever call the platform version supports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back works in stages: it first closes an open input, then cancels a pending reply with a
        // toast and reset text, and only when neither applies does it leave the screen.
        if(isShowInput()) {
            showInput(false);
        } else {
            if (mCommentPresent.getParentCommentId() != null) {
                ToastManager.show(this, R.string.reply_canceled);
                mCommentPresent.clearParentComment();
                inputView.inputRevert();
                inputView.clearTextContent(getString(R.string.write_comment_hint));
            } else {
                super.onBackPressed();
            }
        }

    }

    private void initInputView() {
        // The anonymous subclass sends text with its picked image paths, and recorded voice as an
        // AUDIO upload, through the presenter.
        inputView = new ForumInputView(this) {
            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImgPaths());
            }

            @Override
            public void sendRecord(String filePath, int time) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), filePath, 0);
            }

        };
        // init needs the recycler view and playVoice, which is why initInputView runs at the end
        // of initView after both are set.
        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false);
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
        // The input panel is shown only to logged-in users.
        inputEnable(LocalPreferences.isLoggedIn(this));
    }

    private static final int HEIGHT_INPUT = 56; // 输入框高度
    private void inputEnable(boolean enable) {

        if(inputView != null){
            inputView.setVisibility(enable ? View.VISIBLE : View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
            // The bottom margin keeps room for the input panel so it doesn't cover the list. For
            // example, 56 dp at density 3.0 becomes 168 px, and the margin is 0 when the panel is
            // hidden.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, enable ? DensityUtils.dip2px(this, HEIGHT_INPUT) : 0);
            layoutContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging: hasMore is reset and the page anchor cleared so that
        // loadCommentList fetches from the first page.
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        mCommentPresent.loadCommentList();
    }


    private void initView() {
        playVoice = TaltevoApp.getPlayVoice();

        // Inflated without a parent because it is added below as the recycler's header.
        mCommentHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_comment_header, null, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);


        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (CommentCountTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (CommentCountTitleView) mCommentHeaderView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);

        mCommentPresent = new CommentPresent(this, this);

        mCommentViewHolder = new CommentRecycleViewHolder(this, mContentLayout, false);
        // The holder shows the presenter's own list, so the presenter changes the data and then
        // calls notifyDataSetChanged.
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the presenter's current page anchor, unlike onRefresh, so the
                // next page is appended.
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean isShow = true;

                int[] location = new int[2];
                mCommentCountView.getTvTitle().getLocationOnScreen(location);

                // show the suspended title once the header title scrolls under the action bar
                if (location[1] > DensityUtils.getActionBarHeight(CommentActivity.this) + DensityUtils.getStatusBarHeight(CommentActivity.this)) {
                    isShow = false;
                }
                mSuspendCommentCountView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mCommentViewHolder.addHeaderView(mCommentHeaderView);
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        layoutContainer = (FrameLayout)findViewById(R.id.layout_container);
        layoutInput = (FrameLayout)findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        topView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event){

                boolean flag = false;
                // Touches are consumed only while topView is visible; otherwise they pass through.
                // The hide runs in a post, after the current touch has been dispatched.
                if (topView.getVisibility() == View.VISIBLE) {
                    topView.post(new Runnable(){
                        @Override
                        public void run(){
                            inputView.hideAll();
                            showInput(false);
                        }
                    });

                    flag = true;
                }
                return flag;
            }
        });

        initInputView();
    }

    private void loadData() {
        // Commenting is enabled and the token set before the first load, so the presenter requests
        // comments for this token.
        mCommentViewHolder.setCommentEnable(true);
        mCommentPresent.setOwnToken(commentToken);
        mCommentPresent.loadCommentList();
    }

    public boolean isShowInput() {
        // Reads the input view's panel fields directly; any one of the extra panel, the expression
        // panel or the keyboard showing counts as open.
        return inputView.mLlOthers.isShown()
                || inputView.mExpressionView.isShown()
                || SmileyUtils.isKeyBoardShow(this);
    }

    public void showInput(boolean flag) {
        if (flag) {
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        } else {
            inputView.hideAll();
            // The soft input is only asked to hide when the keyboard is actually showing.
            if(SmileyUtils.isKeyBoardShow(this) ){
                SmileyUtils.hideSoftInput(this, inputView.mEtContent);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        // Called after a send finishes, it empties the text, ends any reply and closes the
        // keyboard and panels.
        inputView.clearTextContent (getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
        inputView.hideAll();
        showInput(false);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean more) {
        mCommentViewHolder.setHasMore(more);
    }

    @Override
    public void focusReplyComment(CharSequence seq) {
        // The input is reset with seq in the place where other calls pass the write-comment hint;
        // preview images are dropped and the field gets focus for the reply.
        inputView.clearTextContent(seq.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void updateCommentCount(long commentCount) {
        // A count of 0 or less shows the empty view and a bare title. A count such as 12 gives
        // "评论(12)" on both the header title and the floating title.
        showEmptyView(commentCount <= 0);

        if (commentCount <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");
        } else {
            mCommentCountView.setTitle("评论" + "(" + commentCount + ")");
            mSuspendCommentCountView.setTitle("评论" + "(" + commentCount + ")");
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        mCommentViewHolder.showEmptyView(isShow);
    }

    @Override
    public void showPreviewImg(List<String> list) {
        if(inputView != null){

            inputView.showPreviewImg(list);
            inputView.hideAll();
            inputView.inputRevert();
            // Focus is requested 80 ms later, after hideAll and inputRevert have changed the
            // input's layout.
            inputView.postDelayed(new Runnable(){
                @Override
                public void run(){
                    inputView.setFocus();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        // The path comes from the input's attach view, which holds the camera picture path.
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

}
