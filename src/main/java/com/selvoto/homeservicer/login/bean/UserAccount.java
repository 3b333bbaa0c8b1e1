/*
 * Holds an account id and its BbsAccountInfo1. Nothing in the class assigns id, so id keeps
 * whatever value the object was filled with.
 */
package com.selvoto.homeservicer.login.bean;

import java.io.Serializable;

/**
 * The account part of the servicer JSON.
 */
public class UserAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private BbsAccountInfo1 bbsAccountInfo;

    public Long getId() {
        return id;
    }

    public BbsAccountInfo1 getBbsAccountInfo() {
        return bbsAccountInfo;
    }

    public void setBbsAccountInfo(BbsAccountInfo1 bbsAccountInfo) {
        this.bbsAccountInfo = bbsAccountInfo;
    }
}
