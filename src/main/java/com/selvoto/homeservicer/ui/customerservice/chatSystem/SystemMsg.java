package com.selvoto.homeservicer.ui.customerservice.chatSystem;

/**
 * A system message as ChatSysyemAdapter.removeEntity takes it.
 */
public class SystemMsg {
}
