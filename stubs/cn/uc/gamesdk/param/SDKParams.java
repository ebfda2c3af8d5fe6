/* Stand-in for the game SDK. */
package cn.uc.gamesdk.param;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKParams {
	private final Map<String, Object> mParams = new HashMap<>();

	public void put(String key, Object value) {
		mParams.put(key, value);
	}

	/**
	 * Gives the stored value when it has the default's type, else the default.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(String key, T def) {
		Object value = mParams.get(key);
		return def.getClass().isInstance(value) ? (T) value : def;
	}

	/** As JSON, so that the log tells a string from a number. */
	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		for (Map.Entry<String, Object> entry : mParams.entrySet()) {
			try {
				json.put(entry.getKey(), entry.getValue());
			} catch (JSONException e) {
				// a non-finite number is left out
			}
		}
		return json.toString();
	}
}
