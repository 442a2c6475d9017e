/*
 * Logs every IM client connection status change; only a kick-off because the account signed in on
 * another device opens the login screen and posts an OTHER_LOGIN event on the default EventBus.
 */
package com.xp.b2b2c.utils.im;

import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.MyApplication;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.core.common.tools.log.LogUtil;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

public class RCloudConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

	@Override
	public void onChanged(ConnectionStatus connectionStatus) {
		LogUtil.e("connect:" + connectionStatus.getMessage());
		switch (connectionStatus) {
			case KICKED_OFFLINE_BY_OTHER_CLIENT:// 账号在其他设备登录，被挤下线
				// 启动登录界面
				LoginAct.actionStart(MyApplication.getAppContext());
				EventBus.getDefault().post(new MessageEvent(MessageEvent.OTHER_LOGIN));
				break;
		}
	}
}
