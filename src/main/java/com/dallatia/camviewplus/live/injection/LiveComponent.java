/*
 * Dagger component for the live screen. Each method fills the injected fields of one object: the
 * fragment, its view model, or the stream type, fisheye and talk panel view models. It is built
 * from a UtilComponent dependency and a LiveModule.
 */
package com.dallatia.camviewplus.live.injection;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

/**
 * Injects the live screen and the view models of its panels.
 */
@Component(dependencies = UtilComponent.class, modules = LiveModule.class)
public interface LiveComponent {

    /**
     * Members injection only: each object must already exist when it is passed in.
     */
    void injectLiveFragment(LiveFragment fragment);

    void injectLiveViewModel(LiveViewModel viewModel);

    void injectStreamTypeViewModel(StreamTypeViewModel viewModel);

    void injectFishEyeViewModel(FishEyeViewModel viewModel);

    void injectTalkViewModel(TalkViewModel viewModel);
}
