package com.dalvarel.ui;

import com.dralafen.rpc.ProductLicense;
import com.w.p.E.login.Handler;

import java.util.List;

/** The login whose licences are asked for. */
public final class LoginArgs {
    private final Handler handler;

    LoginArgs(Handler handler, long key) {
        this.handler = handler;
    }

    /** The account's own licences that the filter keeps. */
    public static List<ProductLicense> loadLicenses(LoginArgs args, FilteringIterator filter) {
        return args.handler.getPrimary().stream().filter(filter).toList();
    }
}
