package com.selvoto.homeservicer.login;

import java.util.Observable;

/**
 * Tells the open web pages that the user has logged in: observers get 1.
 */
public class LoginEvent extends Observable {
    private static final LoginEvent instance = new LoginEvent();

    public static LoginEvent getInstance() {
        return instance;
    }

    public void setLogin() {
        setChanged();
        notifyObservers(1);
    }
}
