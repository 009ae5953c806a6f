package com.app.core.license.ui.dialog;

import com.app.core.license.AccountManager;
import com.app.core.license.AppConfig;
import com.app.core.license.session.StepFlowManager;
import com.app.core.license.ui.LicenseInfo;
import com.app.core.license.ui.ServiceFactory;

import java.util.List;
import java.util.Set;

/**
 * The values of an account sync: the account's session, the entries chosen to sync out of its sections, whether it
 * may sync now, and the link to the licence; its flow waits with the step flow manager for the start.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseBinding extends BindingBase {
  protected final Property<Boolean> loggedIn = new Property<>("loggedIn");
  protected final Property<Set> selectedEntries = new Property<>("selectedEntries");
  protected final Property<ActionDescriptor> linkAction = new Property<>("linkAction");
  protected final Property<List> sections = new Property<>("sections");
  protected final SyncEntry firstSection = SyncEntry.LICENSES;
  protected final SyncEntry secondSection = SyncEntry.SUBSCRIPTIONS;
  protected final SyncEntry thirdSection = SyncEntry.TRIALS;
  protected final SyncEntry fourthSection = SyncEntry.PLUGINS;
  protected final Property<Boolean> hasSelection = new Property<>("hasSelection");
  protected final Property<AccountSession> session = new Property<>("session");

  protected BaseBinding(AccountManager accountManager, AppConfig appConfig, LicenseInfo licenseInfo,
                        StepFlowManager stepFlowManager, long key, ServiceFactory serviceFactory) {
    super(appConfig.getContext());
    LicenseStore.use(licenseInfo);
    set(session, accountManager.getSession(), key);
    stepFlowManager.register(serviceFactory.createFlow(this, accountManager));
  }

  /** Chooses the entry to sync, or not. */
  public abstract void updateEntry(SyncEntry entry, long key, boolean selected);

  /** Asks the account again, through the flow. */
  public abstract void scheduleRefresh(long key);
}
