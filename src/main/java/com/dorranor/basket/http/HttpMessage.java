/*
 * Wraps the response body of one request, and a null result means the request threw.
 */
package com.dorranor.basket.http;

/**
 * 一次 HttpMaster 请求的结果：服务器返回的正文（请求失败时为 null）。
 */
public class HttpMessage {

	private String result;

	public HttpMessage(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}
}
