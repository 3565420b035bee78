package com.dallatia.camviewplus.customwidget.timebar;

/**
 * One zoom level of the time bar: how many seconds one screen shows, the spacing of labelled and
 * small ticks in seconds, the label's date pattern and the bar's whole width at this level.
 */
public class TimebarTickCriterion {

    private int totalSecondsInOneScreen;
    private int keyTickInSecond;
    private int minTickInSecond;
    private String dataPattern;
    private int viewLength;

    public int getTotalSecondsInOneScreen() {
        return totalSecondsInOneScreen;
    }

    public void setTotalSecondsInOneScreen(int totalSecondsInOneScreen) {
        this.totalSecondsInOneScreen = totalSecondsInOneScreen;
    }

    public int getKeyTickInSecond() {
        return keyTickInSecond;
    }

    public void setKeyTickInSecond(int keyTickInSecond) {
        this.keyTickInSecond = keyTickInSecond;
    }

    public int getMinTickInSecond() {
        return minTickInSecond;
    }

    public void setMinTickInSecond(int minTickInSecond) {
        this.minTickInSecond = minTickInSecond;
    }

    public String getDataPattern() {
        return dataPattern;
    }

    public void setDataPattern(String dataPattern) {
        this.dataPattern = dataPattern;
    }

    public int getViewLength() {
        return viewLength;
    }

    public void setViewLength(int viewLength) {
        this.viewLength = viewLength;
    }
}
