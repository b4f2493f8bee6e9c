package com.qy.py;

/**
 * 支付代理接口，QYPay 把每个调用交给它.
 */
public abstract class QYPayAgent {
	/**
	 * 初始化，QYPay.init 保存参数后调用.
	 */
	public abstract void init();

	/**
	 * 恢复Activity.
	 */
	public abstract void onResume();

	/**
	 * 暂停Activity.
	 */
	public abstract void onPause();

	/**
	 * 销毁Activity.
	 */
	public abstract void onDestroy();

	/**
	 * 支付，结果交给 QYPay.qyPayCallback.
	 * 
	 * @param payCode
	 *            计费点代码
	 */
	public abstract void pay(String payCode);

	/**
	 * 退出游戏，结果交给 QYPay.ExitCallback.
	 */
	public abstract void exit();

	/**
	 * 检测音乐状态.
	 * 
	 * @return true-打开；false-关闭
	 */
	public abstract boolean isMusicOn();

	/**
	 * 获取支付提示类型.
	 * 
	 * @return 支付提示类型
	 */
	public abstract Integer getTipType();

	/**
	 * 获取特殊功能.
	 * 
	 * @param spe
	 *            特殊功能代码
	 * @return true-支持；false-不支持
	 */
	public abstract boolean getSpecificFunction(Integer spe);
}
