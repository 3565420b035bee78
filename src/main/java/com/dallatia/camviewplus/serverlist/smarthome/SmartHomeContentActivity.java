/*
 * Screen that links one device to a Google or Amazon smart-home account, picked by the
 * "smartHomeType" intent extra, and binds a SmartHomeContentViewModel holding the device looked up
 * by "DevicePrimaryKey". Control runs through EventBus: the view model posts ActionEvents, and
 * onEvent answers by starting sign-in, asking about the main stream, or showing or hiding a
 * progress dialog. Events are received only between onResume and onStop. For Google,
 * onActivityResult hands the account email to the view model and calls setSmartInfo(0). For
 * Amazon, the RequestContext listener calls setSmartInfo(0) on authorization, while the token
 * check in onStart fetches the profile email and then signs out.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeContentBinding;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * showProgressDialog, dismissProgressDialog, registerEvent and unRegisterEvent are not declared in
 * this class and come from DialogBaseActivity.
 */
public class SmartHomeContentActivity extends DialogBaseActivity {

    /**
     * Data-binding root set in onCreate; its tvSmarthomeContent view receives the introduction
     * text in initView.
     */
    private ActivitySmarthomeContentBinding mBindingView;
    //override system title bar
    Toolbar toolbar;
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then; changeToolbar writes to
     * it.
     */
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    /**
     * Acts as the back button: a click on it finishes the activity in onClick.
     */
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    /**
     * Values of the "smartHomeType" extra. Any other value creates no sign-in client, sets no
     * toolbar title, starts no sign-in and shows the Amazon introduction text.
     */
    private static final int SMART_GOOGLE = 0;
    private static final int SMART_AMAZON = 1;
    /**
     * Request code for the Google sign-in intent; onActivityResult reacts only to this code.
     */
    private static final int RC_SIGN_GOOGLE_IN = 16;
    private static final int RC_SIGN_AMAZON_IN = 17;
    private static final String TAG = "SmartHomeContentActivity";
    private SmartHomeContentViewModel smartHomeContentViewModel;
    /**
     * Shared singleton, used only to resolve the device key from the intent.
     */
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;

    /**
     * Read once in onCreate. Every later branch checks it, so the Google client and the Amazon
     * RequestContext are only used when they were created.
     */
    private int mSmartHomeType = SMART_GOOGLE; //google or amazon

    //google sign account
    private GoogleSignInClient mGoogleSignInClient;
    //amazon sign account
    private RequestContext requestContext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //inflate view from layout xml
        mBindingView = DataBindingUtil.setContentView(this,getLayoutResId());
        // Must follow setContentView so the title views exist when ButterKnife looks them up.
        ButterKnife.bind(this);

        //set up system status bar
        StatusBarUtil.setDrawable(SmartHomeContentActivity.this,getResources().getDrawable(R.drawable.shape_statusbar_bg));

        //get device primary key
        long mDevicePK = getIntent().getLongExtra("DevicePrimaryKey", -1);
        // A missing extra falls back to Google.
        mSmartHomeType = getIntent().getIntExtra("smartHomeType",SMART_GOOGLE);

            //dynamic data bing
            smartHomeContentViewModel = new SmartHomeContentViewModel(getBaseContext());
            mBindingView.setViewModel(smartHomeContentViewModel);
            // The key defaults to -1 when the extra is absent and is passed on unchanged.
            smartHomeContentViewModel.setDevice(deviceRepostiory.getDeviceByPrimaryKey(mDevicePK));

            // Runs after ButterKnife.bind because changeToolbar writes to the bound title views.
            setUpToolBar();
        // Only the client for the chosen type is created. onResume and onStop repeat the same
        // check before touching requestContext or mGoogleSignInClient.
        if(mSmartHomeType == SMART_GOOGLE){
            createGoogleSignInClient();
        }else if(mSmartHomeType == SMART_AMAZON){
            // Created in onCreate so the authorize listener is registered before authAmazon can
            // run.
            requestAmazonContext();

        }
            initView();
        }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smarthome_content;
    }


    private  void setUpToolBar(){
            //override system title bar
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            // The default title and home button are hidden; the layout's tv_title and
            // iv_title_menu take their place.
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setHomeButtonEnabled(false);
            if(mSmartHomeType == SMART_GOOGLE){
                changeToolbar( getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME), R.drawable.ic_back);
            }else  if(mSmartHomeType == SMART_AMAZON){
                changeToolbar( getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME), R.drawable.ic_back);
            }

    }
    //for toolbar
    private void changeToolbar(String title, int menu) {
        titleBarTv.setText(title);
        // menu is a drawable resource id, and 0 hides the icon. Both callers pass
        // R.drawable.ic_back, so the icon is shown.
        if (menu > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menu));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    private void initView(){
        //set text view
        if(mSmartHomeType == SMART_GOOGLE){
            // The else branch below also covers any unknown type, not just Amazon.
            mBindingView.tvSmarthomeContent.setText(R.string.SMARTHOME_GOOGLE_INTRODUCE);

        }else{
            mBindingView.tvSmarthomeContent.setText(R.string.SMARTHOME_AMAZON_INTRODUCE);
        }
    }

    //butterknife click listener for the title bar buttons
    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
        public void onClick(View view) {
            // Both title buttons are routed here by the binding class, but only the menu button
            // closes the screen.
            switch (view.getId()) {
                case R.id.iv_title_menu:
                    SmartHomeContentActivity.this.finish();
                    break;
                case R.id.iv_title_next:
                    break;
                default:
                    break;
            }
        }



    /**
     * MAIN thread mode lets the dialogs below be shown safely even when the view model posts from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {

        RSDefine.ActionEventType eventType = event.getEventType();
        // Calling equals on the constant means a null event type matches no branch instead of
        // throwing.
        if (RSDefine.ActionEventType.GetSmartHomeAccount.equals(eventType)) {  //from viewmodel
            //try to check account information
            startSignAccount();
        }else if(RSDefine.ActionEventType.SetSmartHomeMainStream.equals(eventType)){  //from viewmodel to inform
            // Asks the user whether to use the main stream; the answer is written back to the view
            // model.
            showAlertDialog();
        }else if(RSDefine.ActionEventType.ShowProgressBar.equals(eventType)){
            showProgressDialog();
        }else if(RSDefine.ActionEventType.DisMissProgressBar.equals(eventType)){
            dismissProgressDialog();
        }

    }


    @Override
    protected void onStart() {
       super.onStart();
       // Checks for a stored Amazon token on each start, so the profile email is picked up again
       // after returning to the screen.
       if(mSmartHomeType == SMART_AMAZON){
           getAmazonUser();
           RSLog.e(TAG,"===onStart: ");
       }
 }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unRegisterEvent in onStop, so the view model's events are handled only while
        // the screen is resumed.
        registerEvent();
        if(mSmartHomeType == SMART_AMAZON){
            // The Amazon login SDK needs RequestContext.onResume so that a pending authorization
            // result reaches the listener registered in requestAmazonContext.
            requestContext.onResume();
        }
        //pass the smart home type to the view model
        smartHomeContentViewModel.setSmartHomeType(mSmartHomeType);
        RSLog.e(TAG,"onResume package: " + getPackageName());


    }


    /**
     * Confirm sets isCheckedMain to true with stream 0. Cancel sets it to false with stream 1. The
     * dialog cannot be cancelled by other means, so one of the two always runs.
     */
    private void showAlertDialog(){
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setMessage(R.string.SMARTHOME_ALERTOR_CONTENT)
                .addAction(0, R.string.SMARTHOME_ALERTOR_CONFORM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int action) {
                        // The view model is created in onCreate; the check only guards against a
                        // click arriving without it.
                        if(smartHomeContentViewModel != null) {
                            smartHomeContentViewModel.isCheckedMain.set(true);
                            smartHomeContentViewModel.setScreenStream(0);
                        }
                        dialog.cancel();
                    }
                })
                .setLeftAction(R.string.SMARTHOME_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int action) {
                        if(smartHomeContentViewModel != null) {
                            smartHomeContentViewModel.isCheckedMain.set(false);
                            smartHomeContentViewModel.setScreenStream(1);
                        }
                        dialog.dismiss();

                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    private void startSignAccount(){

        // Google opens the sign-in activity, and its result returns in onActivityResult. Amazon's
        // result arrives at the RequestContext listener instead.
        if(mSmartHomeType == SMART_GOOGLE) {
            getSignGoogle();
        }else if(mSmartHomeType == SMART_AMAZON){
            authAmazon();
        }

    }


//google account information and auth
    private void createGoogleSignInClient(){
    {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

// Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }
}
    private void getSignGoogle(){
        // Uses the client built in createGoogleSignInClient; startSignAccount only calls this for
        // the Google type.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_GOOGLE_IN);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //handle google sign account information
        if (requestCode == RC_SIGN_GOOGLE_IN) {
            // A null result intent returns before the progress bar is posted.
            if(data == null)  return;
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticated with Google.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // A missing account or email also returns early, before ShowProgressBar is posted.
                if(account == null || account.getEmail() == null) return;
                String accountEmail = account.getEmail();
                //chek the email
                RSLog.e(TAG,"google account>>>>>>" + accountEmail);

                //show progress bar
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
                //update account and set smart info
                smartHomeContentViewModel.setEmail(accountEmail);
                // The Amazon authorize listener makes the same setSmartInfo(0) call after its own
                // ShowProgressBar post.
                smartHomeContentViewModel.setSmartInfo(0);

            } catch (ApiException e) {

                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                RSLog.e(TAG, "Google Sign-In Error:" + e.getStatusCode());

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means ActionEvents posted while stopped are not delivered to onEvent.
        unRegisterEvent();
        //if google sign out,log out from google
        if(mSmartHomeType == SMART_GOOGLE) {
            // Signing out on every stop means the next sign-in intent does not reuse the cached
            // Google account.
            mGoogleSignInClient.signOut();
        }
    }

    //amazon auth and request context
    private void requestAmazonContext()
    {
        //instantiate a requestContext in onCreate
        requestContext = RequestContext.create(this);
        // Success posts ShowProgressBar and calls setSmartInfo(0). Error and cancellation only
        // show a toast, so no progress dialog is opened for them.
        requestContext.registerListener(new AuthorizeListener() {
            /* Authorization was completed successfully. */
            @Override
            public void onSuccess(AuthorizeResult result)
            {
                RSLog.e(TAG,"RequestContext onSuccess");
                ToastUtils.showShort("Authorization success");
                //show progress bar
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
                smartHomeContentViewModel.setSmartInfo(0);
            }

            /* There was an error during the attempt to authorize the
             * application. */
            @Override
            public void onError(AuthError ae)
            {
                RSLog.e(TAG,"RequestContext onError");
                ToastUtils.showShort("Authorization error");
            }

            /* Authorization was cancelled before it could be completed. */
            @Override
            public void onCancel(AuthCancellation cancellation)
            {
                RSLog.e(TAG,"RequestContext onCancel");
                ToastUtils.showShort("Authorization cancelled");
            }
        });
    }

    /**
     * Fetches user profile if there is a valid access token.
     * Uses Scope ProfileScope.profile() to fetch user name, email and userId associated with Amazon account
     */
    private void getAmazonUser(){
        // Asks for the same two scopes that authAmazon requests. A token is only present if an
        // earlier authorization succeeded.
        AuthorizationManager.getToken(this, new Scope[]{ProfileScope.profile(),ProfileScope.postalCode()}, new Listener<AuthorizeResult, AuthError>() {

            @Override
            public void onSuccess(AuthorizeResult authorizeResult) {
                // Without an access token, nothing happens and no profile is fetched.
                if (authorizeResult.getAccessToken() != null) {
                    fetchUserProfile();
                }
            }
            @Override
            public void onError(AuthError authError) {
                // This toast is shown only when the token lookup fails, not when no token exists.
                ToastUtils.showShort("Account Sign in fail , please try again!");
            }
        });
    }

    /**
     * Starts the authorization process
     */
    private void authAmazon(){
        // The result is not handled here; it is delivered to the AuthorizeListener registered on
        // requestContext.
        AuthorizationManager.authorize(new AuthorizeRequest.Builder(requestContext)
                .addScopes(ProfileScope.profile(),ProfileScope.postalCode())
                .build());
    }

    //sign out from amazon
    private void signOutAmazon(){
       // Called only from fetchUserProfile, after the email has been passed on. Both outcomes are
       // ignored.
       AuthorizationManager.signOut(getApplicationContext(), new Listener<Void, AuthError>() {
           @Override
           public void onSuccess(Void response) {
               }
           @Override
           public void onError(AuthError ae) {
           }
       });
   }
    private void fetchUserProfile()
    {
        // Fetches the profile for the scopes granted at authorization.
        User.fetch(this, new Listener<User, AuthError>()
        {
            /* fetch completed successfully. */
            @Override
            public void onSuccess(User user)
            {
                String name = user.getUserName();
                String email = user.getUserEmail();
                String userId = user.getUserId();
                String postal = user.getUserPostalCode();

                RSLog.e(TAG,"amazon account>>>>>>" + email);
                // Only the email is handed to the view model, and signing out follows right after.
                smartHomeContentViewModel.setEmail(email);
                //sign out after fetching the profile
                signOutAmazon();
            }
            /* There was an error when getting the Amazon user profile. */
            @Override
            public void onError(AuthError ae)
            {
                RSLog.e(TAG,"===onError: ");
            }
        });
    }
}
