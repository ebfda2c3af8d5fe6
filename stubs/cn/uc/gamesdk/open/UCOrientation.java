/* Stand-in for the game SDK. */
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE;

	public static UCOrientation valueOf(int value) {
		return value == 0 ? PORTRAIT : LANDSCAPE;
	}
}
