/*
 * Draws all text and page chrome in one style: white bold sans-serif over a dark outline, sized to
 * a twentieth of the display height. Pages call drawPanel for the backdrop and title and
 * drawButton for word buttons. They call place to get the rect used both for drawing and for touch
 * tests, so a button is hit exactly where it is drawn.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** The play HUD, and the words, panels and buttons of the pages, drawn as MainPage.menudraw draws its label. */
public class DrawString {

	Paint pp = new Paint();
	Paint wspp = new Paint();

	public void drawlevelandmovetext(Canvas canvas) {
		// All three HUD items share one baseline, at 8% of the display height.
		float y = ApplicationView.displayH * 0.08f;
		// The coin count sits at the top left, where collected coins fly to.
		drawText(canvas, ApplicationView.ctx.getString(R.string.coins, ApplicationView.totalCoinCollected), ApplicationView.displayW * 0.12f, y);
		drawText(canvas, ApplicationView.ctx.getString(R.string.level, ApplicationView.levelno), ApplicationView.displayW * 0.45f, y);
		drawText(canvas, ApplicationView.ctx.getString(R.string.lives, AppActivity.life), ApplicationView.displayW * 0.75f, y);
	}

	/** Outline pass followed by fill pass, centred on x. */
	void drawText(Canvas canvas, String text, float x, float y) {
		pp.setAntiAlias(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2f);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		pp.setTypeface(AppActivity.text);
		wspp.setTypeface(AppActivity.text);
		// Integer division: on a 720 px high display the size is 36 px.
		pp.setTextSize(ApplicationView.displayH / 20);
		wspp.setTextSize(ApplicationView.displayH / 20);
		// Both passes share one left edge, measured with the stroke paint. The fill is drawn
		// second, so it sits inside the outline.
		float left = x - pp.measureText(text) * 0.5f;
		canvas.drawText(text, left, y, pp);
		canvas.drawText(text, left, y, wspp);
	}

	/** A page's panel with its title, over whatever is drawn under it. */
	void drawPanel(Canvas canvas, int title) {
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f, ApplicationView.displayH * 0.1f, null);
		drawText(canvas, ApplicationView.ctx.getString(title), ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.25f);
	}

	/** A menu bar button with its word on it. */
	void drawButton(Canvas canvas, int word, boolean isPressed, Rect rect) {
		canvas.drawBitmap(isPressed ? LoadImage.menubar1 : LoadImage.menubar, rect.left, rect.top, null);
		// Centred across the bar, with the baseline 65% of the way down it.
		drawText(canvas, ApplicationView.ctx.getString(word), rect.exactCenterX(), rect.top + rect.height() * 0.65f);
	}

	/** Where a page puts an image of its size: at the given fractions of the display. */
	static Rect place(Bitmap image, float fx, float fy) {
		int x = (int) (ApplicationView.displayW * fx), y = (int) (ApplicationView.displayH * fy);
		return new Rect(x, y, x + image.getWidth(), y + image.getHeight());
	}
}
