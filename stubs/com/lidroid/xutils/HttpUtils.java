/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves: only the members this
 * project calls. Apache httpclient does the POST on a worker thread; the callback runs on the main
 * thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	private final DefaultHttpClient httpClient = new DefaultHttpClient();

	public HttpClient getHttpClient() {
		return httpClient;
	}

	/** Only POST is asked for, so method names nothing else. */
	@SuppressWarnings("unchecked")
	public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Runnable outcome;
			try {
				// method is ignored and every request is a POST, unlike xUtils, whose send uses
				// it.
				HttpPost post = new HttpPost(url);
				if (params != null) {
					post.setEntity(params.getEntity());
				}
				HttpResponse response = httpClient.execute(post);
				int status = response.getStatusLine().getStatusCode();
				String body = EntityUtils.toString(response.getEntity(), "UTF-8");
				String reason = response.getStatusLine().getReasonPhrase();
				outcome = status < 300
						? () -> callBack.onSuccess(new ResponseInfo<T>((T) body))
						: () -> callBack.onFailure(new HttpException(status, reason), reason);
			} catch (Exception e) {
				outcome = () -> callBack.onFailure(new HttpException(0, e.toString()), e.toString());
			}
			mainHandler.post(outcome);
		}).start();
	}
}
