// Hand-written stand-in for the support-library class android.support.v7.widget.RecyclerView
// (the support library is not available from any registry here).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A scrolling list that shows only the items in view. Items are laid out in rows along the
 * layout manager's orientation (one item per row for {@link LinearLayoutManager}, spanCount items
 * for {@link GridLayoutManager}). Item views are kept bound while they stay in view, and views that
 * leave are pooled by view type and rebound for other positions. Any adapter change rebinds the
 * items in view on the next layout. Scrolling works by touch drag, fling, {@link #scrollBy},
 * {@link #smoothScrollBy} and {@link #scrollToPosition}.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator;
    private boolean mHasFixedSize;
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> mItemTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveItemTouchListener;
    private final State mState = new State();

    // Layout state: the first laid-out row and the offset of its leading edge from the content start.
    private int mAnchorRow;
    private int mAnchorOffset;
    private final ArrayList<Row> mRows = new ArrayList<>();
    /** Bound holders not currently attached, by adapter position (reused without rebinding). */
    private final SparseArray<ViewHolder> mScrap = new SparseArray<>();
    /** Unbound holders by view type. */
    private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    /** Every holder created for the current adapter, by its item view. */
    private final HashMap<View, ViewHolder> mHolders = new HashMap<>();
    /** Set when the adapter reports a change; bound holders are then rebound on the next layout. */
    boolean mDataChanged;
    private int mCrossParentSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    private int mMainAvailable = -1;
    private int mFirstVisible = NO_POSITION;
    private int mLastVisible = NO_POSITION;
    private final Rect mTmpRect = new Rect();

    // Touch scrolling.
    private int mScrollState = SCROLL_STATE_IDLE;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownMain;
    private float mLastMain;
    private final OverScroller mScroller;
    private int mLastScrollerX;
    private int mLastScrollerY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
        setWillNotDraw(false);
    }

    // ---- configuration ----

    public void setAdapter(Adapter adapter) {
        stopScroll();
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        recycleAll();
        mPool.clear();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        mAnchorRow = 0;
        mAnchorOffset = 0;
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (layout != null && layout.mRecyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layout
                    + " is already attached to a RecyclerView: " + layout.mRecyclerView);
        }
        stopScroll();
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        recycleAll();
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        mAnchorRow = 0;
        mAnchorOffset = 0;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** With a fixed size, adapter changes relayout only this view, not its ancestors. */
    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // The animator is only stored and nothing animates here, unlike the support RecyclerView,
        // which animates item changes with a DefaultItemAnimator unless the animator is set to
        // null.
        mItemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        // No check is made here that the list is not in layout or scrolling, whereas the support
        // addItemDecoration throws IllegalStateException in that case.
        mDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mItemTouchListeners.add(listener);
    }

    // ---- children and holders ----

    public ViewHolder getChildViewHolder(View child) {
        // A detached view whose parent is null also throws here, while the support RecyclerView
        // throws only for a view with a different parent and otherwise returns its holder.
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return mHolders.get(child);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = mHolders.get(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    /** The topmost child whose bounds (including translation) contain the point, or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    int findFirstVisiblePosition() {
        return getChildCount() == 0 ? NO_POSITION : holderOf(getChildAt(0)).mPosition;
    }

    int findLastVisiblePosition() {
        return getChildCount() == 0 ? NO_POSITION : holderOf(getChildAt(getChildCount() - 1)).mPosition;
    }

    private ViewHolder holderOf(View child) {
        return mHolders.get(child);
    }

    private LayoutParams ensureLayoutParams(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p instanceof LayoutParams) {
            return (LayoutParams) p;
        }
        LayoutParams lp = p == null ? (LayoutParams) generateDefaultLayoutParams() : (LayoutParams) generateLayoutParams(p);
        child.setLayoutParams(lp);
        return lp;
    }

    // ---- adapter notifications ----

    void onAdapterChanged() {
        mDataChanged = true;
        // Here a fixed size skips requestLayout for every adapter change, including
        // notifyDataSetChanged. The support RecyclerView still calls requestLayout for
        // notifyDataSetChanged, and only posts the update instead for item-range notifications on
        // an attached list.
        if (mHasFixedSize && getWidth() > 0 && getHeight() > 0 && !isLayoutRequested()) {
            removeCallbacks(mRelayout);
            postOnAnimation(mRelayout);
        } else {
            requestLayout();
        }
    }

    private final Runnable mRelayout = new Runnable() {
        @Override
        public void run() {
            layoutItems(true);
            invalidate();
        }
    };

    // ---- geometry helpers ----

    private boolean isVertical() {
        return mLayout == null || mLayout.orientation() == VERTICAL;
    }

    private int spanCount() {
        return mLayout == null ? 1 : Math.max(1, mLayout.spanCount());
    }

    private int itemCount() {
        return mAdapter == null || mLayout == null ? 0 : mAdapter.getItemCount();
    }

    private int rowCount() {
        int span = spanCount();
        return (itemCount() + span - 1) / span;
    }

    private int contentStart() {
        return isVertical() ? getPaddingTop() : getPaddingLeft();
    }

    private int contentEnd() {
        return isVertical() ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    private int crossStart() {
        return isVertical() ? getPaddingLeft() : getPaddingTop();
    }

    private int crossAvailable() {
        return isVertical() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    // ---- holders ----

    private ViewHolder obtainHolder(int position) {
        ViewHolder holder = mScrap.get(position);
        if (holder != null) {
            mScrap.remove(position);
            return holder;
        }
        int type = mAdapter.getItemViewType(position);
        ArrayList<ViewHolder> pooled = mPool.get(type);
        if (pooled != null && !pooled.isEmpty()) {
            holder = pooled.remove(pooled.size() - 1);
        } else {
            holder = mAdapter.onCreateViewHolder(this, type);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when"
                        + " created. Pass false as attachToRoot when inflating.");
            }
            mHolders.put(holder.itemView, holder);
        }
        holder.mItemViewType = type;
        holder.mPosition = position;
        holder.mOwner = this;
        mAdapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void recycle(ViewHolder holder) {
        holder.mPosition = NO_POSITION;
        ArrayList<ViewHolder> pooled = mPool.get(holder.mItemViewType);
        if (pooled == null) {
            pooled = new ArrayList<>();
            mPool.put(holder.mItemViewType, pooled);
        }
        // The pool grows without limit for each view type, unlike the support RecycledViewPool,
        // which keeps at most five holders of a type by default and drops the rest.
        pooled.add(holder);
    }

    private void recycleScrap() {
        for (int i = 0; i < mScrap.size(); i++) {
            recycle(mScrap.valueAt(i));
        }
        mScrap.clear();
    }

    private void recycleAll() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ViewHolder holder = holderOf(getChildAt(i));
            removeViewInLayout(getChildAt(i));
            recycle(holder);
        }
        recycleScrap();
        mRows.clear();
    }

    /**
     * After an adapter change, the holders in view whose position still holds an item of their
     * type are rebound while their views are still attached (so lists inside them see the change),
     * and kept for their position; every other bound holder goes back to the pool to be rebound.
     */
    private void consumeDataChange() {
        if (mDataChanged) {
            mDataChanged = false;
            recycleScrap();
            int count = itemCount();
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                ViewHolder holder = holderOf(child);
                boolean keep = holder.mPosition < count && mAdapter.getItemViewType(holder.mPosition) == holder.mItemViewType;
                if (keep) {
                    mAdapter.onBindViewHolder(holder, holder.mPosition);
                }
                removeViewInLayout(child);
                if (keep) {
                    mScrap.put(holder.mPosition, holder);
                } else {
                    recycle(holder);
                }
            }
            mRows.clear();
        }
    }

    // ---- rows ----

    private static final class Row {
        final int index;
        final ViewHolder[] holders;
        int size;
        int cross;

        Row(int index, int count) {
            this.index = index;
            this.holders = new ViewHolder[count];
        }
    }

    private Row measureRow(int index) {
        int span = spanCount();
        int first = index * span;
        int count = Math.min(span, itemCount() - first);
        Row row = new Row(index, count);
        boolean vertical = isVertical();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = obtainHolder(first + i);
            row.holders[i] = holder;
            View child = holder.itemView;
            LayoutParams lp = ensureLayoutParams(child);
            Rect insets = lp.mDecorInsets;
            insets.setEmpty();
            for (ItemDecoration decor : mDecorations) {
                mTmpRect.setEmpty();
                decor.getItemOffsets(mTmpRect, child, this, mState);
                insets.left += mTmpRect.left;
                insets.top += mTmpRect.top;
                insets.right += mTmpRect.right;
                insets.bottom += mTmpRect.bottom;
            }
            int horizontalUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int verticalUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int mainUsed = vertical ? verticalUsed : horizontalUsed;
            int mainLp = vertical ? lp.height : lp.width;
            int mainSpec;
            if (mainLp == LayoutParams.MATCH_PARENT && mMainAvailable > 0) {
                mainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mMainAvailable - mainUsed), MeasureSpec.EXACTLY);
            } else {
                mainSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        mainUsed, mainLp);
            }
            int crossSpec = getChildMeasureSpec(mCrossParentSpec, vertical ? horizontalUsed : verticalUsed,
                    vertical ? lp.width : lp.height);
            child.measure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
            int mainSize = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainUsed;
            int crossSize = (vertical ? child.getMeasuredWidth() + horizontalUsed
                    : child.getMeasuredHeight() + verticalUsed);
            row.size = Math.max(row.size, mainSize);
            row.cross = Math.max(row.cross, crossSize);
        }
        return row;
    }

    private void scrapRow(Row row) {
        for (ViewHolder holder : row.holders) {
            mScrap.put(holder.mPosition, holder);
        }
    }

    private void setCrossParentSpecFromSize() {
        mCrossParentSpec = MeasureSpec.makeMeasureSpec(Math.max(0, crossAvailable()) / spanCount(),
                MeasureSpec.EXACTLY);
        mMainAvailable = contentEnd() - contentStart();
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainMode = MeasureSpec.getMode(mainSpec);
        int crossMode = MeasureSpec.getMode(crossSpec);
        int main = mainMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(mainSpec) : mainPad;
        int cross = crossMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec) : crossPad;
        if ((mainMode != MeasureSpec.EXACTLY || crossMode != MeasureSpec.EXACTLY) && itemCount() > 0) {
            consumeDataChange();
            int span = spanCount();
            int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / span;
            mCrossParentSpec = MeasureSpec.makeMeasureSpec(crossAvail,
                    crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED
                            : crossMode == MeasureSpec.AT_MOST && span == 1 ? MeasureSpec.AT_MOST
                            : MeasureSpec.EXACTLY);
            mMainAvailable = mainMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(mainSpec) - mainPad : -1;
            int limit = mainMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                    : MeasureSpec.getSize(mainSpec) - mainPad;
            int content = 0;
            int maxCross = 0;
            for (int r = 0; r < rowCount() && content < limit; r++) {
                Row row = measureRow(r);
                scrapRow(row);
                content += row.size;
                maxCross = Math.max(maxCross, row.cross);
            }
            if (mainMode == MeasureSpec.AT_MOST) {
                main = Math.min(MeasureSpec.getSize(mainSpec), content + mainPad);
            } else if (mainMode == MeasureSpec.UNSPECIFIED) {
                main = content + mainPad;
            }
            int wanted = (span == 1 ? maxCross : Math.max(maxCross, crossAvail) * span) + crossPad;
            if (crossMode == MeasureSpec.AT_MOST) {
                cross = Math.min(MeasureSpec.getSize(crossSpec), wanted);
            } else if (crossMode == MeasureSpec.UNSPECIFIED) {
                cross = wanted;
            }
        }
        main = Math.max(main, vertical ? getSuggestedMinimumHeight() : getSuggestedMinimumWidth());
        cross = Math.max(cross, vertical ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems(true);
    }

    /**
     * Lays out the rows in view, starting at the anchor row. Gaps left at the end are closed by
     * moving content towards the end (as far as the first item allows), rows wholly before the
     * start are dropped, and the anchor is updated to the first row kept.
     */
    private void layoutItems(boolean reportRangeChange) {
        removeCallbacks(mRelayout);
        consumeDataChange();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ViewHolder holder = holderOf(getChildAt(i));
            mScrap.put(holder.mPosition, holder);
        }
        removeAllViewsInLayout();
        mRows.clear();
        int rowCount = rowCount();
        mState.mItemCount = itemCount();
        if (rowCount == 0) {
            recycleScrap();
            updateVisibleRange(reportRangeChange);
            return;
        }
        setCrossParentSpecFromSize();
        mAnchorRow = Math.max(0, Math.min(mAnchorRow, rowCount - 1));
        int start = contentStart();
        int limit = contentEnd();
        int pos = start + mAnchorOffset;
        int next = mAnchorRow;
        while (next < rowCount && (pos < limit || mRows.isEmpty())) {
            Row row = measureRow(next++);
            mRows.add(row);
            pos += row.size;
        }
        if (next == rowCount && pos < limit) {
            mAnchorOffset += limit - pos;
        }
        while (mAnchorOffset > 0 && mAnchorRow > 0) {
            Row row = measureRow(--mAnchorRow);
            mRows.add(0, row);
            mAnchorOffset -= row.size;
        }
        if (mAnchorRow == 0 && mAnchorOffset > 0) {
            mAnchorOffset = 0;
        }
        while (mRows.size() > 1 && start + mAnchorOffset + mRows.get(0).size <= start) {
            Row dropped = mRows.remove(0);
            mAnchorOffset += dropped.size;
            mAnchorRow++;
            scrapRow(dropped);
        }
        int cursor = start + mAnchorOffset;
        int crossStart = crossStart();
        int column = Math.max(0, crossAvailable()) / spanCount();
        boolean vertical = isVertical();
        for (int r = 0; r < mRows.size(); r++) {
            Row row = mRows.get(r);
            if (r > 0 && cursor >= limit) {
                for (int i = r; i < mRows.size(); i++) {
                    scrapRow(mRows.get(i));
                }
                mRows.subList(r, mRows.size()).clear();
                break;
            }
            for (int i = 0; i < row.holders.length; i++) {
                View child = row.holders[i].itemView;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                addViewInLayout(child, -1, lp, true);
                Rect in = lp.mDecorInsets;
                int crossPos = crossStart + i * column;
                int left = vertical ? crossPos + in.left + lp.leftMargin : cursor + in.left + lp.leftMargin;
                int top = vertical ? cursor + in.top + lp.topMargin : crossPos + in.top + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            cursor += row.size;
        }
        recycleScrap();
        updateVisibleRange(reportRangeChange);
    }

    private void updateVisibleRange(boolean report) {
        int first = findFirstVisiblePosition();
        int last = findLastVisiblePosition();
        boolean changed = first != mFirstVisible || last != mLastVisible;
        mFirstVisible = first;
        mLastVisible = last;
        if (changed && report) {
            dispatchOnScrolled(0, 0);
        }
    }

    // ---- scrolling ----

    /**
     * Moves the content by up to delta pixels along the orientation; returns the amount moved.
     * Long distances go in steps of at most one viewport, so item views leaving the window are
     * recycled and reused along the way.
     */
    private int scrollByInternal(int delta) {
        if (delta == 0 || itemCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return 0;
        }
        int stepMax = Math.max(1, contentEnd() - contentStart());
        int done = 0;
        while (done != delta) {
            int step = delta > 0 ? Math.min(stepMax, delta - done) : Math.max(-stepMax, delta - done);
            int moved = scrollStep(step);
            done += moved;
            if (moved != step) {
                break;
            }
        }
        return done;
    }

    private int scrollStep(int delta) {
        if (mDataChanged || mRows.isEmpty()) {
            layoutItems(false);
        }
        int start = contentStart();
        int limit = contentEnd();
        int consumed;
        if (delta > 0) {
            int end = start + mAnchorOffset;
            for (Row row : mRows) {
                end += row.size;
            }
            int next = mAnchorRow + mRows.size();
            while (end - limit < delta && next < rowCount()) {
                Row row = measureRow(next++);
                scrapRow(row);
                end += row.size;
            }
            consumed = Math.min(delta, Math.max(0, end - limit));
        } else {
            int first = start + mAnchorOffset;
            while (start - first < -delta && mAnchorRow > 0) {
                Row row = measureRow(--mAnchorRow);
                scrapRow(row);
                first -= row.size;
                mAnchorOffset -= row.size;
            }
            consumed = Math.max(delta, -Math.max(0, start - first));
        }
        mAnchorOffset -= consumed;
        layoutItems(false);
        invalidate();
        return consumed;
    }

    private int scrollAndDispatch(int delta) {
        int consumed = scrollByInternal(delta);
        updateVisibleRange(false);
        if (consumed != 0) {
            dispatchOnScrolled(isVertical() ? 0 : consumed, isVertical() ? consumed : 0);
        }
        return consumed;
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollAndDispatch(isVertical() ? y : x);
    }

    public void smoothScrollBy(int dx, int dy) {
        int delta = isVertical() ? dy : dx;
        if (delta == 0) {
            return;
        }
        mScroller.abortAnimation();
        mLastScrollerX = 0;
        mLastScrollerY = 0;
        // OverScroller.startScroll uses its default duration whatever the distance, while the
        // support RecyclerView works out the duration from the distance and uses its own
        // interpolator.
        mScroller.startScroll(0, 0, isVertical() ? 0 : dx, isVertical() ? dy : 0);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mScrollerStep);
    }

    /** Brings the item into view: aligned to the start if it is before the window, else to the end. */
    public void scrollToPosition(int position) {
        stopScroll();
        int row = Math.max(0, position) / spanCount();
        int start = contentStart();
        int limit = contentEnd();
        if (mDataChanged || mRows.isEmpty() || row <= mAnchorRow || getWidth() == 0 || getHeight() == 0) {
            mAnchorRow = row;
            mAnchorOffset = 0;
        } else {
            int rowStart = start + mAnchorOffset;
            int index = row - mAnchorRow;
            for (int i = 0; i < index && i < mRows.size(); i++) {
                rowStart += mRows.get(i).size;
            }
            Row target = index < mRows.size() ? mRows.get(index) : null;
            if (target != null && rowStart + target.size <= limit) {
                return; // already fully visible
            }
            if (target == null) {
                target = measureRow(row);
                scrapRow(target);
            }
            mAnchorRow = row;
            mAnchorOffset = (limit - start) - target.size;
        }
        requestLayout();
    }

    private boolean fling(int velocity) {
        if (Math.abs(velocity) < mMinFlingVelocity) {
            return false;
        }
        velocity = Math.max(-mMaxFlingVelocity, Math.min(mMaxFlingVelocity, velocity));
        mLastScrollerX = 0;
        mLastScrollerY = 0;
        mScroller.fling(0, 0, isVertical() ? 0 : velocity, isVertical() ? velocity : 0,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mScrollerStep);
        return true;
    }

    private final Runnable mScrollerStep = new Runnable() {
        @Override
        public void run() {
            if (!mScroller.computeScrollOffset()) {
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            int delta = isVertical() ? y - mLastScrollerY : x - mLastScrollerX;
            mLastScrollerX = x;
            mLastScrollerY = y;
            int consumed = scrollAndDispatch(delta);
            if (consumed != delta || mScroller.isFinished()) {
                mScroller.abortAnimation();
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                postOnAnimation(this);
            }
        }
    };

    /**
     * Private here, whereas stopScroll is public in the support RecyclerView, so callers outside
     * this class cannot stop a fling or smooth scroll.
     */
    private void stopScroll() {
        removeCallbacks(mScrollerStep);
        mScroller.abortAnimation();
        if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrollStateChanged(this, state);
        }
    }

    public int getScrollState() {
        return mScrollState;
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return isVertical() && canScrollMain(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !isVertical() && canScrollMain(direction);
    }

    private boolean canScrollMain(int direction) {
        if (mRows.isEmpty()) {
            return false;
        }
        if (direction < 0) {
            return mAnchorRow > 0 || mAnchorOffset < 0;
        }
        int end = contentStart() + mAnchorOffset;
        for (Row row : mRows) {
            end += row.size;
        }
        return mAnchorRow + mRows.size() < rowCount() || end > contentEnd();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDataChanged) {
            requestLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
        removeCallbacks(mRelayout);
    }

    // ---- touch ----

    private float mainCoordinate(MotionEvent e) {
        return isVertical() ? e.getY() : e.getX();
    }

    private boolean dispatchToItemTouchListeners(MotionEvent e, boolean intercepting) {
        int action = e.getActionMasked();
        if (mActiveItemTouchListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                mActiveItemTouchListener = null;
            } else {
                mActiveItemTouchListener.onTouchEvent(this, e);
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mActiveItemTouchListener = null;
                }
                return true;
            }
        }
        if (intercepting || action != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : mItemTouchListeners) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    mActiveItemTouchListener = listener;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchToItemTouchListeners(e, true)) {
            cancelDrag();
            return true;
        }
        if (mLayout == null) {
            return false;
        }
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMain = mLastMain = mainCoordinate(e);
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    stopScroll();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag is intercepted here only if the content can still move in that direction.
                // The support RecyclerView intercepts any move past the slop along a scrollable
                // orientation, even at an end of the content.
                if (mScrollState != SCROLL_STATE_DRAGGING
                        && Math.abs(mainCoordinate(e) - mDownMain) > mTouchSlop && canScrollMain(mDownMain > mainCoordinate(e) ? 1 : -1)) {
                    mLastMain = mainCoordinate(e);
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            default:
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToItemTouchListeners(e, false)) {
            cancelDrag();
            return true;
        }
        if (mLayout == null) {
            return false;
        }
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMain = mLastMain = mainCoordinate(e);
                break;
            case MotionEvent.ACTION_MOVE: {
                float now = mainCoordinate(e);
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(now - mDownMain) > mTouchSlop) {
                    startDrag();
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    int delta = (int) (mLastMain - now);
                    if (delta != 0) {
                        scrollAndDispatch(delta);
                        mLastMain -= delta;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                boolean flung = false;
                if (mScrollState == SCROLL_STATE_DRAGGING && mVelocityTracker != null) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float v = isVertical() ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity();
                    flung = fling((int) -v);
                }
                releaseVelocityTracker();
                if (!flung) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            // Extra pointers are ignored, and moves follow the coordinates of the event's first
            // pointer. The support RecyclerView switches tracking to another pointer on
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            default:
                break;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : mItemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    private void startDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    private void cancelDrag() {
        releaseVelocityTracker();
        if (mScrollState == SCROLL_STATE_DRAGGING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void trackVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    // ---- drawing ----

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        // No edge glow is drawn when a drag or fling reaches an end, while the support
        // RecyclerView draws EdgeEffect glows there unless its over-scroll mode is
        // OVER_SCROLL_NEVER.
        super.draw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Item layout params: margins plus the decoration insets of the item. */
    public static class LayoutParams extends MarginLayoutParams {
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- nested types ----

    /** Holds an item view and remembers which adapter position it shows. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position in the adapter, or NO_POSITION while an adapter change is pending. */
        public final int getAdapterPosition() {
            return mOwner == null || mOwner.mDataChanged ? NO_POSITION : mPosition;
        }

        /** The position this holder had in the latest layout. */
        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + mPosition + " type=" + mItemViewType + "}";
        }
    }

    /** Supplies item count, view types and bound holders; changes are reported with notify*. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void notifyDataSetChanged() {
            // There is no check here that an attached list is not computing a layout or scrolling,
            // whereas the support adapter throws IllegalStateException when notified at such a
            // time.
            for (int i = mRecyclerViews.size() - 1; i >= 0; i--) {
                mRecyclerViews.get(i).onAdapterChanged();
            }
        }

        public void notifyItemInserted(int position) {
            // Inserted and removed items count as a full data change here: every holder in view is
            // rebound, getAdapterPosition gives NO_POSITION until the next layout, and nothing
            // animates. The support adapter shifts the other holders' positions at once and
            // animates only the affected item.
            notifyDataSetChanged();
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /** Decides orientation and span count of the rows this view lays out. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        int orientation() {
            return VERTICAL;
        }

        int spanCount() {
            return 1;
        }
    }

    /** Adds insets around items and draws under or over them. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            onDraw(c, parent);
        }

        @Deprecated
        public void onDraw(Canvas c, RecyclerView parent) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            getItemOffsets(outRect, parent.layoutPositionOf(view), parent);
        }

        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }
    }

    int layoutPositionOf(View view) {
        ViewHolder holder = mHolders.get(view);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    /** Receives scroll state changes and scroll amounts. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Sees touch events before the list scrolls; returning true takes over the gesture. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Item change animations; this list applies changes without animating them. */
    public abstract static class ItemAnimator {
    }

    /** Information passed to decorations about the current layout. */
    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
