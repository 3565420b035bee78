package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;

import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.util.AppUtil;

import java.io.IOException;

public class AboutActivity extends AppBaseActivity
{
    private static final String TAG = "AboutActivity";

    /**
     * Assigned in initView only after the go-top listener is attached, which is why that listener
     * checks for null.
     */
    private WebView mAboutDescView = null;

    /**
     * Base name of the HTML file, used both to pick the header title and to build the asset URL.
     */
    private String webPageString;
    /**
     * Stays null when the extras or the "page" key are absent, or the value is not one of the
     * names matched below.
     */
    private String title;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);
        // Must run before initView, because initView reads title and webPageString.
        initWebPageData();
        initView();
        application.addActivity(this);
    }

    private void initWebPageData()
    {
        Intent intent = getIntent();
        if(intent != null)
        {
            Bundle bundle = intent.getExtras();
            if(bundle != null)
            {
                webPageString = bundle.getString("page", null);

                if("overview".equals(webPageString))
                {
                    title = "About";
                }
                else if("liveview".equals(webPageString))
                {
                    title = "Live";
                }
                else if("playback".equals(webPageString))
                {
                    title = "Playback";
                }
                else if("video".equals(webPageString))
                {
                    title = "Recordings";
                }
                else if("image".equals(webPageString))
                {
                    title = "Snapshots";
                }
                else if("alarm".equals(webPageString))
                {
                    title = "Notifications";
                }
                else if("devices".equals(webPageString))
                {
                    title = "Devices";
                }
                else if("passwordProtect".equals(webPageString) || "passwordProtect1".equals(webPageString))
                {
                    title = "Passcode Protection";
                }
            }
        }
    }

    public void initView()
    {
        mHead = (HeadLayout) findViewById(R.id.about_head);
        mHead.setTitle(R.string.undo,title,"");
        mHead.mUndoBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        ButtonIcon gotopbutton = (ButtonIcon) findViewById(R.id.gotopbutton);
        gotopbutton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mAboutDescView != null)
                {
                    mAboutDescView.scrollTo(0, 0);
                }
            }
        });
        mAboutDescView = (WebView) findViewById(R.id.aboutdesc);
        String localeString = AppUtil.getLocaleLanguage();
        // English is the default; each branch below swaps only the folder suffix, so locale
        // "de-DE" with page "alarm" gives .../help-doc_phone_DE/alarm.html. Locales not listed
        // keep the English URL.
        String resultUrl = "file:///android_asset/help-phone/help-doc_phone_EN/"+ webPageString  +".html";
        if (localeString.equals("zh-CN"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_ZH/" + webPageString + ".html";
        }
        else if (localeString.equals("de-DE"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_DE/" + webPageString + ".html";
        }
        else if (localeString.equals("zh-TW"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_TW/" + webPageString + ".html";
        }
        else if (localeString.equals("es-ES"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_ES/" + webPageString + ".html";
        }
        else if (localeString.equals("fr-FR"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_FR/" + webPageString + ".html";
        }
        else if (localeString.equals("it-IT"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_IT/" + webPageString + ".html";
        }
        else if (localeString.equals("nl-NL"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_NL/" + webPageString + ".html";
        }
        
        else if (localeString.equals("pt-PT") || localeString.equals("pt-BR"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_PT/" + webPageString + ".html";
        }
        else if (localeString.equals("ko-KR"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_KR/" + webPageString + ".html";
        }
        else if (localeString.equals("ja-JP"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_JA/" + webPageString + ".html";
        }
        else if (localeString.equals("ru-RU"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_RU/" + webPageString + ".html";
        }
        else if (localeString.equals("pl-PL"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_PL/" + webPageString + ".html";
        }
        else if (localeString.equals("tr-TR"))
        {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_TR/" + webPageString + ".html";
        }
        
        // Fall back to English when the localized help folder isn't bundled
        boolean isExitFile = false;
        try
        {
            // Lists the entry names directly under help-phone, such as "help-doc_phone_DE". The
            // URL counts as available when any listed name occurs inside it as a substring. If
            // listing throws, the flag stays false and the English page is loaded.
            String webPateArr[] = getAssets().list("help-phone");

            for (int dex = 0; dex < webPateArr.length; dex++)
            {
                if (resultUrl.contains(webPateArr[dex]))
                {
                    isExitFile = true;
                    break;
                }
            }
        }catch (IOException e)
        {
        }

        // Replaces whatever localized URL was built with the English one; the page name is kept.
        if (!isExitFile) {
            resultUrl = "file:///android_asset/help-phone/help-doc_phone_EN/"+ webPageString  +".html";
        }

        mAboutDescView.loadUrl(resultUrl);

    }

    @Override
    public void onResume()
    {
        // Passes TAG so the base-class reporting call can tell which screen was shown. The
        // receiver is set up each time the screen resumes.
        sendFireBaseMessage(TAG);
        initBroadcastReceiver();
        super.onResume();
    }
	@Override
	public void onDestroy() {
		// Matches the addActivity call in onCreate, so the application's record of this activity
		// is removed before teardown.
		application.removeActivity(this);
		super.onDestroy();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Only delegates to the superclass; the view and the loaded page are not rebuilt here.
        super.onConfigurationChanged(newConfig);
    }
}
