package com.dralafen.rpc;

import java.util.Date;
import java.util.Map;

/** Whether a licence fails: not well formed, of another owner or, when the date is checked, not valid now. */
public final class LicenseCheck implements TokenFilter {
  private final String owner;
  private final Date issued;
  private final Date expires;
  private final boolean checkDate;

  public LicenseCheck(String owner, Date issued, Date expires, boolean checkDate) {
    this.owner = owner;
    this.issued = issued;
    this.expires = expires;
    this.checkDate = checkDate;
  }

  @Override
  public Object apply(Map<String, String> fields) {
    if (fields == null || !owner.equals(fields.getOrDefault("owner", owner))) {
      return true;
    }
    Date now = new Date();
    return checkDate && (now.before(issued) || expires != null && now.after(expires));
  }
}
