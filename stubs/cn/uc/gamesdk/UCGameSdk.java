/* Stand-in for the game SDK, a sign-in and billing service that no registry serves. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public class UCGameSdk {
	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk sSdk = new UCGameSdk();

	/** Billing answers unpaid; only a test sets this to true. */
	public static boolean paid = false;

	private final Set<SDKEventReceiver> mReceivers = Collections.synchronizedSet(Collections
			.newSetFromMap(new WeakHashMap<>()));
	private boolean mInitialized;
	private String mSid;

	public static UCGameSdk defaultSdk() {
		return sSdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		mReceivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		mReceivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		Log.i(TAG, "initSdk " + params);
		mInitialized = params.get("gameParams", new GameParamInfo()).getGameId() > 0;
		if (mInitialized) {
			send(1, null);
		} else {
			send(2, "no gameId in gameParams");
		}
	}

	public void login(Activity activity, SDKParams params) throws AliLackActivityException,
			AliNotInitException {
		check(activity);
		new AlertDialog.Builder(activity).setMessage("Log in?")
				.setPositiveButton("Log in", (dialog, which) -> {
					mSid = UUID.randomUUID().toString();
					send(4, mSid);
				}).setNegativeButton("Cancel", (dialog, which) -> send(5, "login canceled"))
				.show();
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException,
			AliNotInitException {
		check(activity);
		OrderInfo order = new OrderInfo(UUID.randomUUID().toString(),
				Double.parseDouble(params.get("amount", "0")), 1, "wallet");
		send(paid ? 7 : 8, order);
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException,
			AliNotInitException {
		check(activity);
		Log.i(TAG, "submitRoleData " + params);
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException,
			AliNotInitException {
		check(activity);
		if (mSid != null) {
			mSid = null;
			send(13, null);
		} else {
			send(14, null);
		}
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException,
			AliNotInitException {
		check(activity);
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> send(15, "exit game"))
				.setNegativeButton("Continue", (dialog, which) -> send(16, "continue game")).show();
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (!mInitialized) {
			throw new AliNotInitException();
		}
	}

	private void send(int event, Object data) {
		for (SDKEventReceiver receiver : mReceivers.toArray(new SDKEventReceiver[0])) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe != null && subscribe.event() == event) {
					method.setAccessible(true);
					try {
						method.invoke(receiver, method.getParameterTypes().length == 0 ? new Object[0]
								: new Object[] {data});
					} catch (Exception e) {
						throw new IllegalStateException("event " + event, e);
					}
				}
			}
		}
	}
}
