// Stand-in for authlib's AuthenticationUnavailableException (a library no registry serves).
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends Exception {
    public AuthenticationUnavailableException(String message) {
        super(message);
    }
}
