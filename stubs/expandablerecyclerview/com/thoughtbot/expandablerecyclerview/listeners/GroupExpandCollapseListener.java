// Stand-in for the thoughtbot expandable RecyclerView library (not served by any registry here): only the members this app calls.
package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * Told after a group has expanded or collapsed, its rows already inserted or removed.
 */
public interface GroupExpandCollapseListener {

    void onGroupExpanded(ExpandableGroup<?> group);

    void onGroupCollapsed(ExpandableGroup<?> group);
}
