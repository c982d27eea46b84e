/*
 * Carries one token. PushTokenTest expects it to be posted as a JSON object with a token key.
 */
package com.prirenex.Models;

public class TokenModel {
    private String token;

    public TokenModel(String token) {
        this.token = token;
    }
}
