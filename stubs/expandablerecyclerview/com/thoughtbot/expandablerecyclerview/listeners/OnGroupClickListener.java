// Stand-in for the thoughtbot expandable RecyclerView library (not served by any registry here): only the members this app calls.
package com.thoughtbot.expandablerecyclerview.listeners;

/**
 * Told of a tap on a group row, by the row's flat position in the adapter (children of expanded
 * groups counted), before the group toggles.
 */
public interface OnGroupClickListener {

    /**
     * The result is not used: the tapped group toggles either way.
     */
    boolean onGroupClick(int flatPos);
}
