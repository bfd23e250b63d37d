// Stand-in for MSAL (com.microsoft.identity.client), a sign-in service: the error it reports.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
