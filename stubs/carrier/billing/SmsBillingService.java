/*
 * Stand-in for the carrier's SMS billing service, which can't be had here.
 * It sends no SMS: it only logs each request and answers it unpaid.
 * Only a test's own call to answerPaid(true) makes it answer paid.
 */
package carrier.billing;

import android.app.Activity;
import android.util.Log;

public class SmsBillingService {

	public static final String TAG = "SmsBillingService";

	private static boolean paid = false;

	/** For tests only: how the next requests are answered. */
	public static void answerPaid(boolean isPaid) {
		paid = isPaid;
	}

	/**
	 * Asks to charge a billing code by SMS.
	 * 
	 * @return whether the charge was paid
	 */
	public static boolean pay(Activity activity, String code, boolean isRepeat) {
		Log.i(TAG, "pay " + code + " repeat=" + isRepeat);
		return paid;
	}
}
