/*
 * Sells in-game goods by SMS billing and grants them once payment succeeds. sendMessage records
 * the purchase type in SMS_TYPE and hands the matching ydcode and isRepeats entries to Billing.
 * checkReslut is then polled, and when Billing reports 100 it runs doSMSReslut with that stored
 * type. doSMSReslut grants the reward through CGame and the current hero, adds the item's price to
 * RMB, updates the achievement record and saves. The static tables are parallel arrays indexed by
 * the same type or shop-row numbers.
 */
package yc.message;

import yc.game.AchievementRecord;
import yc.game.CGame;
import yc.game.CGoods;
import yc.game.Record;
import yc.game.UI_System;
import yc.haslz.app.GameActivity;

/**
 * 短信计费
 * 
 */
public class MessageSMS {

	public static int allConsume = 0;

	/**
	 * Picks a row of the two-dimensional shop tables; the three constants below name rows 0, 1 and
	 * 2, and hasBuyGame reads row 2.
	 */
	public static int shangchengType = 0;
	public static final int shangchengType_weapon = 0;
	public static final int shangchengType_loricae = 1;
	public static final int shangchengType_function = 2;

	/**
	 * Indexed by a TYPE_XMR_ value; doSMSReslut adds prices[type] to RMB, e.g. TYPE_XMR_MONEYBAG
	 * (2) adds 1.
	 */
	public static float[] prices = new float[] { 4, 0, 1, 3, 5, 6, 8, 10, 20,
			0, 2, 2, 2, 2, 0.1f };
	public static String[] STR_XMR_TIPS1 = { "购买后，获得5000金币。",
			"购买后，可以获得300个钻石。", "购买后，角色连升十级。", "购买后，获得30000金币。",
			"购买后，某宠物如果拥有“拾”和“攻”的技能，将会解锁此技能。玩家在携带该宠物时，宠物自动使用此技能,并赠送1000金币。",
			"购买后，获得50000金币。", "购买后，可以获得1000个钻石。",
			"购买后，可以获得游戏中所有素材各50个，并赠送3000金币。" };

	/**
	 * Entries 0 to 8 and 10 line up with the TYPE_XMR_ values of the same number, e.g. index 2 is
	 * the 30000-gold bag.
	 */
	public static String[] STR_XMR_TIPS = { "购买后，开启后续关卡，并赠送300金币。",
			"购买后，获得5000金币。", "购买后，获得30000金币。", "购买后，可以获得300个钻石。",
			"购买后，角色连升十级。",
			"购买后，某宠物如果拥有“拾”和“攻”的技能，将会解锁此技能。玩家在携带该宠物时，宠物自动使用此技能,并赠送1000金币。",
			"购买后，可以获得游戏中所有素材各50个，并赠送3000金币。", "购买后，获得50000金币。",
			"购买后，可以获得1000个钻石。", "",
			"购买后，赠送金币500，红色药剂和蓝色药剂各10个。",
			"虽然钻石不能购买你想要的道具，但是提升成功率和扫荡副本等等，它可都是好东西，现在购买，还额外赠送1000金币。仅需2元。",
			"是否嫌升级太慢了，现在立刻增加10级，现在购买，还额外赠送1000金币。",
			"仓库中的道具在所有存档间通用，现在激活，还额外赠送2000金币。仅需2元。",
			"立刻解除宠物的自动拾取和辅助攻击的技能封印，让宠物和你一起战斗。现在激活，还额外赠送1000金币。仅需2元。",
			"立刻解除宠物的随身商店的技能封印，让你随时可以进入商店购买道具。现在激活，还额外赠送1000金币。仅需2元。",
			"25钻石和3000金币捆绑出售，是否购买？",
			"总是紧缺素材？立刻获得游戏中所有素材各50个。现在激活，还额外赠送3000金币。仅需4元。",
			"8000金币和10个钻石捆绑出售，是否购买？",
			"死亡可不代表就是结束，立刻原地满血复活，赠送金币500，红色药剂和蓝色药剂各10个，仅需2元。",
			"你已经连续失败多次，当前装备强化的等级会下降。现在购买保级服务，将没有任何降级惩罚，强化等级还将增加1级。仅需2元。",
			"以擅长格斗出名的熊猫人，不一样的炫酷技能和全新装备，现在拥有，还额外赠送1000金币。仅需2元。",
			"擅长使用弓箭超远距离击杀的熊猫人，不一样的炫酷技能和全新装备，现在拥有，还额外赠送1000金币。仅需2元。",
			"这个小礼包中有：红色药剂和蓝色药剂各5个，100个金币和1个钻石。仅需0.1元。" };

	/**
	 * Rows follow the weapon, armour and function rows of STR_SMSTIP, with 5, 5 and 8 entries.
	 */
	public static final int[][] smsPrice = {
			new int[] { 2000, 5000, 10000, 15000, 20000 },
			new int[] { 2000, 5000, 10000, 15000, 20000 },
			new int[] { 5, 5, 5, 10, 10, 2, 5, 6, },

	};
	/**
	 * Same shape as smsPrice, with a different scale per row.
	 */
	public static final int[][] smsPPrice = {
			new int[] { 200, 500, 1000, 1500, 2000 },
			new int[] { 200, 500, 1000, 1500, 2000 },
			new int[] { 500, 500, 500, 1000, 1000, 200, 500, 600 },

	};
	/**
	 * 发送短信类型
	 */
	public static final int TYPE_WEAPON1 = 0;
	/**
	 * Weapon and armour constants index columns within rows 0 and 1 of the shop tables.
	 */
	public static final int TYPE_WEAPON2 = 1;
	public static final int TYPE_WEAPON3 = 2;
	public static final int TYPE_WEAPON4 = 3;
	public static final int TYPE_WEAPON5 = 4;

	public static final int TYPE_LORICAE1 = 0;
	public static final int TYPE_LORICAE2 = 1;
	public static final int TYPE_LORICAE3 = 2;
	public static final int TYPE_LORICAE4 = 3;
	public static final int TYPE_LORICAE5 = 4;

	/**
	 * These index row 2 (function) of the tables; hasBuy uses TYPE_BUYGAME, TYPE_MOHUA and
	 * TYPE_RESUME.
	 */
	public static final int TYPE_MONEY = 1;// 金币
	public static final int TYPE_LEVELUP = 2;// 升级
	public static final int TYPE_MOHUA = 3;// 魔化
	public static final int TYPE_XUANTIE = 0;// 玄铁
	public static final int TYPE_RESUME = 4;// 活力恢复
	public static final int TYPE_FUHUO = 5;// 复活
	public static final int TYPE_BUYITEM = 6;// 购买道具
	public static final int TYPE_BUYGAME = 7; // 购买游戏

	/**
	 * TYPE_XMR_ values index prices, ydcode and isRepeats, and doSMSReslut dispatches on them.
	 */
	public static final int TYPE_XMR_BUYGAME = 0;// 购买游戏
	// 暂时废掉
	public static final int TYPE_XMR_BUYTWOHERO = -1;// 解锁第二个英雄
	public static final int TYPE_XMR_BUYTHREEHERO = -1;// 解锁第三个英雄
	public static final int TYPE_XMR_MONEY = 1;// 金币--------加了5000金币
	public static final int TYPE_XMR_ZUANSHI = 3;// 钻石------加了300钻石
	public static final int TYPE_XMR_UPLEV10 = 4;// 连升10级
	public static final int TYPE_XMR_MONEYBAG = 2;// 大钱袋---加了30000金币
	public static final int TYPE_XMR_OPENCPETJINENG = 5;// 开启宠物技能
	public static final int TYPE_XMR_OPENCPETJINENG2 = -1;// 开启宠物技能
	public static final int TYPE_XMR_SUCAITAOCAN = 6;// 素材套餐
	public static final int TYPE_XMR_MONEYTAOCAN = 7;// 钱套餐（50000）
	public static final int TYPE_XMR_ZUANSHITAOCAN = 8;// 钻套餐（1000钻石）
	public static final int TYPE_XMR_OPENCANGKU = -1;// 开启仓库
	public static final int TYPE_XMR_LIBAO = -1;// 小礼包
	public static final int TYPE_XMR_QIANGHUAFUWU = -1;// 强化保级服务
	public static final int TYPE_XMR_FUHUO = 10;// 复活
	public static int buyRMB = 0;

	/**
	 * 每条信息的提示文字
	 */
	public static final String STR_SMSTIP[][] = new String[][] {
			{
					"购买天龙破城枪。攻击100，暴击10，特效眩晕。需花费2000金。",
					"购买霹雳锐锋枪。攻击120，暴击12，需花费5000金。",
					"购买龙胆风牙枪。攻击150，暴击15，需花费10000金。",
					"购买幽冥玄火枪。攻击180，暴击20，特效眩晕。需花费15000金。",
					"购买霸王烈焰枪。攻击210，暴击25，特效燃烧。需花费20000金。" },
			{
					"购买腾龙甲。防御30，生命加成150。需花费2000金。",
					"购买雷霆甲。防御40，回避10，生命加成150。需花费5000金。",
					"购买刑天甲。防御50，回避15，生命加成200。需花费10000金。",
					"购买玄火甲。防御50，生命加成300。需花费15000金。",
					"购买七海蛟龙甲。防御50，回避20，生命加成450。需花费20000金。" },

			{
					"立即获得500枚玄铁晶石，仅需5元",
					"立即获得5000金币，仅需5元",
					"立即连升5级，仅需5元",
					"购买魔神降临。魔化值的消耗速度减半，恢复速度加倍，仅需10元",
					"购买活力恢复，生命和怒气的恢复速度翻倍，仅需10元",
					"立即复活项羽，仅需2元",
					"立即获得20瓶天仙玉露（生命+500），仅需5元",
					"恭喜您成功通关游戏试玩关卡，只需6元购买正版，开启魔王变身，经历垓下之战等著名战役，体验一代霸王项羽传奇一生，我们将会赠送您500金钱以感谢您的支持，您的支持将是我们最大的动力。", } };
	/**
	 * Parallel to STR_SMSTIP: same rows and the same column order.
	 */
	public static final String STR_SMSNAME[][] = new String[][] {
			{ "天龙破城枪", "霹雳锐锋枪", "龙胆风牙枪", "幽冥玄火枪", "霸王烈焰枪", },
			{ "腾龙甲", "雷霆甲", "刑天甲", "玄火甲", "七海蛟龙甲", },

			{ "玄铁晶石", "富甲天下", "连升5级", "魔神降世", "活力恢复", "复活", "药水",
					"硬卡", }, };
	/**
	 * Success messages laid out like STR_SMSNAME.
	 */
	public static final String STR_SUCCESS[][] = new String[][] {
			{ "天龙破城枪购买成功", "霹雳锐锋枪购买成功", "龙胆风牙枪购买成功", "幽冥玄火枪购买成功",
					"霸王烈焰枪购买成功", },

			{ "腾龙甲购买成功", "雷霆甲购买成功", "刑天甲购买成功", "玄火甲购买成功", "七海蛟龙甲购买成功", },

			{ "购买玄铁成功", "购买金钱成功", "恭喜购买成功，人物等级已经提升5级", "魔化消耗减半,恢复加倍",
					"快速回复", "复活成功", "购买药水成功", "恭喜购买成功，继续畅游精彩冒险之旅", }, };
	/**
	 * Set by sendMessage and read by checkReslut to choose the reward; stays -1 until the first
	 * send.
	 */
	public static int SMS_TYPE = -1;
	public static int SHOP_INDEX = -1;
	/**
	 * 计费是否可重复点
	 */
	public static final boolean CouldBugAgian[][] = new boolean[][] {
			new boolean[] { false, false, false, false, false },
			new boolean[] { false, false, false, false, false },
			new boolean[] { true, true, true, false, false, true, true, false } };
	/**
	 * Read by hasBuyGame, hasBuyMohua and hasBuyResume at row shangchengType_function.
	 */
	public static boolean hasBuy[][] = new boolean[][] {
			new boolean[] { false, false, false, false, false },
			new boolean[] { false, false, false, false, false },
			new boolean[] { false, false, false, false, false, false, false,
					false }, };
	private static final String smsCodes[][] = { new String[] {},
			new String[] {},
			new String[] { "30000290948012", "30000290948013",
					"30000290948014", "30000290948015", "30000290948016",
					"30000290948017", "30000290948018", "30000290948001", }, };
	/**
	 * Passed to Billing as the repeat flag for the same type index; only index 0, buying the game,
	 * is false.
	 */
	public static boolean[] isRepeats = new boolean[] { false, true, true,
			true, true, true, true, true, true, true, true, true, true, true,
			true, true };
	/**
	 * Billing code per TYPE_XMR_ index, sent as-is by sendMessage.
	 */
	public static String[] ydcode = new String[] { "005", "001", "002", "004",
			"006", "007", "008", "009", "010", "", "003", "009", "010", "011",
			"012" };
	/**
	 * Set by the buy-game reward; hasBuyGame also accepts the hasBuy flag.
	 */
	public static boolean isbuygame = false;
	/**
	 * Running total of prices paid. The compound += casts the float sum back to int, so fractions
	 * are dropped: 0.1 adds nothing.
	 */
	public static int RMB = 0;
	public static int[] rmb_zengsong = new int[3];
	/**
	 * Set by the pet-skill purchase; cpetlock2 by the second pet-skill branch.
	 */
	public static boolean cpetlock = false;
	public static boolean cpetlock2 = false;
	/**
	 * Hero 0 starts unlocked; the hero-purchase branches set entries 1 and 2.
	 */
	public static boolean[] isHeroLock = new boolean[] { true, false, false };

	/**
	 * Polled after sendMessage. getResult is read separately for each check, and SMS_TYPE must
	 * still hold the type that was sent.
	 */
	public static void checkReslut() {

		// 100 means success: sms_value is cleared first, then the reward for the stored type is
		// granted.
		if (Billing.getResult() == 100) {
			// 短信成功，结束监视
			Billing.sms_value = 0;
			doSMSReslut(SMS_TYPE, SHOP_INDEX);

		}

		// On -1 only a failed buy-game request resets the two CGame display flags; other types
		// need no cleanup.
		if (Billing.getResult() == -1) {
			if (SMS_TYPE == TYPE_XMR_BUYGAME) {
				CGame.isToActivity = false;
				CGame.isShowYKImg = false;
			}
		}
	}

	public static void doMoregame() {
	}

	/**
	 * 计费成功后发放奖励
	 * 
	 */
	public static void doSMSReslut(int type, int shopIndex) {

		if (type == TYPE_XMR_BUYGAME) {
			isbuygame = true;
			CGame.curHero.addMoney(300);
			// MP, HP and the hero position are copied into CGame before initLoad_Common reloads
			// the game.
			CGame.oldMP = CGame.curHero.property[4];
			CGame.oldHP = CGame.curHero.property[2];

			CGame.preHeroX = CGame.curHero.baseInfo[8];
			CGame.preHeroY = CGame.curHero.baseInfo[9];
			CGame.initLoad_Common(8, 0, 0, 0, false);
			CGame.addTips("购买成功");

		} else if (type == TYPE_XMR_MONEY) {

			CGame.curHero.addMoney(5000);

			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_MONEYBAG) {

			CGame.curHero.addMoney(30000);

			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_ZUANSHI) {
			CGame.curHero.addXuantie(300);

			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_UPLEV10) {

			CGame.curHero.LevelUp(10);
			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_OPENCANGKU) {
			CGame.systemVariates[33] = 1;
			CGame.curHero.addMoney(2000);
			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_OPENCPETJINENG) {
			cpetlock = true;
			CGame.curHero.addMoney(1000);
			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_OPENCPETJINENG2) {
			cpetlock2 = true;
			CGame.totalMoney += 1000;
			CGame.curHero.addMoney(1000);
			CGame.addTips("购买成功");
		}

		else if (type == TYPE_XMR_MONEYTAOCAN) {

			CGame.curHero.addMoney(50000);

			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_ZUANSHITAOCAN) {

			CGame.curHero.addXuantie(1000);

			CGame.addTips("购买成功");

		} else if (type == TYPE_XMR_SUCAITAOCAN) {

			CGame.curHero.addMoney(3000);

			// Goods ids 3 through 30 inclusive: 28 items, 50 of each.
			for (int goodsId = 3; goodsId <= 30; goodsId++) {
				CGoods goods = CGoods.createGoods((short) 0, (short) goodsId, null);
				// When the add fails, a tip is shown and the add is tried once more; the result of
				// that second try is not checked.
				if (!CGame.curHero.addItem(goods, 50, false, null)) {
					CGame.addTips("自动扩充背包");
					CGame.curHero.addItem(goods, 50, false, null);
				}
			}

			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_QIANGHUAFUWU) {
			// A negative failKey means no failed upgrade is pending, so nothing is upgraded.
			if (UI_System.failKey >= 0) {
				UI_System.upgrade((short) UI_System.failKey);
			}
		} else if (type == TYPE_XMR_BUYTWOHERO) {
			isHeroLock[1] = true;
			CGame.totalMoney += 1000;
		} else if (type == TYPE_XMR_BUYTHREEHERO) {
			isHeroLock[2] = true;
			CGame.totalMoney += 1000;
		} else if (type == TYPE_XMR_FUHUO) {
			// Revive: adds 500 gold and 10 of each potion, clears two hero flags, then refills MP
			// (property[4] from [5]) and HP (property[2] from [3]) before setting hero state 17.
			CGame.curHero.addMoney(500);
			CGame.curHero.addHpNum += 10;
			CGame.curHero.addMpNum += 10;
			CGame.curHero.clearFlag(16384);
			CGame.curHero.clearFlag(8192);
			CGame.setState((byte) 4);
			CGame.curHero.property[4] = CGame.curHero.property[5];

			CGame.curHero.property[2] = CGame.curHero.property[3];
			CGame.curHero.setState((short) 17);
			CGame.addTips("购买成功");
		} else if (type == TYPE_XMR_LIBAO) {
			CGame.curHero.addMoney(100);
			CGame.curHero.addXuantie(1);
			CGame.curHero.addHpNum += 5;
			CGame.curHero.addMpNum += 5;

		}
		// Closes the two-frame dialog whichever reward was granted.
		UI_System.isShowTwoFrame = false;
		RMB += prices[type];

		// 更新成就统计排行榜
		AchievementRecord.updatePersonalRecord(AchievementRecord.RECORD_RMB);
		// Hero purchases save only the SMS record slot; every other reward saves the full game.
		if ((type == TYPE_XMR_BUYTWOHERO) || (type == TYPE_XMR_BUYTHREEHERO)) {
			Record.saveToRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID);
		} else {
			// 保存当前游戏
			CGame.saveToRms();
		}

	}

	/**
	 * 是否买了游戏
	 * 
	 * @return 是否已购买
	 */
	public static boolean hasBuyGame() {
		// True when either the runtime flag or the stored function-row flag is set.
		return isbuygame || hasBuy[shangchengType_function][TYPE_BUYGAME];
	}

	public static boolean hasBuyMohua() {
		return hasBuy[shangchengType_function][TYPE_MOHUA];
	}

	public static boolean hasBuyResume() {
		return hasBuy[shangchengType_function][TYPE_RESUME];
	}

	/**
	 * 发送短信
	 * 
	 * @param type
	 *            短信类型
	 * @param shopIndex
	 *            商店中的商品序号
	 * @return 总是返回true
	 */
	public static boolean sendMessage(final int type, final int shopIndex) {
		// The type is stored before the send so checkReslut can grant it later. type must be a
		// valid index into ydcode and isRepeats (0 to 14); shopIndex is ignored.
		SMS_TYPE = type;
		Billing.sendJDMessage(GameActivity.hostActivity, ydcode[type],
				isRepeats[type]);
		return true;
	}
	/**
	 * Sends the buy-game purchase, passing the current SHOP_INDEX.
	 */
	public static void callBuyGame(){
		sendMessage(TYPE_XMR_BUYGAME, SHOP_INDEX);
	}

}
