/*
 * View model base that observes its owner's lifecycle and asks the bound activity to show or hide
 * the progress dialog. Requests go out as ViewEvent values on viewEvent, which
 * BaseLifecycleActivity.showView handles. The activity also watches obserLoadView for the same two
 * constants.
 */
package com.dallatia.camviewplus.base;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;

import com.dallatia.camviewplus.DallaTiaApplication;

public class LifecycleViewModel implements DefaultLifecycleObserver {

    public static final String SHOWVIEW_PROGRESSDIALOG = "show progressDialog";
    public static final String DISMISSVIEW_PROGRESSDIALOG = "dismiss progressDialog";


    /**
     * Starts as "", which matches neither constant, so no dialog action happens until it is set.
     */
    public final ObservableField<String> obserLoadView = new ObservableField<>("");
    public final SingleLiveEvent<ViewEvent> viewEvent = new SingleLiveEvent<>();


    protected void showProgressDialog() {
        // LiveData.setValue must be called on the main thread, and the same applies to the other
        // two methods.
        viewEvent.setValue(new ViewEvent<String, Object>(SHOWVIEW_PROGRESSDIALOG));
    }

    protected void dismissProgressDialog(@StringRes int msg) {
        // The message is resolved immediately through the application's resources. An unknown id
        // throws Resources.NotFoundException.
        viewEvent.setValue(new ViewEvent<String, Object>("dismiss progressDialog with msg", DallaTiaApplication.getInstance().getResources().getString(msg)));
    }


    protected void dismissProgressDialog() {
        viewEvent.setValue(new ViewEvent<String, Object>(DISMISSVIEW_PROGRESSDIALOG));
    }

}
