package com.dallatia.camviewplus.faceintelligence.search;

/**
 * The view model of the snapped face details screen, whose layout binds no value of it.
 */
public class FaceSnapedFacesDetailsViewModel {
}
