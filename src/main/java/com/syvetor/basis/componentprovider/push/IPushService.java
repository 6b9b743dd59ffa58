package com.syvetor.basis.componentprovider.push;

/**
 * 推送组件(ComponentManager.getPushService()); 推送消息本身由 PushMessageHelper 处理
 */
public interface IPushService {
}
