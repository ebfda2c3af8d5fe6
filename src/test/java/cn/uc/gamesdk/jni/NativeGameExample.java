/*
 * Runs one whole session under Robolectric in the game's order, activity and pull-up info first,
 * then init, login, pay, role data, logout and exit, printing Log output through ShadowLog and
 * each callback through ShadowJniCallback.
 */
package cn.uc.gamesdk.jni;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static cn.uc.gamesdk.jni.UCGameSDKTest.press;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the native game through each job and prints the SDK's log and each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeGameExample {
	@Test
	public void play() {
		// Set first so every Log line of the run reaches stdout.
		ShadowLog.stream = System.out;
		UCGameSDK.setGameActivity(Robolectric.buildActivity(Activity.class).setup().get());
		UCGameSDK.setPullupInfo("from=example");
		UCGameSDK.initSDK("{\"cpId\":1001,\"gameId\":2002,\"serverId\":3,\"orientation\":0}");
		UCGameSDK.login("");
		// Login and exit finish only when a button of their dialog is clicked.
		press(BUTTON_POSITIVE);
		UCGameSDK.pay("{\"amount\":\"6.00\"}");
		UCGameSDK.submitRoleData("{\"roleId\":\"r1\",\"roleLevel\":10,\"roleCTime\":\"1700000000\"}");
		UCGameSDK.logout("");
		UCGameSDK.exit("");
		press(BUTTON_POSITIVE);
	}
}
