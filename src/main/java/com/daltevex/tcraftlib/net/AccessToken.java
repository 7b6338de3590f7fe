/*
 * Holds an access token together with its type, scope and id. Only the token text has a getter,
 * and toString prints all four fields.
 */
package com.daltevex.tcraftlib.net;

public class AccessToken {
	private String accessToken, tokenType, scope, id;

	public String getAccessToken() {
		return accessToken;
	}

	@Override
	public String toString() {
		return "AccessToken{" +
				"accessToken='" + accessToken + '\'' +
				", tokenType='" + tokenType + '\'' +
				", scope='" + scope + '\'' +
				", id='" + id + '\'' +
				'}';
	}
}
