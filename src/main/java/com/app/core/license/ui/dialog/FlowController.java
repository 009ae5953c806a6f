package com.app.core.license.ui.dialog;

import com.app.core.license.AccountManager;
import com.w.p.E.login.LoginState;

import java.util.function.Consumer;

/** The step flow of a binding's account: logged out, it is at the login step; logged in, it has no step left. */
public final class FlowController {
  /** The flow of a binding, once started. */
  static final Property<FlowController> TOPIC = new Property<>("flow");

  private final BaseBinding binding;
  private final AccountManager accounts;

  public FlowController(BaseBinding binding, AccountManager accounts) {
    this.binding = binding;
    this.accounts = accounts;
  }

  static FlowController find(long key, BaseBinding binding) {
    return binding.get(0, TOPIC, (short) 0, (short) 0);
  }

  void subscribe(Property<EventTarget> event, Consumer<EventTarget> listener, long key) {
    binding.listen(event, listener, key);
  }

  /** Hands the binding its flow and goes to the step that the account calls for. */
  public void start() {
    binding.set(TOPIC, this, 0L);
    refresh(0L);
  }

  /** Asks the account service for the session again and goes to the step that it calls for. */
  void refresh(long key) {
    AccountSession session = accounts.getSession();
    binding.set(binding.session, session, key);
    binding.fire(FlowEvents.STEP_CHANGED, session.getLoginState() == LoginState.LOGGED_IN ? null : new LoginRequiredStep(), key);
  }
}
