/*
 * Builds one bindable thumbnail row from a recording's time-range string. The constructor parses
 * the start and end date-times into millisecond timestamps and derives a duration string, the
 * start-time text and a whole-hour label from them. It also stores the row's index. A click is
 * forwarded to the supplied ThumbnailItemInterface together with the item itself.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemInterface;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ThumbnailsItemData {

    /**
     * The pattern has no separator between the date and time fields, which is why the constructor
     * joins the two tokens before parsing.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.getDefault());

    public final ObservableField<String> path = new ObservableField<>("");
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableInt index = new ObservableInt();
    public final ObservableBoolean obserChecked = new ObservableBoolean(false);
    public final ObservableLong bTimeStamp = new ObservableLong();
    public final ObservableLong eTimeStamp = new ObservableLong();
    public final ObservableField<String> timeSize = new ObservableField<>();
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableField<String> createHour = new ObservableField<>();

    private ThumbnailItemInterface itemInterface;

    public ThumbnailsItemData(String time, int index, ThumbnailItemInterface itemInterface) {
        this.itemInterface = itemInterface;

        // Expects at least five space-separated tokens: 0 and 1 are the start date and time, 2 is
        // ignored, 3 and 4 are the end date and time; fewer tokens throw
        // ArrayIndexOutOfBoundsException.
        String dateTime[] = time.split(" ");

        String sDateTime = dateTime[0] + dateTime[1];
        String eDateTime = dateTime[3] + dateTime[4];
        //要显示的开始时间和结束时间的毫秒数
        long bTime = TimeUtil.string2Millis(sDateTime, DATE_FORMAT);
        long eTime = TimeUtil.string2Millis(eDateTime, DATE_FORMAT);

        bTimeStamp.set(bTime);
        eTimeStamp.set(eTime);
        // The span is truncated to whole seconds before being passed to AppUtil.getTimeSize, e.g.
        // a span of 90500 ms gives 90.
        timeSize.set(AppUtil.getTimeSize((int) ((eTime - bTime) / 1000L)));

        //显示视频的开始时间
        String startTime = dateTime[1];
        this.time.set(startTime);

        // Keeps only the hour field of the start time, e.g. 09:45:12 gives 09:00.
        String startHourString = startTime.split(":")[0];
        this.createHour.set(startHourString + ":00");

        this.index.set(index);
    }

    public void onItemClicked() {
        if (itemInterface != null) itemInterface.thumbnailItemClick(this);
    }

}
