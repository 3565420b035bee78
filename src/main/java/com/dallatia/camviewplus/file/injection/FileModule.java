/*
 * Hands Dagger two values that are fixed when the module is constructed: a video view model built
 * elsewhere and the path of the file to play.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the local playback pane's view model and the file to play.
 */
@Module
public class FileModule {

    private final RecordPlayVideoViewViewModel mVideoViewModel;
    private final String mFilePath;

    /**
     * Every injection through a component using this module receives these same two references.
     */
    public FileModule(RecordPlayVideoViewViewModel videoViewModel, String filePath) {
        mVideoViewModel = videoViewModel;
        mFilePath = filePath;
    }

    @Provides
    RecordPlayVideoViewViewModel provideRecordPlayVideoViewViewModel() {
        return mVideoViewModel;
    }

    /**
     * This is an unqualified String binding, so any String injected through this module's
     * component receives this path.
     */
    @Provides
    String provideFilePath() {
        return mFilePath;
    }
}
