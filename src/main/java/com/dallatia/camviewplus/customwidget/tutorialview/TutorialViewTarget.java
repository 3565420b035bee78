package com.dallatia.camviewplus.customwidget.tutorialview;

import android.graphics.Point;
import android.view.View;

/**
 * A view that a tutorial points at, with the text that explains it. The arrow direction is where
 * the text goes from the view: 0 above, 1 below, 2 left, 3 right.
 */
public class TutorialViewTarget {

    public static final int ARROW_UP = 0;
    public static final int ARROW_DOWN = 1;
    public static final int ARROW_LEFT = 2;
    public static final int ARROW_RIGHT = 3;

    private final View view;
    private final int descriptionStringId;
    private final int arrowDirection;
    private final int dottedLineLength;
    private final boolean userSourceView;

    /**
     * With userSourceView the hole over the target has the view's own size, otherwise a small
     * default square.
     */
    public TutorialViewTarget(View view, int descriptionStringId, int arrowDirection, int dottedLineLength,
                              boolean userSourceView) {
        this.view = view;
        this.descriptionStringId = descriptionStringId;
        this.arrowDirection = arrowDirection;
        this.dottedLineLength = dottedLineLength;
        this.userSourceView = userSourceView;
    }

    public View getView() {
        return view;
    }

    /**
     * The centre of the view relative to the activity's content area, where the tutorial view
     * is placed; (0,0) while the view is not laid out.
     */
    public Point getPoint() {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            return new Point(0, 0);
        }
        int[] viewLocation = new int[2];
        int[] contentLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        if (content != null) {
            content.getLocationInWindow(contentLocation);
        }
        return new Point(viewLocation[0] - contentLocation[0] + view.getWidth() / 2,
                viewLocation[1] - contentLocation[1] + view.getHeight() / 2);
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    public int getDescriptionStringId() {
        return descriptionStringId;
    }

    public int getArrowDirection() {
        return arrowDirection;
    }

    public int getDottedLineLength() {
        return dottedLineLength;
    }

    public boolean isUserSourceView() {
        return userSourceView;
    }
}
