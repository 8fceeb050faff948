// Stand-in for the thoughtbot expandable RecyclerView library (not served by any registry here): only the members this app calls.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Shows groups as a flat list of rows: each group's row, followed by its items' rows while it is
 * expanded. All groups start collapsed. Positions handed to subclasses are flat positions.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CHILD = 1;
    private static final int VIEW_TYPE_GROUP = 2;

    private final List<ExpandableGroup<?>> groups;

    /** By identity, so groups that are equal() still expand on their own. */
    private final Set<ExpandableGroup<?>> expandedGroups =
            Collections.newSetFromMap(new IdentityHashMap<ExpandableGroup<?>, Boolean>());

    private GroupExpandCollapseListener expandCollapseListener;
    private OnGroupClickListener groupClickListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup<?>> groups) {
        // A read-only view: the caller's list stays the one source of groups.
        this.groups = Collections.unmodifiableList(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup<?> group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup<?> group, int childIndex);

    public List<ExpandableGroup<?>> getGroups() {
        return groups;
    }

    public boolean isGroupExpanded(ExpandableGroup<?> group) {
        return expandedGroups.contains(group);
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.groupClickListener = listener;
    }

    /**
     * Expands a collapsed group or collapses an expanded one, inserting or removing its item rows,
     * then tells the expand/collapse listener. Returns whether the group is now expanded.
     */
    public boolean toggleGroup(ExpandableGroup<?> group) {
        int groupIndex = indexOfGroup(group);
        if (groupIndex < 0) {
            return false;
        }
        int flatPosition = flatPositionOfGroup(groupIndex);
        int itemCount = group.getItemCount();
        if (expandedGroups.remove(group)) {
            notifyItemChanged(flatPosition);
            if (itemCount > 0) {
                notifyItemRangeRemoved(flatPosition + 1, itemCount);
            }
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupCollapsed(group);
            }
            return false;
        }
        expandedGroups.add(group);
        notifyItemChanged(flatPosition);
        if (itemCount > 0) {
            notifyItemRangeInserted(flatPosition + 1, itemCount);
        }
        if (expandCollapseListener != null) {
            expandCollapseListener.onGroupExpanded(group);
        }
        return true;
    }

    /**
     * A tap on a group row: the click listener first (it may read the state before the toggle),
     * then the toggle, whatever the listener returned.
     */
    private boolean onGroupRowClick(int flatPosition) {
        if (flatPosition < 0 || flatPosition >= getItemCount()) {
            return false;
        }
        ExpandableGroup<?> group = groups.get(groupIndexAt(flatPosition));
        if (groupClickListener != null) {
            groupClickListener.onGroupClick(flatPosition);
        }
        return toggleGroup(group);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableGroup<?> group : groups) {
            count += rowCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return childIndexAt(position) < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::onGroupRowClick);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableGroup<?> group = groups.get(groupIndexAt(position));
        int childIndex = childIndexAt(position);
        if (childIndex < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, childIndex);
        }
    }

    /** The group's own row plus its item rows while expanded. */
    private int rowCount(ExpandableGroup<?> group) {
        return isGroupExpanded(group) ? 1 + group.getItemCount() : 1;
    }

    private int indexOfGroup(ExpandableGroup<?> group) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == group) {
                return i;
            }
        }
        return -1;
    }

    private int flatPositionOfGroup(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += rowCount(groups.get(i));
        }
        return position;
    }

    /** The index in groups of the group that the row at flatPosition belongs to. */
    private int groupIndexAt(int flatPosition) {
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowCount(groups.get(i));
            if (flatPosition < start + rows) {
                return i;
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("No row at flat position " + flatPosition);
    }

    /** -1 for a group's own row, otherwise the item's index within its group. */
    private int childIndexAt(int flatPosition) {
        int groupIndex = groupIndexAt(flatPosition);
        return flatPosition - flatPositionOfGroup(groupIndex) - 1;
    }
}
