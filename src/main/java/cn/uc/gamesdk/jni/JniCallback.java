/*
 * Native entry points through which Java reports SDK results to the game's native code: init,
 * login, logout and exit outcomes, and orders as JSON; each throws UnsatisfiedLinkError unless its
 * native symbol is loaded.
 */
package cn.uc.gamesdk.jni;

/**
 * 回调native层: the game's native library implements these methods
 * 
 */
public class JniCallback {
	public static native void initSucc(String desc);

	public static native void initFailed(String desc);

	public static native void loginSucc(String sid);

	public static native void loginFailed(String desc);

	public static native void logoutSucc();

	public static native void logoutFailed();

	public static native void exit(String desc);

	public static native void exitCanceled(String desc);

	public static native void createOrderSucc(String orderJson);

	public static native void payUserExit(String orderJson);
}
