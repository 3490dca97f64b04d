package com.taltevo.rest.user;

public class SetUserInfoCommand {
    private String nickName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
