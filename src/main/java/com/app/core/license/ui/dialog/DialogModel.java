package com.app.core.license.ui.dialog;

import com.app.core.license.AppInfo;
import com.app.core.license.LicenseSource;
import com.dalvarel.ui.AppContext;

import java.util.List;

/**
 * The licence dialog's model: the products it lists, the one selected and its view, the account's licence counts, and
 * whether it may act. A licence event reads the selected product's licence again.
 */
public abstract class DialogModel extends BindingBase implements LicenseListener {
  public static final Property<Integer> PRIMARY_COUNT = new Property<>("primary count");
  public static final Property<Integer> SECONDARY_COUNT = new Property<>("secondary count");
  public static final Property<List<AppInfo>> APPS = new Property<>("apps");
  public static final Property<AppInfo> SELECTED_APP = new Property<>("selected app");
  public static final Property<EventTarget> SELECTED_TARGET = new Property<>("selected target");
  public static final Property<Boolean> ACTIVE = new Property<>("active");

  protected DialogModel(AppContext context) {
    super(context);
  }

  /** The account's page of the licences. */
  public static String licenceLink(int keyHigh, short keyMid, short keyLow) {
    return LicenseSource.ACCOUNT.buildUrl(new AppInfo("", ""), false);
  }

  public abstract void updateSetting(int id, short source, short current);

  public abstract void notifySetting(int id, short source, short current);

  public abstract void dispose();

  public abstract void openLink(int id, short source, short current);

  public abstract void openEntry(int id, short source, short current);

  @Override
  public void handleLicenseEvent(int licenseId, short product, short key) {
    EventTarget target = get(0, SELECTED_TARGET, (short) 0, (short) 0);
    if (target instanceof Listener) {
      ((Listener) target).refresh(licenseId, product, key);
    }
  }
}
