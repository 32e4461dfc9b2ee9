/*
 * Parses the auth map once, in the constructor, and keeps only three values; any other key in
 * result is ignored. Getters return null for whatever was absent, including both codes when result
 * itself is null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.util.Map;

/**
 * The answer of an Alipay auth request. The SDK hands back a map with "resultStatus" and
 * "result"; result reads "key=value&key=value...", among them result_code and auth_code. With
 * removeBrackets a value loses the double quotes around it ("200" becomes 200).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // The pair splits at the first '=' only, so a value that itself contains '=' stays
            // whole; a pair with no '=' is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check leaves a lone quote character untouched, since stripping needs a
            // character at each end.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
