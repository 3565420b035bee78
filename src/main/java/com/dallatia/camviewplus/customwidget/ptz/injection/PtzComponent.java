/*
 * Dagger component that fills the view model's injected Context with the one PtzModule provides.
 */
package com.dallatia.camviewplus.customwidget.ptz.injection;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;

import dagger.Component;

/**
 * Injects the PTZ panel's view model.
 */
@Component(modules = PtzModule.class)
public interface PtzComponent {

    void injectPtzToolViewModel(PtzToolViewModel viewModel);
}
