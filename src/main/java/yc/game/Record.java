/*
 * Saves the hero and the purchase flags to a private app file named name plus id, for example
 * RMS_SJF_GAME0, as a fixed sequence of DataOutputStream values. It needs
 * GameActivity.hostActivity and CGame.curHero to be set. A reader must read the fields in exactly
 * this order.
 */
package yc.game;

import java.io.DataOutputStream;
import java.io.IOException;

import yc.haslz.app.GameActivity;
import yc.message.MessageSMS;
import android.content.Context;

/**
 * 存档，写在应用的私有存储中
 */
public class Record {

	public static final String RMS_GAME = "RMS_SJF_GAME";
	/** 当前存档位 */
	public static int RECORD_CUR_ID = 0;

	/**
	 * 把当前游戏写入记录 name 的存档位 id
	 */
	public static void saveToRMS(String name, int id) {
		CHero hero = CGame.curHero;
		try {
			DataOutputStream out = new DataOutputStream(
					GameActivity.hostActivity.openFileOutput(name + id,
							Context.MODE_PRIVATE));
			out.writeInt(hero.money);
			out.writeInt(hero.xuantie);
			out.writeInt(hero.level);
			out.writeInt(hero.property[2]);
			out.writeInt(hero.property[4]);
			out.writeInt(hero.addHpNum);
			out.writeInt(hero.addMpNum);
			// The slot count comes first because the bag may have grown past BAG_SIZE.
			out.writeInt(hero.bag.length);
			for (int i = 0; i < hero.bag.length; i++) {
				// An empty slot is written as type and id -1, followed by its count.
				out.writeShort(hero.bag[i] == null ? -1 : hero.bag[i].type);
				out.writeShort(hero.bag[i] == null ? -1 : hero.bag[i].id);
				out.writeInt(hero.bagNum[i]);
			}
			out.writeBoolean(MessageSMS.isbuygame);
			out.writeInt(MessageSMS.RMB);
			out.writeBoolean(MessageSMS.cpetlock);
			out.writeBoolean(MessageSMS.cpetlock2);
			for (int i = 0; i < MessageSMS.isHeroLock.length; i++) {
				out.writeBoolean(MessageSMS.isHeroLock[i]);
			}
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
