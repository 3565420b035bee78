/*
 * Activity base that connects a data binding and a LifecycleViewModel. onCreate calls
 * handleIntent, inflates the layout through DataBindingUtil and creates the view model. If a view
 * model exists, onCreate adds it as a lifecycle observer, binds it, and wires two paths from it to
 * the progress dialog: a property callback on obserLoadView and an observer on viewEvent.
 * onDestroy removes the property callback and closes the message dialog.
 */
package com.dallatia.camviewplus.base;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseLifecycleActivity<DB extends ViewDataBinding, VM extends LifecycleViewModel> extends DialogBaseActivity {


    protected DB mDataBinding;
    protected VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view model is created, so subclasses can read intent extras that
        // creatViewModel or bindViewModel need.
        handleIntent();
        // Sets the content view again through data binding, replacing the view that
        // BaseActivity.onCreate set.
        this.mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        this.mViewModel =  creatViewModel();
        // With a null view model, the activity works without a lifecycle observer, a binding, the
        // load-view callback or the event observer.
        if (mViewModel != null) {
            // The view model receives the activity's lifecycle callbacks as a
            // DefaultLifecycleObserver.
            getLifecycle().addObserver(mViewModel);
            bindViewModel();
            addLoadViewStatus();
            addObserve();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeLoadViewStatus();
        dismissMessageDialog();
    }

    protected abstract void bindViewModel();

    protected abstract VM creatViewModel();

    protected void handleIntent() {

    }

    private void removeLoadViewStatus() {
        if (mViewModel != null) {
            mViewModel.obserLoadView.removeOnPropertyChangedCallback(showViewPropertyChangedCallback);
        }
    }

    private Observable.OnPropertyChangedCallback showViewPropertyChangedCallback;
    private void addLoadViewStatus() {
        // Removing the callback first prevents a second registration if this method is called
        // again.
        removeLoadViewStatus();
        if (mViewModel != null) {
            showViewPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int propertyId) {
                    // Reads the field's current value on each change. Any string other than the
                    // two dialog constants does nothing.
                    showLoadView(mViewModel.obserLoadView.get());

                }
            };
            mViewModel.obserLoadView.addOnPropertyChangedCallback(showViewPropertyChangedCallback);
        }
    }

    private void showLoadView(String showLoadViewStatus) {
        switch (showLoadViewStatus) {
            case LifecycleViewModel.SHOWVIEW_PROGRESSDIALOG:
                showProgressDialog();
                break;
            case LifecycleViewModel.DISMISSVIEW_PROGRESSDIALOG:
                dismissProgressDialog();
                break;
        }
    }

    private void addObserve() {
        // The observer is bound to this activity's lifecycle, so it stops on destroy without
        // manual removal.
        mViewModel.viewEvent.observe(this, new Observer<ViewEvent>() {
            @Override
            public void onChanged(@Nullable ViewEvent viewEvent) {
                showView(viewEvent);
            }
        });
    }

    /**
     * Returns whether the event type was recognised. Overrides can call super and handle their own
     * types when it returns false. A message-dismiss event whose data is not a String still
     * returns true but dismisses nothing.
     */
    protected boolean showView(ViewEvent viewEvent) {
        boolean handle = true;
        switch (viewEvent.getEventType()) {
            case LifecycleViewModel.SHOWVIEW_PROGRESSDIALOG:
                showProgressDialog();
                break;
            case LifecycleViewModel.DISMISSVIEW_PROGRESSDIALOG:
                dismissProgressDialog();
                break;
            // Matches the event type posted by LifecycleViewModel.dismissProgressDialog(int).
            case "dismiss progressDialog with msg":
                if (viewEvent.getData() instanceof String)
                    dismissProgressDialog((String) viewEvent.getData());
                break;
            default:
                handle = false;
                break;
        }
        return handle;
    }

    @Override
    protected long setDialogShowDelay() {
        return 24 * 60 * 60 * 1000;
    }
}
