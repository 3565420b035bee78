// Stand-in for swipemenulistview's SwipeMenuCreator (not served): fills the menu that a row of a SwipeMenuListView shows when swiped.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
