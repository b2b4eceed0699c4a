package com.renranex.roar.network.repository;

import com.renranex.roar.result.AccessTokenResult;
import com.renranex.roar.result.BaseResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Login through the stand-in server with the app's own repository: SMS code, wrong code, refresh token. */
@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest {

    private static final String PHONE = "13800138000";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void smsCodeLogsInAndRefreshTokenLogsInAgain() throws Exception {
        assertEquals(0, LoginRepository.INSTANCE.sendSMS(PHONE).execute().body().getCode());
        AccessTokenResult first = LoginRepository.INSTANCE.loginWithPhone(PHONE, servers.api.smsCode(PHONE)).execute().body();
        assertEquals(0, first.getCode());
        assertNotNull(first.getAccessToken());
        assertTrue(first.isFirstLogin());

        AccessTokenResult again = LoginRepository.INSTANCE.refesshTokenLogin(first.getRefreshTtoken()).execute().body();
        assertEquals(0, again.getCode());
        assertNotEquals(first.getAccessToken(), again.getAccessToken());
        // A refresh token is spent once.
        assertEquals(401, LoginRepository.INSTANCE.refesshTokenLogin(first.getRefreshTtoken()).execute().body().getCode());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        LoginRepository.INSTANCE.sendSMS(PHONE).execute();
        String wrong = servers.api.smsCode(PHONE).equals("0000") ? "1111" : "0000";
        BaseResult result = LoginRepository.INSTANCE.loginWithPhone(PHONE, wrong).execute().body();
        assertNotEquals(0, result.getCode());
        assertFalse(result.getServerMsg().isEmpty());
    }
}
