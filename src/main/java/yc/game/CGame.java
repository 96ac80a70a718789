/*
 * Static game-wide state shared by every class: the current hero, stats saved for a reload,
 * pending tips, game state and the next load request. initLoad_Common needs curHero to be set,
 * which GameActivity.onCreate does.
 */
package yc.game;

import java.util.Vector;

/**
 * 游戏的全局状态
 */
public class CGame {

	/** 进入购买游戏界面的标志 */
	public static boolean isToActivity = false;
	public static boolean isShowYKImg = false;

	public static CHero curHero;

	/** 重新载入场景前保存的生命、魔法和位置 */
	public static int oldHP, oldMP;
	public static int preHeroX, preHeroY;

	/** [33] 仓库是否开启 */
	public static int[] systemVariates = new int[64];
	public static int totalMoney = 0;

	/** 待显示的提示 */
	public static Vector tips = new Vector();
	public static byte gameState = 0;

	/** 场景载入请求 */
	public static int[] loadRequest = new int[4];
	public static boolean loadReset = false;

	public static void addTips(String tip) {
		tips.addElement(tip);
	}

	public static void setState(byte state) {
		gameState = state;
	}

	/**
	 * 重新载入场景，载入后恢复主角的生命、魔法和位置
	 */
	public static void initLoad_Common(int a, int b, int c, int d,
			boolean reset) {
		// Replaces the array, so any code still holding the old loadRequest keeps the old values.
		loadRequest = new int[] { a, b, c, d };
		loadReset = reset;
		// Copies oldHP, oldMP, preHeroX and preHeroY back into the hero; if they were never
		// stored, the hero gets their default 0.
		curHero.property[2] = oldHP;
		curHero.property[4] = oldMP;
		curHero.baseInfo[8] = preHeroX;
		curHero.baseInfo[9] = preHeroY;
	}

	/**
	 * 保存当前游戏
	 */
	public static void saveToRms() {
		Record.saveToRMS(Record.RMS_GAME, Record.RECORD_CUR_ID);
	}
}
