/*
 * Read-only result of a login: access and refresh token strings, a token type and scope, expiry
 * values, the uid and utp fields, and jti. Nothing here assigns the fields, so an unfilled
 * instance returns nulls and zeros.
 */
package cn.com.gardetix.data.model.login;

public class LoginResponse {

    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * expires_in is an int while the three time fields below are longs. No code here links them,
     * so nothing keeps tokenExpireTime consistent with tokenCreateTime and expires_in.
     */
    private int expires_in;
    private String scope;
    private int utp;
    private String uid;
    private long tokenCreateTime;
    private long refreshTokenExpireTime;
    private long tokenExpireTime;
    private String jti;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }

    public int getUtp() {
        return utp;
    }

    public String getUid() {
        return uid;
    }

    public long getTokenCreateTime() {
        return tokenCreateTime;
    }

    public long getRefreshTokenExpireTime() {
        return refreshTokenExpireTime;
    }

    public long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public String getJti() {
        return jti;
    }
}
