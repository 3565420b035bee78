/*
 * Describes one live channel: its number, name, mask, audio flag, a current value and count for
 * solutions, and a current time and count for record times. The accessors store and return values
 * directly with no checks. The count fields are not derived from their lists. toString prints most
 * fields, including the SolutionBean entries through their own toString.
 */
package com.dallatia.camviewplus.remotesetting.data;

import java.util.List;

public class LiveChannelParam {

    private int chn;
    private int channelmask;
    private int cursolu;
    private int curtime;
    private int enAudio;
    /**
     * rectimecout and soluCount are separate from the recortime and solution lists. Nothing in
     * this class keeps them equal to the list sizes, so callers must pick which one to trust.
     */
    private int rectimecout;
    private int soluCount;
    private String ChName;
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * object.
     */
    private List<Integer> recortime;
    private List<SolutionBean> solution;

    public int getChn() {
        return chn;
    }

    public void setChn(int chn) {
        this.chn = chn;
    }

    public int getChannelmask() {
        return channelmask;
    }

    public void setChannelmask(int channelmask) {
        this.channelmask = channelmask;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String ChName) {
        this.ChName = ChName;
    }

    public int getCursolu() {
        return cursolu;
    }

    public void setCursolu(int cursolu) {
        this.cursolu = cursolu;
    }

    public int getCurtime() {
        return curtime;
    }

    public void setCurtime(int curtime) {
        this.curtime = curtime;
    }

    public int getEnAudio() {
        return enAudio;
    }

    public void setEnAudio(int enAudio) {
        this.enAudio = enAudio;
    }

    public int getRectimecout() {
        return rectimecout;
    }

    public void setRectimecout(int rectimecout) {
        this.rectimecout = rectimecout;
    }

    public int getSoluCount() {
        return soluCount;
    }

    public void setSoluCount(int soluCount) {
        this.soluCount = soluCount;
    }

    public List<Integer> getRecortime() {
        return recortime;
    }

    public void setRecortime(List<Integer> recortime) {
        this.recortime = recortime;
    }

    public List<SolutionBean> getSolution() {
        return solution;
    }

    public void setSolution(List<SolutionBean> solution) {
        this.solution = solution;
    }

    public static class SolutionBean {

        /**
         * The fields keep the spelling solutionHight, which is also the accessor name and the
         * toString label.
         */
        private int solutionHight;
        private int solutionWidth;

        public int getSolutionHight() {
            return solutionHight;
        }

        public void setSolutionHight(int solutionHight) {
            this.solutionHight = solutionHight;
        }

        public int getSolutionWidth() {
            return solutionWidth;
        }

        public void setSolutionWidth(int solutionWidth) {
            this.solutionWidth = solutionWidth;
        }

        @Override
        public String toString() {
            // For example, height 1080 and width 1920 print "SolutionBean{solutionHight=1080,
            // solutionWidth=1920}".
            return "SolutionBean{" +
                    "solutionHight=" + solutionHight +
                    ", solutionWidth=" + solutionWidth +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Uses the label "ChannelParam" and leaves out channelmask. ChName is wrapped in single
        // quotes, so a name of Front prints as ChName='Front' and an unset name as ChName='null'.
        return "ChannelParam{" +
                "chn=" + chn +
                ", ChName='" + ChName + '\'' +
                ", cursolu=" + cursolu +
                ", curtime=" + curtime +
                ", enAudio=" + enAudio +
                ", rectimecout=" + rectimecout +
                ", soluCount=" + soluCount +
                ", recortime=" + recortime +
                ", solution=" + solution +
                '}';
    }
}
