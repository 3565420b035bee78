// Stand-in for mediarouter-v7's MediaRouteButton (not served): a plain button labelled "Cast"; CastButtonFactory gives it its click.
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MediaRouteButton extends Button {

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Cast");
    }
}
