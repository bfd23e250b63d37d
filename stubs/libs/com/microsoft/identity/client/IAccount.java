// Stand-in for MSAL (com.microsoft.identity.client), a sign-in service: a signed-in account.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    Map<String, ?> getClaims();
}
