/* Stand-in for the game SDK. */
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
