/*
 * Renders the help pages for one app module as bitmaps. The public entry point records the device
 * year class in the static deviceYear field and then picks a per-module builder from the module
 * type. Each builder pairs a background drawable with a list of HelpViewModel text entries from
 * HelpViewModelGenerator and passes them to getHelpModuleBitmap. That method reads deviceYear to
 * choose both the background decode and the output pixel format. Because the private builders rely
 * on that field, they are only correct when reached through getHelpModuleBitmapList, which writes
 * the field first.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.IdRes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * help 视图工具工具类
 */

public class HelpViewUtil {


    /**
     * Shared between the entry point and the renderer. It holds 0 until getHelpModuleBitmapList
     * first runs, and each later call overwrites it.
     */
    private static int deviceYear;

    /**
     * 获取模块帮助内容视图列表
     *
     * @param c         上下文
     * @param TableType 模块类型
     * @return 帮助内容视图列表
     */
    public static List<Bitmap> getHelpModuleBitmapList(Context c, int TableType) {
        // Re-read on every request, using the application context, so the value does not depend on
        // which Activity or other context the caller passed in.
        deviceYear = YearClass.get(c.getApplicationContext());
        // Type mapping: 0 live, 1 playback, 2 recordings, 3 snapshots, 4 device. Every other
        // value, including negatives and 5 or higher, falls through to the notification pages.
        if (TableType == 0) {
            return getHelpModuleLiveBitmapList(c);
        } else if (TableType == 1) {
            return getHelpModulePlaybackBitmapList(c);
        } else if (TableType == 2) {
            return getHelpModuleRecordingsBitmapList(c);
        } else if (TableType == 3) {
            return getHelpModuleSnapshotsBitmapList(c);
        } else if (TableType == 4) {
            return getHelpModuleDeviceBitmapList(c);
        } else {
            return getHelpModuleNotificationBitmapList(c);
        }
    }

    /**
     * 获取直播模块帮助内容视图
     *
     * @param Context
     * @return 直播模块帮助内容视图列表
     */
    private static List<Bitmap> getHelpModuleLiveBitmapList(Context Context) {
        // Pages appear in the returned list in the order they are added, so index 0 is helplive1.
        // Only this first page passes R.integer.help_custom_text_size; the others use the
        // default-size overload.
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(getHelpModuleBitmap(Context, R.drawable.helplive1,
                getHelpLiveFirstList(), R.integer.help_custom_text_size));
        list.add(getHelpModuleBitmap(Context, R.drawable.helplive2,
                getHelpLiveSecondList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helplive3,
                getHelpLiveThirdList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helplive5,
                getHelpLiveFifthList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helplive6,
                getHelpLiveSixthList()));

        return list;
    }

    /**
     * 获取直播模块第一页帮助内容显示数据项
     *
     * @return 直播模块第一页帮助内容显示数据项
     */
    private static List getHelpLiveFirstList() {
        return HelpViewModelGenerator.getHelpLiveFirstList();
    }

    /**
     * 获取直播模块第二页帮助内容显示数据项
     *
     * @return 直播模块第二页帮助内容显示数据项
     */
    private static List getHelpLiveSecondList() {
        return HelpViewModelGenerator.getHelpLiveSecondList();
    }


    /**
     * 获取直播模块第三页帮助内容显示数据项
     *
     * @return 直播模块第三页帮助内容显示数据项
     */
    private static List getHelpLiveThirdList() {
        return HelpViewModelGenerator.getHelpLiveThirdList();
    }

    /**
     * 获取直播模块第三页帮助内容显示数据项(定制版)
     *
     * @return 直播模块第三页帮助内容显示数据项
     */
    private static List getBascomHelpLiveThirdList() {
        return HelpViewModelGenerator.getBascomHelpLiveThirdList();
    }

    /**
     * 获取直播模块第四页帮助内容显示数据项
     *
     * @return 直播模块第四页帮助内容显示数据项
     */
    private static List getHelpLiveFourthList() {
        return HelpViewModelGenerator.getHelpLiveFourthList();
    }

    /**
     * 获取直播模块第五页帮助内容显示数据项
     *
     * @return 直播模块第五页帮助内容显示数据项
     */
    private static List getHelpLiveFifthList() {
        return HelpViewModelGenerator.getHelpLiveFifthList();
    }

    /**
     * 获取直播模块第六页帮助内容显示数据项
     *
     * @return 直播模块第六页帮助内容显示数据项
     */
    private static List getHelpLiveSixthList() {
        return HelpViewModelGenerator.getHelpLiveSixthList();
    }

    /**
     * 获取录像回放模块帮助内容视图
     *
     * @param Context
     * @return 录像回放模块帮助内容视图列表
     */
    private static List<Bitmap> getHelpModulePlaybackBitmapList(Context Context) {
        // Six pages in add order. The fifth page, helpplayback5, is the only one that uses the
        // custom text size resource.
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(getHelpModuleBitmap(Context, R.drawable.helpplayback1,
                getHelpPlaybackFirstList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helpplayback2,
                getHelpPlaybackSecondList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helpplayback3,
                getHelpPlaybackThirdList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helpplayback4,
                getHelpPlaybackFourthList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helpplayback5,
                getHelpPlaybackFifthList(), R.integer.help_custom_text_size));
        list.add(getHelpModuleBitmap(Context, R.drawable.helpplayback6,
                getHelpPlaybackSixthList()));

        return list;
    }

    /**
     * 获取回放模块第一页帮助内容显示数据项
     *
     * @return 回放模块第一页帮助内容显示数据项
     */
    private static List getHelpPlaybackFirstList() {
        return HelpViewModelGenerator.getHelpPlaybackFirstList();
    }


    /**
     * 获取回放模块第二页帮助内容显示数据项
     *
     * @return 回放模块第二页帮助内容显示数据项
     */
    private static List getHelpPlaybackSecondList() {
        return HelpViewModelGenerator.getHelpPlaybackSecondList();
    }


    /**
     * 获取回放模块第三页帮助内容显示数据项
     *
     * @return 回放模块第三页帮助内容显示数据项
     */
    private static List getHelpPlaybackThirdList() {
        return HelpViewModelGenerator.getHelpPlaybackThirdList();
    }


    /**
     * 获取回放模块第四页帮助内容显示数据项
     *
     * @return 回放模块第四页帮助内容显示数据项
     */
    private static List getHelpPlaybackFourthList() {
        return HelpViewModelGenerator.getHelpPlaybackFourthList();
    }

    /**
     * 获取回放模块第五页帮助内容显示数据项
     *
     * @return 回放模块第五页帮助内容显示数据项
     */
    private static List getHelpPlaybackFifthList() {
        return HelpViewModelGenerator.getHelpPlaybackFifthList();
    }

    /**
     * 获取回放模块第六页帮助内容显示数据项
     *
     * @return 回放模块第六页帮助内容显示数据项
     */
    private static List getHelpPlaybackSixthList() {
        return HelpViewModelGenerator.getHelpPlaybackSixthList();
    }


    /**
     * 获取录像文件列表模块帮助内容视图列表
     *
     * @param Context
     * @return 录像文件列表模块帮助内容视图列表
     */
    private static List<Bitmap> getHelpModuleFilelistBitmapList(Context Context) {
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(getHelpModuleBitmap(Context, R.drawable.helpfilelist1,
                getHelpFilelistFirstList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helpfilelist2,
                getHelpFilelistSecondList()));

        return list;
    }

    /**
     * 获取本地模块帮助内容视图列表
     *
     * @param Context
     * @return 本地模块帮助内容视图列表
     */
    private static List<Bitmap> getHelpModuleRecordingsBitmapList(Context Context) {
        // Two pages. The second page's text entries come through gtHelpRecordingsSecondList.
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(getHelpModuleBitmap(Context, R.drawable.helprecordings1,
                getHelpRecordingsFirstList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helprecordings2,
                gtHelpRecordingsSecondList()));
        return list;
    }

    /**
     * 获取快照模块帮助内容视图列表
     *
     * @param Context
     * @return 快照模块帮助内容视图列表
     */
    private static List<Bitmap> getHelpModuleSnapshotsBitmapList(Context Context) {
        // The snapshots module has a single page, so the returned list always has size 1.
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(getHelpModuleBitmap(Context, R.drawable.helpsnapshots1,
                getHelpSnapshotsFirstList()));
        return list;
    }

    /**
     * 获取本地模块第一页帮助内容显示数据项
     *
     * @return 本地模块第一页帮助内容显示数据项
     */
    private static List getHelpRecordingsFirstList() {
        return HelpViewModelGenerator.getHelpRecordingsFirstList();
    }

    /**
     * 获取本地模块第二页帮助内容显示数据项
     *
     * @return 本地模块第二页帮助内容显示数据项
     */
    private static List gtHelpRecordingsSecondList() {
        return HelpViewModelGenerator.getHelpRecordingsSecondList();
    }


    /**
     * 获取快照模块第一页帮助内容显示数据项
     *
     * @return 快照模块第一页帮助内容显示数据项
     */
    private static List getHelpSnapshotsFirstList() {
        return HelpViewModelGenerator.getHelpSnapshotsFirstList();
    }


    /**
     * 获取录像回放列表模块第一页帮助内容显示数据项
     *
     * @return 录像回放列表模块第一页帮助内容显示数据项
     */
    private static List getHelpFilelistFirstList() {
        return HelpViewModelGenerator.getHelpFilelistFirstList();
    }

    /**
     * 获取录像回放列表模块第二页帮助内容显示数据项
     *
     * @return 录像回放列表模块第二页帮助内容显示数据项
     */
    private static List getHelpFilelistSecondList() {
        return HelpViewModelGenerator.getHelpFilelistSecondList();
    }

    /**
     * 获取设备模块帮助内容视图列表
     *
     * @param Context
     * @return 设备模块帮助内容视图列表
     */
    private static List<Bitmap> getHelpModuleDeviceBitmapList(Context Context) {
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(getHelpModuleBitmap(Context, R.drawable.helpdevice1,
                getHelpDeviceFirstList()));
        return list;
    }

    /**
     * 获取设备模块帮助内容显示数据项
     *
     * @return 设备模块帮助内容显示数据项
     */
    private static List getHelpDeviceFirstList() {
        return HelpViewModelGenerator.getHelpDeviceFirstList();
    }

    /**
     * 获取通知模块帮助内容视图列表
     *
     * @param Context
     * @return 通知模块帮助内容视图列表
     */
    private static List<Bitmap> getHelpModuleNotificationBitmapList(Context Context) {
        // Two pages. A type value outside 0 to 4 lands here, so this list is also the fallback
        // result.
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(getHelpModuleBitmap(Context, R.drawable.helpnotification1,
                getHelpNotificationFirstList()));
        list.add(getHelpModuleBitmap(Context, R.drawable.helpnotification2,
                getHelpNotificationSecondList()));
        return list;
    }


    /**
     * 获取通知模块第一页帮助内容显示数据项
     *
     * @return 通知模块第一页帮助内容显示数据项
     */
    private static List getHelpNotificationFirstList() {
        return HelpViewModelGenerator.getHelpNotificationFirstList();
    }

    /**
     * 获取通知模块第二页帮助内容显示数据项
     *
     * @return 通知模块第二页帮助内容显示数据项
     */
    private static List getHelpNotificationSecondList() {
        return HelpViewModelGenerator.getHelpNotificationSecondList();
    }


    /**
     * 获取帮助内容视图
     *
     * @param Context
     * @param resourceId 背景图片
     * @param viewList   具体文本内容
     * @return 帮助内容视图
     */
    private static Bitmap getHelpModuleBitmap(Context Context, int resourceId,
                                              List<HelpViewModel> viewList) {
        // Convenience overload that renders a page with R.integer.help_text_size_default as the
        // text size resource.
        return getHelpModuleBitmap(Context, resourceId, viewList, R.integer.help_text_size_default);
    }


    /**
     * 获取帮助内容视图
     *
     * @param Context
     * @param resourceId     背景图片
     * @param viewList       具体文本内容
     * @param fontSizeResION 文本大小的配置id
     * @return 帮助内容视图
     */
    private static Bitmap getHelpModuleBitmap(Context Context, int resourceId,
                                              List<HelpViewModel> viewList, @IdRes int fontSizeResION) {
        // The background is decoded by BitmapUtil using the same deviceYear, so decode quality and
        // the output format below both follow one device class value.
        Bitmap bitmap = BitmapUtil.getBitmap(resourceId, deviceYear);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap helpBitmap;
        // Year class 2013 or later gets ARGB_8888 at 4 bytes per pixel; older devices get RGB_565
        // at 2 bytes per pixel, with no alpha channel. For a 1080x1920 page that is 8,294,400
        // bytes versus 4,147,200 bytes.
        if (deviceYear >= 2013) {
            helpBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);

        } else {
            helpBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(helpBitmap);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The source and destination rectangles are both width x height, so the background is
        // copied 1:1 with no scaling. Each entry's x, y and width are therefore in the background
        // bitmap's own pixel space.
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0,
                0, width, height), paint);

        TextPaint textPaint = new TextPaint();
        // Every text block on a page shares this paint, so all of them are white, anti-aliased and
        // the same size.
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        // The resource is read as a plain integer and passed to setTextSize, which treats it as
        // pixels, not scaled sp units.
        int textSize = Context.getResources().getInteger(fontSizeResION);
        textPaint.setTextSize(textSize);
        // For each entry, the string is wrapped at viewModel.width pixels, with line spacing
        // multiplier 1.0, no extra spacing and font padding included. An entry whose align is null
        // falls back to ALIGN_NORMAL.
        for (int i = 0; i < viewList.size(); i++) {

            HelpViewModel viewModel = viewList.get(i);
            String s = Context.getResources().getString(viewModel.strID);
            StaticLayout layout;
            if (viewModel.align != null) {
                layout = new StaticLayout(s, textPaint, viewModel.width,
                        viewModel.align, 1.0F, 0.0F, true);
            } else {
                layout = new StaticLayout(s, textPaint, viewModel.width,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            }

            // StaticLayout draws from (0,0), so the canvas is moved to the entry's x, y first. The
            // restore undoes that move; without it, the next entry would be offset by the sum of
            // all earlier positions.
            canvas.save();
            canvas.translate(viewModel.x, viewModel.y);
            layout.draw(canvas);
            canvas.restore();

        }
        // The returned bitmap is a new one. The background decoded by BitmapUtil is only read from
        // here and is not returned.
        return helpBitmap;
    }
}
