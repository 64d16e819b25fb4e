/*
 * Has no getter for nick, so once a User is built only userId, token and avatar can be read back
 * from it.
 */
package me.cyvenix.model.bean;

/**
 * The signed-in owner as the login reply gives it.
 */
public class User {

    private int userId;
    private String token;
    private String nick;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
