/*
 * Holds both values, fixed at construction; only the account has a getter, so a receiver reads the
 * login name alone.
 */
package cn.com.talnobex.evcar.event;

/**
 * Login name and password of an account just registered or reset, handed to the login screen.
 */
public class AccountInfo {

    private String account;

    private String password;

    public AccountInfo(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }
}
