package com.client.platform.license;

import com.client.account.model.LicenseInfo;
import com.dralafen.rpc.CacheException;

/** Keeps a floating licence ticket: refreshed, released and saved. */
public interface CacheListener {
  void refreshTicket();

  void releaseTicket();

  void saveTicket(LicenseInfo ticket) throws CacheException;
}
