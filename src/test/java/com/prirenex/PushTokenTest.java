/*
 * Posts a TokenModel through ApiClient's registerToken to the MusicApiServer, then checks the
 * status and the exact JSON body the server recorded in its tokens list.
 */
package com.prirenex;

import static org.junit.Assert.assertEquals;

import com.prirenex.Models.TokenModel;
import com.prirenex.WebService.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @Test
    public void registerTokenPostsTheTokenAsJson() throws Exception {
        // Host.server() runs first so api.url is set before the client is built. The tokens list
        // lives on a server shared across tests, so it is emptied here for the exact-list check
        // below to hold.
        Host.server().tokens.clear();

        assertEquals(200, ApiClient.getApiClient().registerToken(new TokenModel("device-token-1")).execute().code());
        assertEquals(Collections.singletonList("{\"token\":\"device-token-1\"}"), Host.server().tokens);
    }
}
