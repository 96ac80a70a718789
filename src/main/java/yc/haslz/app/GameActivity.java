/*
 * Entry activity. onCreate publishes itself as hostActivity, creates a fresh hero, and starts a
 * main-thread poll that hands billing results to MessageSMS every TICK ms until onDestroy.
 */
package yc.haslz.app;

import yc.game.CGame;
import yc.game.CHero;
import yc.message.MessageSMS;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 游戏入口
 */
public class GameActivity extends Activity {

	public static Activity hostActivity;

	/** 计费轮询间隔（毫秒） */
	public static final int TICK = 100;

	private Handler handler;

	private final Runnable billingPoll = new Runnable() {
		public void run() {
			MessageSMS.checkReslut();
			// Reposts itself, so the poll repeats until onDestroy calls removeCallbacks.
			handler.postDelayed(this, TICK);
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = this;
		CGame.curHero = new CHero();
		handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(billingPoll, TICK);
	}

	protected void onDestroy() {
		handler.removeCallbacks(billingPoll);
		super.onDestroy();
	}
}
