/*
 * Holds per-player record totals in a static array sized to fit index 8. updatePersonalRecord only
 * fills that slot, copying it from MessageSMS.RMB.
 */
package yc.game;

import yc.message.MessageSMS;

/**
 * 个人成就记录
 */
public class AchievementRecord {

	/** 记录 8：充值金额 */
	public static final byte RECORD_RMB = 8;

	public static int[] personalRecord = new int[RECORD_RMB + 1];

	public static void updatePersonalRecord(byte type) {
		if (type == RECORD_RMB) {
			personalRecord[type] = MessageSMS.RMB;
		}
	}
}
