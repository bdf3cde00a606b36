/*
 * Pairs an HTTP status code with an API url code and looks up a message string through the given
 * Context.
 */
package com.elrotra.model.entities;

import android.content.Context;

import com.elrotra.hrinnova.R;

public class HttpError {
	int httpErrorCode;
	int apiUrlCode;

	public HttpError(int httpErrorCode, int apiUrlCode) {
		this.httpErrorCode = httpErrorCode;
		this.apiUrlCode = apiUrlCode;
	}

	public String getErrorMessage(Context context) {
		// Integer division gives the status class, for example 404 / 100 = 4; the text returned is
		// msg_http_error for every code.
		int firstDecNo = httpErrorCode / 100;
		switch (firstDecNo) {
		case 4:
			break;
		case 5:
			break;
		}
		return context.getString(R.string.msg_http_error);
	}

	public int getApiUrlCode() {
		return apiUrlCode;
	}

	public int getHttpErrorCode() {
		return httpErrorCode;
	}

}
