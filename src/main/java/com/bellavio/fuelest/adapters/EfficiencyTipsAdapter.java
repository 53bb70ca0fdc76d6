/*
 * Backs an expandable list with a cursor of tips. startLoader restarts the loader with this
 * adapter as its callbacks, and onLoadFinished wraps the new cursor and notifies the list. Every
 * group or child lookup moves that one shared cursor to the group's position before reading the
 * tip. Until a load finishes, or after a reset, the list shows no groups.
 */
package com.bellavio.fuelest.adapters;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.EfficiencyTipsGateway;
import com.bellavio.fuelest.database.cursor.EfficiencyTipsCursor;
import com.bellavio.fuelest.database.model.EfficiencyTip;
import com.bellavio.fuelest.widget.EfficiencyTipHeaderListItem;

/**
 * One group per efficiency tip, shown by its title; the tip's text is the group's only child.
 * The tips come from EfficiencyTipsGateway's loader.
 */
public class EfficiencyTipsAdapter extends BaseExpandableListAdapter
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Key of this adapter's loader in the activity's LoaderManager; restarting with the same id
     * replaces the earlier loader.
     */
    private static final int LOADER_ID = 0x2002;

    private final Context mContext;
    private EfficiencyTipsCursor mCursor;

    public EfficiencyTipsAdapter(Context context) {
        mContext = context;
    }

    public void startLoader(Activity activity) {
        // restartLoader rather than initLoader, so each call drops a running load and queries the
        // tips again.
        activity.getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return EfficiencyTipsGateway.createLoader(mContext);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Wrapped so getGroup can read a whole tip at the cursor's position; a null cursor leaves
        // the list empty.
        mCursor = data == null ? null : new EfficiencyTipsCursor(data);
        notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader's cursor is going away, so the reference is dropped before the list can read
        // from it again.
        mCursor = null;
        notifyDataSetInvalidated();
    }

    @Override
    public int getGroupCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public EfficiencyTip getGroup(int groupPosition) {
        // Moves the one shared cursor; callers read the tip right after, since the next lookup
        // moves it again.
        mCursor.moveToPosition(groupPosition);
        return mCursor.getTip();
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getText();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the tips' own ids, which is what lets hasStableIds return true.
        return getGroup(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Each group has exactly one child, so its position, always 0, is enough as an id within
        // the group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is already a header item; any other view is replaced by
        // a new one.
        EfficiencyTipHeaderListItem item = convertView instanceof EfficiencyTipHeaderListItem
                ? (EfficiencyTipHeaderListItem) convertView : new EfficiencyTipHeaderListItem(mContext);
        item.setText(getGroup(groupPosition).getTitle());
        item.setExpanded(isExpanded);
        return item;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView textView = convertView != null ? (TextView) convertView : (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_efficiency_tip, parent, false);
        String text = getChild(groupPosition, childPosition);
        // The tip text is HTML and is shown formatted; a null text clears the view instead of
        // being parsed.
        textView.setText(text == null ? null : Html.fromHtml(text));
        return textView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children only show text, so tapping one does nothing.
        return false;
    }
}
