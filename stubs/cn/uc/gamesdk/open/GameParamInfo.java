/* Stand-in for the game SDK. */
package cn.uc.gamesdk.open;

public class GameParamInfo {
	private int mCpId;
	private int mGameId;
	private int mServerId;
	private boolean mEnablePayHistory;
	private boolean mEnableUserChange;
	private UCOrientation mOrientation;

	public void setCpId(int cpId) {
		mCpId = cpId;
	}

	public void setGameId(int gameId) {
		mGameId = gameId;
	}

	public int getGameId() {
		return mGameId;
	}

	public void setServerId(int serverId) {
		mServerId = serverId;
	}

	public void setEnablePayHistory(boolean enablePayHistory) {
		mEnablePayHistory = enablePayHistory;
	}

	public void setEnableUserChange(boolean enableUserChange) {
		mEnableUserChange = enableUserChange;
	}

	public void setOrientation(UCOrientation orientation) {
		mOrientation = orientation;
	}

	@Override
	public String toString() {
		return "GameParamInfo{cpId=" + mCpId + ", gameId=" + mGameId + ", serverId=" + mServerId
				+ ", enablePayHistory=" + mEnablePayHistory + ", enableUserChange="
				+ mEnableUserChange + ", orientation=" + mOrientation + "}";
	}
}
