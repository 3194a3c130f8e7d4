/*
 * Holds only getters, so both fields are filled by whatever parses the reply. An errorCode that is
 * never set stays 0, which reads as success.
 */
package com.elnetro.m9m10.data;

/**
 * Envelope of every backend reply: errorCode 0 means success, anything else comes with the
 * server's errorMessage. Subclasses add the data field.
 */
public class BaseResponse {
	private int errorCode;
	private String errorMessage;

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
