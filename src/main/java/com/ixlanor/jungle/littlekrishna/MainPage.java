/*
 * Draws the home screen and handles its touches. homepagedraw paints the background, the play
 * button, a column of three icons and a stroked play label, choosing a pressed bitmap for any
 * button whose flag is set. homeTouch rebuilds hit rectangles from the same layout formulas on
 * every event, sets a pressed flag on ACTION_DOWN and, on ACTION_UP, clears it and acts on the
 * button under the release point. Both methods need LoadImage.loadBitmap to have run, and the
 * static isHomeTouch gates all input.
 */
package com.ixlanor.jungle.littlekrishna;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage  {
	
	/**
	 * Static flags; isHomeTouch is cleared when the options page opens, after which homeTouch
	 * ignores events until it becomes true again.
	 */
	static boolean isAboutPage = false;
	static boolean isHomeTouch = true;
	static boolean isHelpPage = false;
	static boolean isOptionPage = false;
	/**
	 * Scratch layout values overwritten for each button in every draw and touch call.
	 */
	int btnX, btnY;
	Rect play1;
	Rect moreapp;
	Rect option;
	Rect share;
	boolean isPlayBtnPressed = false;
	/**
	 * Set on ACTION_DOWN and cleared on ACTION_UP; homepagedraw reads them to pick the "1" bitmap.
	 */
	boolean isPlay1BtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isOptionBtnPressed = false;
	boolean isShareBtnPressed = false;
	int ne_x, ne_y;
	Paint pp = new Paint();
	Paint wspp = new Paint();
	int angle=1;
	int dist=0;
	
	
	public void homepagedraw(Canvas canv){
		
		canv.drawBitmap(LoadImage.homebg, 0, 0, null);

		// Play button at 65% of each dimension: an 800x480 display puts it at (520, 312).
		btnX =(int)(ApplicationView.displayW*0.65);		
		btnY =(int)(ApplicationView.displayH*0.65);
		if (!isPlay1BtnPressed) {
			canv.drawBitmap(LoadImage.homeBtn, btnX, btnY, null);
		} else 
			canv.drawBitmap(LoadImage.homeBtn1 , btnX, btnY, null);
		
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.3);
		dist=0;
		if (!isMoreBtnPressed) {
			canv.drawBitmap(LoadImage.moreapps,  btnX, btnY, null);
		}else 
			canv.drawBitmap(LoadImage.moreapps1,  btnX, btnY, null);
		
		btnX = (int)(ApplicationView.displayW*0.02);
		// Icons are spaced by one icon height plus half an icon: with displayH 480 and 60-px
		// icons, moreapps starts at 144, option at 234 and share at 324, leaving a 30-px gap each
		// time.
		btnY = (int)(ApplicationView.displayH*0.3+LoadImage.option.getHeight());
		dist=LoadImage.option.getHeight()/2;
		if (!isOptionBtnPressed) {
			canv.drawBitmap(LoadImage.option,  btnX, btnY+dist, null);
		}else
			canv.drawBitmap(LoadImage.option1,  btnX, btnY+dist, null);
		
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.3+(LoadImage.option.getHeight())*2);
		dist=(LoadImage.option.getHeight()*2)/2;
		if (!isShareBtnPressed) {
			canv.drawBitmap(LoadImage.share,  btnX, btnY+dist, null);
		} else
			canv.drawBitmap(LoadImage.share1,  btnX, btnY+dist, null);

		// Called last so the label lies on top of the play button.
		menudraw(canv);
	}
	

	public boolean homeTouch(MotionEvent e) {
		
		
		// These rectangles must follow the same formulas as homepagedraw or the hit areas drift
		// from the drawn buttons.
		btnX =(int)(ApplicationView.displayW*0.65);
		btnY =(int)(ApplicationView.displayH*0.65);
		dist=0;
		play1 = new Rect(btnX, btnY, btnX+LoadImage.homeBtn.getWidth(), btnY+LoadImage.homeBtn.getHeight());
		
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.3);
		dist=0;
		moreapp = new Rect(btnX, btnY+dist, btnX+LoadImage.moreapps.getWidth(), btnY+dist+LoadImage.moreapps.getHeight());
		
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.3+LoadImage.option.getHeight());
		dist=LoadImage.option.getHeight()/2;
		// Uses moreapps' size, which equals option's because both are scaled to the same square.
		option = new Rect(btnX, btnY+dist, btnX+LoadImage.moreapps.getWidth(), btnY+dist+LoadImage.moreapps.getHeight());
		

		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.3+(LoadImage.option.getHeight())*2);
		// For odd heights this is one less than the draw offset (h*2)/2: with h = 61 it gives 60
		// against 61.
		dist=(LoadImage.option.getHeight()/2)*2;
		share = new Rect(btnX, btnY+dist, btnX+LoadImage.share.getWidth(), btnY+dist+LoadImage.share.getHeight());
		
		
		if(isHomeTouch){
		
			if(e.getAction()==MotionEvent.ACTION_DOWN){
				ne_x = (int)e.getX();
				ne_y = (int) e.getY();
				if(play1.contains(ne_x,ne_y)){
					isPlay1BtnPressed= true;
				}
				else if(moreapp.contains(ne_x,ne_y)){
					isMoreBtnPressed= true;
				}
				else if(option.contains(ne_x,ne_y)){
					isOptionBtnPressed= true;
				}
				else if(share.contains(ne_x,ne_y)){
					isShareBtnPressed= true;
				}
				
			}
			
			if(e.getAction()==MotionEvent.ACTION_UP){
				ne_x = (int)e.getX();
				ne_y = (int) e.getY();
				
				if(isPlay1BtnPressed){
					isPlay1BtnPressed= false;
				}
				else if(isMoreBtnPressed){
					isMoreBtnPressed= false;
				}
				else if(isOptionBtnPressed){
					isOptionBtnPressed= false;
				}
				else if(isShareBtnPressed){
					isShareBtnPressed= false;
				}

				// The action depends on where the finger is lifted, not where it went down:
				// pressing play and releasing over share runs share.
				if(play1.contains(ne_x,ne_y)){
					// Leaves the home page, requests a level reset and enters playing mode through
					// ApplicationView's static flags.
					ApplicationView.ishomepage=false;
					ApplicationView.resetGameLevel=true;
					ApplicationView.isPlayingMode=true;
					System.out.println("play1");
				}
				else if(moreapp.contains(ne_x,ne_y)){
					// Opens Data.defaultUrl with ACTION_VIEW through ApplicationView's context.
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.defaultUrl));
					ApplicationView.ctx.startActivity(in);
					 System.out.println("moreapps"); 
				}
				
				else if(option.contains(ne_x,ne_y)){
					// Hands input to Options and turns off home input, so both screens do not
					// react to the same touch.
					ApplicationView.isOptionPage=true;
					Options.isOptionTouch=true;
					isHomeTouch=false;
					System.out.println("option");
				}

				else if(share.contains(ne_x,ne_y)){
					shareTextUrl();
					System.out.println("share");
				}
			}
		}
		// Returns true for every event, whether or not it hit a button.
		return true;
	}
	
	
	
	/**
	 * Builds a plain-text ACTION_SEND whose body is Data.RateUrl and shows it through a chooser
	 * titled "Share".
	 */
	private void shareTextUrl() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, "Play with more entertaining games :" );
		share.putExtra(Intent.EXTRA_TEXT,Data.RateUrl ); 

		ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
	}
	
	public void menudraw(Canvas canvas){
		// Both paints are reconfigured on every call; pp draws a 2-px outline in strokeColor and
		// wspp fills in white, with text size displayH/20, such as 24 px on a 480-px display.
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2f);
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		pp.setTypeface(AppActivity.text);
		wspp.setTypeface(AppActivity.text);
		pp.setTextSize(ApplicationView.displayH/20);
		wspp.setTextSize(ApplicationView.displayH/20);
		
		// Centre x and baseline of the label: with 800x480 and a 160x48 button, x = 520 + 80 = 600
		// and y = 312 + 33.6, truncated to 345.
		btnX = (int)(ApplicationView.displayW*0.65)+(LoadImage.homeBtn.getWidth()/2);
		btnY = (int) (ApplicationView.displayH*0.65+(LoadImage.homeBtn.getHeight()*0.7));
		dist=0;
		
		// Outline pass followed by fill pass for stroked text
		canvas.drawText(ApplicationView.ctx.getString(R.string.play),  (float)(btnX-(pp.measureText(ApplicationView.ctx.getString(R.string.play))*0.5)), btnY+dist, pp);
		// Subtracting half the measured width centres the text on btnX; the fill is drawn over the
		// outline at the same point.
		canvas.drawText(ApplicationView.ctx.getString(R.string.play),  (float)(btnX-(pp.measureText(ApplicationView.ctx.getString(R.string.play))*0.5)), btnY+dist, wspp);
		
	}
}
