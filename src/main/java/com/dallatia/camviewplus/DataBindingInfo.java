package com.dallatia.camviewplus;

/**
 * CAUTION: Generated code - DO NOT modify by hand.
 */
public class DataBindingInfo {
}
