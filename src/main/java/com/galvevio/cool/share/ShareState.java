/*
 * Holds one global result code, reset to 0 by CoolShareActivity before each WeChat send.
 */
package com.galvevio.cool.share;

/**
 * 分享结果状态
 */
public class ShareState {

	public static int resultCode = 0;
}
