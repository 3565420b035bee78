/*
 * Looks up a device's address on a DDNS server. getQueryResult sends an HTTP GET with the device
 * ID, waits for it on a worker thread, parses the XML reply into a map and returns the remote IP
 * and media port. The client, request and response are kept in fields between calls, so one
 * instance holds the most recent response.
 */
package com.bradalor.cirrus.util;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DDNSHttpQuery {
    private static final String TAG = DDNSHttpQuery.class.getSimpleName();
    private final String SERVER = "http://ddns.example";
    private static final String queryStr = "/queryinfo.php?DevID=";
    private HttpClient httpClient;
    private HttpGet httpGet;
    private HttpResponse httpRes;

    public DDNSHttpQuery() {

    }


    /**
     * Returns RemoteIP at index 0 and MediaPort at index 1, either null if the reply lacked that
     * tag, or null when connect reports failure. LocalIP and ChannelNum are parsed but not
     * returned.
     */
    public ArrayList<String> getQueryResult(String UID) {
        Map<String, String> rst = new HashMap<String, String>();
        if (this.connect(UID, rst) != -1) {
            ArrayList<String> list = new ArrayList<String>();
            list.add(rst.get("RemoteIP"));
            list.add(rst.get("MediaPort"));
            return list;
        } else {
            return null;
        }
    }


    /**
     * Returns 0 when a 200 reply with a body was parsed. Returns -1 for no response, no status
     * line, another status, no body or any parse failure, including a result tag that contains
     * Error.
     */
    private int connect(String UID, Map<String, String> rst) {
        httpGet = new HttpGet(SERVER + queryStr + UID);
        httpClient = new DefaultHttpClient();

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    httpRes = httpClient.execute(httpGet);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        // The request runs on its own thread, but join blocks the caller until it ends, so the
        // call is still synchronous for the caller.
        Thread thread = new Thread(runnable);
        thread.start();

        try {
            thread.join();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // Exceptions from execute are only printed, so a failed request leaves httpRes unchanged;
        // on a fresh instance that is null.
        if (httpRes == null) {
            return -1;
        }

        StatusLine sl = httpRes.getStatusLine();
        if (sl == null) {
            Log.i(TAG, "HttpResponse is null");
            return -1;
        }
        int s = sl.getStatusCode();
        if (s != 200) {
            return -1;
        }
        try {
            HttpEntity entity = httpRes.getEntity();
            if (entity == null)
                return -1;
            String str = EntityUtils.toString(entity).trim();
            xmlParse(str, rst);

            return 0;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    private void xmlParse(String str, Map<String, String> res) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // A reply shorter than three characters makes substring throw, which connect catches and
        // turns into -1.
        parser.setInput(new StringReader(str.substring(3))); // 跳过响应开头的三个字符
        int event = parser.getEventType();
        String name;
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                case XmlPullParser.END_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    // Tags match ignoring case and values are stored under fixed keys, so
                    // <remoteip> is stored as RemoteIP. nextText moves the parser to the matching
                    // end tag before the loop calls next.
                    if (name.equalsIgnoreCase("result")) {
                        String s = parser.nextText();
                        // Throwing here makes connect return -1, even when other values were
                        // already stored in the map.
                        if (s.contains("Error")) {
                            throw new Exception();
                        }
                    } else if (name.equalsIgnoreCase("RemoteIP")) {

                        res.put("RemoteIP", parser.nextText());
                    } else if (name.equalsIgnoreCase("LocalIP")) {

                        res.put("LocalIP", parser.nextText());
                    } else if (name.equalsIgnoreCase("MediaPort")) {

                        res.put("MediaPort", parser.nextText());
                    } else if (name.equalsIgnoreCase("ChannelNum")) {
                        res.put("ChannelNum", parser.nextText());
                    }
                    break;
            }
            event = parser.next();
        }
    }

    /**
     * Case-insensitive replaceAll where strFrom is a regex: eregi_replace("abc", "x", "ABCabc")
     * gives "xx"; with no match the target is returned as is.
     */
    private String eregi_replace(String strFrom, String strTo, String strTarget) {
        String strPattern = "(?i)" + strFrom;
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strTarget);
        if (m.find()) {
            return strTarget.replaceAll(strPattern, strTo);
        } else {
            return strTarget;
        }
    }
}
