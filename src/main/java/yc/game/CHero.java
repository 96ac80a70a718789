/*
 * Mutable hero state: currency, level, stats and a bag held as two parallel arrays, bag for items
 * and bagNum for counts, which must stay the same length.
 */
package yc.game;

import java.util.Arrays;

/**
 * 主角
 */
public class CHero {

	/** 背包初始格数，每次装满时扩充 BAG_STEP 格 */
	public static final int BAG_SIZE = 20;
	public static final int BAG_STEP = 10;

	public int money = 0;
	public int xuantie = 0;// 钻石
	public int level = 1;
	/** [2] 生命 [3] 生命上限 [4] 魔法 [5] 魔法上限 */
	public int[] property = new int[] { 0, 0, 100, 100, 50, 50 };
	/** [8] x [9] y */
	public int[] baseInfo = new int[10];
	public int addHpNum = 0;// 红色药剂
	public int addMpNum = 0;// 蓝色药剂
	public int flag = 0;
	public short state = 0;
	public CGoods[] bag = new CGoods[BAG_SIZE];
	public int[] bagNum = new int[BAG_SIZE];

	public void addMoney(int num) {
		money += num;
	}

	public void addXuantie(int num) {
		xuantie += num;
	}

	public void LevelUp(int num) {
		level += num;
	}

	public void clearFlag(int f) {
		// Clears every bit set in f; for example, flag 24577 with f 24576 leaves 1.
		flag &= ~f;
	}

	public void setState(short s) {
		state = s;
	}

	/**
	 * 放入背包：叠加到同种物品的格子，或占一个空格。没有空格时不放入，扩充背包并返回 false。
	 */
	public boolean addItem(CGoods goods, int num, boolean showTip, String tip) {
		int free = -1;
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] == null) {
				if (free < 0) {
					free = i;
				}
			} else if (bag[i].type == goods.type && bag[i].id == goods.id) {
				// A matching type and id beats an earlier empty slot, and attrs are not compared.
				// With bag [null, A] and A added again, free goes to 0 and then to 1, so the count
				// stacks on slot 1.
				free = i;
				break;
			}
		}
		if (free < 0) {
			// Both arrays grow by BAG_STEP. bagNum reads bag.length after bag is replaced, so the
			// two lengths stay equal. The item is not stored; only a later call can place it.
			bag = Arrays.copyOf(bag, bag.length + BAG_STEP);
			bagNum = Arrays.copyOf(bagNum, bag.length);
			return false;
		}
		// On stacking, the new goods object replaces the old one, along with its attrs.
		bag[free] = goods;
		bagNum[free] += num;
		if (showTip) {
			CGame.addTips(tip);
		}
		return true;
	}
}
