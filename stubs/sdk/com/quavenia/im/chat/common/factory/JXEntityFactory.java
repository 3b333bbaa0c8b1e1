package com.quavenia.im.chat.common.factory;

// Stand-in for the customer-service IM SDK: hands out the chat session.
public class JXEntityFactory {
    private static final JXEntityFactory instance = new JXEntityFactory();
    private final Session session = new Session();

    public static JXEntityFactory getInstance() {
        return instance;
    }

    public Session getSession() {
        return session;
    }

    public static class Session {

        // Reconnects after a network change; this stand-in holds no connection.
        public void g() {
        }
    }
}
