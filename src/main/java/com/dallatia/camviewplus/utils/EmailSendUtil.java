/*
 * Opens email compose screens through Android intents, started via utilcode's ActivityUtils.
 * sendEmail sends plain text through an app chooser. sendZipFileEmial targets mail apps and can
 * attach a file shared through FileUtil's URI.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ArrayUtils;

import java.io.File;

public class EmailSendUtil {

    private static final String TAG = "EmailSendUtil";

    /**
     * Does nothing for a null or empty recipient array. The subject is built from the device model
     * and OS version, and the chooser lists apps that accept this ACTION_SEND.
     */
    public static void sendEmail(String title, String[] emails, String content) {
        if (ArrayUtils.isEmpty(emails)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);// 启动分享发送的属性
        intent.setType("plain/text");// 邮件发送类型 ：无附件
        intent.putExtra(Intent.EXTRA_EMAIL, emails);// 发送给谁，参数为String[],可以是多个邮箱
        intent.putExtra(Intent.EXTRA_SUBJECT, "Android-" + SystemUtil.getSystemModel() + "-" + SystemUtil.getSystemVersion());// 发送内容主题
        intent.putExtra(Intent.EXTRA_TEXT, content);// 发送邮件内容
        ActivityUtils.startActivity(Intent.createChooser(intent, title));// 开始选择邮箱发送的方式
    }

    public static void sendZipFileEmial(Context context, File file, String title, String... emails) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TITLE, title);
        i.putExtra(Intent.EXTRA_EMAIL, emails);
        i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName() + "(Android)");
        i.putExtra(Intent.EXTRA_TEXT, "");
        // The ACTION_SENDTO "mailto:" selector restricts resolution to email apps, while the outer
        // ACTION_SEND intent still carries the extras and the attachment.
        i.setSelector(intent);

        if (null != file) {
            i.putExtra(Intent.EXTRA_STREAM, FileUtil.getShareFileUri(context, file));
        }
        // Nothing is started when no installed app can handle the intent, which avoids an
        // ActivityNotFoundException.
        if (i.resolveActivity(context.getPackageManager()) != null) {
            ActivityUtils.startActivity(i);
        }
    }
}
