/*
 * Wraps the SMS billing call and keeps its outcome in a static field that is read by polling.
 */
package yc.message;

import android.app.Activity;
import carrier.billing.SmsBillingService;

/**
 * 运营商短信计费的封装
 */
public class Billing {

	/**
	 * 最近一次计费结果：0 尚无结果，100 成功，-1 失败
	 */
	public static int sms_value = 0;

	public static int getResult() {
		return sms_value;
	}

	/**
	 * 请求计费代码 code，结果写入 sms_value
	 */
	public static void sendJDMessage(Activity activity, String code,
			boolean isRepeat) {
		// pay answers synchronously; true maps to 100 and false to -1. Nothing here resets the
		// value to 0.
		sms_value = SmsBillingService.pay(activity, code, isRepeat) ? 100 : -1;
	}
}
