/*
 * Static entry points that native code calls with JSON strings. Each one turns its string into
 * SDKParams through buildParams and passes them, with the stored Activity, to the default
 * UCGameSdk. The SDK's activity and not-initialized exceptions are caught and only printed.
 * setGameActivity, and setPullupInfo if used, must run before initSDK, whose CallbackReceiver
 * sends results back through JniCallback.
 */
package cn.uc.gamesdk.jni;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 透传sdk api到native层
 * 
 */
public class UCGameSDK {
	/** CP游戏Activity对象 */
	private static Activity sGameActivity;
	/**
	 * This value is added to the init params as "pullup_info" only when it is non-empty, so it
	 * must be set before initSDK.
	 */
	private static String sPullUpInfo;
	/**
	 * Keeping this reference stops the receiver from being collected, which would trigger its
	 * finalize and unregister it.
	 */
	private static SDKEventReceiver sReceiver = null;

	/**
	 * SDK初始化必要参数,必须为CP游戏本身的Activity
	 * 
	 * @param gameActivity
	 */
	public static void setGameActivity(Activity gameActivity) {
		sGameActivity = gameActivity;
	}

	public static void setPullupInfo(String pullupInfo) {
		sPullUpInfo = pullupInfo;
	}

	/**
	 * 初始化UC SDK
	 * 
	 * @param paramString
	 */
	public static void initSDK(String paramString) {
		// UC SDK事件回调注册
		sReceiver = new CallbackReceiver();
		UCGameSdk.defaultSdk().registerSDKEventReceiver(sReceiver);

		Log.v("here", "here");

		// An empty paramString gives null, and init is skipped, although the receiver is already
		// registered. Malformed JSON gives empty params, so the defaults apply: ids 0, both flags
		// false, orientation 1.
		SDKParams sdkParams = buildParams(paramString);
		if (sdkParams != null) {

			Log.v("here", "sdk != null");
			GameParamInfo gameInfo = new GameParamInfo();
			// buildParams stores JSON integers as Long, which matches the Long defaults. For
			// example, {"cpId":123} yields Long 123 and then int 123.
			gameInfo.setCpId(sdkParams.get("cpId", 0L).intValue());
			gameInfo.setGameId(sdkParams.get("gameId", 0L).intValue());
			gameInfo.setServerId(sdkParams.get("serverId", 0L).intValue());
			gameInfo.setEnablePayHistory(sdkParams.get("enablePayHistory", false));
			gameInfo.setEnableUserChange(sdkParams.get("enableUserCharge", false));
			gameInfo.setOrientation(UCOrientation.valueOf(sdkParams.get(
					"orientation", 1L).intValue()));

			// The raw JSON keys stay in the params next to the built GameParamInfo.
			sdkParams.put("gameParams", gameInfo);

			if(!TextUtils.isEmpty(sPullUpInfo)){
				sdkParams.put("pullup_info",sPullUpInfo);
			}
			
			try {
				// sGameActivity is whatever setGameActivity stored, and only
				// AliLackActivityException is caught here.
				UCGameSdk.defaultSdk().initSdk(sGameActivity, sdkParams);
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * 登陆
	 * 
	 * @param extendInfo
	 */
	public static void login(String extendInfo) {
		Log.v("there", "there");
		// Unlike pay, there is no null check, so an empty extendInfo sends null params to the SDK.
		SDKParams sdkParams = buildParams(extendInfo);

		try {
			UCGameSdk.defaultSdk().login(sGameActivity, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 支付
	 * 
	 * @param extendInfo
	 */
	public static void pay(String extendInfo) {
		SDKParams sdkParams = buildParams(extendInfo);
		if (sdkParams != null) {
			try {
				UCGameSdk.defaultSdk().pay(sGameActivity, sdkParams);
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			} catch (AliNotInitException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 提交角色数据
	 * 
	 * @param extendInfo
	 */
	public static void submitRoleData(String extendInfo) {
		SDKParams sdkParams = buildParams(extendInfo);
		if (sdkParams != null) {
			// roleCTime is read as text, with "0" when absent, and replaced by a long.
			// Long.parseLong throws NumberFormatException for non-numeric text, and this method
			// does not catch it.
			String cTimeStr = sdkParams.get("roleCTime", "0");

			sdkParams.put("roleCTime", Long.parseLong(cTimeStr));
			try {
				UCGameSdk.defaultSdk()
						.submitRoleData(sGameActivity, sdkParams);
			} catch (AliNotInitException e) {
				e.printStackTrace();
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 注销
	 * 
	 * @param extendInfo
	 */
	public static void logout(String extendInfo) {
		SDKParams sdkParams = buildParams(extendInfo);
		try {
			UCGameSdk.defaultSdk().logout(sGameActivity, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 退出
	 */
	public static void exit(String extendInfo) {
		// The params are final so the Runnable can capture them. sGameActivity must already be
		// set, because runOnUiThread is called on it directly.
		final SDKParams sdkParams = buildParams(extendInfo);
		sGameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSdk.defaultSdk().exit(sGameActivity, sdkParams);
				} catch (AliLackActivityException e) {
					e.printStackTrace();
				} catch (AliNotInitException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 转换参数
	 * 
	 * @param paramString
	 */
	private static SDKParams buildParams(String paramString) {
		SDKParams sdkParams = null;
		if (!TextUtils.isEmpty(paramString)) {
			sdkParams = new SDKParams();
			try {
				JSONObject json = new JSONObject(paramString);
				for (Iterator<String> it = json.keys(); it.hasNext();) {
					String k = it.next();
					Object v = json.get(k);
					if (v instanceof Integer) {
						v = Long.valueOf((Integer) v);
					}
					sdkParams.put(k, v);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return sdkParams;
	}
}
