/*
 * Forwards SDK events to the static JniCallback methods: creating an instance registers it with
 * the default UCGameSdk, and each @Subscribe method calls the JniCallback method of the same name.
 * They pass either a fixed message, the event's string, or an OrderInfo converted to JSON by
 * dumpOrderInfo. The instance unregisters itself in finalize.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sdk事件回调处理类
 * 
 */
public class CallbackReceiver extends SDKEventReceiver {

	/**
	 * Registration happens here, so creating the object is enough for it to start receiving
	 * events.
	 */
	public CallbackReceiver() {
		UCGameSdk.defaultSdk().registerSDKEventReceiver(this);
	}

	@Subscribe(event = 1)
	private void onInitSucc() {
		JniCallback.initSucc("init success");
		Log.v("init", "good");
	}

	@Subscribe(event = 2)
	private void onInitFailed(String data) {
		Log.v("init", "failed");
		// The data argument is ignored, so native code always gets the same fixed text.
		JniCallback.initFailed("init failed");
	}

	@Subscribe(event = 4)
	private void onLoginSucc(String sid) {
		Log.v("Login", "good");
		JniCallback.loginSucc(sid);
	}

	@Subscribe(event = 5)
	private void onLoginFailed(String desc) {
		JniCallback.loginFailed(desc);
	}

	@Subscribe(event = 13)
	private void onLogoutSucc() {
		JniCallback.logoutSucc();
	}

	@Subscribe(event = 14)
	private void onLogoutFailed() {
		JniCallback.logoutFailed();
	}

	@Subscribe(event = 15)
	private void onExit(String desc) {
		JniCallback.exit(desc);
	}

	@Subscribe(event = 16)
	private void onExitCanceled(String desc) {
		JniCallback.exitCanceled(desc);
	}

	@Subscribe(event = 7)
	private void onCreateOrderSucc(OrderInfo orderInfo) {
		// A null OrderInfo, or a JSON failure, makes dumpOrderInfo return null, and native code
		// then gets an empty string instead of JSON.
		JSONObject jsonObj = dumpOrderInfo(orderInfo);
		if (jsonObj != null) {
			JniCallback.createOrderSucc(jsonObj.toString());
		} else {
			JniCallback.createOrderSucc("");
		}
	}

	@Subscribe(event = 8)
	private void onPayUserExit(OrderInfo orderInfo) {
		JSONObject jsonObj = dumpOrderInfo(orderInfo);
		if (jsonObj != null) {
			JniCallback.payUserExit(jsonObj.toString());
		} else {
			JniCallback.payUserExit("");
		}
	}

	/**
	 * Copies four OrderInfo getters into a JSONObject under fixed keys. It returns null when
	 * orderInfo is null or when put throws.
	 */
	private JSONObject dumpOrderInfo(OrderInfo orderInfo) {
		if (orderInfo != null) {
			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("orderId", orderInfo.getOrderId());
				jsonObj.put("orderAmount", orderInfo.getOrderAmount());
				jsonObj.put("payWay", orderInfo.getPayWay());
				jsonObj.put("payWanName", orderInfo.getPayWayName());
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			return jsonObj;
		}
		return null;
	}

	/**
	 * Unregistration waits for garbage collection, so the receiver stays registered while anything
	 * still references it.
	 */
	@Override
	public void finalize() {
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(this);
	}

}
