/*
 * Robolectric shadow giving each native JniCallback method a Java body, so the flow runs without a
 * native library; each call becomes the method name plus its argument, e.g. loginSucc with sid s
 * gives "loginSucc s", and is kept in a list and printed as "native <- ...".
 */
package cn.uc.gamesdk.jni;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library: records and prints each callback that reaches it.
 */
@Implements(JniCallback.class)
public class ShadowJniCallback {
	/**
	 * Static and never cleared, so it holds calls from all earlier tests; readers compare its last
	 * entry, or its size before and after a call.
	 */
	public static final List<String> calls = new ArrayList<>();

	private static void record(String call) {
		calls.add(call);
		System.out.println("native <- " + call);
	}

	@Implementation
	protected static void initSucc(String desc) {
		record("initSucc " + desc);
	}

	@Implementation
	protected static void initFailed(String desc) {
		record("initFailed " + desc);
	}

	@Implementation
	protected static void loginSucc(String sid) {
		record("loginSucc " + sid);
	}

	@Implementation
	protected static void loginFailed(String desc) {
		record("loginFailed " + desc);
	}

	@Implementation
	protected static void logoutSucc() {
		record("logoutSucc");
	}

	@Implementation
	protected static void logoutFailed() {
		record("logoutFailed");
	}

	@Implementation
	protected static void exit(String desc) {
		record("exit " + desc);
	}

	@Implementation
	protected static void exitCanceled(String desc) {
		record("exitCanceled " + desc);
	}

	@Implementation
	protected static void createOrderSucc(String orderJson) {
		record("createOrderSucc " + orderJson);
	}

	@Implementation
	protected static void payUserExit(String orderJson) {
		record("payUserExit " + orderJson);
	}
}
