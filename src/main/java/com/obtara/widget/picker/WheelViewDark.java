/*
 * Builds rows from the adapter around currentItem on every onDraw, puts them in an off-screen
 * vertical LinearLayout, and draws them shifted by scrollingOffset over the centre band. A drag
 * calls doScroll directly, while a fling starts the Scroller, whose movement computeScroll feeds
 * into doScroll. doScroll turns each whole row passed into a change of currentItem. When the
 * finger lifts or a fling ends between rows, justify starts a short scroll to the nearest row.
 * Adapter changes come through dataObserver, which clamps currentItem and drops the cached row
 * height.
 */
package com.obtara.widget.picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtara.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel on a dark ground: the adapter's rows scroll past a highlighted band and the row
 * in the band is the current item. Dragging or flinging turns the wheel, which settles on a row;
 * every change of the current item reaches the changing listeners.
 */
public class WheelViewDark extends View {
    /**
     * Number of rows shown at once; the measured height is this many rows.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION = 200;

    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private boolean wheelCyclic;
    /** How fast rows fade away from the centre: a row n places off shows at alpha 1 / (1 + f * n). */
    private float f = 1f;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final LinearLayout itemsLayout;
    private final Drawable centerDrawable;
    private final int valueTextColor;
    private final int itemTextColor;
    /**
     * Cached row height in pixels; 0 means getItemHeight must measure it again.
     */
    private int itemHeight;
    /** Offset of the rows from their resting place while the wheel turns, in pixels. */
    private int scrollingOffset;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position already applied, so computeScroll passes on only the new difference.
     */
    private int lastScrollY;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; computeScroll does not settle the
     * rows in the meantime.
     */
    private boolean touching;
    /**
     * True while a justify scroll runs; it tells computeScroll that the scroll's end needs no
     * further justify.
     */
    private boolean justifying;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            // When the list shrinks, the current item is pulled to the last one: going from 31
            // days to 28 with index 30 gives 27. With no items, setCurrentItem does nothing.
            if (currentItem >= count) {
                setCurrentItem(Math.max(count - 1, 0));
            }
            // The new rows may have another height, so it is measured again.
            itemHeight = 0;
            requestLayout();
            invalidate();
        }
    };

    public WheelViewDark(Context context) {
        this(context, null);
    }

    public WheelViewDark(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewDark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        centerDrawable = ContextCompat.getDrawable(context, R.drawable.wheel_val_dark);
        valueTextColor = ContextCompat.getColor(context, R.color.wheel_view_value_text_color_dark);
        itemTextColor = ContextCompat.getColor(context, R.color.wheel_view_item_text_color_dark);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or settle, so the finger takes over from where the rows
                // are.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current one, so it is negated. Dragging
                // down then gives a positive delta, which brings earlier items into the band.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                int max = 0x7FFFFFFF;
                // The fling starts at 0 with unbounded y, so the wheel's limits come only from
                // doScroll. Its direction follows the velocity sign, the same as a drag.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public AbstractWheelTextAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractWheelTextAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        itemHeight = 0;
        scrollingOffset = 0;
        int count = getItemsCount();
        // Keeps currentItem inside the new list; with an empty list it stays as it was.
        if (currentItem >= count) {
            setCurrentItem(Math.max(count - 1, 0));
        }
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        setAdapter(adapter);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item; out of range it wraps on a cyclic wheel and is clamped
     * otherwise. The changing listeners hear of every change.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            // On a cyclic wheel with 12 items, -1 gives ((-1 % 12) + 12) % 12 = 11 and 13 gives 1;
            // a plain wheel clamps them to 0 and 11.
            index = wheelCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        if (index == currentItem) {
            invalidate();
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Listeners are called on a copy, so one may add listeners while being told of a change.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void setCurrentSelectedItem(int index) {
        setCurrentItem(index);
    }

    public float getF() {
        return f;
    }

    public void setF(float f) {
        this.f = f;
        invalidate();
    }

    public boolean isWheelCyclic() {
        return wheelCyclic;
    }

    public void setWheelCyclic(boolean cyclic) {
        this.wheelCyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // There is no duplicate check: a listener added twice is called twice.
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Rebuilds the rows around the current item: VISIBLE_ITEMS / 2 + 1 on each side, so one more
     * than is shown is ready to scroll in.
     */
    private void buildItems() {
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        // With five visible rows half is 3, so seven rows are built, and the middle one, at
        // position 3, is the current item.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row = null;
            // A cyclic wheel wraps every position, so with fewer than seven items some rows
            // repeat. A plain wheel leaves positions off either end out of range.
            int index = wheelCyclic && count > 0 ? ((i % count) + count) % count : i;
            if (index >= 0 && index < count) {
                row = adapter.getItem(index, null, itemsLayout);
            }
            if (row == null) {
                row = new View(getContext());
            }
            int distance = Math.abs(i - currentItem);
            // With f = 1, the rows from the centre outwards show at alpha 1, 1/2, 1/3 and 1/4.
            row.setAlpha(1f / (1f + f * distance));
            // Only a row that is itself a TextView gets the value or item colour; rows from a
            // layout keep their own colours.
            if (row instanceof TextView) {
                ((TextView) row).setTextColor(distance == 0 ? valueTextColor : itemTextColor);
            }
            itemsLayout.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight()));
        }
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (getItemsCount() > 0) {
            // Every row takes the height of item 0, measured without limits.
            View row = adapter.getItem(0, null, itemsLayout);
            if (row != null) {
                row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = row.getMeasuredHeight();
            }
        }
        if (itemHeight <= 0) {
            // Falls back to 40dp, e.g. 120px at a density of 3.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int rowHeight = getItemHeight();
        int center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(getPaddingLeft(), center - rowHeight / 2,
                    getPaddingLeft() + width, center + rowHeight / 2);
            centerDrawable.draw(canvas);
        }
        if (getItemsCount() == 0) {
            return;
        }
        buildItems();
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        canvas.save();
        // The current row (the middle one of the built rows) sits in the band, moved by the
        // scrolling offset.
        int top = center - rowHeight / 2 - (VISIBLE_ITEMS / 2 + 1) * rowHeight + scrollingOffset;
        canvas.translate(getPaddingLeft(), top);
        // The clip rectangle is in translated coordinates; adding -top maps it back onto the
        // padded area of the view.
        canvas.clipRect(0, -top + getPaddingTop(), width, -top + getHeight() - getPaddingBottom());
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel still consumes the touch, but nothing moves.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // After a fling the Scroller is still running, and computeScroll justifies the rows
            // once it ends.
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    /**
     * Moves the rows by delta pixels; each whole row passed makes the next or previous item
     * current.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int rowHeight = getItemHeight();
        // Division rounds toward zero, so only whole rows count. With 120px rows, an offset of 250
        // moves two items back and leaves 10, and -130 moves one item on and leaves -10.
        int count = scrollingOffset / rowHeight;
        int position = currentItem - count;
        int itemsCount = getItemsCount();
        if (!wheelCyclic) {
            if (position < 0) {
                // At the start of a plain wheel only the rows that exist are counted: current 1
                // with count 3 becomes count 1 and position 0.
                count = currentItem;
                position = 0;
            } else if (position >= itemsCount) {
                // The same happens at the end, where count becomes negative: current 8 of 10 items
                // gives count -1 and position 9.
                count = currentItem - itemsCount + 1;
                position = itemsCount - 1;
            }
        }
        // The offset is taken before setCurrentItem calls the listeners, so the remainder is
        // worked out from this pass's offset.
        int offset = scrollingOffset;
        if (position != currentItem) {
            // On a cyclic wheel the position may fall outside the list; setCurrentItem wraps it,
            // e.g. -1 to the last item.
            setCurrentItem(position);
        }
        scrollingOffset = offset - count * rowHeight;
        // At either end of a plain wheel the rows may not be pulled past half a row.
        if (!wheelCyclic && Math.abs(scrollingOffset) > rowHeight / 2
                && (currentItem == 0 && scrollingOffset > 0 || currentItem == itemsCount - 1 && scrollingOffset < 0)) {
            // With 120px rows the pull stops at 60px.
            scrollingOffset = scrollingOffset > 0 ? rowHeight / 2 : -rowHeight / 2;
        }
        invalidate();
    }

    /**
     * Settles the rows on the nearest item.
     */
    private void justify() {
        if (scrollingOffset == 0) {
            return;
        }
        int rowHeight = getItemHeight();
        // More than half a row goes on to the neighbour, and less goes back. With 120px rows an
        // offset of 70 targets 120, and the 50px scroll lets doScroll step one item back and reach
        // 0.
        int target = Math.abs(scrollingOffset) > rowHeight / 2
                ? (scrollingOffset > 0 ? rowHeight : -rowHeight) : 0;
        if (!wheelCyclic && (currentItem == 0 && target > 0 || currentItem == getItemsCount() - 1 && target < 0)) {
            target = 0;
        }
        lastScrollY = 0;
        justifying = true;
        // Scrolls from 0 by the distance still to go; computeScroll feeds each step to doScroll.
        scroller.startScroll(0, 0, 0, target - scrollingOffset, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            postInvalidateOnAnimation();
            return;
        }
        // While the finger is down, the rows stay where the drag left them.
        if (touching) {
            return;
        }
        if (justifying) {
            // The settle has ended on a row; a pixel left over from rounding is dropped.
            justifying = false;
            if (scrollingOffset != 0) {
                scrollingOffset = 0;
                invalidate();
            }
        } else if (scrollingOffset != 0) {
            // A fling has ended between two rows.
            justify();
        }
    }
}
