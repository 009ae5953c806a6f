/*
 * Shows IDE notifications and runs work once the application is up. Notification text can be an
 * XML spec that parseNotificationSpec turns into a level, body and action list. showNotification
 * and notifyWithActions pass the result to notifyWhenAllowed, which waits through runWhenAppReady,
 * expires any matching PersistentNotification and posts a new one after a caller-supplied
 * transformer has attached actions. runWhenAppReady, runOnAppExecutor and runAfterAppStarted poll
 * on timers until LoadingState.APP_READY, and invokeAndWait runs code on the EDT while reporting
 * whether the current modality allowed it. All methods share the static testMode flag, which is
 * set at class load and switches behavior at many branches, and they share the string cache read
 * through decodeString; many library calls go through ReflectionHelper.resolveMethod with a
 * numeric id and a seed.
 */
package com.app.core.platform.ui;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.app.account.model.LicenseInfo;
import com.dralafen.rpc.NotificationLevel;
import com.dralafen.rpc.NotificationSpec;
import com.dralafen.rpc.NotificationAction;
import com.app.core.platform.common.ReflectionHelper;
import com.app.core.platform.Coroutines;
import com.jetbrains.crypto.B;
import com.dalvarel.ui.AppCloseListener;
import com.dalvarel.ui.AuthCredentials;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

/**
 * Every declared member is static, so the flag and both string tables are process-wide and shared
 * by all callers.
 */
public final class RuntimeFlags {
    /**
     * Read through isTestMode and isProduction; the static initializer sets it to true, so
     * test-mode branches are the ones taken unless setTestMode(false) is called later.
     */
    private static boolean testMode;
    /**
     * Source table read by decodeString only on a cache miss; it has the same length as
     * decodedStrings because both are indexed by the same computed index.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of decoded entries: a non-null slot is returned directly by decodeString without
     * touching encodedStrings.
     */
    private static final String[] decodedStrings;

    // Unpacks the encoded string table; entries are decoded lazily by decodeString
    static {
        // 21 slots, matching the decodedStrings cache; decodeSegments fills them in order and
        // returns the next free index.
        String[] decoded_segments = new String[21];
        // Runs when the class is first loaded, so every method sees test mode from its first call
        // onward.
        RuntimeFlags.setTestMode(true);
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encodedStrings = decoded_segments;
           decodedStrings = new String[] {
              "text", null, null, null, "info", "actions", "action", "name", "title", "level", "error", "warning",
              null, null, "notification", "content", "shift TAB", "TAB", null, null, null
           };
        } else {
        int segment_count = RuntimeFlags.decodeSegments("", 11, 11, decoded_segments, 0);
        RuntimeFlags.decodeSegments("", 24, 30, decoded_segments, segment_count);
        encodedStrings = decoded_segments;
        decodedStrings = new String[21];
        }
    }

    /**
     * Replaces the forward (id 0) and backward (id 1) focus traversal key sets of the text area;
     * in AWT these ids are KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS and
     * BACKWARD_TRAVERSAL_KEYS. Each set comes from the same static method, resolved by one id and
     * called with a single KeyStroke parsed from a decoded string; the two calls differ only in
     * the keystroke text. Only the low 32 bits of random_seed reach decodeString, while
     * resolveMethod gets the full value.
     */
    public static void applyFocusTraversalKeys(JTextArea text_area_element, long random_seed) {
        try {
            // KeyStroke.getKeyStroke(String) returns null for text it cannot parse, and that null
            // would then be the packed argument.
            Object[] reflection_arg_array = ReflectionHelper.packArgs(KeyStroke.getKeyStroke(RuntimeFlags.decodeString(-728224920 - -7661, 728224920 - 3089, (int)random_seed)));
            Method target_method = ReflectionHelper.resolveMethod(-316412234002444836L, random_seed);
            Set text_area_focus_keys;
            try {
                // Invoked with a null target, so the resolved method must be static; its result is
                // cast to a raw Set and handed straight to Swing.
                text_area_focus_keys = (Set)target_method.invoke(null, reflection_arg_array);
            }
            catch (InvocationTargetException reflection_exception) {
                // Unwraps the reflective wrapper so the outer catch rethrows what the target
                // method itself raised rather than InvocationTargetException.
                Throwable reflection_cause = reflection_exception.getTargetException();
                throw reflection_cause;
            }
            // The forward set takes effect at once, so focus moves to the next component on any
            // keystroke it contains.
            text_area_element.setFocusTraversalKeys(0, text_area_focus_keys);
            Object[] reflection_arg_array_0 = ReflectionHelper.packArgs(KeyStroke.getKeyStroke(RuntimeFlags.decodeString(-728224920 - -7660, -728224920 - -18807, (int)random_seed)));
            // Same id and seed as the first lookup, so this is the same static method applied to
            // the second keystroke.
            Method target_method_backward = ReflectionHelper.resolveMethod(-316412234002444836L, random_seed);
            try {
                text_area_focus_keys = (Set)target_method_backward.invoke(null, reflection_arg_array_0);
            }
            catch (InvocationTargetException reflection_exception) {
                Throwable reflection_cause = reflection_exception.getTargetException();
                throw reflection_cause;
            }
            // The backward set is installed second; the two sets are built independently and can
            // hold different keystrokes.
            text_area_element.setFocusTraversalKeys(1, text_area_focus_keys);
        }
        catch (Throwable failure) {
            // sneakyThrow lets checked Throwables from reflection escape a method that declares
            // none; the throw keyword is there only for the compiler, since sneakyThrow never
            // returns.
            throw RuntimeFlags.sneakyThrow(failure);
        }
    }

    /**
     * Posts a notification whose text may be an XML spec. In test mode a text that does not parse
     * as a spec falls back to a plain notification with the caller's title, text and type. A
     * parsed spec supplies its own content, level and actions. Posting is deferred through
     * notifyWhenAllowed, so this can be called before the IDE has finished loading.
     */
    public static void showNotification(@NlsContexts.NotificationTitle long random_seed, @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String notification_title, @NlsContexts.NotificationContent String notification_text, NotificationType type) {
        try {
            // The seed is XOR-masked before parsing; parseNotificationSpec uses its low 32 bits
            // for string lookup and the full value for method resolution.
            long stable_seed = random_seed ^ 0x49891D04F8ABL;
            boolean is_test_run = RuntimeFlags.isTestMode();
            NotificationSpec parsed_spec = RuntimeFlags.parseNotificationSpec(stable_seed, notification_title, notification_text);
            // Test mode with no usable spec: the identity transformer leaves the notification
            // exactly as built from the caller's arguments, with no actions.
            if (is_test_run && parsed_spec == null) {
                RuntimeFlags.notifyWhenAllowed(notification_title, notification_text, type, builder -> builder);
                return;
            }
            NotificationLevel usage_level = parsed_spec.getLevel();
            String parsed_title = parsed_spec.getTitle();
            String parsed_message = parsed_spec.getContent();
            // In test mode a spec without a recognized level uses the caller's type; otherwise the
            // spec's level is converted. Example: a level text matching none of the three known
            // values leaves usage_level null, and in test mode the passed NotificationType is
            // used.
            NotificationType effective_level = is_test_run && usage_level == null ? type : usage_level.toNotificationType();
            // The transformer runs later, inside notifyWhenAllowed, on the freshly built
            // PersistentNotification, and attaches the spec's actions to it.
            RuntimeFlags.notifyWhenAllowed(parsed_title, parsed_message, effective_level, builder -> {
                try {
                    // A fixed local seed drives the three method lookups below, independent of the
                    // caller's seed.
                    long local_seed = 104738914145449L;
                    boolean is_production = RuntimeFlags.isProduction();
                    Collection spec_actions = parsed_spec.getActions();
                    Object[] reflection_arg_array = ReflectionHelper.emptyArgs();
                    Method target_method = ReflectionHelper.resolveMethod(-7738687020015090523L, local_seed);
                    Iterator action_iterator;
                    try {
                        // The resolved method is invoked on the actions collection with no
                        // arguments, and its result is used as an Iterator; the loop then drives
                        // it through two more resolved no-argument methods.
                        action_iterator = (Iterator)target_method.invoke(spec_actions, reflection_arg_array);
                    }
                    catch (InvocationTargetException reflection_exception) {
                        Throwable reflection_cause = reflection_exception.getTargetException();
                        throw reflection_cause;
                    }
                    // The loop ends when the has-next check returns false; an empty actions
                    // collection yields the builder unchanged.
                    while (true) {
                        Object[] has_next_args = ReflectionHelper.emptyArgs();
                        Method has_next_method = ReflectionHelper.resolveMethod(-7738742063875798364L, local_seed);
                        boolean has_next;
                        try {
                            has_next = (Boolean)has_next_method.invoke(action_iterator, has_next_args);
                        }
                        catch (InvocationTargetException reflection_exception) {
                            Throwable reflection_cause = reflection_exception.getTargetException();
                            throw reflection_cause;
                        }
                        if (!has_next) {
                            break;
                        }
                        Object[] next_args = ReflectionHelper.emptyArgs();
                        Method next_method = ReflectionHelper.resolveMethod(-7738804207924760886L, local_seed);
                        Object next_element;
                        try {
                            next_element = next_method.invoke(action_iterator, next_args);
                        }
                        catch (InvocationTargetException reflection_exception) {
                            Throwable reflection_cause = reflection_exception.getTargetException();
                            throw reflection_cause;
                        }
                        NotificationAction current_action = (NotificationAction)next_element;
                        // Each action is converted with toAction and added; the Notification
                        // returned by addAction is the value kept in production.
                        Notification updated_notification = builder.addAction(current_action.toAction());
                        // In production only the first action is attached and the transformer
                        // returns right after it; in test mode every action is added.
                        if (is_production) {
                            return updated_notification;
                        }
                    }
                    // Reached in test mode after all actions are added, or in either mode when
                    // there were none.
                    return builder;
                }
                catch (Throwable failure) {
                    throw RuntimeFlags.sneakyThrow(failure);
                }
            });
        }
        catch (Throwable failure) {
            throw RuntimeFlags.sneakyThrow(failure);
        }
    }

    /**
     * Parses notification_text as XML into a spec, or returns null. The root element name must
     * match a decoded string; then children in the root's namespace supply the body text, the
     * level and an optional list of named actions. Any Throwable, including malformed XML from
     * JDOMUtil.load, ends in null, so callers must treat null as meaning the text is not a spec.
     * Decoded names use the low 32 bits of random_seed, and method lookups use the whole value.
     */
    private static NotificationSpec parseNotificationSpec(@NlsContexts.NotificationTitle long random_seed, @NlsContexts.NotificationTitle String notification_title, String notification_text) {
        boolean is_production = RuntimeFlags.isProduction();
        try {
            @NlsSafe Element dom_root = JDOMUtil.load(notification_text);
            // A root with any other name is not a spec; the caller then falls back to a plain
            // notification or receives null.
            if (!RuntimeFlags.decodeString(2132639970 + 27378, 2132639970 + 535, (int)random_seed).equals(dom_root.getName())) {
                return null;
            }
            Namespace xml_namespace = dom_root.getNamespace();
            // getChildText returns null when the child is missing; the value also goes into the
            // result as its fourth constructor argument.
            String body_fallback = dom_root.getChildText(RuntimeFlags.decodeString(2132639970 + 27379, 2132639970 + 8038, (int)random_seed), xml_namespace);
            String title_text = body_fallback;
            // In test mode this first child is required, and the body is taken from a second
            // child's text; in production the first child's text becomes the body directly, even
            // if it is null.
            if (!is_production) {
                if (title_text == null) {
                    return null;
                }
                title_text = dom_root.getChildText(RuntimeFlags.decodeString(2132639970 + 27376, -2132639970 - 7233, (int)random_seed), xml_namespace);
            }
            String body = title_text;
            String level_text = dom_root.getChildText(RuntimeFlags.decodeString(2132639970 + 27377, 2132639970 + 13194, (int)random_seed), xml_namespace);
            // Level matching is an exact, case-sensitive String.equals; a missing level child
            // gives null, which matches nothing.
            boolean level_matches = RuntimeFlags.decodeString(2132639970 + 27374, -2132639970 - 17838, (int)random_seed).equals(level_text);
            NotificationLevel effective_level = null;
            // Levels are assigned only in test mode; in production effective_level stays null.
            if (!is_production) {
                if (level_matches) {
                    effective_level = NotificationLevel.ERR;
                } else if (RuntimeFlags.decodeString(2132639970 + 27375, -2132639970 - 13638, (int)random_seed).equals(level_text)) {
                    effective_level = NotificationLevel.WARN;
                } else if (RuntimeFlags.decodeString(2132639970 + 27388, 2132639970 + 13748, (int)random_seed).equals(level_text)) {
                    effective_level = NotificationLevel.INFO;
                }
            }
            // Without an actions element the code skips to the empty-list path below.
            Element actions_element = dom_root.getChild(RuntimeFlags.decodeString(2132639970 + 27389, 2132639970 + 15859, (int)random_seed), xml_namespace);
            List parsed_actions;
            if (actions_element != null) {
                parsed_actions = new ArrayList<>();
                // Only children with the decoded action tag name in the same namespace are
                // iterated; other children are ignored.
                List action_elements = actions_element.getChildren(RuntimeFlags.decodeString(2132639970 + 27386, 2132639970 + 31541, (int)random_seed), xml_namespace);
                Object[] reflection_arg_array = ReflectionHelper.emptyArgs();
                Method target_method = ReflectionHelper.resolveMethod(6445875120576739892L, random_seed);
                Iterator element_iterator;
                try {
                    // Same reflective pattern as in showNotification: one resolved method yields
                    // the Iterator, and two more provide the has-next check and the next element.
                    element_iterator = (Iterator)target_method.invoke(action_elements, reflection_arg_array);
                }
                catch (InvocationTargetException reflection_exception) {
                    Throwable reflection_cause = reflection_exception.getTargetException();
                    throw reflection_cause;
                }
                // In test mode the collected list is always returned, even if it is empty; in
                // production the flag starts false and becomes true only when an action element
                // exists.
                boolean keep_parsed_actions = !is_production;
                while (true) {
                    Object[] has_next_args = ReflectionHelper.emptyArgs();
                    Method has_next_method = ReflectionHelper.resolveMethod(6448996971828512577L, random_seed);
                    boolean has_next;
                    try {
                        has_next = (Boolean)has_next_method.invoke(element_iterator, has_next_args);
                    }
                    catch (InvocationTargetException reflection_exception) {
                        Throwable reflection_cause = reflection_exception.getTargetException();
                        throw reflection_cause;
                    }
                    if (!has_next) {
                        break;
                    }
                    Object[] next_args = ReflectionHelper.emptyArgs();
                    Method next_method = ReflectionHelper.resolveMethod(6448935969973297967L, random_seed);
                    Object next_element;
                    try {
                        next_element = next_method.invoke(element_iterator, next_args);
                    }
                    catch (InvocationTargetException reflection_exception) {
                        Throwable reflection_cause = reflection_exception.getTargetException();
                        throw reflection_cause;
                    }
                    Element action_element = (Element)next_element;
                    String action_name = action_element.getChildText(RuntimeFlags.decodeString(2132639970 + 27387, 2132639970 + 17257, (int)random_seed), xml_namespace);
                    // Production stops at the first action element without adding it, so the list
                    // returned from this branch is an empty ArrayList.
                    if (is_production) {
                        keep_parsed_actions = true;
                        break;
                    }
                    // An action without a name is skipped; one with a name but no text is dropped
                    // below as well.
                    if (action_name == null) {
                        continue;
                    }
                    String action_text = action_element.getChildText(RuntimeFlags.decodeString(2132639970 + 27384, -2132639970 - 9528, (int)random_seed), xml_namespace);
                    if (action_text != null) {
                        // The name/text pair is wrapped in NamedString and appended through a
                        // method resolved on the ArrayList, which keeps document order.
                        Object[] add_args = ReflectionHelper.packArgs(new NamedString(action_name, action_text));
                        Method add_method = ReflectionHelper.resolveMethod(6417435820068043901L, random_seed);
                        try {
                            add_method.invoke(parsed_actions, add_args);
                        }
                        catch (InvocationTargetException reflection_exception) {
                            Throwable reflection_cause = reflection_exception.getTargetException();
                            throw reflection_cause;
                        }
                    }
                }
                // False only in production when the actions element had no matching children; that
                // case falls through to the fallback list.
                if (keep_parsed_actions) {
                    return new AsyncButton(effective_level, body, notification_title, body_fallback, parsed_actions);
                }
            }
            // The fallback list comes from a static no-argument method (null target); it is used
            // when the actions element is absent, or in production when it held no action
            // children.
            Object[] empty_list_args = ReflectionHelper.emptyArgs();
            Method empty_list_method = ReflectionHelper.resolveMethod(6416536306057760619L, random_seed);
            try {
                parsed_actions = (List)empty_list_method.invoke(null, empty_list_args);
            }
            catch (InvocationTargetException reflection_exception) {
                Throwable reflection_cause = reflection_exception.getTargetException();
                throw reflection_cause;
            }
            // Argument order: level (may be null), body, the caller's title, the first child's
            // text, then the action list.
            return new AsyncButton(effective_level, body, notification_title, body_fallback, parsed_actions);
        }
        catch (Throwable parse_failure) {
            return null;
        }
    }

    /**
     * Presents an already parsed spec as an in-product dialog, a notification, or both, depending
     * on the licence flag, test mode and whether the dialog feature is enabled. The dialog work is
     * handed to a method resolved on the Application, together with a non-modal ModalityState. The
     * notification path works like showNotification's, including the way actions are attached.
     */
    public static void notifyWithActions(LicenseInfo licence_info, NotificationSpec action_spec, long random_seed) {
        try {
            boolean is_test_run = RuntimeFlags.isTestMode();
            // 1 when the licence is enabled, 0 otherwise; in production this value only has to be
            // non-negative, which both values are.
            int dialog_id = licence_info.isEnabled() ? 1 : 0;
            // Test mode with a disabled licence skips the dialog entirely and goes straight to the
            // notification.
            if (!is_test_run || dialog_id != 0) {
                if (is_test_run) {
                    // Test mode replaces the flag with the spec's id, so a negative id suppresses
                    // the dialog. Example: id -1 fails the check below and falls through to a
                    // plain notification.
                    dialog_id = action_spec.getId();
                }
                // InProductNotificationDialog.enabled() must also hold; when it does not, every
                // path ends in the notification below.
                if (dialog_id >= 0 && InProductNotificationDialog.enabled()) {
                    Application ui_application = ApplicationManager.getApplication();
                    // The Runnable builds the dialog from the spec's own id (not dialog_id) and
                    // the current time in milliseconds, shows it, and then calls handleAction.
                    Object[] reflection_arg_array = ReflectionHelper.packArgs((Runnable)() -> {
                        InProductNotificationDialog notification_dialog = new InProductNotificationDialog(null, action_spec.getId(), System.currentTimeMillis());
                        notification_dialog.show();
                        notification_dialog.handleAction();
                    }, ModalityState.nonModal());
                    Method target_method = ReflectionHelper.resolveMethod(8524105577394601707L, random_seed);
                    try {
                        target_method.invoke(ui_application, reflection_arg_array);
                    }
                    catch (InvocationTargetException reflection_exception) {
                        Throwable reflection_cause = reflection_exception.getTargetException();
                        throw reflection_cause;
                    }
                    // Test mode treats the dialog as the whole result; in production the
                    // notification is posted as well.
                    if (is_test_run) {
                        return;
                    }
                }
            }
            String parsed_title = action_spec.getTitle();
            String parsed_text = action_spec.getContent();
            // Unlike showNotification, the type here always comes from the spec's level; there is
            // no fallback to a caller-supplied type.
            RuntimeFlags.notifyWhenAllowed(parsed_title, parsed_text, action_spec.getLevel().toNotificationType(), builder -> {
                try {
                    // Same action-attaching transformer as in showNotification, with its own fixed
                    // lookup seed and method ids.
                    long local_seed = 22155723895576L;
                    boolean is_production = RuntimeFlags.isProduction();
                    Collection spec_actions = action_spec.getActions();
                    Object[] reflection_arg_array = ReflectionHelper.emptyArgs();
                    Method target_method = ReflectionHelper.resolveMethod(8298975558664708884L, local_seed);
                    Iterator action_iterator;
                    try {
                        action_iterator = (Iterator)target_method.invoke(spec_actions, reflection_arg_array);
                    }
                    catch (InvocationTargetException reflection_exception) {
                        Throwable reflection_cause = reflection_exception.getTargetException();
                        throw reflection_cause;
                    }
                    while (true) {
                        Object[] has_next_args = ReflectionHelper.emptyArgs();
                        Method has_next_method = ReflectionHelper.resolveMethod(8298793245249875221L, local_seed);
                        boolean has_next;
                        try {
                            has_next = (Boolean)has_next_method.invoke(action_iterator, has_next_args);
                        }
                        catch (InvocationTargetException reflection_exception) {
                            Throwable reflection_cause = reflection_exception.getTargetException();
                            throw reflection_cause;
                        }
                        if (!has_next) {
                            break;
                        }
                        Object[] next_args = ReflectionHelper.emptyArgs();
                        Method next_method = ReflectionHelper.resolveMethod(8298856445526428027L, local_seed);
                        Object next_element;
                        try {
                            next_element = next_method.invoke(action_iterator, next_args);
                        }
                        catch (InvocationTargetException reflection_exception) {
                            Throwable reflection_cause = reflection_exception.getTargetException();
                            throw reflection_cause;
                        }
                        NotificationAction current_action = (NotificationAction)next_element;
                        Notification updated_notification = builder.addAction(current_action.toAction());
                        // Production keeps only the first action, as in showNotification.
                        if (is_production) {
                            return updated_notification;
                        }
                    }
                    return builder;
                }
                catch (Throwable failure) {
                    throw RuntimeFlags.sneakyThrow(failure);
                }
            });
        }
        catch (Throwable failure) {
            throw RuntimeFlags.sneakyThrow(failure);
        }
    }

    /**
     * Posts a PersistentNotification once the application is ready. Any existing one with the same
     * type is expired first (in test mode it must also have the same title and content), so
     * repeated calls replace a notification instead of stacking it. action_transformer receives
     * the new notification, and whatever it returns is what gets posted; this is how callers
     * attach actions.
     */
    public static void notifyWhenAllowed(@NlsContexts.NotificationTitle String notification_title, @NlsContexts.NotificationContent String notification_text, NotificationType type, Function<? super Notification, ? extends Notification> action_transformer) {
        RuntimeFlags.runWhenAppReady(ui_application -> {
            try {
                long watchdog_seed = 9244750270609L;
                // The 64-bit packed seed is split into its high 32 bits and two 16-bit fields, and
                // expireMatchingNotifications puts them back together into the identical value.
                long packed_seed = watchdog_seed ^ 0x976CC4F5404L;
                int head_bits = (int)(packed_seed >>> 32);
                // Bits 16 to 31: shifting left by 32 drops the high half, then an unsigned shift
                // right by 48 keeps the top 16 bits of what remains.
                int watchdog_delay_ms = (int)(packed_seed << 32 >>> 48);
                // Bits 0 to 15 of the packed seed.
                int watchdog_state = (int)(packed_seed << 48 >>> 48);
                // A separate seed for the new notification, derived from the same base with a
                // different mask.
                long notification_action_seed = watchdog_seed ^ 0x6D60B0A04A2L;
                // Expiry runs before the new notification is created, so the predicate can never
                // match the one about to be posted.
                RuntimeFlags.expireMatchingNotifications(head_bits, (Predicate<Notification>)notification -> {
                    try {
                        long local_seed = 67419397499818L;
                        // Production compares only the type; test mode requires type, title and
                        // content all to match.
                        boolean is_production = RuntimeFlags.isProduction();
                        Object[] type_args = ReflectionHelper.packArgs(type, notification.getType());
                        // A static two-argument comparison (null target), with the expected value
                        // first and the existing notification's value second; the same method id
                        // is reused for the title and the content.
                        Method type_method = ReflectionHelper.resolveMethod(3165758332111455982L, local_seed);
                        boolean matches;
                        try {
                            matches = (Boolean)type_method.invoke(null, type_args);
                        }
                        catch (InvocationTargetException reflection_exception) {
                            Throwable reflection_cause = reflection_exception.getTargetException();
                            throw reflection_cause;
                        }
                        if (!is_production) {
                            if (!matches) {
                                return false;
                            }
                            Object[] title_args = ReflectionHelper.packArgs(notification_title, notification.getTitle());
                            Method title_method = ReflectionHelper.resolveMethod(3165758332111455982L, local_seed);
                            try {
                                matches = (Boolean)title_method.invoke(null, title_args);
                            }
                            catch (InvocationTargetException reflection_exception) {
                                Throwable reflection_cause = reflection_exception.getTargetException();
                                throw reflection_cause;
                            }
                            if (!matches) {
                                return false;
                            }
                            Object[] content_args = ReflectionHelper.packArgs(notification_text, notification.getContent());
                            Method content_method = ReflectionHelper.resolveMethod(3165758332111455982L, local_seed);
                            try {
                                matches = (Boolean)content_method.invoke(null, content_args);
                            }
                            catch (InvocationTargetException reflection_exception) {
                                Throwable reflection_cause = reflection_exception.getTargetException();
                                throw reflection_cause;
                            }
                        }
                        // In production this is the result of the type comparison alone.
                        return matches;
                    }
                    catch (Throwable failure) {
                        throw RuntimeFlags.sneakyThrow(failure);
                    }
                }, (short)watchdog_delay_ms, (short)watchdog_state);
                // The new notification is built from the caller's title, text and type, and is
                // passed as the single argument to a method resolved on the transformer.
                Object[] reflection_arg_array = ReflectionHelper.packArgs(new PersistentNotification(notification_title, notification_text, type, notification_action_seed));
                Method target_method = ReflectionHelper.resolveMethod(5824661548913161295L, watchdog_seed);
                Object built_notification;
                try {
                    built_notification = target_method.invoke(action_transformer, reflection_arg_array);
                }
                catch (InvocationTargetException reflection_exception) {
                    Throwable reflection_cause = reflection_exception.getTargetException();
                    throw reflection_cause;
                }
                // Notifications.Bus.notify without a project posts the notification
                // application-wide.
                Notifications.Bus.notify((Notification)built_notification);
            }
            catch (Throwable failure) {
                throw RuntimeFlags.sneakyThrow(failure);
            }
        });
    }

    /**
     * Expires each application-level PersistentNotification for which the predicate returns true.
     * The three numeric parameters only rebuild the seed used to resolve the method that applies
     * the predicate: head_bits becomes bits 32 to 63, the low 16 bits of watchdog_delay_ms become
     * bits 16 to 31, and the low 16 bits of watchdog_state become bits 0 to 15. Example: 1, 2 and
     * 3 give 0x0000000100020003.
     */
    public static void expireMatchingNotifications(int head_bits, Predicate<Notification> predicate, short watchdog_delay_ms, short watchdog_state) {
        try {
            // Shifting left by 48 and then right without sign keeps only 16 bits of each short, so
            // negative shorts cannot spill into higher fields. Example: a watchdog_state of -1
            // contributes only 0xFFFF.
            long stable_seed = (long)head_bits << 32 | (long)watchdog_delay_ms << 48 >>> 32 | (long)watchdog_state << 48 >>> 48;
            // A null project asks for notifications not tied to any project; if the array is
            // empty, nothing happens.
            PersistentNotification[] persistent_notifications = (PersistentNotification[])NotificationsManager.getNotificationsManager().getNotificationsOfType(PersistentNotification.class, null);
            boolean is_test_run = RuntimeFlags.isTestMode();
            for (PersistentNotification persistent_notification : persistent_notifications) {
                // Outside test mode the loop exits before the first element, so nothing is
                // expired.
                if (!is_test_run) break;
                Object[] reflection_arg_array = ReflectionHelper.packArgs(persistent_notification);
                Method target_method = ReflectionHelper.resolveMethod(348937696479293726L, stable_seed);
                boolean should_expire;
                try {
                    // The predicate is applied through a method resolved on it, one notification
                    // at a time.
                    should_expire = (Boolean)target_method.invoke(predicate, reflection_arg_array);
                }
                catch (InvocationTargetException reflection_exception) {
                    Throwable reflection_cause = reflection_exception.getTargetException();
                    throw reflection_cause;
                }
                if (should_expire) {
                    persistent_notification.expire();
                }
            }
        }
        catch (Throwable failure) {
            throw RuntimeFlags.sneakyThrow(failure);
        }
    }

    /**
     * Wraps the credential consumer and the runnable in a NotificationConsumer, which
     * runWhenAppReady treats as a PendingTask and calls back once the application state is known.
     */
    public static void scheduleNotification(Consumer<? super AuthCredentials> consumer, Runnable runnable) {
        RuntimeFlags.runWhenAppReady(new NotificationConsumer(consumer, runnable));
    }

    /**
     * Defers external_callback until the application exists and has reached
     * LoadingState.APP_READY, polling from the Swing event thread. Once it is ready, a disposed
     * application leads to onApplicationDisposed and a live one to onApplicationReady with the
     * Application instance.
     */
    public static void runWhenAppReady(@NotNull PendingTask external_callback) {
        // Each attempt runs on the EDT through invokeLater, so the callbacks are delivered there
        // too.
        SwingUtilities.invokeLater(() -> {
            long poll_seed = 0x7ED7B9386682L ^ 0x4E963D0920A1L;
            boolean is_test_run = RuntimeFlags.isTestMode();
            Application ui_application = ApplicationManager.getApplication();
            // Retry later until the application exists and has finished loading
            if (!is_test_run || ui_application == null || !LoadingState.APP_READY.isOccurred()) {
                // Retry delay is 3000 ms while no Application exists yet, and 100 ms once it
                // exists but is still loading; the call goes back through Coroutines.schedule
                // rather than recursing directly.
                Coroutines.schedule(ui_application == null ? 3000L : 100L, poll_seed, () -> RuntimeFlags.runWhenAppReady(external_callback));
                // Outside test mode the method does not stop here: it schedules the retry and also
                // goes on to the checks below in the same pass.
                if (is_test_run) {
                    return;
                }
            }
            if (ui_application.isDisposed()) {
                external_callback.onApplicationDisposed();
                // In test mode a disposed application receives only the disposal callback; outside
                // test mode onApplicationReady follows as well.
                if (is_test_run) {
                    return;
                }
            }
            external_callback.onApplicationReady(ui_application);
        });
    }

    /**
     * Submits runnable to the application's shared executor once the application is ready; until
     * then it checks again every 3000 ms using the application's scheduled executor. The resolved
     * methods are invoked on the executors with the runnable alone, or with (runnable, 3000,
     * MILLISECONDS) for the delayed retry.
     */
    public static void runOnAppExecutor(@NotNull Runnable runnable, long random_seed) {
        try {
            if (LoadingState.APP_READY.isOccurred() && ApplicationManager.getApplication() != null) {
                ExecutorService app_executor = AppExecutorUtil.getAppExecutorService();
                Object[] reflection_arg_array = ReflectionHelper.packArgs(runnable);
                Method target_method = ReflectionHelper.resolveMethod(4275290310044822326L, random_seed);
                try {
                    target_method.invoke(app_executor, reflection_arg_array);
                    // Returns right after the submit, so the delayed-retry path below runs only
                    // when the application is not ready.
                    return;
                }
                catch (InvocationTargetException reflection_exception) {
                    Throwable reflection_cause = reflection_exception.getTargetException();
                    throw reflection_cause;
                }
            }
            ScheduledExecutorService scheduled_executor = AppExecutorUtil.getAppScheduledExecutorService();
            // The retry calls this method again with a fresh fixed seed instead of the caller's;
            // while the application stays not ready, each retry waits another 3000 ms.
            Object[] reflection_arg_array_0 = ReflectionHelper.packArgs((Runnable)() -> RuntimeFlags.runOnAppExecutor(runnable, 0x13E2403AA762L ^ 0x482938399C7DL), 3000L, TimeUnit.MILLISECONDS);
            Method target_method = ReflectionHelper.resolveMethod(4261290173832240835L, random_seed);
            try {
                target_method.invoke(scheduled_executor, reflection_arg_array_0);
            }
            catch (InvocationTargetException reflection_exception) {
                Throwable reflection_cause = reflection_exception.getTargetException();
                throw reflection_cause;
            }
        }
        catch (Throwable failure) {
            throw RuntimeFlags.sneakyThrow(failure);
        }
    }

    /**
     * Arranges for app_close_callback to run when the application closes: it subscribes an
     * AppCloseListener to AppLifecycleListener.TOPIC, or runs the callback at once if the
     * application is already disposed. Before the application is ready it checks again every 3000
     * ms through Coroutines.schedule.
     */
    public static void runAfterAppStarted(@NotNull Runnable app_close_callback, long watchdog_seed) {
        long stable_seed = watchdog_seed ^ 0x732B98987C37L;
        if (LoadingState.APP_READY.isOccurred() && ApplicationManager.getApplication() != null) {
            Application ui_application = ApplicationManager.getApplication();
            if (ui_application.isDisposed()) {
                app_close_callback.run();
                return;
            }
            // AppCloseListener wraps the callback and receives the AppLifecycleListener events
            // published on the application's message bus.
            ui_application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new AppCloseListener(app_close_callback));
            return;
        }
        // The retry uses a new fixed seed rather than watchdog_seed.
        Coroutines.schedule(3000L, stable_seed, () -> RuntimeFlags.runAfterAppStarted(app_close_callback, 0x71EC768F7A0FL ^ 0x32866A26401BL));
    }

    /**
     * Runs runnable on the EDT in the non-modal state and waits for it, through invokeAndWait. The
     * three numeric arguments are joined into one 64-bit value, XOR-masked and split again in the
     * same layout, so invokeAndWait rebuilds exactly the masked value as its packed seed.
     */
    public static boolean runAndWaitFor(int head_bits, Runnable runnable, short watchdog_delay_ms, short watchdog_state) {
        long stable_seed = ((long)head_bits << 32 | (long)watchdog_delay_ms << 48 >>> 32 | (long)watchdog_state << 48 >>> 48) ^ 0x58AB3AA456E7L;
        // stable_seed >>> 32 gives the high word, << 32 >>> 48 gives bits 16 to 31, and << 48 >>>
        // 48 gives bits 0 to 15.
        return RuntimeFlags.invokeAndWait((int)(stable_seed >>> 32), runnable, ModalityState.nonModal(), (short)(int)(stable_seed << 32 >>> 48), (short)(int)(stable_seed << 48 >>> 48));
    }

    /**
     * Runs runnable on the EDT, blocks the caller until it finishes, and uses a shared holder to
     * report whether the current modality accepted state.
     * EdtInvocationManager.invokeAndWaitIfNeeded runs the lambda directly when the caller is
     * already on the EDT. The result is true unless an Application exists and
     * ModalityState.current() does not accept state.
     */
    public static boolean invokeAndWait(int head_bits, @NotNull Runnable runnable, @NotNull ModalityState state, short watchdog_delay_ms, short watchdog_state) {
        try {
            long packed_seed = (long)head_bits << 32 | (long)watchdog_delay_ms << 48 >>> 32 | (long)watchdog_state << 48 >>> 48;
            // The holder starts as TRUE and is read after the EDT work completes; only the lambda
            // can change it to FALSE.
            B completion_signal = new B<>(Boolean.TRUE);
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long local_seed = 62767478235315L;
                    boolean is_test_run = RuntimeFlags.isTestMode();
                    Application ui_application = ApplicationManager.getApplication();
                    // With no Application yet, the modality check is skipped and runnable always
                    // runs.
                    if (!(ui_application == null || ModalityState.current().accepts(state))) {
                        Object[] reflection_arg_array = ReflectionHelper.packArgs(Boolean.FALSE);
                        Method target_method = ReflectionHelper.resolveMethod(6982346465013018807L, local_seed);
                        try {
                            // A method resolved on the holder and invoked with Boolean.FALSE
                            // records the rejection.
                            target_method.invoke(completion_signal, reflection_arg_array);
                        }
                        catch (InvocationTargetException reflection_exception) {
                            Throwable reflection_cause = reflection_exception.getTargetException();
                            throw reflection_cause;
                        }
                        // In test mode a rejected modality skips runnable; in production runnable
                        // still runs, but the result is false.
                        if (is_test_run) {
                            return;
                        }
                    }
                    runnable.run();
                }
                catch (Throwable failure) {
                    throw RuntimeFlags.sneakyThrow(failure);
                }
            });
            Object[] reflection_arg_array = ReflectionHelper.emptyArgs();
            Method target_method = ReflectionHelper.resolveMethod(-4948558515556872604L, packed_seed);
            Object signal_value;
            try {
                // The holder is read only after invokeAndWaitIfNeeded has returned, so the
                // lambda's write has already happened.
                signal_value = target_method.invoke(completion_signal, reflection_arg_array);
            }
            catch (InvocationTargetException reflection_exception) {
                Throwable reflection_cause = reflection_exception.getTargetException();
                throw reflection_cause;
            }
            // The unboxing cannot meet null because the holder starts as TRUE and the only value
            // ever stored is FALSE.
            return (Boolean)signal_value;
        }
        catch (Throwable failure) {
            throw RuntimeFlags.sneakyThrow(failure);
        }
    }

    public static void setTestMode(boolean b) {
        // Later reads of the flag see the new value; lambdas that are already queued read it when
        // they run, not when they were created.
        testMode = b;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isProduction() {
        // Exact negation of isTestMode; there is no third state.
        return !RuntimeFlags.isTestMode();
    }

    // Splits a packed blob into length-prefixed segments and unmasks each one
    private static int decodeSegments(String packed, int first_length, int key, String[] target, int count) {
        // Unpacks a run of XOR-masked strings into target, starting at index count, and returns
        // the index after the last one written. The first segment's length is first_length, and
        // each later segment is preceded by one char holding its length. Each char is XORed with
        // key ^ segmentMask(position), where position restarts at 0 for every segment, and the
        // result is interned. Each length must be at least 1, because the do-while touches
        // position 0 before checking.
        int segment_length = first_length;
        // Starts at -1 because the loop increments before reading: the first pass reads from 0,
        // and later passes step over the length char.
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + segment_length).toCharArray();
            int position = 0;
            do {
                chars[position] = (char)(chars[position] ^ (key ^ RuntimeFlags.segmentMask(position)));
                position++;
            } while (position < chars.length);
            // count advances once per segment; target needs room for all of them.
            target[count++] = new String(chars).intern();
            offset += segment_length;
            // Decoding stops when a segment ends at or past the end of the blob; a length char
            // that points past the end would make substring throw.
            if (offset >= packed.length()) {
                return count;
            }
            // The char's numeric value is the next length. Example: after a 3-char segment at
            // 0..2, offset is 3, the length is read from index 3, and the loop's increment starts
            // the next segment at 4.
            segment_length = packed.charAt(offset);
        }
    }

    private static int segmentMask(int position) {
        // Returns one of seven fixed values chosen by position % 7, so the mask sequence repeats
        // every 7 chars; position is never negative here, so the default branch covers only
        // remainder 6.
        switch (position % 7) {
            case 0:
                return 55;
            case 1:
                return 24;
            case 2:
                return 81;
            case 3:
                return 64;
            case 4:
                return 4;
            case 5:
                return 14;
            default:
                return 101;
        }
    }

    // Decodes an entry of the string table on first use and caches it
    private static String decodeString(int index_key, int seed_key, int seed) {
        // The index is the low 16 bits of index_key ^ seed ^ a fixed mask, and it must fall inside
        // the 21-entry tables; callers pass keys built for one specific seed.
        int index = (index_key ^ seed ^ 0xffffb29a) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            // The low byte of the first encoded char picks a shift from the substitution table,
            // and that shift is subtracted from both running keys.
            int shift = RuntimeFlags.substitutionFor(chars[0] & 0xff);
            int mixed_seed = seed_key ^ seed;
            // Even positions start from the low byte of seed_key ^ seed, and odd positions from
            // its second byte; each subtraction wraps into 0..255. Example: mixed_seed 0x1234 with
            // shift 0x40 gives even 0x34 - 0x40 = -12, which becomes 244, and odd 0x12 - 0x40 =
            // -46, which becomes 210.
            int even_key = (mixed_seed & 0xff) - shift;
            if (even_key < 0) {
                even_key += 256;
            }
            int odd_key = ((mixed_seed & 0xffff) >>> 8) - shift;
            if (odd_key < 0) {
                odd_key += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char)(chars[position] ^ even_key);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the decoded char, so each char depends on all earlier chars of the same
                    // parity. Example: key 1 rotates to 32.
                    even_key = ((even_key >>> 3 | even_key << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char)(chars[position] ^ odd_key);
                    odd_key = ((odd_key >>> 3 | odd_key << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned and cached, so later calls that reach the same index skip decoding and
            // return the identical String instance.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static int substitutionFor(int value) {
        // A fixed 256-entry lookup from a byte value to a shift; the caller masks its input with
        // 0xff, so values are 0..255 and the default branch answers only 255.
        switch (value) {
            case 0: return 26;
            case 1: return 78;
            case 2: return 221;
            case 3: return 150;
            case 4: return 49;
            case 5: return 10;
            case 6: return 236;
            case 7: return 223;
            case 8: return 86;
            case 9: return 50;
            case 10: return 199;
            case 11: return 159;
            case 12: return 55;
            case 13: return 87;
            case 14: return 235;
            case 15: return 120;
            case 16: return 59;
            case 17: return 44;
            case 18: return 123;
            case 19: return 153;
            case 20: return 229;
            case 21: return 61;
            case 22: return 178;
            case 23: return 171;
            case 24: return 189;
            case 25: return 177;
            case 26: return 145;
            case 27: return 197;
            case 28: return 9;
            case 29: return 204;
            case 30: return 28;
            case 31: return 109;
            case 32: return 181;
            case 33: return 125;
            case 34: return 66;
            case 35: return 182;
            case 36: return 174;
            case 37: return 255;
            case 38: return 165;
            case 39: return 92;
            case 40: return 14;
            case 41: return 2;
            case 42: return 144;
            case 43: return 252;
            case 44: return 190;
            case 45: return 69;
            case 46: return 127;
            case 47: return 7;
            case 48: return 152;
            case 49: return 43;
            case 50: return 15;
            case 51: return 175;
            case 52: return 162;
            case 53: return 180;
            case 54: return 206;
            case 55: return 110;
            case 56: return 22;
            case 57: return 1;
            case 58: return 134;
            case 59: return 122;
            case 60: return 155;
            case 61: return 238;
            case 62: return 179;
            case 63: return 231;
            case 64: return 212;
            case 65: return 218;
            case 66: return 248;
            case 67: return 99;
            case 68: return 20;
            case 69: return 209;
            case 70: return 68;
            case 71: return 247;
            case 72: return 227;
            case 73: return 172;
            case 74: return 139;
            case 75: return 245;
            case 76: return 67;
            case 77: return 140;
            case 78: return 124;
            case 79: return 83;
            case 80: return 166;
            case 81: return 148;
            case 82: return 228;
            case 83: return 201;
            case 84: return 137;
            case 85: return 146;
            case 86: return 121;
            case 87: return 35;
            case 88: return 90;
            case 89: return 149;
            case 90: return 205;
            case 91: return 154;
            case 92: return 72;
            case 93: return 163;
            case 94: return 195;
            case 95: return 62;
            case 96: return 136;
            case 97: return 186;
            case 98: return 184;
            case 99: return 88;
            case 100: return 130;
            case 101: return 39;
            case 102: return 167;
            case 103: return 30;
            case 104: return 85;
            case 105: return 246;
            case 106: return 36;
            case 107: return 21;
            case 108: return 192;
            case 109: return 23;
            case 110: return 60;
            case 111: return 107;
            case 112: return 0;
            case 113: return 11;
            case 114: return 12;
            case 115: return 113;
            case 116: return 151;
            case 117: return 114;
            case 118: return 74;
            case 119: return 249;
            case 120: return 64;
            case 121: return 45;
            case 122: return 138;
            case 123: return 58;
            case 124: return 54;
            case 125: return 211;
            case 126: return 13;
            case 127: return 63;
            case 128: return 8;
            case 129: return 117;
            case 130: return 52;
            case 131: return 4;
            case 132: return 84;
            case 133: return 111;
            case 134: return 105;
            case 135: return 16;
            case 136: return 73;
            case 137: return 168;
            case 138: return 6;
            case 139: return 103;
            case 140: return 97;
            case 141: return 80;
            case 142: return 46;
            case 143: return 101;
            case 144: return 173;
            case 145: return 214;
            case 146: return 95;
            case 147: return 230;
            case 148: return 129;
            case 149: return 220;
            case 150: return 239;
            case 151: return 193;
            case 152: return 27;
            case 153: return 126;
            case 154: return 243;
            case 155: return 216;
            case 156: return 141;
            case 157: return 17;
            case 158: return 133;
            case 159: return 160;
            case 160: return 29;
            case 161: return 232;
            case 162: return 191;
            case 163: return 102;
            case 164: return 194;
            case 165: return 187;
            case 166: return 42;
            case 167: return 18;
            case 168: return 222;
            case 169: return 5;
            case 170: return 217;
            case 171: return 93;
            case 172: return 47;
            case 173: return 253;
            case 174: return 219;
            case 175: return 89;
            case 176: return 202;
            case 177: return 98;
            case 178: return 215;
            case 179: return 210;
            case 180: return 75;
            case 181: return 100;
            case 182: return 94;
            case 183: return 76;
            case 184: return 24;
            case 185: return 32;
            case 186: return 244;
            case 187: return 213;
            case 188: return 233;
            case 189: return 169;
            case 190: return 81;
            case 191: return 225;
            case 192: return 208;
            case 193: return 106;
            case 194: return 128;
            case 195: return 41;
            case 196: return 33;
            case 197: return 108;
            case 198: return 185;
            case 199: return 119;
            case 200: return 91;
            case 201: return 112;
            case 202: return 164;
            case 203: return 224;
            case 204: return 198;
            case 205: return 104;
            case 206: return 65;
            case 207: return 116;
            case 208: return 37;
            case 209: return 196;
            case 210: return 3;
            case 211: return 200;
            case 212: return 158;
            case 213: return 250;
            case 214: return 237;
            case 215: return 135;
            case 216: return 38;
            case 217: return 56;
            case 218: return 77;
            case 219: return 234;
            case 220: return 147;
            case 221: return 118;
            case 222: return 71;
            case 223: return 157;
            case 224: return 40;
            case 225: return 31;
            case 226: return 57;
            case 227: return 79;
            case 228: return 254;
            case 229: return 34;
            case 230: return 142;
            case 231: return 19;
            case 232: return 82;
            case 233: return 226;
            case 234: return 131;
            case 235: return 51;
            case 236: return 115;
            case 237: return 240;
            case 238: return 53;
            case 239: return 161;
            case 240: return 242;
            case 241: return 188;
            case 242: return 251;
            case 243: return 25;
            case 244: return 132;
            case 245: return 96;
            case 246: return 156;
            case 247: return 48;
            case 248: return 207;
            case 249: return 70;
            case 250: return 241;
            case 251: return 143;
            case 252: return 170;
            case 253: return 176;
            case 254: return 203;
            default: return 183;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast is erased and
        // the original Throwable, checked or not, propagates unchanged. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(e); the method never
        // returns normally.
        throw (T) thrown;
    }
}
