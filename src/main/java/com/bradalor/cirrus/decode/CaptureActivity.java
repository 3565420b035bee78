/*
 * Runs the barcode scanner screen: a camera preview with a viewfinder, whose decoded result is
 * routed by boolean flags from the launching Intent. onCreate reads the flags and builds the
 * inactivity timer and beep helper. onResume creates a new CameraManager and wires the views, then
 * opens the camera either at once or from surfaceCreated, depending on the shared hasSurface flag.
 * initCamera opens the driver and creates the CaptureActivityHandler, and handleDecode takes a
 * decoded Result and either returns it with setResult or starts another screen before finishing.
 * onPause stops the handler and closes the driver. On phones an orientation listener turns sensor
 * angles into four buckets and requests a matching screen orientation.
 */
package com.bradalor.cirrus.decode;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.Dialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.activity.AddDeviceListActivity;
import com.bradalor.cirrus.activity.DeviceWiFiAddActivity;
import com.bradalor.cirrus.camera.CameraManager;
import com.bradalor.cirrus.camera.ResultHandler;
import com.bradalor.cirrus.camera.ResultHandlerFactory;
import com.bradalor.cirrus.util.AppUtil;

import java.io.IOException;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptureActivity extends Activity implements
        SurfaceHolder.Callback, View.OnTouchListener{


    private static final String TAG = CaptureActivity.class.getSimpleName();

 	/**
 	 * Replaced by a new instance on every onResume, because onPause closes its driver.
 	 */
 	private CameraManager cameraManager;
    /**
     * Null until initCamera creates it; onPause quits it and sets it back to null so the next
     * resume builds a fresh one.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;   private BeepManager beepManager;


    /**
     * Created only when AppUtil.isTable is false, so on tablets it stays null and every use checks
     * for null.
     */
    private OrientationEventListener mOrientationListener;
     private ViewfinderView viewfinderView;

    private Button cancelButton;
    private RelativeLayout cancelLayout;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera now and waiting for the callback, and onPause uses it to decide whether to remove
     * the callback.
     */
    private boolean hasSurface;

    private Collection<BarcodeFormat> decodeFormats;

    private String characterSet;

    private TextView statusView;
    private TextView qr_devicelist;

    /**
     * handleDecode tests these in the order wifitab, QR_code, tab_QR_code, wifi, so when several
     * are set the earliest one decides the route.
     */
    public boolean IntentWifiClass = false;
    public boolean IntentWifitabClass = false;
    public boolean IntentQRclass = false;
    private boolean IntentTabQRclass = false;

    private String name;
    private int mScanID;
    /**
     * Starts as the display rotation read in onResume, then the orientation listener overwrites it
     * with its bucket 0 to 3; being static, it is shared by all instances.
     */
    public static int mRotation;
    /**
     * Last bucket acted on; because it starts at 0, a first reading in bucket 0 triggers no
     * orientation request.
     */
    private int mOldRotation = 0;

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    CameraManager getCameraManager() {
        return cameraManager;
    }
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Keeps the display from sleeping while the user aims the camera.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.capture);
        // A missing extras bundle leaves all four flags false, which sends results down the
        // default branch of handleDecode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            IntentWifiClass = bundle.getBoolean("wifi", false);
        }
        if (bundle != null){
            IntentWifitabClass = bundle.getBoolean("wifitab", false);
        }
        if (bundle != null){
            IntentQRclass = bundle.getBoolean("QR_code", false);
        }
        if (bundle != null){
            IntentTabQRclass = bundle.getBoolean("tab_QR_code", false);
        }

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        initAcitivityOrientation();
    }

    private void initAcitivityOrientation() {
        // Tablets are fixed to landscape and get no listener; other devices follow the sensor.
        if (AppUtil.isTable) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	startOrientationChangeListener();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        super.onResume();

        // Seeds mRotation with the Surface.ROTATION_* value (0 to 3) before any sensor reading
        // arrives.
        mRotation = getWindowManager().getDefaultDisplay().getRotation();
        cameraManager = new CameraManager(getApplication());
        // Re-enables the listener that onPause disabled.
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        viewfinderView.setOnTouchListener(this);

        cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CaptureActivity.this.finish();
			}
		});
        cancelLayout = (RelativeLayout)findViewById(R.id.layout_cancel);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 CaptureActivity.this.finish();
			}
		});

        statusView = (TextView) findViewById(R.id.status_view);
        qr_devicelist = (TextView) findViewById(R.id.qr_list);

        // The device-list hint is shown only in the two QR-code modes.
        if (IntentQRclass || IntentTabQRclass) {
            qr_devicelist.setVisibility(View.VISIBLE);
        }
        // Cleared so initCamera builds a new handler for this resume.
        handler = null;
        resetStatusView();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            // Deprecated call, hence the annotation on onResume; newer platform versions ignore
            // it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        beepManager.updatePrefs();

        inactivityTimer.onResume();

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent; handleDecode checks it and also passes it
            // back with results.
            mScanID = intent.getIntExtra("scan_id", 0);
        }

        decodeFormats = null;
        characterSet = null;
        if (intent != null) {
            // Stays null when the caller gives no CHARACTER_SET extra; it is passed to the handler
            // with the null decodeFormats.
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped before the camera driver closes.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        stopScreenOrientationListener();
        cameraManager.closeDriver();
        // The callback is removed only if no surface was created; otherwise it stays registered so
        // surfaceDestroyed can reset hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After a configuration change the camera is set up again and the preview restarted by
        // putting the handler in SUCCESS state and sending restart_preview, then the viewfinder is
        // redrawn.
        cameraManager.initCamera();
        if (handler != null) {
            handler.setState(CaptureActivityHandler.State.SUCCESS);
            handler.sendEmptyMessage(R.id.restart_preview);
        }
        drawViewfinder();
        super.onConfigurationChanged(newConfig);
    }

    private final void startOrientationChangeListener() {
        // Buckets the sensor angle: 315 to 45 gives 0, 135 to 225 gives 1, 46 to 134 gives 2, and
        // 226 to 314 gives 3. A reading of 200 gives bucket 1, so a phone requests reverse
        // portrait. Only a change of bucket requests an orientation and resets the camera
        // resolution.
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Unknown readings, such as when the device lies flat, return early and leave
                // oldRotation unchanged.
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 45)
                		| (rotation >= 315 & rotation <= 360)) {
                    mRotation = 0;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (AppUtil.isTable) {
                            if (CaptureActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            else {
                                // Compares the raw angle with the previous reading: going from 200
                                // to 10 gives a difference of 190, which is at least 180, so
                                // reverse landscape is requested.
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        // The camera resolution is reset after each orientation request so the
                        // preview matches the new layout.
                        cameraManager.setCameraResolution();
                    }
                } else if ((rotation >= 135 && rotation <= 225)) {
                    mRotation = 1;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (AppUtil.isTable) {
                            if (CaptureActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            else {
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        }
                        cameraManager.setCameraResolution();
                    }
                } else if (rotation > 45 && rotation < 135) {
                    mRotation = 2;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (AppUtil.isTable) {
                            if (CaptureActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            else {
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                        cameraManager.setCameraResolution();
                    }
                } else {
                    mRotation = 3;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (AppUtil.isTable) {
                            if (CaptureActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                            else {
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                        cameraManager.setCameraResolution();
                    }
                }
                // Stored after every known reading, even when the bucket does not change.
                oldRotation = rotation;
            }
        };
        // Enabled at once; onResume enables it again after each pause.
        mOrientationListener.enable();
    }

    /**
     * -1 means no sensor reading has been seen yet.
     */
    private int oldRotation = -1;

    @Override
    protected void onDestroy() {
    	// Disables the sensor listener, shuts the timer down and frees the viewfinder's line
    	// drawable before the activity is torn down.
    	stopScreenOrientationListener();
        inactivityTimer.shutdown();
        viewfinderView.recycleLineDrawable();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; initCamera then throws IllegalStateException.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Ensures the camera is opened once per surface lifetime even if the callback repeats.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated before opening the camera.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * Records activity for the inactivity timer, wraps the Result in a ResultHandler and beeps
     * only when a bitmap came with it, then routes the text by mode flag. Every branch ends in
     * finish() except rejected QR codes, which return early and leave the scanner open.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
            inactivityTimer.onActivity();
            ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(this,
                    rawResult);
            boolean fromLiveScan = barcode != null;
            if (fromLiveScan) {
                beepManager.playBeepSoundAndVibrate();
            }

            Intent intent = new Intent();
        if (IntentWifitabClass) {
        	String content = resultHandler.getDisplayContents().toString();
        	if ((mScanID == 10001)
        			&& ((content.length() > 6 && content.contains("http://") && "http://"
        			.equals(content.substring(0, 7))) || (content.length() > 7
        			&& content.contains("https://") && "https://"
        			.equals(content.substring(0, 8))))) {
        			if (content.contains("http://")) {
        				content = content.replace("http://", "");
        			}
        			if (content.contains("https://")) {
        				content = content.replace("https://", "");
        			}
        		}
            intent.putExtra("decode_content", content);
            intent.putExtra("IntentWifitab", true);
            intent.putExtra("scan_id", mScanID);
            setResult(RESULT_OK, intent);
		}else if (IntentQRclass) {
        	// A null result from decodeDevQRcode means the code is not accepted: show a centred
        	// toast and return without finishing.
        	String contents = AppUtil.decodeDevQRcode(resultHandler.getDisplayContents().toString());
            if (contents == null) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.msg_qrcode_error, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(contents);
                // A JSON failure is only printed and leaves name as it was; if it is still null,
                // the check below rejects the code.
                name = jsonObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only codes whose name field equals "DevList", ignoring case, are accepted; the
            // decoded JSON is passed as "content" to AddDeviceListActivity.
            if (name == null || !name.equalsIgnoreCase("DevList")) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.msg_qrcode_error, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("content", contents);
                intent.putExtras(bundle);
                intent.setClass(CaptureActivity.this, AddDeviceListActivity.class);
                startActivity(intent);
            }
        }else if (IntentTabQRclass) {
        	// Tablet QR mode runs the same checks but hands the JSON back with setResult and the
        	// IntentQRtab flag instead of starting a screen.
        	String contents = AppUtil.decodeDevQRcode(resultHandler.getDisplayContents().toString());
            if (contents == null) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.msg_qrcode_error, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(contents);
                name = jsonObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (name == null || !name.equalsIgnoreCase("DevList")) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.msg_qrcode_error, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            } else {
            	intent.putExtra("decode_content", contents);
            	intent.putExtra("IntentQRtab", true);
                setResult(RESULT_OK, intent);
            }
        }
        else if (IntentWifiClass) {
        	// Phone Wi-Fi mode strips the scheme the same way and opens DeviceWiFiAddActivity with
        	// the text as p2pid.
        	String content = resultHandler.getDisplayContents().toString();
            if ((mScanID == 10001)
                    && ((content.length() > 6 && content.contains("http://") && "http://"
                    .equals(content.substring(0, 7))) || (content.length() > 7
                    && content.contains("https://") && "https://"
                    .equals(content.substring(0, 8))))) {
                if (content.contains("http://")) {
                    content = content.replace("http://", "");
                }
                if (content.contains("https://")) {
                    content = content.replace("https://", "");
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("p2pid", content);
            intent.putExtras(bundle);
            intent.setClass(CaptureActivity.this, DeviceWiFiAddActivity.class);
            startActivity(intent);
		}else {
        	// Default mode logs whether this runs on the main looper, then returns the raw text
        	// with isNewCode false and scan_id.
        	boolean bln = false;
        	Looper localLooper = Looper.myLooper();
            Looper mainLooper = Looper.getMainLooper();

            Log.e("==", "============mylopp" + (localLooper == mainLooper? true:bln));
        	
			intent.putExtra("decode_content", resultHandler.getDisplayContents()
                .toString());
			intent.putExtra("isNewCode", false);
			intent.putExtra("scan_id", mScanID);
			setResult(RESULT_OK, intent);
		}
        finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Surface callbacks pass their holder here; without one the camera has nowhere to draw.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Guards against a second open when a late surface callback arrives after onResume already
        // opened the camera.
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is created only once per resume cycle.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats,
                        characterSet, cameraManager);
            }
        } catch (IOException ioe) {
            // Any failure opening the camera shows an error dialog whose button closes the screen.
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        Dialog dialog = new Dialog(this, getString(R.string.app_name), getString(R.string.msg_camera_framework_bug),
                null, getString(R.string.bt_confirm));
        // The accept button finishes this activity.
        dialog.setOnAcceptButtonClickListener(new FinishListener(this));
        dialog.show();
    }

    /**
     * Restart is skipped when no handler exists, but the status view is reset either way.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetStatusView();
    }

    /**
     * Hides the status text and shows the viewfinder.
     */
    private void resetStatusView() {
        statusView.setText(R.string.msg_default_status);
        statusView.setVisibility(View.GONE);
        viewfinderView.setVisibility(View.VISIBLE);
    }
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * X of the last ACTION_DOWN; -1 before any touch.
     */
    float oldX = -1F;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A rightward swipe turns the torch on, any other release turns it off
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			oldX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			float newX = event.getX();
			// Down at x 100 and up at 160 gives 60, so the torch turns on; an unchanged x gives 0
			// and turns it off.
			if (newX - oldX > 0) {
				cameraManager.setTorch(true);
			}else {
				cameraManager.setTorch(false);
			}
			break;
		default:
			break;
		}
		// Consuming every event, ACTION_DOWN included, keeps the ACTION_UP events coming to this
		// listener.
		return true;
	}

    private final void stopScreenOrientationListener() {
    	// The listener is null on tablets, where it is never created.
    	if (mOrientationListener != null) {
    		mOrientationListener.disable();
    	}
	}
}
