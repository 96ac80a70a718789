/*
 * Static UI flags. upgrade raises one equipment's level for a key from 0 to 15 and clears failKey.
 */
package yc.game;

/**
 * 界面状态
 */
public class UI_System {

	/** 等待强化的装备，-1 表示没有 */
	public static int failKey = -1;
	/** 各装备的强化等级 */
	public static int[] strengthLevel = new int[16];
	public static boolean isShowTwoFrame = false;

	public static void upgrade(short key) {
		strengthLevel[key]++;
		failKey = -1;
	}
}
