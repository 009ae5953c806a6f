package com.w.p.E.login;

import com.app.plugin.core.rpc.LicenseInfo;
import com.dalvarel.ui.AuthCredentials;

/** Listens to an online check: each result it processes, its end, and each time it starts waiting. */
public interface ProbeFilter {
   void onProcess(int keyHigh, LicenseInfo<AuthCredentials> result, short keyMid, short keyLow);

   void onEnd(long key, boolean cancelled);

   void onNotify(OnlineChecker checker, int keyHigh, short keyMid, short keyLow);
}
