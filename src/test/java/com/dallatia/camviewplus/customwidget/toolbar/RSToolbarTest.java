/*
 * Builds RSToolbar directly, with and without an attribute set, and checks which child views
 * receive the title, the right-hand text and the menu visibility. A plain Application is
 * configured, so the app's own Application class does not start for these view-only tests. The
 * first test sets toolbarMenuVisibility to "1" and expects both the menu icon and the first right
 * image to be gone. The second test passes no attributes and expects the app name, the save label
 * and a visible menu.
 */
package com.dallatia.camviewplus.customwidget.toolbar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The toolbar reads its attributes by index, so the styleable's order decides what each shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RSToolbarTest {

    @Test
    public void attributesReachTheirViews() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.toolbarTitle, "Devices")
                .addAttribute(R.attr.toolbarRightText1, "Edit")
                .addAttribute(R.attr.toolbarMenuVisibility, "1")
                .build();
        // The two-argument constructor is the one inflation uses, so these attributes reach the
        // toolbar as they would from XML.
        RSToolbar toolbar = new RSToolbar(RuntimeEnvironment.getApplication(), attrs);

        assertEquals("Devices", ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Edit", ((TextView) toolbar.findViewById(R.id.tv_righttext1)).getText().toString());
        // "1" for toolbarMenuVisibility is expected to hide the menu icon.
        assertEquals(View.GONE, toolbar.findViewById(R.id.iv_menu).getVisibility());
        // The first right image is expected to be hidden too, though no attribute names it.
        assertEquals(View.GONE, toolbar.findViewById(R.id.iv_rightimage1).getVisibility());
    }

    @Test
    public void missingTextsFallBackToAppNameAndSave() {
        Application app = RuntimeEnvironment.getApplication();
        // The one-argument constructor gives no attributes, so every text and visibility comes
        // from the toolbar's fallbacks.
        RSToolbar toolbar = new RSToolbar(app);

        assertEquals(app.getString(R.string.app_name),
                ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.SERVERLIST_BUTTON_SAVE),
                ((TextView) toolbar.findViewById(R.id.tv_righttext1)).getText().toString());
        // With no visibility attribute the menu icon stays visible.
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.iv_menu).getVisibility());
    }
}
