/*
 * Drives each UCGameSDK static entry under Robolectric and checks which JniCallback reaches the
 * shadow and what the SDK logs. setUp resets payment, sets pull-up info and a fresh activity, then
 * inits with a gameId, so every test starts initialized. Login and exit only finish once press
 * clicks a button of the latest alert dialog.
 */
package cn.uc.gamesdk.jni;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job through UCGameSDK's static calls, as the native game makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class UCGameSDKTest {
	private static final List<String> calls = ShadowJniCallback.calls;

	@Before
	public void setUp() {
		// The stub's paid flag is static and one test sets it true, so it is reset before every
		// test.
		UCGameSdk.paid = false;
		// Set before initSDK; the first test expects this value as pullup_info in the logged init
		// params.
		UCGameSDK.setPullupInfo("up");
		UCGameSDK.setGameActivity(Robolectric.buildActivity(Activity.class).setup().get());
		UCGameSDK.initSDK("{\"gameId\":7}");
	}

	/**
	 * Throws IndexOutOfBoundsException if nothing has been recorded yet.
	 */
	private static String last() {
		return calls.get(calls.size() - 1);
	}

	private static String sdkLog() {
		// Last message under tag UCGameSdk, which is where the params are printed as JSON.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UCGameSdk");
		return logs.get(logs.size() - 1).msg;
	}

	static void press(int button) {
		// The dialog hands the click to its listener through a main-thread message, so the main
		// looper is idled to run the listener before the caller reads last().
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initSucceedsOnlyWithGameId() {
		assertEquals("initSucc init success", last());
		assertTrue(sdkLog().contains("\"pullup_info\":\"up\""));
		// Without gameId init is expected to fail.
		UCGameSDK.initSDK("{\"cpId\":1}");
		assertEquals("initFailed init failed", last());
		int count = calls.size();
		// An empty string is expected to give no callback at all.
		UCGameSDK.initSDK("");
		assertEquals(count, calls.size());
	}

	@Test
	public void loginGivesSidOrFailureAndNothingBeforeInit() {
		UCGameSDK.login("");
		press(BUTTON_POSITIVE);
		// The sid is a random UUID string: 36 characters of hex digits and dashes.
		assertTrue(last().matches("loginSucc [-0-9a-f]{36}"));
		UCGameSDK.login("");
		press(BUTTON_NEGATIVE);
		assertTrue(last().startsWith("loginFailed "));
		// Re-init without gameId leaves the SDK uninitialized, so login and pay after it must give
		// no callback.
		UCGameSDK.initSDK("{\"cpId\":1}");
		int count = calls.size();
		UCGameSDK.login("");
		UCGameSDK.pay("{\"amount\":\"1\"}");
		assertEquals(count, calls.size());
	}

	@Test
	public void payReportsTheOrderUnpaidOrPaid() throws Exception {
		UCGameSDK.pay("{\"amount\":\"12.34\"}");
		// Unpaid, the order JSON follows the "payUserExit " prefix; the string "12.34" is expected
		// back as the number 12.34 in orderAmount.
		JSONObject order = new JSONObject(last().substring("payUserExit ".length()));
		assertEquals(12.34, order.getDouble("orderAmount"), 0);
		assertTrue(order.has("orderId"));
		UCGameSdk.paid = true;
		// With paid true the same call gives createOrderSucc instead.
		UCGameSDK.pay("{\"amount\":\"1\"}");
		assertTrue(last().startsWith("createOrderSucc {"));
		int count = calls.size();
		// Empty pay params give no callback.
		UCGameSDK.pay("");
		assertEquals(count, calls.size());
	}

	@Test
	public void submitRoleDataSendsRoleCTimeAsNumber() {
		UCGameSDK.submitRoleData("{\"roleCTime\":\"1234567890\"}");
		// The string "1234567890" must be logged as a JSON number, unquoted.
		assertTrue(sdkLog().contains("\"roleCTime\":1234567890"));
		// A roleCTime that is not numeric escapes as an exception rather than a callback.
		assertThrows(NumberFormatException.class, () -> UCGameSDK.submitRoleData("{\"roleCTime\":\"x\"}"));
	}

	@Test
	public void logoutSucceedsOnceAfterLogin() {
		UCGameSDK.login("");
		press(BUTTON_POSITIVE);
		UCGameSDK.logout("");
		assertEquals("logoutSucc", last());
		// The first logout cleared the sid from login, so this one fails.
		UCGameSDK.logout("");
		assertEquals("logoutFailed", last());
	}

	@Test
	public void exitOrContinue() {
		UCGameSDK.exit("");
		press(BUTTON_POSITIVE);
		assertTrue(last().startsWith("exit "));
		UCGameSDK.exit("");
		// The negative button means continue playing, reported as exitCanceled.
		press(BUTTON_NEGATIVE);
		assertTrue(last().startsWith("exitCanceled "));
	}
}
