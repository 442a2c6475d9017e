package com.xp.b2b2c.base.impl;

/**
 * Contract for screens that send and receive EventBus events; register and unregister should be
 * paired.
 */
public interface EventBusInterface
{
	/*-- 注册 EventBus --*/
	public void registerEventBus();

	/*-- 发送 EventBus --*/
	void postEvent(int code, Object ... data);

	/*-- 注销 EventBus --*/
	public void unregisterEventBus();
}
