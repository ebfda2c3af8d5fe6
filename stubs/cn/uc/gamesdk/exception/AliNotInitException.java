/* Stand-in for the game SDK. */
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
}
