// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (not served): an item whose sub items the adapter shows under it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** The depth of the item, 0 for the top level. */
    int getLevel();
}
