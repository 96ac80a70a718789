/*
 * Drives the game through Robolectric. Each test builds a new GameActivity, requests purchases
 * through MessageSMS, then advances the main looper so the billing poll applies the stub's answer.
 * start resets only the stub, not the static fields of MessageSMS or CGame, so tests compare
 * against values read beforehand.
 */
package yc.haslz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.DataInputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import yc.game.AchievementRecord;
import yc.game.CGame;
import yc.game.CHero;
import yc.game.Record;
import yc.game.UI_System;
import yc.message.Billing;
import yc.message.MessageSMS;
import android.os.Looper;
import carrier.billing.SmsBillingService;

/**
 * Starts the game under Robolectric and runs the SMS purchases through its billing poll.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private ActivityController<GameActivity> controller;
	private CHero hero;

	@Before
	public void start() {
		// Every test starts with unpaid answers; only buy or an explicit answerPaid(true) switches
		// to paid.
		SmsBillingService.answerPaid(false);
		// setup runs onCreate, so a new CHero replaces the previous test's hero.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		hero = CGame.curHero;
	}

	private void tick() {
		// Advances the paused main looper by one TICK, which runs the queued billing poll once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameActivity.TICK));
	}

	private void buy(int type) {
		SmsBillingService.answerPaid(true);
		MessageSMS.sendMessage(type, 0);
		tick();
	}

	@Test
	public void startCreatesHeroAndPollsBillingUntilDestroyed() {
		assertSame(controller.get(), GameActivity.hostActivity);
		assertEquals(1, hero.level);
		assertEquals(hero.property[3], hero.property[2]);
		assertEquals(hero.property[5], hero.property[4]);
		buy(MessageSMS.TYPE_XMR_MONEY);
		assertEquals(5000, hero.money);
		controller.destroy();
		// After destroy the poll is removed, so this second purchase is never applied and money
		// stays at 5000.
		buy(MessageSMS.TYPE_XMR_MONEY);
		assertEquals(5000, hero.money);
	}

	@Test
	public void refusedPurchaseGrantsNothingAndLeavesBuyGameScreen() {
		CGame.isToActivity = true;
		CGame.isShowYKImg = true;
		int rmb = MessageSMS.RMB;
		MessageSMS.sendMessage(MessageSMS.TYPE_XMR_BUYGAME, 0);
		// The request is logged before any tick, so sendMessage calls the stub synchronously; only
		// the result waits for the poll.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(SmsBillingService.TAG);
		assertEquals("pay 005 repeat=false", logs.get(logs.size() - 1).msg);
		tick();
		// An unpaid answer must grant nothing, clear both buy-screen flags and write no save file.
		assertEquals(0, hero.money);
		assertEquals(rmb, MessageSMS.RMB);
		assertFalse(CGame.isToActivity);
		assertFalse(CGame.isShowYKImg);
		assertFalse(controller.get().getFileStreamPath(Record.RMS_GAME + Record.RECORD_CUR_ID).exists());
	}

	@Test
	public void paidPurchaseIsGrantedOnceCountedAndSaved() throws Exception {
		UI_System.isShowTwoFrame = true;
		int rmb = MessageSMS.RMB;
		int tips = CGame.tips.size();
		buy(MessageSMS.TYPE_XMR_ZUANSHI);
		// A second tick must not grant again; the poll is expected to reset sms_value to 0 once it
		// has handled the result.
		tick();
		assertEquals(0, Billing.sms_value);
		assertEquals(300, hero.xuantie);
		assertEquals(tips + 1, CGame.tips.size());
		assertEquals("购买成功", CGame.tips.lastElement());
		assertEquals(rmb + 3, MessageSMS.RMB);
		assertEquals(MessageSMS.RMB, AchievementRecord.personalRecord[AchievementRecord.RECORD_RMB]);
		assertFalse(UI_System.isShowTwoFrame);
		// The save starts with money and then xuantie, matching the write order in
		// Record.saveToRMS.
		DataInputStream in = new DataInputStream(controller.get().openFileInput(Record.RMS_GAME + Record.RECORD_CUR_ID));
		assertEquals(0, in.readInt());
		assertEquals(300, in.readInt());
		in.close();
	}

	@Test
	public void buyGameKeepsHeroAcrossReload() {
		// The stats set here must survive the reload that the game purchase triggers, and
		// loadRequest[0] is expected to be 8.
		hero.property[2] = 30;
		hero.property[4] = 20;
		hero.baseInfo[8] = 5;
		hero.baseInfo[9] = 7;
		SmsBillingService.answerPaid(true);
		MessageSMS.callBuyGame();
		tick();
		assertTrue(MessageSMS.isbuygame);
		assertTrue(MessageSMS.hasBuyGame());
		assertEquals(300, hero.money);
		assertEquals(30, hero.property[2]);
		assertEquals(20, hero.property[4]);
		assertEquals(5, hero.baseInfo[8]);
		assertEquals(7, hero.baseInfo[9]);
		assertEquals(8, CGame.loadRequest[0]);
	}

	@Test
	public void goldAndDiamondPacks() {
		// Each row holds the purchase type, the expected money gain and the expected xuantie gain;
		// gains are checked against the values read before each buy.
		int[][] packs = { { 1, 5000, 0 }, { 2, 30000, 0 }, { 7, 50000, 0 }, { 3, 0, 300 }, { 8, 0, 1000 } };
		for (int i = 0; i < packs.length; i++) {
			int money = hero.money;
			int xuantie = hero.xuantie;
			buy(packs[i][0]);
			assertEquals(money + packs[i][1], hero.money);
			assertEquals(xuantie + packs[i][2], hero.xuantie);
		}
	}

	@Test
	public void tenLevelsAndPetSkill() {
		buy(MessageSMS.TYPE_XMR_UPLEV10);
		assertEquals(11, hero.level);
		buy(MessageSMS.TYPE_XMR_OPENCPETJINENG);
		assertTrue(MessageSMS.cpetlock);
		// The 1000 money comes from these two purchases together on a fresh hero.
		assertEquals(1000, hero.money);
	}

	@Test
	public void materialPackFillsBagGrowingItOnce() {
		buy(MessageSMS.TYPE_XMR_SUCAITAOCAN);
		assertEquals(3000, hero.money);
		// Ids 3 to 30 are 28 kinds, more than BAG_SIZE 20, so the bag grows once to 30 and every
		// kind ends with 50 units.
		assertEquals(CHero.BAG_SIZE + CHero.BAG_STEP, hero.bag.length);
		for (int id = 3; id <= 30; id++) {
			int n = 0;
			for (int i = 0; i < hero.bag.length; i++) {
				if (hero.bag[i] != null && hero.bag[i].id == id) {
					n += hero.bagNum[i];
				}
			}
			assertEquals(50, n);
		}
	}

	@Test
	public void reviveRestoresHeroAndGame() {
		hero.property[2] = 0;
		hero.property[4] = 0;
		// Revival is expected to clear bits 16384 and 8192, leaving 1.
		hero.flag = 16384 | 8192 | 1;
		buy(MessageSMS.TYPE_XMR_FUHUO);
		assertEquals(hero.property[3], hero.property[2]);
		assertEquals(hero.property[5], hero.property[4]);
		assertEquals(10, hero.addHpNum);
		assertEquals(10, hero.addMpNum);
		assertEquals(500, hero.money);
		assertEquals(1, hero.flag);
		assertEquals(4, CGame.gameState);
		assertEquals(17, hero.state);
	}
}
