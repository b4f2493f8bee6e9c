package com.qy.agent;

import com.qy.gamejd.QYPayAgentGameJd;

/**
 * QYPay 创建的支付代理：GameJd 计费.
 */
public class QYPayAgentMain extends QYPayAgentGameJd {
}
