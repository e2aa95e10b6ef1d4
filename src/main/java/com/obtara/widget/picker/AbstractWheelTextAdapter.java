/*
 * The wheel asks getItem for each row it draws. getItem checks the index against the subclass's
 * count, makes or reuses a view, and puts getItemText into the TextView found through
 * itemTextResourceId. Wheels register a DataSetObserver, and a subclass calls
 * notifyDataChangedEvent after changing its items so the wheels re-measure and redraw.
 */
package com.obtara.widget.picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtara.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the rows of a WheelViewDark: a row is inflated from the item layout (or, without one,
 * is a plain TextView) and its TextView shows getItemText. Subclasses give the count and the text.
 */
public abstract class AbstractWheelTextAdapter {
    /** Item resource meaning "no layout: build a TextView". */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /** Text resource meaning "the row itself is the TextView". */
    protected static final int NO_RESOURCE = 0;

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Holds either a layout id to inflate or TEXT_VIEW_ITEM_RESOURCE.
     */
    protected int itemResourceId;
    protected int itemTextResourceId;

    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = NO_RESOURCE;
        this.inflater = LayoutInflater.from(context);
    }

    public int getItemTextResource() {
        return itemTextResourceId;
    }

    /**
     * Id of the TextView inside the item layout that shows the row's text.
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    /**
     * Returns the row for index, reusing convertView when given. Null for an index out of range.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // The count is asked for on every call, so a range change is seen at once.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResourceId == TEXT_VIEW_ITEM_RESOURCE
                    ? newTextView() : inflater.inflate(itemResourceId, parent, false);
        }
        // With NO_RESOURCE, a row that is not itself a TextView gets no text. With an id, a row
        // lacking that view is skipped, and a view with that id that is not a TextView makes the
        // cast throw.
        TextView textView = itemTextResourceId == NO_RESOURCE
                ? (view instanceof TextView ? (TextView) view : null)
                : (TextView) view.findViewById(itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as empty, so a reused row never keeps its old text.
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    private TextView newTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(context, R.color.wheel_view_text_color));
        textView.setMaxLines(1);
        // This is 8dp in pixels, truncated: at a density of 2.75 it gives 22px above and below the
        // text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // An observer registered twice is kept once, so it hears each change only once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /**
     * Tells the wheels showing this adapter that its items changed.
     */
    protected void notifyDataChangedEvent() {
        // Iterates over a copy, so an observer may unregister itself from inside onChanged.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
