/*
 * Holds a billing-library point code and its price, both as strings that are returned unchanged.
 */
package com.qy.gamejd;

/**
 * GameJd 计费点.
 */
public class QYPayCodeGameJd {
	/** 计费库的计费点代码 */
	private final String payCode;

	/** 价格 */
	private final String payValue;

	public QYPayCodeGameJd(String payCode, String payValue) {
		this.payCode = payCode;
		this.payValue = payValue;
	}

	public String getPayCode() {
		return payCode;
	}

	public String getPayValue() {
		return payValue;
	}
}
