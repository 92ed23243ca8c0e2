/*
 * Shows one SMS text from the shared list Common.smsbean_array at index POSITION, with the list
 * index and category title taken from the launching intent. Next and previous buttons, and
 * horizontal swipes on the flipper, move POSITION in a cycle and redraw the text. The share icons
 * send the current message to Facebook, Twitter, email or any send target, and the star opens the
 * store page. Lifecycle and activity results are forwarded to UiLifecycleHelper so Facebook dialog
 * outcomes reach the callback in onActivityResult. RevMob banner and fullscreen ads are requested
 * on each resume while online.
 */
package com.cynonia.sms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.cynonia.common.Common;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.revmob.internal.RMLog;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

public class SMS_Description extends Activity implements View.OnClickListener, View.OnTouchListener {
	
	ImageView img_fb,img_twitter,img_mail,img_share,img_star,img_back;
	private UiLifecycleHelper uiHelper;
	SocialAuthAdapter social_adapter;
	TextView txt_sms_category,txt_message;
	/**
	 * Stays "" when no extra is passed, in which case the header keeps the layout's own text.
	 */
	String CATEGORY_TITLE = "";
	/**
	 * POSITION is the index into Common.smsbean_array of the message on screen; every share path
	 * and ShowMessage read it at the moment they run.
	 */
	int POSITION = 0,POSITIONCount=0;
	RelativeLayout rl_advertise_bottom;
	
	Button btn_next,btn_previous;
	
	RevMob revmob;
    RevMobFullscreen fullscreen;
    RevMobBanner banner;
    
    boolean share_flag;
    
    ViewFlipper vf;
    
	@Override
	// Revmob
	protected void onResume() {
		try{
			// This runs on every resume, so each return to this screen replaces the banner and
			// requests a fullscreen ad again. Offline, the ad area is hidden instead.
			if(Common.isConnectingToInternet(SMS_Description.this)){
				rl_advertise_bottom.setVisibility(View.VISIBLE);
				showBanner();
				loadFullscreen();
			}else{
				rl_advertise_bottom.setVisibility(View.GONE);
			}
				
			RMLog.d("onResume");
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onResume();
		uiHelper.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sms_category_description);
		// The null callback means session state changes are not observed here; onCreate must
		// receive the saved state so pending dialog calls survive recreation.
		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);
		
		// Must run before any view field below is touched, since all of them are null until then.
		initialization();
		// Started before onResume can run, so showBanner and loadFullscreen always find revmob
		// set.
		revmob = RevMob.startWithListener(SMS_Description.this, Common.revmobListener);
		// ResponseListener only fires once Twitter authorization finishes; the post itself happens
		// there.
		social_adapter = new SocialAuthAdapter(new ResponseListener());
		
		try{
			// With no extras, POSITION stays 0 and CATEGORY_TITLE stays "".
			Bundle b = getIntent().getExtras();
			if(b!=null){
				POSITION = b.getInt("POSITION");
				CATEGORY_TITLE = b.getString("CATEGORY_TITLE");
			}
			
			try{
				// An empty list leaves the layout's text; a POSITION outside the list throws, and
				// the catch blanks the message instead.
				if(Common.smsbean_array.size() > 0)
				txt_message.setText(Common.smsbean_array.get(POSITION).getSMS());
			}catch(Exception e){
				txt_message.setText("");
			}
			
			// The null check is needed because getString returns null when the key is absent.
			if((CATEGORY_TITLE != null) && (!CATEGORY_TITLE.equals(""))){
				txt_sms_category.setText(CATEGORY_TITLE);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		img_back.setOnClickListener(this);
		img_fb.setOnClickListener(this);
		img_twitter.setOnClickListener(this);
		img_mail.setOnClickListener(this);
		img_share.setOnClickListener(this);
		img_star.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		btn_previous.setOnClickListener(this);
		vf.setOnTouchListener(this);
	}
	
	//Initialization Of Controls
	public void initialization(){
		vf = (ViewFlipper)findViewById(R.id.viewFlipper);
		rl_advertise_bottom = (RelativeLayout)findViewById(R.id.rl_advertise_bottom);
		
		btn_next = (Button)findViewById(R.id.btn_next);
		btn_previous = (Button)findViewById(R.id.btn_previous);
		
		img_back = (ImageView)findViewById(R.id.img_back);
		img_fb = (ImageView)findViewById(R.id.img_fb);
		img_twitter = (ImageView)findViewById(R.id.img_twitter);
		img_mail = (ImageView)findViewById(R.id.img_mail);
		img_share = (ImageView)findViewById(R.id.img_share);
		img_star = (ImageView)findViewById(R.id.img_star);
		
		txt_sms_category = (TextView)findViewById(R.id.txt_sms_category);
		txt_message = (TextView)findViewById(R.id.txt_message);
	}
	
	//Revmob Banner
	public void showBanner(){
		// Each call makes a new banner; removeAllViews drops the previous one so resumes never
		// stack banners, and the view work is posted to the UI thread.
		banner = revmob.createBanner(this, Common.revmobListener);
		this.runOnUiThread(new Runnable() {
			public void run() {	
				final ViewGroup view = (ViewGroup)findViewById(R.id.rl_advertise_bottom);
				view.removeAllViews();
		        view.addView(banner);
			}
		});
	}
	
	public void showFullscreen(){
		runOnUiThread(new Runnable() {
            public void run() {
                revmob.showFullscreen(SMS_Description.this);
            }
        });
		
	}
	
	public void loadFullscreen(){ 
		// The ad is created off the UI thread, then shown on it.
		runOnAnotherThread(new Runnable() {
            public void run() {
                fullscreen = revmob.createFullscreen(SMS_Description.this, Common.revmobListener);
                showFullscreen();
            }
        });
	}
	
	/**
	 * Starts a fresh thread per call with no pooling or cancellation.
	 */
	void runOnAnotherThread(Runnable action) {
        (new Thread(action)).start();
    }
	
	//Controls Click Event
	@Override
	public void onClick(View v) {
		//back
		if(v.getId()==R.id.img_back){
			finish();
		}
		//Share On Fb
		else if(v.getId()==R.id.img_fb){
			if(Common.isConnectingToInternet(SMS_Description.this)){
				try{
					// The current message becomes the dialog description; present returns a
					// pending call that uiHelper tracks so onActivityResult can match the result.
					FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(SMS_Description.this)
					.setName("SMS")
					.setDescription((Common.smsbean_array.get(POSITION).getSMS()))
					.setLink("https://play.google.com/store/apps/details?id=com.cynonia.sms")
					.build();
					uiHelper.trackPendingDialogCall(shareDialog.present());
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				Common.Dialog_Intenet_Connection(SMS_Description.this);
			}
		}
		//Share On Twitter
		else if(v.getId()==R.id.img_twitter){
			if(Common.isConnectingToInternet(SMS_Description.this)){
				try{
					// Only opens login; the status is posted later by ResponseListener using
					// whatever POSITION holds when authorization completes.
					social_adapter.authorize(SMS_Description.this, SocialAuthAdapter.Provider.TWITTER);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				Common.Dialog_Intenet_Connection(SMS_Description.this);
			}
		}
		//Share Using Mail
		else if(v.getId()==R.id.img_mail){
			try{
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("message/rfc822");
				// An empty recipient leaves the address for the user to fill in.
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "SMS");
				// Body is the message, a blank line, then the promotional line with the store
				// link.
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, (Common.smsbean_array.get(POSITION).getSMS()+"\n\n"+"Hey check out my app at: https://play.google.com/store/apps/details?id=com.cynonia.sms"));
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}catch(Exception e){
				// Any failure building or launching the chooser ends in this toast rather than a
				// crash.
				Toast.makeText(getApplicationContext(), "Sending faild, please try again later!", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			
		}
		//share on android bbm,gmail,phone etc
		else if(v.getId()==R.id.img_share){
			Intent sendIntent = new Intent();
	        sendIntent.setAction(Intent.ACTION_SEND);
	        // Same body as the email path, offered to every app that accepts plain text.
	        sendIntent.putExtra(Intent.EXTRA_TEXT, (Common.smsbean_array.get(POSITION).getSMS()+"\n\n"+"Hey check out my app at: https://play.google.com/store/apps/details?id=com.cynonia.sms"));
	        sendIntent.setType("text/plain");
	        startActivity(Intent.createChooser(sendIntent, "Share app using"));
		}
		//rate app
		else if(v.getId()==R.id.img_star){
			Intent rate = new Intent(Intent.ACTION_VIEW);
    		rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cynonia.sms"));
    		startActivity(rate);
		}
		//next
		else if(v.getId()==R.id.btn_next){
			Next_Funtion();
		}
		//previous
		else if(v.getId()==R.id.btn_previous){
			Previous_Funtion();
		}
	}
	
	//OnTouch Event
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Records X on down and compares on up. Example: down 300, up 120 moves to the next
		// message; down 120, up 300 moves back. Equal X, as in a tap, does nothing, and there is
		// no distance threshold.
		switch(event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
		        downXValue = event.getX();
		        downYValue = event.getY();
		        break;
	        case MotionEvent.ACTION_UP:
	            float currentX = event.getX();
	            if (downXValue < currentX){
	            	Previous_Funtion();
	            }
	            if (downXValue > currentX){
	            	Next_Funtion();
	            }
	            break;
	    }
		// Returning true consumes ACTION_DOWN, which is what makes ACTION_UP reach this listener.
		return true;
	}
	
	//Previous Funtion
	float downXValue, downYValue;
	protected void Previous_Funtion(){
		// Animations are set before showPrevious so the flip uses the right-push transition.
		vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
  		vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
  		vf.showPrevious();
  		// Wraps from the first message to the last: with 5 messages, POSITION 0 becomes 4.
  		if(POSITION <= 0){
			POSITION = Common.smsbean_array.size()-1;
	  		POSITIONCount --;
  		}else{
  			POSITION --;
  			POSITIONCount --;
  		}
  		ShowMessage();
	}
	
	//Next Funtion
	protected void Next_Funtion(){
		vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
  		vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
  		vf.showNext();
  		// Wraps from the last message to the first: with 5 messages, POSITION 4 becomes 0.
  		if(POSITION >= Common.smsbean_array.size()-1){
  			POSITION = 0;
	  		POSITIONCount ++;
  		}else{
  			POSITION ++;
  			POSITIONCount ++;
  		}
  		ShowMessage();
	}
	
	/**
	 * Called after every move so the text matches the new POSITION.
	 */
	private void ShowMessage(){
		txt_message.setText(Common.smsbean_array.get(POSITION).getSMS());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Without this forwarding the Facebook dialog result would never reach either toast below.
	    uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	        @Override
	        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	        	Toast.makeText(getApplicationContext(), "Error Occured\nMost Common Errors:\n1. Device not connected to Internet\n2.Faceboook APP Id is not changed in Strings.xml", Toast.LENGTH_LONG).show();
	        }
	        @Override
	        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	        	Toast.makeText(getApplicationContext(), "Done!!", Toast.LENGTH_SHORT).show();
	        }
	    });
	}
	
	//Inner Class for response of social network
	private final class ResponseListener implements DialogListener{
    	public void onComplete(Bundle values) {
    		social_adapter.updateStatus(Common.smsbean_array.get(POSITION).getSMS(), new MessageListener(), false);
    	}
	    public void onBack() {}
	    public void onCancel() {}
	    public void onError(SocialAuthError error) {}
    };
    
    
    /**
     * Treats HTTP statuses 200, 201 and 204 as success; any other status shows the failure toast,
     * and onError shows nothing.
     */
    private final class MessageListener implements SocialAuthListener<Integer>{
		public void onExecute(String provider_name, Integer status) {
			Log.d("status","___"+status);
    		// The Integer is unboxed for each comparison, so values are compared, not references.
    		if (status == 200 || status == 201 || status == 204)
    		Toast.makeText(SMS_Description.this, "Message posted", Toast.LENGTH_SHORT).show();
		    else
		    Toast.makeText(SMS_Description.this, "Message not posted", Toast.LENGTH_SHORT).show(); 
		}
	    public void onError(SocialAuthError e) { } };
	    
	    @Override
		public void onStart() {
			super.onStart();
			RMLog.d("onStart");
		}
		// Revmob
		@Override
		public void onPause() {
		    super.onPause();
		    uiHelper.onPause();
		    RMLog.d("onPause");
		}
		// Revmob
		@Override
		public void onStop() {
		    super.onStop();
		    uiHelper.onStop();
		    RMLog.d("onStop");
		}
		// Revmob
		@Override
		public void onDestroy() {
		    super.onDestroy();
		    uiHelper.onDestroy();
		    RMLog.d("onDestroy");
		}
}
