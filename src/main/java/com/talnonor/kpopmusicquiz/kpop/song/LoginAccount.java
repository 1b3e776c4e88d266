package com.talnonor.kpopmusicquiz.kpop.song;

/** The same account form as RegisterAccount, posted to the game server's login.php. */
public class LoginAccount extends RegisterAccount {

    @Override
    protected String endpoint() {
        return "login.php";
    }
}
