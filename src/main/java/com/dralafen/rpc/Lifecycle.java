package com.dralafen.rpc;

import com.client.account.model.LicenseInfo;
import com.client.platform.license.Context;
import com.client.platform.license.HelpLinks;
import com.client.platform.license.LicenseException;
import com.client.platform.license.Product;
import com.dalvarel.ui.UrlValidator;
import com.jetbrains.crypto.LicenseProvider;
import com.vendor.plugin.license.LicenseComponent;
import com.vendor.plugin.license.LicenseValidationException;
import com.vendor.plugin.license.component.LicenseTicket;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Logger;

/**
 * The life of a product's floating licence: the ticket asked of the licence server, prolonged while in use and
 * released at the end. The licence server is the one of the setting, else the one of the saved ticket.
 */
public abstract class Lifecycle implements LicenseComponent<LicenseTicket> {
  protected static final Logger LOG = Logger.getLogger(Lifecycle.class.getName());

  protected final Services services = new Services();
  protected final Product product;
  private final Context.Settings settings;
  private final Owner owner;
  private volatile LicenseInfo license;

  protected Lifecycle(Context context, Context.Settings settings, Owner owner) {
    this.product = context.getProduct();
    this.settings = settings;
    this.owner = owner;
  }

  protected abstract String getProductCode();

  public abstract void refreshTicket();

  public abstract void releaseTicket();

  protected abstract TicketStatus checkTicket(DeferredTask ticket);

  protected abstract boolean releaseTicketById(String licenseId, String ticket);

  protected abstract DeferredTask requestTicket(String server, Consumer<AuthProgress> progress)
    throws TicketRefusedException, AuthorizationRequiredException, LicenseServerException, VerificationException;

  /** The licence that the client holds now: a ticket, or none. */
  @Override
  public LicenseInfo getLicense() {
    return license;
  }

  /** Checks that a licence server is set, with a well-formed address. */
  public void prepare() throws InvalidInputException {
    checkServerUrl(getConfiguredServer());
  }

  /** Asks the licence server of the setting for a ticket and hands it to the task; a refusal is thrown. */
  public void submit(NamedTask task) throws LicenseValidationException {
    try {
      DeferredTask ticket = obtainTicket(getConfiguredServer(), null);
      applyLicense(ticket);
      task.run(ticket);
    }
    catch (LicenseException e) {
      throw new LicenseValidationException(e.getMessage(), false, null);
    }
  }

  protected DeferredTask getActiveTicket() {
    return license instanceof DeferredTask ? (DeferredTask) license : null;
  }

  protected String getConfiguredServer() {
    return settings == null ? null : settings.serverUrl();
  }

  protected static String toServerAddress(DeferredTask ticket) {
    return ticket == null ? null : ticket.getServer();
  }

  /** Asks the server for a ticket; what goes wrong is told as a licence exception. */
  protected DeferredTask obtainTicket(String server, Consumer<AuthProgress> progress) throws LicenseException {
    try {
      return requestTicket(server, progress);
    }
    catch (TicketRefusedException | AuthorizationRequiredException | LicenseServerException | VerificationException e) {
      throw new LicenseException(e.getMessage(), e);
    }
  }

  protected void applyLicense(LicenseInfo license) {
    this.license = license;
    if (owner != null) {
      owner.publish();
    }
  }

  protected void clearState() {
    DeferredTask ticket = getActiveTicket();
    if (ticket != null) {
      product.getTicketCache().remove(ticket.getServer());
    }
  }

  protected void checkServerUrl(String server) throws InvalidInputException {
    if (!new UrlValidator().isValidUrl(server)) {
      throw new InvalidInputException("Not a licence server address: " + server);
    }
  }

  protected String getBuildNumber() {
    return LicenseProvider.getBuildNumber();
  }

  protected String getHostInfo() {
    try {
      return InetAddress.getLocalHost().getHostName();
    }
    catch (UnknownHostException e) {
      return "localhost";
    }
  }

  protected DeferredTask createTicket(String server, String ticketId, long prolongationPeriod, String licenseData, Map<?, ?> attributes) {
    return new DeferredTask(server, ticketId, prolongationPeriod);
  }

  /** The services the client uses: the ticket service, and the help links, of which it has none. */
  protected static final class Services {
    private final TicketService ticketService = new TicketService();

    public TicketService getTicketService() {
      return ticketService;
    }

    /** Whether a ticket taken up again is kept as it is rather than asked anew: never, the server decides. */
    public boolean shouldKeepTicket(long key) {
      return false;
    }

    public HelpLinks getHelpLinks() {
      return null;
    }
  }
}
