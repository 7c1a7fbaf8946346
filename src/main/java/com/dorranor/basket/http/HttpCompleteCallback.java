/*
 * Receives the request id and the result once an HttpMaster request finishes.
 */
package com.dorranor.basket.http;

/**
 * HttpMaster 请求完成的回调，在主线程调用。
 */
public interface HttpCompleteCallback {

	public void onTaskComplete(int taskId, HttpMessage message);
}
