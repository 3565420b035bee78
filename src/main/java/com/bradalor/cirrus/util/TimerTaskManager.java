/*
 * Keeps one list of RalayStopTimerTask objects that can be looked up, cancelled and removed by
 * their ddns id, compared without regard to case. getInstance hands out one shared manager,
 * created lazily under a lock, while the list methods themselves use no locking.
 */
package com.bradalor.cirrus.util;

import java.util.ArrayList;
import java.util.List;

public class TimerTaskManager {
    private List<RalayStopTimerTask> timerTaskList;
    private static TimerTaskManager timerTaskManager;

    public TimerTaskManager(){
        timerTaskList = new ArrayList<>();
        timerTaskList.clear();
    }
    public synchronized static TimerTaskManager getInstance(){
        if (timerTaskManager == null){
            timerTaskManager = new TimerTaskManager();
        }
        return timerTaskManager;
    }

    /**
     * Null is ignored, and a task already in the list by equals is not added a second time.
     */
    public void insertTimerTask(RalayStopTimerTask ts){
        if(ts== null){
            return ;
        }
        if(!timerTaskList.contains(ts)){
            timerTaskList.add(ts);
        }
    }

    /**
     * Cancels and removes every task matching ddnsid, which must be non-null. Stepping j and size
     * back after each removal keeps the next element from being skipped: for [A, a, B] and "A",
     * both A and a are removed and B stays.
     */
    public void removeTimerTask(String ddnsid){
        int size = timerTaskList.size();
        for(int j = 0 ; j<size;j++){
            RalayStopTimerTask temp = timerTaskList.get(j);
            if(ddnsid.equalsIgnoreCase(temp.getDdnsid())){
                temp.cancel();
                timerTaskList.remove(j);
                j--;
                size--;
            }
        }
    }

    /**
     * Each task is cancelled before the list is emptied.
     */
    public void clearTimerTask(){
        for(int i = 0 ; i<timerTaskList.size() ; i++){
            timerTaskList.get(i).cancel();
        }
        timerTaskList.clear();
    }

    public boolean isTimerTaskExist(String ddnsid){
        int size= timerTaskList.size();
        for(int i =0 ; i<size ; i++){
            RalayStopTimerTask temp = timerTaskList.get(i);
            if(ddnsid.equalsIgnoreCase(temp.getDdnsid())){
                return true;
            }
        }
        return false;
    }
}
