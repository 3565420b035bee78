/*
 * Dagger component that fills the injected fields of the local playback activity and its view
 * model. Building it needs a UtilComponent instance and a FileModule.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

/**
 * Injects the local playback screen and its view model.
 */
@Component(dependencies = UtilComponent.class, modules = FileModule.class)
public interface FileComponent {

    /**
     * Nothing here creates the activity; an existing instance is passed in after it is
     * constructed.
     */
    void injectRecordPlayActivity(RecordPlayActivity activity);

    void injectRecordPlayViewModel(RecordPlayViewModel viewModel);
}
