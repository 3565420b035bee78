/*
 * A date-time picker built from wheel views for year, month, day, hour, minute, second and am/pm,
 * all reading and writing one Calendar, mCalendar. Each wheel's list is rebuilt from that calendar
 * and is narrowed when the value sits on the first or last year, month, day, hour or minute of the
 * range held by mBeginCalendar and mEndCalendar. Picking a value sets that field, then cascades
 * down through the *Changed methods, so each finer wheel rebuilds its list and reselects the
 * calendar's value. The mode and label flag decide which wheels and labels are shown, and the
 * 24-hour flag hides the am/pm wheel and changes the hour range.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.datetime.DatePickerView;
import com.dallatia.camviewplus.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RSDatePickerView extends FrameLayout {
  /**
   * Values for mode: NORMAL shows the date and time wheels, DATE only year, month and day, and
   * TIME only hour, minute and second; setMode treats any other value like NORMAL.
   */
  public static final int MODE_NORMAL = 0;
  public static final int MODE_DATE = 1;
  public static final int MODE_TIME = 2;
  private DatePickerBinding mDatabinding;
  private SimpleDateFormat mDateFormat;
  private Calendar mBeginCalendar;
  /**
   * The value being edited: every wheel listener writes into this instance and every list builder
   * reads from it.
   */
  private Calendar mCalendar;
  private Calendar mEndCalendar;
  /**
   * Backing lists for the wheels, reused across rebuilds: each set* method clears its list,
   * refills it and hands it to its wheel again.
   */
  private List<String> yearList;
  private List<String> monthList;
  private List<String> dayList;
  private List<String> hourList;
  private List<String> minList;
  private List<String> secList;
  private List<String> amList;
  private static final int MIN_SECOND = 0;
  private static final int MIN_MINUTE = 0;
  private static final int MIN_HOUR = 0;
  /**
   * Calendar numbering: days start at 1 but months run 0..11, so month lists add one for display
   * and the month listener subtracts one.
   */
  private static final int MIN_DAY = 1;
  private static final int MIN_MONTH = 0;

  private static final int MAX_HOUR = 23;
  private static final int MAX_MINUTE = 59;
  private static final int MAX_SECOND = 59;
  private static final int MAX_MONTH = 11;
  private @Model int mode = MODE_NORMAL;
  private boolean is24Hour;
  private OnSelectedCalendarChanged onCalendarSelected;
  /**
   * Flag for the text labels beside the wheels; a label is shown only when this is
   * PICKERTEXT_VISIBE and the mode also shows its wheel group.
   */
  private static final int PICKERTEXT_GONE = 0;
  private static final int PICKERTEXT_VISIBE = 1;
  private int pickerTextVisiblity = PICKERTEXT_GONE;

  public RSDatePickerView(@NonNull Context context) {
    this(context, null);
  }

  public RSDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RSDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The binding must exist before anything below, since every set* method pushes data into its
    // wheels.
    mDatabinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_datepicker, this, true);
    mDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
    mCalendar = Calendar.getInstance();
    mBeginCalendar = Calendar.getInstance();
    // Both bounds are set before initDateTime because every list builder compares the current
    // calendar against them; the range runs from 1970-01-01 00:00:00 to 2100-12-31 23:59:59 as
    // parsed by mDateFormat.
    mBeginCalendar.setTimeInMillis(TimeUtils.string2Millis("1970-01-01 00:00:00", mDateFormat));
    mEndCalendar = Calendar.getInstance();
    mEndCalendar.setTimeInMillis(TimeUtils.string2Millis("2100-12-31 23:59:59", mDateFormat));
    // The wheels are first filled while is24Hour is still false; the setIs24Hour call in initView
    // rebuilds the hour list once the attributes are known.
    initDateTime();
    initAM();
    parseAttrs(attrs);
    initView();
  }

  private void initAM() {
    amList = new ArrayList<>();
    setupAMPM();
  }

  private void setupAMPM() {
    amList.clear();
    amList.add("am");
    amList.add("pm");
    mDatabinding.pvAm.setData(amList);
    // Selects the half of the day the calendar falls in, so this has to run after mCalendar is
    // set.
    mDatabinding.pvAm.setSelected(getCalendar().get(Calendar.AM_PM) == Calendar.AM ? "am" : "pm");
  }

  private void parseAttrs(AttributeSet attrs) {
    // With no attributes the fields keep their Java defaults, so is24Hour stays false here, while
    // the XML default read below is true.
    if (attrs == null) return;
    TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RSDatePickerView);
    // styleable indices: 0 = is24Hour, 1 = mode, 2 = picker text visibility
    mode = array.getInt(1, MODE_NORMAL);
    pickerTextVisiblity = array.getInt(2, PICKERTEXT_GONE);
    is24Hour = array.getBoolean(0, true);
    // recycle hands the TypedArray back to the framework, so it must not be read after this.
    array.recycle();
  }

  private void initView() {
    // Applies the parsed settings through the setters, so wheel and label visibility are updated
    // along with the fields.
    setMode(mode);
    setPickerTextVisiblity(pickerTextVisiblity);
    setIs24Hour(is24Hour);
    mDatabinding.pvYear.setOnSelectListener(new DatePickerView.onSelectListener() {
      @Override
      public void onSelect(String text) {
        // A new year can change which months are allowed at the range edges, so the month list and
        // every list below it are rebuilt.
        getCalendar().set(Calendar.YEAR, Integer.parseInt(text));
        monthChanged();
      }
    });
    mDatabinding.pvMonth.setOnSelectListener(new DatePickerView.onSelectListener() {
      @Override
      public void onSelect(String text) {
        int day = getCalendar().get(Calendar.DAY_OF_MONTH);
        // The day drops to 1 first so the month change cannot roll over: without it, 31 January
        // moved to February would land in March. The saved day is then clamped to the new month's
        // length, e.g. 31 in February 2021 becomes min(31, 28) = 28.
        getCalendar().set(Calendar.DAY_OF_MONTH, 1);
        // The month wheel shows 1..12, so "03" becomes Calendar month 2.
        getCalendar().set(Calendar.MONTH, Integer.parseInt(text) - 1);
        getCalendar().set(Calendar.DAY_OF_MONTH, Math.min(day, getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH)));
        dayChanged();
      }
    });
    mDatabinding.pvDay.setOnSelectListener(new DatePickerView.onSelectListener() {
      @Override
      public void onSelect(String text) {
        getCalendar().set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
        // Only the hour and finer wheels depend on the day, so the cascade starts at hourChanged.
        hourChanged();
      }
    });
    mDatabinding.pvHour.setOnSelectListener(new DatePickerView.onSelectListener() {
      @Override
      public void onSelect(String text) {
        // The 12-hour wheel also offers 12, which Calendar.HOUR holds as 0.
        getCalendar().set(is24Hour ? Calendar.HOUR_OF_DAY : Calendar.HOUR, Integer.parseInt(text) % (is24Hour ? 24 : 12));
        // A new hour may move onto or off the first or last hour of the range, so the minutes and
        // seconds are rebuilt.
        minChanged();
      }
    });
    mDatabinding.pvMin.setOnSelectListener(new DatePickerView.onSelectListener() {
      @Override
      public void onSelect(String text) {
        getCalendar().set(Calendar.MINUTE, Integer.parseInt(text));
        secChanged();
      }
    });
    mDatabinding.pvSec.setOnSelectListener(new DatePickerView.onSelectListener() {
      @Override
      public void onSelect(String text) {
        // Seconds are the finest wheel, so nothing cascades from here.
        getCalendar().set(Calendar.SECOND, Integer.parseInt(text));
      }
    });
    mDatabinding.pvAm.setOnSelectListener(new DatePickerView.onSelectListener() {
      @Override
      public void onSelect(String text) {
        // Setting AM_PM keeps the 12-hour clock value and shifts HOUR_OF_DAY by twelve hours, e.g.
        // 3 am becomes 15:00.
        getCalendar().set(Calendar.AM_PM, text.equals("am") ? Calendar.AM : Calendar.PM);
      }
    });

  }

  /**
   * Replaces the edited value and rebuilds every wheel, am/pm included, from it; the range bounds
   * are left unchanged.
   */
  public void setTime(long time) {
    mCalendar.setTimeInMillis(time);
    setupDateTime();
    setupAMPM();
  }

  public void setIs24Hour(boolean is24Hour) {
    this.is24Hour = is24Hour;
    // Away from the first and last day of the range, the hour list depends on the clock style
    // (0..23 or 0..12), so it is rebuilt along with the am/pm wheel's visibility.
    mDatabinding.pvAm.setVisibility(is24Hour ? GONE : VISIBLE);
    setHour();
  }

  private void setPickerTextVisiblity(int pickerTextVisiblity) {
    this.pickerTextVisiblity = pickerTextVisiblity;
    int ymdVisibility, hmsVisibility;
    // Example: MODE_DATE with visible labels shows the year, month and day labels and hides the
    // three time labels.
    if (pickerTextVisiblity == PICKERTEXT_VISIBE) {
      ymdVisibility = (mode == MODE_NORMAL || mode == MODE_DATE) ? VISIBLE : GONE;
      hmsVisibility = (mode == MODE_NORMAL || mode == MODE_TIME) ? VISIBLE : GONE;
    } else {
      ymdVisibility = GONE;
      hmsVisibility = GONE;
    }
    mDatabinding.tvYear.setVisibility(ymdVisibility);
    mDatabinding.tvMonth.setVisibility(ymdVisibility);
    mDatabinding.tvDay.setVisibility(ymdVisibility);
    mDatabinding.tvHour.setVisibility(hmsVisibility);
    mDatabinding.tvMin.setVisibility(hmsVisibility);
    mDatabinding.tvSec.setVisibility(hmsVisibility);
  }

  public void setMode(@Model int mode) {
    this.mode = mode;
    int ymdVisibility, hmsVisibility;
    switch (mode) {
      case MODE_NORMAL:
        ymdVisibility = hmsVisibility = VISIBLE;
        break;
      case MODE_DATE:
        ymdVisibility = VISIBLE;
        hmsVisibility = GONE;
        break;
      case MODE_TIME:
        ymdVisibility = GONE;
        hmsVisibility = VISIBLE;
        break;
      default:
        ymdVisibility = hmsVisibility = VISIBLE;
    }
    mDatabinding.pvYear.setVisibility(ymdVisibility);
    mDatabinding.pvMonth.setVisibility(ymdVisibility);
    mDatabinding.pvDay.setVisibility(ymdVisibility);
    mDatabinding.pvHour.setVisibility(hmsVisibility);
    mDatabinding.pvMin.setVisibility(hmsVisibility);
    mDatabinding.pvSec.setVisibility(hmsVisibility);
    // Labels are recomputed last because their visibility depends on the mode just stored.
    setPickerTextVisiblity(pickerTextVisiblity);
  }

  /**
   * Cascade used by the wheel listeners: each *Changed rebuilds its own list and then the next
   * finer one, ending at seconds, because a coarser field decides whether a finer one sits on a
   * range edge.
   */
  private void monthChanged() {
    setMonth();
    dayChanged();
  }

  private void dayChanged() {
    setDay();
    hourChanged();
  }

  private void hourChanged() {
    setHour();
    minChanged();
  }

  private void minChanged() {
    setMin();
    secChanged();
  }

  private void secChanged() {
    setSec();
  }


  private void initDateTime() {
    yearList = new ArrayList<>();
    monthList = new ArrayList<>();
    dayList = new ArrayList<>();
    hourList = new ArrayList<>();
    minList = new ArrayList<>();
    secList = new ArrayList<>();

    // Fills every wheel from the initial calendar, coarsest first.
    setupDateTime();
  }

  private void setupDateTime() {
    setYear();
    setMonth();
    setDay();
    setHour();
    setMin();
    setSec();
  }

  /**
   * Seconds are narrowed only at a range edge, as the checks below decide: the first branch starts
   * at the begin second and the second stops at the end second, e.g. an end of 23:59:59 allows 0
   * through 59; all other times get 0 through 59.
   */
  private void setSec() {
    secList.clear();
    if (getCalendar().get(Calendar.YEAR) == getBeginCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getBeginCalendar().get(Calendar.MONTH) &&
        getCalendar().get(Calendar.DAY_OF_MONTH) == getBeginCalendar().get(Calendar.DAY_OF_MONTH) &&
        getCalendar().get(Calendar.HOUR_OF_DAY) == getBeginCalendar().get(Calendar.HOUR_OF_DAY) &&
        getCalendar().get(Calendar.MINUTE) == getEndCalendar().get(Calendar.MINUTE)) {
      for (int i = mBeginCalendar.get(Calendar.SECOND); i <= MAX_SECOND; i++) {
        secList.add(StringUtil.formatTimeUnit(i));
      }

    } else if (getCalendar().get(Calendar.YEAR) == getEndCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getEndCalendar().get(Calendar.MONTH) &&
        getCalendar().get(Calendar.DAY_OF_MONTH) == getEndCalendar().get(Calendar.DAY_OF_MONTH) &&
        getCalendar().get(Calendar.HOUR_OF_DAY) == getEndCalendar().get(Calendar.HOUR_OF_DAY) &&
        getCalendar().get(Calendar.MINUTE) == getEndCalendar().get(Calendar.MINUTE)) {
      for (int i = MIN_SECOND; i <= getEndCalendar().get(Calendar.SECOND); i++) {
        secList.add(StringUtil.formatTimeUnit(i));
      }
    } else {
      for (int i = MIN_SECOND; i <= MAX_SECOND; i++) {
        secList.add(StringUtil.formatTimeUnit(i));
      }

    }
    // The wheel gets the list and then the calendar's current value, formatted by the same
    // StringUtil.formatTimeUnit call so the selection string can match a list entry.
    mDatabinding.pvSec.setData(secList);
    mDatabinding.pvSec.setSelected(StringUtil.formatTimeUnit(getCalendar().get(Calendar.SECOND)));

  }

  /**
   * Minutes start at the begin minute when the calendar is on the begin hour, stop at the end
   * minute when it is on the end hour, and run 0..59 otherwise.
   */
  private void setMin() {
    minList.clear();
    if (getCalendar().get(Calendar.YEAR) == getBeginCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getBeginCalendar().get(Calendar.MONTH) &&
        getCalendar().get(Calendar.DAY_OF_MONTH) == getBeginCalendar().get(Calendar.DAY_OF_MONTH) &&
        getCalendar().get(Calendar.HOUR_OF_DAY) == getBeginCalendar().get(Calendar.HOUR_OF_DAY)) {
      for (int i = mBeginCalendar.get(Calendar.MINUTE); i <= MAX_MINUTE; i++) {
        minList.add(StringUtil.formatTimeUnit(i));
      }

    } else if (getCalendar().get(Calendar.YEAR) == getEndCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getEndCalendar().get(Calendar.MONTH) &&
        getCalendar().get(Calendar.DAY_OF_MONTH) == getEndCalendar().get(Calendar.DAY_OF_MONTH) &&
        getCalendar().get(Calendar.HOUR_OF_DAY) == getEndCalendar().get(Calendar.HOUR_OF_DAY)) {
      for (int i = MIN_MINUTE; i <= getEndCalendar().get(Calendar.MINUTE); i++) {
        minList.add(StringUtil.formatTimeUnit(i));
      }
    } else {
      for (int i = MIN_MINUTE; i <= MAX_MINUTE; i++) {
        minList.add(StringUtil.formatTimeUnit(i));
      }

    }
    mDatabinding.pvMin.setData(minList);
    mDatabinding.pvMin.setSelected(StringUtil.formatTimeUnit(getCalendar().get(Calendar.MINUTE)));

  }

  /**
   * Within the first or last day of the range the list is cut to begin hour..23 or 0..end hour in
   * 24-hour values; on other days it runs 0..23, or 0..12 with the 12-hour clock.
   */
  private void setHour() {
    hourList.clear();
    if (getCalendar().get(Calendar.YEAR) == getBeginCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getBeginCalendar().get(Calendar.MONTH) &&
        getCalendar().get(Calendar.DAY_OF_MONTH) == getBeginCalendar().get(Calendar.DAY_OF_MONTH)) {
      for (int i = mBeginCalendar.get(Calendar.HOUR_OF_DAY); i <= MAX_HOUR; i++) {
        hourList.add(StringUtil.formatTimeUnit(i));
      }
    } else if (getCalendar().get(Calendar.YEAR) == getEndCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getEndCalendar().get(Calendar.MONTH) &&
        getCalendar().get(Calendar.DAY_OF_MONTH) == getEndCalendar().get(Calendar.DAY_OF_MONTH)) {
      for (int i = MIN_HOUR; i <= getEndCalendar().get(Calendar.HOUR_OF_DAY); i++) {
        hourList.add(StringUtil.formatTimeUnit(i));
      }
    } else {
      int maxHour = is24Hour ? MAX_HOUR : 12;
      for (int i = MIN_HOUR; i <= maxHour; i++) {
        hourList.add(StringUtil.formatTimeUnit(i));
      }
    }
    mDatabinding.pvHour.setData(hourList);
    // In 12-hour mode the selection reads HOUR (0..11), so 1 pm selects the same entry as 1 am,
    // and the am/pm wheel tells them apart.
    mDatabinding.pvHour.setSelected(StringUtil.formatTimeUnit(getCalendar().get(is24Hour ? Calendar.HOUR_OF_DAY : Calendar.HOUR)));
  }

  /**
   * Months are stored 0..11 and listed as i + 1: from the begin month in the begin year, up to the
   * end month in the end year, and all twelve otherwise.
   */
  private void setMonth() {
    monthList.clear();
    if (getCalendar().get(Calendar.YEAR) == getBeginCalendar().get(Calendar.YEAR)) {
      for (int i = mBeginCalendar.get(Calendar.MONTH); i <= MAX_MONTH; i++) {
        monthList.add(StringUtil.formatTimeUnit(i + 1));
      }
    } else if (getCalendar().get(Calendar.YEAR) == getEndCalendar().get(Calendar.YEAR)) {
      for (int i = MIN_MONTH; i <= getEndCalendar().get(Calendar.MONTH); i++) {
        monthList.add(StringUtil.formatTimeUnit(i + 1));
      }
    } else {
      for (int i = MIN_MONTH; i <= MAX_MONTH; i++) {
        monthList.add(StringUtil.formatTimeUnit(i + 1));
      }
    }
    mDatabinding.pvMonth.setData(monthList);
    mDatabinding.pvMonth.setSelected(StringUtil.formatTimeUnit(getCalendar().get(Calendar.MONTH) + 1));
  }

  /**
   * Days run from the begin day to that month's length in the begin month, from 1 to the end day
   * in the end month, and otherwise from 1 to the current month's length, e.g. 29 in February
   * 2020.
   */
  private void setDay() {
    dayList.clear();
    if (getCalendar().get(Calendar.YEAR) == getBeginCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getBeginCalendar().get(Calendar.MONTH)) {
      for (int i = getBeginCalendar().get(Calendar.DAY_OF_MONTH); i <= getBeginCalendar().getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
        dayList.add(StringUtil.formatTimeUnit(i));
      }
    } else if (getCalendar().get(Calendar.YEAR) == getEndCalendar().get(Calendar.YEAR) &&
        getCalendar().get(Calendar.MONTH) == getEndCalendar().get(Calendar.MONTH)) {
      for (int i = MIN_DAY; i <= getEndCalendar().get(Calendar.DAY_OF_MONTH); i++) {
        dayList.add(StringUtil.formatTimeUnit(i));
      }
    } else {
      for (int i = MIN_DAY; i <= getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
        dayList.add(StringUtil.formatTimeUnit(i));
      }
    }
    mDatabinding.pvDay.setData(dayList);
    mDatabinding.pvDay.setSelected(StringUtil.formatTimeUnit(getCalendar().get(Calendar.DAY_OF_MONTH)));
  }

  private void setYear() {
    yearList.clear();
    // Years are listed as plain numbers from the begin year up to, but not including, the end
    // year.
    for (int i = mBeginCalendar.get(Calendar.YEAR); i < mEndCalendar.get(Calendar.YEAR); i++) {
      yearList.add(String.valueOf(i));
    }

    mDatabinding.pvYear.setData(yearList);
    mDatabinding.pvYear.setSelected(StringUtil.formatTimeUnit(getCalendar().get(Calendar.YEAR)));
  }

  /**
   * Returns the calendar the wheels write into, not a copy; changes made through it do not show on
   * the wheels until they are rebuilt, for example by setTime.
   */
  public Calendar getCalendar() {
    return mCalendar;
  }

  public Calendar getBeginCalendar() {
    return mBeginCalendar;
  }

  public Calendar getEndCalendar() {
    return mEndCalendar;
  }

  public void setOnCalendarSelected(OnSelectedCalendarChanged onCalendarSelected) {
    this.onCalendarSelected = onCalendarSelected;
  }

  /**
   * Callback with one method per calendar field; setOnCalendarSelected keeps a single listener and
   * replaces any earlier one.
   */
  public interface OnSelectedCalendarChanged {
    void onYearChanged();

    void onMonthChanged();

    void onDayChanged();

    void onHourChanged();

    void onMinChanged();

    void onSecChanged();
  }

  /**
   * Marker for int fields and parameters that hold a MODE_ constant; it declares no retention or
   * allowed values, so nothing checks them.
   */
  private @interface Model {}
}
